/*
 * Runs the flight availability results screen for one leg at a time, with the injected
 * BookingState as the record it reads and writes back: slice type, current search, availability
 * and ribbon responses, market and user selections. Attaching renders the results and shows a
 * discount summary toast and a one-time discount-expiry alert. For the outbound leg it also
 * requests the date ribbon, which is stored and redrawn when its callback fires. User actions
 * update BookingState and then either navigate or hand off to ChangeAvailabilityDatesUseCase with
 * the view and this presenter, whose onGenericError and onExpired show the failures. Analytics and
 * page tracking accompany most steps.
 */
package com.quanorex.booking.availability.logic;

import android.app.Dialog;

import com.quanorex.android.R;
import com.quanorex.android.common.common.analytics.Analytics;
import com.quanorex.android.common.common.analytics.AnalyticsParameters;
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.android.domain.common.useCases.booking.discounts.GetCUGDiscountExpirationUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase;
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability;
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder;
import com.quanorex.booking.availability.logic.useCases.ChangeAvailabilityDatesUseCase;
import com.quanorex.booking.availability.logic.viewModels.AvailabilityLineViewModel;
import com.quanorex.booking.availability.logic.viewModels.AvailabilityResultsViewModel;
import com.quanorex.booking.availability.logic.viewModels.CalendarItemViewModel;
import com.quanorex.booking.availability.logic.viewModels.NotAvailableOfferViewModel;
import com.quanorex.booking.availability.logic.viewModels.OfferViewModel;
import com.quanorex.booking.availability.logic.viewModels.builders.AvailabilityResultsViewModelBuilder;
import com.quanorex.booking.availability.ui.AvailabilityResultsViewController;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.search.logic.entities.BookingSearch;
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount;
import com.quanorex.booking.search.logic.entities.MarketOption;
import com.quanorex.booking.search.logic.entities.ResidentType;
import com.quanorex.booking.search.logic.utils.AvailableDiscountsFinder;
import com.quanorex.booking.summary.logic.models.SliceType;
import com.quanorex.booking.summary.ui.BookingSummaryViewController;
import com.quanorex.checkin.net.listeners.ExpirableListener;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.presenters.BasePresenter;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.GetAvailabilityRibbonResponse;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OfferDiscountInfo;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.utils.ToastViewModel;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class AvailabilityResultsPresenter extends BasePresenter<AvailabilityResultsViewController>
        implements ExpirableListener {

    /**
     * Most methods call getSliceType().equals, so a slice type must be set in this state before
     * any of them runs.
     */
    private BookingState bookingState;
    private final BookingManager bookingManager;
    private LocalizationUtils localizationUtils;
    private final AvailabilityResultsViewModelBuilder viewModelBuilder;
    private final UserSelectedAvailabilityBuilder userSelectedAvailabilityBuilder;
    private final ChangeAvailabilityDatesUseCase changeAvailabilityDatesUseCase;
    private final GetAvailabilityRequestBuilder getAvailabilityRequestBuilder;
    private final AvailableDiscountsFinder availableDiscountsFinder;

    /**
     * The field has the same name as its type, and in Java a variable name takes precedence over a
     * type name, so IBAnalyticsManager.addParam and similar calls go to this injected instance.
     */
    private final IBAnalyticsManager IBAnalyticsManager;
    private final DMPEventLogger dmpEventLogger;
    private final StorageService storageService;
    private final SetCurrencyPreferenceUseCase setCurrencyPreferenceUseCase;
    private final GetCUGDiscountExpirationUseCase getCugExpirationUseCase;

    @Inject
    public AvailabilityResultsPresenter(BookingState bookingState,
                                        BookingManager bookingManager,
                                        LocalizationUtils localizationUtils,
                                        AvailabilityResultsViewModelBuilder availabilityResultsViewModelBuilder,
                                        UserSelectedAvailabilityBuilder userSelectedAvailabilityBuilder,
                                        ChangeAvailabilityDatesUseCase changeAvailabilityDatesUseCase,
                                        GetAvailabilityRequestBuilder getAvailabilityRequestBuilder,
                                        AvailableDiscountsFinder availableDiscountsFinder,
                                        IBAnalyticsManager IBAnalyticsManager,
                                        DMPEventLogger dmpEventLogger,
                                        StorageService storageService,
                                        SetCurrencyPreferenceUseCase setCurrencyPreferenceUseCase,
                                        GetCUGDiscountExpirationUseCase getCUGDiscountExpirationUseCase) {
        this.bookingState = bookingState;
        this.bookingManager = bookingManager;
        this.localizationUtils = localizationUtils;
        this.viewModelBuilder = availabilityResultsViewModelBuilder;
        this.userSelectedAvailabilityBuilder = userSelectedAvailabilityBuilder;
        this.changeAvailabilityDatesUseCase = changeAvailabilityDatesUseCase;
        this.getAvailabilityRequestBuilder = getAvailabilityRequestBuilder;
        this.availableDiscountsFinder = availableDiscountsFinder;
        this.IBAnalyticsManager = IBAnalyticsManager;
        this.dmpEventLogger = dmpEventLogger;
        this.storageService = storageService;
        this.setCurrencyPreferenceUseCase = setCurrencyPreferenceUseCase;
        this.getCugExpirationUseCase = getCUGDiscountExpirationUseCase;
    }

    /**
     * Needs a non-null availability response, which supplies the flight-haul parameter. Only the
     * outbound leg adds the dumbo params, and each leg is reported under its own view name.
     */
    @Override
    protected void sendAnalyticsImp(boolean isOrientationChanged) {
        IBAnalyticsManager.addParam(AnalyticsParameters.FLIGHT_HAUL_EP12, bookingState.getAvailabilityResponse().getFlightRatio());
        if (bookingState.getSliceType() == SliceType.OUTBOUND) {
            IBAnalyticsManager.addDumboParams();
            IBAnalyticsManager.sendBookingView("disponibilidad ida");
        } else {
            IBAnalyticsManager.sendBookingView("disponibilidad vuelta");
        }
    }

    /**
     * Steps run in order: background, results, discount toast, then the discount-expiry alert if
     * flagged. The ribbon is fetched for the outbound leg only, and its result is applied in
     * onRequestRibbonSuccess.
     */
    @Override
    public void afterAttach() {
        getView().loadBackgroundImage(bookingState.getCurrentSearch());
        updateResults();
        showSelectedDiscountsToast();
        if (bookingState.mustShowCugAlert) {
            showCugAlert();
            // Reset right after showing, so a later attach does not show the alert again.
            bookingState.mustShowCugAlert = false;
        }
        if (bookingState.getSliceType() == SliceType.OUTBOUND) {
            bookingManager.getRibbonAvailability(bookingState.getAvailabilityRequest(),
                    this::onRequestRibbonSuccess);
        }
        IBAnalyticsManager.sendQuantumEvent(440, "", Analytics.FlowViews.BOOKING);
    }

    /**
     * Shows the remaining discount time through showError, splitting the remaining whole minutes
     * into hours and minutes.
     */
    private void showCugAlert() {
        LocalDateTime cugExpiration = getCugExpirationUseCase.invoke();

        // Both instants use offset zero, so the offset cancels and the difference is the
        // wall-clock gap from now to the expiration. With no expiration, endOfDay is now, the gap
        // truncates to zero and the minutes message shows 0.
        long endOfDay = cugExpiration != null ? cugExpiration.toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli() : LocalDateTime.now().toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli();
        // millisecondsLibres holds whole minutes, because the millisecond gap is divided by 1000
        // and then by 60 with truncation: 12,330,000 ms gives 12,330 seconds, then 205 minutes.
        Long millisecondsLibres = (endOfDay - LocalDateTime.now().toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli()) / 1000 / 60;
        // For 205 minutes, minutes is 205 % 60 = 25 and hours is 205 / 60 = 3, so the third branch
        // fills in 3 and 25.
        Long minutes = millisecondsLibres % 60;
        Integer hours = (millisecondsLibres.intValue()) / 60;

        // Only 23 hours and 59 minutes (1439 minutes) counts as the full-day case. A gap of 1380
        // minutes gives hours 23 and minutes 0, so it falls through to the hours-and-minutes
        // message.
        if (minutes >= 59 && hours == 23) {
            getView().showError(localizationUtils.get(R.string.label_discount_24h_remaining));
        } else if (hours == 0) {
            getView().showError(localizationUtils.get(R.string.label_discount_minutes_remaining)
                    .replace("{{minutes}}", minutes.toString()));
        } else {
            getView().showError(localizationUtils.get(R.string.label_discount_hours_and_minutes_remaining)
                    .replace("{{minutes}}", minutes.toString())
                    .replace("{{hours}}", hours.toString()));
        }
    }

    /**
     * Starts with a promotion label when getCugDiscount on the search is non-empty, then adds one
     * "- " line for each distinct applied-discount description across all offers. Nothing is shown
     * if the message stays empty.
     */
    private void showSelectedDiscountsToast() {
        String selectedDiscountsMessage = "";

        if (!bookingState.getCurrentSearch().getCugDiscount().isEmpty()) {
            selectedDiscountsMessage = selectedDiscountsMessage + localizationUtils.get(R.string.label_promotion);
        }

        // A HashSet drops descriptions repeated across offers, so each appears once, but the order
        // of the lines is not fixed.
        Set<String> distinctDiscounts = new HashSet<>();
        for (Offer offer : bookingState.getAvailabilityResponse().getOffers()) {
            // Null offers and offers with no applied discounts add nothing.
            if (offer != null && offer.getDiscountsApplied() != null) {
                for (OfferDiscountInfo discount : offer.getDiscountsApplied().getDiscounts())
                    distinctDiscounts.add(discount.getDescription());
            }
        }
        for (String discountText : distinctDiscounts) {
            // Newlines go only between entries, so the message never starts with a line break.
            if (!selectedDiscountsMessage.isEmpty()) {
                selectedDiscountsMessage += "\n";
            }
            selectedDiscountsMessage += "- " + discountText;
        }
        if (!selectedDiscountsMessage.isEmpty()) {
            this.getView().showAvailabilityInfo(new ToastViewModel(localizationUtils.get(R.string.label_discounts_on_results),
                    selectedDiscountsMessage,
                    R.color.white,
                    R.drawable.ic_info2_white,
                    false));
        }
    }

    public boolean isUserLogged() {
        return bookingState.isUserLogged();
    }

    public boolean hasDiscounts() {
        return bookingState.hasSelectedResidentDiscount() || bookingState.hasSelectedLargeFamilyDiscount();
    }

    /**
     * Acts only when residentChanged was set elsewhere. On the return leg a dialog offers two
     * paths: one calls onBack, the other clears the flag and redraws the existing results. On the
     * outbound leg the filtered search becomes current, the toast is recomputed, the ribbon
     * request is rebuilt for the current market code, the use case takes over, and then the flag
     * is cleared.
     */
    @Override
    protected void afterReattach() {
        if (bookingState.residentChanged) {
            if (bookingState.getSliceType().equals(SliceType.RETURN)) {
                this.getView().showError(null,
                        localizationUtils.get(R.string.alert_message_need_select_outbound),
                        dialog -> {
                            onBack();
                            dialog.dismiss();
                        },
                        dialog -> {
                            bookingState.residentChanged = false;
                            updateResults();
                            dialog.dismiss();
                        });
            } else {
                // filteredSearch must be non-null, because showSelectedDiscountsToast reads the
                // current search right after this line.
                bookingState.setCurrentSearch(bookingState.filteredSearch);
                showSelectedDiscountsToast();
                bookingState.setAvailabilityRequest(getAvailabilityRequestBuilder.buildForRibbonFromBookingSearch(bookingState.getCurrentSearch(),
                        bookingState.getMarketCode()));
                changeAvailabilityDatesUseCase.onChangeAvailabilityCurrency(getView(), this);
                bookingState.residentChanged = false;
            }
        }
    }

    /**
     * Stores the response first, because updateRibbon and later updateResults read it from
     * bookingState rather than from the argument.
     */
    private void onRequestRibbonSuccess(GetAvailabilityRibbonResponse response) {
        bookingState.setRibbonResponse(response);
        updateRibbon();
    }

    private void updateRibbon() {
        // With no view attached nothing is drawn, but the stored response still reaches the
        // builder on the next updateResults.
        if (getView() != null) {
            getView().updateRibbon(viewModelBuilder.getRibbonItemViewModels(bookingState));
        }
    }

    /**
     * Builds and pushes the results model for the current leg. Outbound passes the outbound model
     * and ribbon response, then tracks passenger count, departure country and number of lines.
     * Return also passes the selected outbound availability and tracks its own line count.
     */
    public void updateResults() {
        // With no view, nothing is built and the flight info in bookingState stays as it was.
        if (getView() == null) {
            return;
        }

        SliceType sliceType = bookingState.getSliceType();
        GetAvailabilityResponse availabilityResponse = bookingState.getAvailabilityResponse();
        AvailabilityResultsViewModel resultsViewModel;

        if (sliceType.equals(SliceType.OUTBOUND)) {
            resultsViewModel = viewModelBuilder.build(bookingState.getOutboundAvailabilityModel(),
                    availabilityResponse,
                    bookingState.getCurrentSearch(),
                    bookingState.getBookingMarket(),
                    bookingState.getRibbonResponse());
            getView().update(resultsViewModel);
            dmpEventLogger.putAttribute(DMPEventLogger.ATTR_PAX_NUM, String.valueOf(bookingState.getCurrentSearch().getNumberOfPassengers()));
            dmpEventLogger.putAttribute(DMPEventLogger.ATTR_SEARCH_COUNTRY, bookingState.getCurrentSearch().getDepartureCity().getCountryCode());
            dmpEventLogger.putAttribute(DMPEventLogger.ATTR_RESULTS_OUTBOUND, String.valueOf(resultsViewModel.getAvailabilityLines().size()));
            dmpEventLogger.trackPage("dispoIda");
        } else {
            UserSelectedAvailability selectedOutbound = bookingState.getOutboundSelectedAvailability();
            resultsViewModel = viewModelBuilder.buildReturn(bookingState.getReturnAvailabilityModel(),
                    availabilityResponse,
                    bookingState.getCurrentSearch(),
                    selectedOutbound,
                    bookingState.getBookingMarket(),
                    bookingState.getRibbonResponse(),
                    bookingState.getOutboundSelectedAvailability());
            getView().update(resultsViewModel);
            dmpEventLogger.putAttribute(DMPEventLogger.ATTR_RESULTS_RETURN, String.valueOf(resultsViewModel.getAvailabilityLines().size()));
            dmpEventLogger.trackPage("dispoVuelta");
        }

        // Flight info from the freshly built model replaces the stored flight info for either leg.
        bookingState.setFlightInfo(resultsViewModel.getFlightInfo());
    }

    /**
     * An empty fare-family condition list fails this check just as a missing search or response
     * does.
     */
    @Override
    public boolean hasRequiredState() {
        return bookingState.getCurrentSearch() != null
                && bookingState.getAvailabilityResponse() != null
                && bookingState.getAvailabilityResponse().getFareFamilyConditions().size() > 0;
    }

    @Override
    public void onGenericError(HttpClientError httpClientError) {
        getView().showError(httpClientError);
    }

    /**
     * The error argument is not used; any expiry shows the expiration dialog and goes back to the
     * start of booking.
     */
    @Override
    public void onExpired(HttpClientError error) {
        getView().showExpirationBookingDialogAndNavigateToBookingStart();
    }

    public void onCabinLabelsClicked() {
        getView().navigateToFaresSummary();
    }

    /**
     * Unavailable offers do nothing. Otherwise the builder combines the slice type, the
     * availability model for the current search, the line, the offer and the line's
     * origin-destination id into a selection.
     */
    public void onOfferItemClick(AvailabilityLineViewModel lineModel, OfferViewModel viewModel) {
        if (viewModel instanceof NotAvailableOfferViewModel) {
            return;
        }

        UserSelectedAvailability userSelectedAvailability =
                userSelectedAvailabilityBuilder.build(bookingState.getSliceType(), bookingState.getAvailabilityModelForCurrentSearch(),
                        lineModel, viewModel, lineModel.getOriginDestinationId());

        // On success the selection is saved for the current search, the leg's fare family info and
        // departure time go to analytics, and upselling opens.
        if (userSelectedAvailability != null) {
            bookingState.setUserSelectionForCurrentSearch(userSelectedAvailability);
            if (bookingState.getSliceType().equals(SliceType.OUTBOUND)) {
                IBAnalyticsManager.addFareFamiliesInfoOW(userSelectedAvailability);
               //Usar el campo sliceInfo para horario
                IBAnalyticsManager.addParam(AnalyticsParameters.HORARIOIDA, lineModel.getSliceInfo().getDepartureTime());
                // Only the outbound leg sends the upselling event.
                IBAnalyticsManager.sendEventWithOutParams(IBAnalyticsManagerInterface.AvailabilityEvents.AVAILABILITY_UPSELLING_IDA.getValue());
            } else {
                IBAnalyticsManager.addFareFamiliesInfoRT(userSelectedAvailability);
                IBAnalyticsManager.addParam(AnalyticsParameters.HORARIOVUELTA, lineModel.getSliceInfo().getDepartureTime());
            }
            getView().navigateToUpselling();
        } else {
            // A null selection means required data was missing: the dialog's action sends the user
            // home, and Timber.wtf logs the case.
            this.getView().showError(null,
                    localizationUtils.get(R.string.alert_message_error_booking_restart),
                    dialog -> getView().navigateToHome());
            Timber.wtf("Required data to build the UserSelectedAvailability is missing!!");
        }
    }

    /**
     * Tapping the day that is already selected does nothing. Otherwise the return leg changes the
     * return date and the outbound leg changes the departure date, and the use case receives the
     * view and this presenter.
     */
    public void onCalendarDayClick(CalendarItemViewModel calendarItemViewModel) {
        if (calendarItemViewModel.isSelected()) {
            return;
        }

        if (bookingState.getSliceType().equals(SliceType.RETURN)) {
            changeAvailabilityDatesUseCase.onNewReturnDateSelected(
                    calendarItemViewModel.getDate(), getView(), this
            );
        } else {
            changeAvailabilityDatesUseCase.onNewDepartureDateSelected(
                    calendarItemViewModel.getDate(), getView(), this
            );
        }
    }

    public void onSliceInfoClick(AvailabilityLineViewModel viewModel) {
        String sliceId = viewModel.getSliceInfo().getSliceId();
        this.getView().navigateToSliceSummary(sliceId, BookingSummaryViewController.SummaryType.SLICE_DETAIL);
    }

    /**
     * From the return leg, back only switches the slice to outbound and clears nothing. From the
     * outbound leg every user selection is cleared. finish runs in both cases.
     */
    public void onBack() {
        if (bookingState.getSliceType().equals(SliceType.RETURN)) {
            bookingState.setSliceType(SliceType.OUTBOUND);
        } else {
            bookingState.clearUserSelections();
        }

        finish();
    }

    public void onCurrencyMenuButtonClick() {
        this.getView().showCurrencySelectionView(bookingState.getMarketOptions(), bookingState.getSelectedMarketOption());
    }

    /**
     * Choosing the current market again only hides the picker. A different market first
     * re-initialises the analytics market when it has a currency. If a resident or large-family
     * discount is active, a dialog must confirm before changeAvailability resets both to NONE, and
     * its other action only dismisses. The picker is hidden at once on every path, even while the
     * dialog is open.
     */
    public void onCurrencySelected(MarketOption marketOption) {
        if (!marketOption.getId().equals(bookingState.getMarketCode())) {
            if (marketOption.getBookingMarket() != null && marketOption.getBookingMarket().getCurrency() != null) {
                IBAnalyticsManager.initMarket(marketOption);
            }
            // A discount counts as active when it is non-null and isNone is false; either kind
            // triggers the dialog.
            if ((bookingState.getCurrentSearch().getLargeFamilyDiscountSelected() != null &&
                    !bookingState.getCurrentSearch().getLargeFamilyDiscountSelected().isNone()) || (bookingState.getCurrentSearch().getResidentTypeSelected() != null &&
                    !bookingState.getCurrentSearch().getResidentTypeSelected().isNone())) {
                this.getView().showError(null,
                        localizationUtils.get(R.string.alert_message_remove_discounts),
                        dialog -> {
                            changeAvailability(marketOption);
                            dialog.dismiss();
                        }, Dialog::dismiss);
            } else {
                changeAvailability(marketOption);
            }
        }
        this.getView().hideCurrency();
    }

    /**
     * Applies a new market: caches the option under MARKET_CACHE_KEY, saves the currency
     * preference by market code, and updates the market, selected option and market code in
     * bookingState. The search is then rebuilt with both discounts reset and their available lists
     * recomputed for the new market and the same cities. The ribbon request is built after
     * setMarketCode because it reads getMarketCode, and the use case runs last with the view and
     * this presenter.
     */
    private void changeAvailability(MarketOption marketOption) {
        storageService.put("MARKET_CACHE_KEY", marketOption);
        // Requires the option to have a non-null booking market and market.
        setCurrencyPreferenceUseCase.invoke(marketOption.getBookingMarket().getMarket().getCode());
        bookingState.setCurrentMarket(marketOption.getBookingMarket());
        bookingState.setSelectedMarketOption(marketOption);
        bookingState.setMarketCode(marketOption.getId());
        setCurrentSearchModifyingDiscounts(new ResidentType("NONE", ""), new LargeFamilyDiscount("NONE", ""),
                availableDiscountsFinder.getAvailableResidentTypesForMarketAndCities(
                        marketOption.getBookingMarket(),
                        bookingState.getCurrentSearch().getDepartureCity(),
                        bookingState.getCurrentSearch().getArrivalCity()
                ), availableDiscountsFinder.getAvailableLargeFamilyDiscounts(
                        marketOption,
                        bookingState.getCurrentSearch().getDepartureCity(),
                        bookingState.getCurrentSearch().getArrivalCity()
                )
        );
        bookingState.setAvailabilityRequest(getAvailabilityRequestBuilder.buildForRibbonFromBookingSearch(bookingState.getCurrentSearch(),
                bookingState.getMarketCode()));
        changeAvailabilityDatesUseCase.onChangeAvailabilityCurrency(getView(), this);
    }

    /**
     * Copies every field of the current search except the selected and available resident and
     * large-family discounts, which come from the arguments; the CUG and partner discounts are
     * kept as they were.
     */
    private void setCurrentSearchModifyingDiscounts(ResidentType option, LargeFamilyDiscount discount, List<ResidentType> availableResidentTypes, List<LargeFamilyDiscount> availableDiscounts) {
        bookingState.setCurrentSearch(new BookingSearch(bookingState.getCurrentSearch().getTripType(),
                bookingState.getCurrentSearch().getDepartureCity(),
                bookingState.getCurrentSearch().getArrivalCity(), bookingState.getCurrentSearch().getDepartureDate(),
                bookingState.getCurrentSearch().getReturnDate(), bookingState.getCurrentSearch().getSelectedPassengers(),
                option, discount, availableResidentTypes, availableDiscounts, bookingState.getCurrentSearch().getCugDiscount(),
                bookingState.getCurrentSearch().getPartnerDiscount()));
    }

    public void onTotalPriceClicked() {
        bookingState.flowStep = BookingState.FlowStep.AVAILABILITY;
        getView().navigateToPriceBreakdown();
    }
}
