/*
 * Reloads availability after the user changes the departure date, the return date or the currency,
 * and writes the results into the shared BookingState. Each public entry first stores the view
 * controller and presenter, because the network callbacks later read them to hide loading, show
 * errors and refresh results. Requests go through BookingManager with this object as listener, and
 * the ribbon is refetched whenever one is already held, or always on a currency change. A
 * departure change replaces the outbound model, while a return change tries to keep the earlier
 * outbound pick on a matching line and leaves state untouched if none fits.
 */
package com.quanorex.booking.availability.logic.useCases;

import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.booking.availability.logic.AvailabilityResultsPresenter;
import com.quanorex.booking.availability.logic.models.AvailabilityModel;
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability;
import com.quanorex.booking.availability.logic.models.builders.AvailabilityModelBuilder;
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder;
import com.quanorex.booking.availability.logic.utils.AvailabilityHelper;
import com.quanorex.booking.availability.logic.utils.SliceComparator;
import com.quanorex.booking.availability.ui.AvailabilityResultsViewController;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.common.net.listeners.GetAvailabilityListener;
import com.quanorex.booking.search.logic.entities.BookingSearch;
import com.quanorex.booking.search.logic.entities.TripType;
import com.quanorex.booking.search.logic.utils.RecentSearchBuilder;
import com.quanorex.core.services.avm.requests.GetAvailabilityRequest;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.useCases.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * Serves as the GetAvailabilityListener for every request it starts, so session expiry from any of
 * the three flows ends in onExpired.
 */
public class ChangeAvailabilityDatesUseCase extends BaseUseCase<AvailabilityResultsViewController>
        implements GetAvailabilityListener {

    /*
     * Attributes
     * */
    private final BookingState bookingState;
    private final SliceComparator sliceComparator;
    private final GetAvailabilityRequestBuilder getAvailabilityRequestBuilder;
    private final RecentSearchBuilder recentSearchBuilder;
    private final UserSelectedAvailabilityBuilder userSelectedAvailabilityBuilder;
    private final AvailabilityModelBuilder availabilityModelBuilder;
    private final BookingManager bookingManager;
    private final LocalizationUtils localizationUtils;
    /**
     * Set by each public entry and read in the success handlers; it is null until the first entry
     * call.
     */
    private AvailabilityResultsPresenter presenter;

    /*
     * Initialize instance
     * */
    @Inject
    public ChangeAvailabilityDatesUseCase(BookingState bookingState,
                                          SliceComparator sliceComparator,
                                          GetAvailabilityRequestBuilder getAvailabilityRequestBuilder,
                                          RecentSearchBuilder recentSearchBuilder,
                                          UserSelectedAvailabilityBuilder userSelectedAvailabilityBuilder,
                                          AvailabilityModelBuilder availabilityModelBuilder,
                                          BookingManager bookingManager,
                                          LocalizationUtils localizationUtils) {
        this.bookingState = bookingState;
        this.sliceComparator = sliceComparator;
        this.getAvailabilityRequestBuilder = getAvailabilityRequestBuilder;
        this.recentSearchBuilder = recentSearchBuilder;
        this.userSelectedAvailabilityBuilder = userSelectedAvailabilityBuilder;
        this.availabilityModelBuilder = availabilityModelBuilder;
        this.bookingManager = bookingManager;
        this.localizationUtils = localizationUtils;
    }

    /*
     * User Actions
     * */
    public void onNewDepartureDateSelected(LocalDate newDate, AvailabilityResultsViewController viewController, AvailabilityResultsPresenter presenter) {
        // Both must be stored before any request starts, since the callbacks call
        // getViewController and presenter.updateResults.
        setViewController(viewController);
        setPresenter(presenter);

        // LocalDate.now() uses the default time zone, and today is not before itself, so picking
        // today passes this check.
        if (newDate.isBefore(LocalDate.now())) {
            viewController.showError(R.string.alert_message_date_in_past);
            return;
        }

        //get the current search
        BookingSearch currentSearch = bookingState.getCurrentSearch();
        // A null trip type falls through to the round-trip branch below.
        if (currentSearch.getTripType() != null && currentSearch.getTripType().equals(TripType.ONE_WAY)) {
            //if trip type is oneWay just change the departure date
            initAvailabilityAfterDepartureSelected(recentSearchBuilder.buildFrom(currentSearch, newDate));

        } else {
            //if the return date is null or still after the new departure date just change the departure date
            if (currentSearch.getReturnDate() == null || currentSearch.getReturnDate().isAfter(newDate)) {
                // Example: with a stored return of the 12th, a new departure of the 10th keeps the
                // 12th, while a departure of the 12th or the 15th sets both dates to that day,
                // because isAfter is false for equal dates.
                initAvailabilityAfterDepartureSelected(
                        recentSearchBuilder.buildFrom(
                                currentSearch,
                                newDate,
                                currentSearch.getReturnDate()));
            } else {
                //if the departure date is not before the return date, set the return date to the departure date
                initAvailabilityAfterDepartureSelected(recentSearchBuilder.buildFrom(currentSearch, newDate, newDate));
            }
        }
    }

    /**
     * Rejects a return date earlier than the stored departure, while a return on the departure day
     * itself is accepted. Success goes to onAvailabilitySuccessAfterReturnSelected, which tries to
     * keep the current outbound choice.
     */
    public void onNewReturnDateSelected(LocalDate newReturnDate, AvailabilityResultsViewController viewController, AvailabilityResultsPresenter presenter) {
        setViewController(viewController);
        setPresenter(presenter);

        //Get the current search
        BookingSearch currentSearch = bookingState.getCurrentSearch();

        //validate dates
        LocalDate departureDate = currentSearch.getDepartureDate();
        if (newReturnDate.isBefore(departureDate)) {
            viewController.hideLoading();
            viewController.showError(localizationUtils.get(R.string.alert_message_date_in_past_return));
            return;
        }

        // The loading view is labelled with the departure city here, whereas the departure and
        // currency flows pass the arrival city.
        viewController.showLoading(currentSearch.getDepartureCity());

        //call availability service
        BookingSearch search = recentSearchBuilder.buildFrom(currentSearch, departureDate, newReturnDate);
        final GetAvailabilityRequest request = getAvailabilityRequestBuilder.buildFromBookingSearch(search, bookingState.getMarketCode());

        // The ribbon is requested again only if one is already held in state, so a search that
        // never loaded a ribbon does not start fetching one here.
        if (bookingState.getRibbonResponse() != null) {
            GetAvailabilityRequest ribbonRequest = getAvailabilityRequestBuilder.buildForRibbonFromBookingSearch(search, bookingState.getMarketCode());
            // The combined callback stores the new ribbon first, then hands the availability to
            // the same handler the plain branch uses.
            bookingManager.getAvailabilityAndRibbon(request, ribbonRequest, search, (responseAvailability, responseRibbon, bookingSearch) -> {
                //set ribbon
                bookingState.setRibbonResponse(responseRibbon);
                onAvailabilitySuccessAfterReturnSelected(responseAvailability, bookingSearch);
            }, this);

        } else {
            bookingManager.getAvailability(request, search, this::onAvailabilitySuccessAfterReturnSelected, this);
        }
    }

    /**
     * Refetches the current search unchanged, always together with its ribbon. The result goes
     * through the departure-selected handler, which replaces the outbound model without trying to
     * match a previous selection.
     */
    public void onChangeAvailabilityCurrency(AvailabilityResultsViewController viewController, AvailabilityResultsPresenter presenter) {
        setViewController(viewController);
        setPresenter(presenter);

        viewController.showLoading(bookingState.getCurrentSearch().getArrivalCity());

        final GetAvailabilityRequest request = getAvailabilityRequestBuilder.buildFromBookingSearch(bookingState.getCurrentSearch(), bookingState.getMarketCode());
        GetAvailabilityRequest requestRibbon = getAvailabilityRequestBuilder.buildForRibbonFromBookingSearch(bookingState.getCurrentSearch(), bookingState.getMarketCode());

        bookingManager.getAvailabilityAndRibbon(request, requestRibbon, bookingState.getCurrentSearch(), (responseAvailability, responseRibbon, bookingSearch) -> {
            //set ribbon
            bookingState.setRibbonResponse(responseRibbon);
            onAvailabilitySuccessAfterDepartureSelected(responseAvailability, bookingSearch);
        }, this);

    }

    /*
     * Helpers
     * */

    private void initAvailabilityAfterDepartureSelected(BookingSearch newSearch) {
        // Uses the view controller already stored by the calling entry point.
        getViewController().showLoading(newSearch.getArrivalCity());

        final GetAvailabilityRequest request =
                getAvailabilityRequestBuilder.buildFromBookingSearch(newSearch, bookingState.getMarketCode());

        // Same ribbon rule as in the return flow: refetch it only when one is already held.
        if (bookingState.getRibbonResponse() != null) {
            GetAvailabilityRequest ribbonRequest = getAvailabilityRequestBuilder.buildForRibbonFromBookingSearch(newSearch, bookingState.getMarketCode());
            bookingManager.getAvailabilityAndRibbon(request, ribbonRequest, newSearch, (responseAvailability, responseRibbon, bookingSearch) -> {
                //set ribbon
                bookingState.setRibbonResponse(responseRibbon);
                onAvailabilitySuccessAfterDepartureSelected(responseAvailability, bookingSearch);
            }, this);

        } else {
            bookingManager.getAvailability(request, newSearch, this::onAvailabilitySuccessAfterDepartureSelected, this);
        }
    }

    private void setPresenter(AvailabilityResultsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Moves the previous outbound selection onto the matching line of the new results, then
     * replaces search, response, outbound selection and both availability models in BookingState.
     * The bookingState parameter receives the field's value from its caller. The return model
     * comes from availabilityModelBuilder.buildReturn, given the new response and the compatible
     * offers. This method does not refresh the view, so the caller hides loading and updates the
     * presenter.
     */
    private void updateStateWithNewSearch(GetAvailabilityResponse getAvailabilityResponse,
                                          BookingState bookingState,
                                          UserSelectedAvailability previousSelection,
                                          List<Offer> compatibleOffers,
                                          AvailabilityLine compatibleLineForUpdatedDate,
                                          AvailabilityModel outboundAvailabilityModel,
                                          BookingSearch currentSearch) {
        UserSelectedAvailability userSelectedAvailability =
                userSelectedAvailabilityBuilder.build(
                        previousSelection,
                        compatibleLineForUpdatedDate,
                        compatibleOffers);

        bookingState.setCurrentSearch(currentSearch);
        bookingState.setAvailabilityResponse(getAvailabilityResponse);
        bookingState.setOutboundSelectedAvailability(userSelectedAvailability);
        bookingState.setOutboundAvailabilityModel(outboundAvailabilityModel);
        bookingState.setReturnAvailabilityModel(availabilityModelBuilder.buildReturn(getAvailabilityResponse, compatibleOffers));
    }

    /*
     * GetAvailabilityListener
     * */

    @Override
    public void onExpired(HttpClientError error) {
        getViewController().showSessionExpiredError();
    }

    /**
     * Left empty because every request here passes its own success callback to bookingManager,
     * which routes results to the two handlers below.
     */
    @Override
    public void onGetAvailabilitySuccess(GetAvailabilityResponse getAvailabilityResponse) {
    }

    /**
     * Replaces the outbound model, raw response and current search with the new results; the
     * stored outbound selection is not changed. The presenter is refreshed before loading is
     * hidden.
     */
    protected void onAvailabilitySuccessAfterDepartureSelected(GetAvailabilityResponse getAvailabilityResponse, BookingSearch currentSearch) {
        bookingState.setOutboundAvailabilityModel(availabilityModelBuilder.build(getAvailabilityResponse));
        bookingState.setAvailabilityResponse(getAvailabilityResponse);
        bookingState.setCurrentSearch(currentSearch);

        presenter.updateResults();
        getViewController().hideLoading();
    }

    protected void onAvailabilitySuccessAfterReturnSelected(GetAvailabilityResponse getAvailabilityResponse, BookingSearch currentSearch) {
        // Without an earlier outbound pick there is nothing to carry over, so this case ends in
        // the outbound-not-found error.
        UserSelectedAvailability previousSelection = bookingState.getOutboundSelectedAvailability();

        if (previousSelection != null) {
            AvailabilityLine previousLine = previousSelection.getAvailabilityLine();
            Slice outboundSlice = previousLine.getSlice();
            FareFamilyCondition previousFareFamily = previousSelection.getSelectedFareFamily();
            // The old line's cheapest offer for the kept fare family is the reference used for the
            // compatibility check below.
            Offer previouslySelectedOffer = previousLine.getCheapestOfferForFareFamily(previousFareFamily);

            //get availability model for this search
            AvailabilityModel outboundAvailabilityModel = availabilityModelBuilder.build(getAvailabilityResponse);
            List<AvailabilityLine> availabilityLines = outboundAvailabilityModel.getAvailabilityLines();

            //looking for a line compatible with the previous slice and fare family
            AvailabilityLine compatibleLineForUpdatedDate =
                    sliceComparator.findCompatibleLineForSliceAndFareFamily(availabilityLines, outboundSlice, previousFareFamily);

            // A line counts only if sliceComparator finds one among the new lines that fits both
            // the old outbound slice and the old fare family.
            if (compatibleLineForUpdatedDate != null) {
                //looking for any compatible offer
                List<Offer> compatibleOffer =
                        AvailabilityHelper.getCompatibleOffersWithSelectedOffer(
                                compatibleLineForUpdatedDate,
                                previouslySelectedOffer,
                                previousFareFamily,
                                getAvailabilityResponse.getOriginDestinations().get(0).getOriginDestinationId());
                // An empty list means the kept outbound has no offer usable with the new dates.
                // The response must list at least one origin-destination, since the id above is
                // read from its first entry.
                if (!compatibleOffer.isEmpty()) {
                    // State is written only on this path, so on every failure branch below, the
                    // old search, response and models stay in BookingState.
                    updateStateWithNewSearch(getAvailabilityResponse,
                            bookingState,
                            previousSelection,
                            compatibleOffer,
                            compatibleLineForUpdatedDate,
                            outboundAvailabilityModel,
                            currentSearch);
                    getViewController().hideLoading();

                    presenter.updateResults();
                } else {
                    getViewController().hideLoading();
                    getViewController().showError(localizationUtils.get(R.string.alert_message_outbound_not_found));
                }
            } else {
                getViewController().hideLoading();
                getViewController().showError(localizationUtils.get(R.string.alert_message_outbound_not_found));
            }
        } else {
            getViewController().hideLoading();
            getViewController().showError(localizationUtils.get(R.string.alert_message_outbound_not_found));
        }
    }

}
