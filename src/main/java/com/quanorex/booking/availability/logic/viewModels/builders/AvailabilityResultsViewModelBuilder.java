/*
 * Turns an availability response into the screen model for one flight slice, either outbound or
 * return. build and buildReturn each pick the slice's origin-destination entry and offer list,
 * then go through one shared assembly path. That path sizes the layout, builds the availability
 * rows, cabin labels and trip info, and builds the calendar ribbon with the lowest displayed adult
 * price. It also summarises resident and large-family discounts. getRibbonItemViewModels rebuilds
 * only the ribbon from a stored BookingState, and a missing booking market always falls back to a
 * default rounding policy.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.IberiaApp;
import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.booking.availability.logic.models.AvailabilityModel;
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability;
import com.quanorex.booking.availability.logic.viewModels.AvailabilityLineViewModel;
import com.quanorex.booking.availability.logic.viewModels.AvailabilityResultsViewModel;
import com.quanorex.booking.availability.logic.viewModels.CabinLabelViewModel;
import com.quanorex.booking.availability.logic.viewModels.CalendarItemViewModel;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.logic.BookingTripInfoViewModel;
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.booking.search.logic.entities.BookingSearch;
import com.quanorex.booking.search.logic.entities.TripType;
import com.quanorex.booking.summary.logic.models.SliceType;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.common.payment.common.logic.viewmodel.TotalPriceViewModel;
import com.quanorex.core.Constants;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.GetAvailabilityRibbonResponse;
import com.quanorex.core.services.avm.responses.entities.availability.CalendarRow;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket;
import com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.Lists;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * Every field is a collaborator set once by the injected constructor, and each build call reads
 * only its arguments and these collaborators.
 */
public class AvailabilityResultsViewModelBuilder {

    private final AvailabilityLineViewModelBuilder availabilityLineViewModelBuilder;
    private final CabinLabelViewModelBuilder cabinLabelViewModelBuilder;
    private final BookingTripInfoViewModelBuilder bookingTripInfoViewModelBuilder;
    private final AvailabilityCalendarViewModelBuilder calendarViewModelBuilder;
    private final AvailabilityLayoutHelper layoutHelper;
    private final CurrencyUtils currencyUtils;
    private final LocalizationUtils localizationUtils;

    @Inject
    public AvailabilityResultsViewModelBuilder(AvailabilityLineViewModelBuilder availabilityLineViewModelBuilder,
                                               CabinLabelViewModelBuilder cabinLabelViewModelBuilder,
                                               BookingTripInfoViewModelBuilder bookingTripInfoViewModelBuilder,
                                               AvailabilityCalendarViewModelBuilder calendarViewModelBuilder,
                                               AvailabilityLayoutHelper layoutHelper, CurrencyUtils currencyUtils,
                                               LocalizationUtils localizationUtils) {
        this.availabilityLineViewModelBuilder = availabilityLineViewModelBuilder;
        this.cabinLabelViewModelBuilder = cabinLabelViewModelBuilder;
        this.bookingTripInfoViewModelBuilder = bookingTripInfoViewModelBuilder;
        this.calendarViewModelBuilder = calendarViewModelBuilder;
        this.layoutHelper = layoutHelper;
        this.currencyUtils = currencyUtils;
        this.localizationUtils = localizationUtils;
    }

    /**
     * Outbound entry point: it reads the first origin-destination of the response, looks for the
     * lowest price across every offer in the response, and passes an empty string as the total
     * price to show.
     */
    public AvailabilityResultsViewModel build(AvailabilityModel availabilityModel,
                                              GetAvailabilityResponse currentResponse,
                                              BookingSearch currentSearch, BookingMarket bookingMarket,
                                              GetAvailabilityRibbonResponse ribbonResponse) {
        OriginDestination originDestination = currentResponse.getOriginDestinations().get(0);
        return getAvailabilityResultsViewModel(localizationUtils.get(R.string.title_outbound_flight), availabilityModel,
                currentResponse, currentSearch, SliceType.OUTBOUND,
                currentResponse.getOffers(), originDestination, bookingMarket, ribbonResponse, "");
    }

    /**
     * Return entry point: the response must hold at least two origin-destinations, because index 1
     * is read and List.get throws otherwise. The lowest price is searched only among the offers of
     * currentSelection, and the total price shown is the outbound selection's price string.
     */
    public AvailabilityResultsViewModel buildReturn(AvailabilityModel availabilityModel,
                                                    GetAvailabilityResponse currentResponse,
                                                    BookingSearch currentSearch, UserSelectedAvailability currentSelection,
                                                    BookingMarket bookingMarket,
                                                    GetAvailabilityRibbonResponse ribbonResponse,
                                                    UserSelectedAvailability outbound) {
        OriginDestination originDestination = currentResponse.getOriginDestinations().get(1);
        List<Offer> offers = currentSelection.getSelectedOffers();
        return getAvailabilityResultsViewModel(localizationUtils.get(R.string.title_return_flight), availabilityModel,
                currentResponse, currentSearch, SliceType.RETURN, offers, originDestination, bookingMarket,
                ribbonResponse, outbound.getPrice());
    }

    /**
     * viewSizes is computed first because the availability lines, the cabin labels and the final
     * result all reuse the same sizes object.
     */
    private AvailabilityResultsViewModel getAvailabilityResultsViewModel(String title, AvailabilityModel availabilityModel,
                                                                         GetAvailabilityResponse currentResponse,
                                                                         BookingSearch currentSearch,
                                                                         SliceType sliceTypeToSelect,
                                                                         List<Offer> offers,
                                                                         OriginDestination originDestination,
                                                                         BookingMarket bookingMarket,
                                                                         GetAvailabilityRibbonResponse ribbonResponse,
                                                                         String price) {
        AvailabilityLayoutHelper.ViewSizes viewSizes = layoutHelper.recalculate(availabilityModel, currentResponse,
                originDestination);

        List<AvailabilityLineViewModel> availabilityLineViewModels = availabilityLineViewModelBuilder.build(currentResponse, availabilityModel,
                originDestination, viewSizes, bookingMarket);
        // For the return slice the searched cities are swapped, so a search from A to B shows B to
        // A here, while outbound keeps A to B.
        final String selectedDepartureCode = sliceTypeToSelect.equals(SliceType.RETURN)
                ? currentSearch.getArrivalCity().getCode() : currentSearch.getDepartureCity().getCode();
        final String selectedArrivalCode = sliceTypeToSelect.equals(SliceType.RETURN)
                ? currentSearch.getDepartureCity().getCode() : currentSearch.getArrivalCity().getCode();
        // The slice type handed to the trip-info builder depends only on the trip type: any round
        // trip passes RETURN, even while the outbound slice is being built, and any other trip
        // type passes OUTBOUND.
        BookingTripInfoViewModel tripInfoViewModel = bookingTripInfoViewModelBuilder.build(selectedDepartureCode,
                selectedArrivalCode, currentSearch.getTripType() == TripType.ROUND_TRIP
                        ? SliceType.RETURN : SliceType.OUTBOUND,
                false, false);
        List<CabinLabelViewModel> cabinLabels = cabinLabelViewModelBuilder.build(availabilityModel.getCabinColumns(),
                viewSizes);

        // This label is passed into the calendar builder together with the searched date, so it
        // must exist before the calendar items are built.
        String lowestPriceString = getLowestPriceLabel(currentResponse, availabilityModel, offers, originDestination,
                bookingMarket);

        List<CalendarItemViewModel> calendarItems = getCalendarItemViewModels(lowestPriceString, currentSearch,
                sliceTypeToSelect, ribbonResponse, currentResponse.getContextMetadata().getCurrencies(),
                getRoundingPolicy(bookingMarket));
        // A discount counts as applied only when its option list is non-null and the selected
        // option is not the none value. Because of short-circuiting, the selected getter is
        // reached only when the list exists.
        boolean isResidentAppliedDiscount = currentSearch.getResidentTypes() != null
                && !currentSearch.getResidentTypeSelected().isNone();
        boolean isLargeFamilyAppliedDiscount = currentSearch.getLargeFamilyDiscounts() != null
                && !currentSearch.getLargeFamilyDiscountSelected().isNone();

        // The flag after the two applied flags is true when either discount list exists and holds
        // at least one entry, whether or not anything is selected.
        return new AvailabilityResultsViewModel(title, tripInfoViewModel, calendarItems, viewSizes,
                availabilityLineViewModels, cabinLabels,
                currencyUtils.getCurrencyString(bookingMarket.getCurrency().getCode()), sliceTypeToSelect,
                isResidentAppliedDiscount, isLargeFamilyAppliedDiscount,
                ((currentSearch.getLargeFamilyDiscounts() != null && currentSearch.getLargeFamilyDiscounts().size() > 0))
                        || (currentSearch.getResidentTypes() != null && currentSearch.getResidentTypes().size() > 0),
                getInfoAvailableDiscounts(sliceTypeToSelect, currentSearch, isLargeFamilyAppliedDiscount, isResidentAppliedDiscount),
                new TotalPriceViewModel(price, true, true));
    }

    /**
     * Builds a discount hint only for one-way searches or the return slice of a round trip; the
     * outbound slice of a round trip and any other case give an empty string. With both discounts
     * applied, the RES string fills discountType1 and the LGF string fills discountType2. With one
     * discount, its string fills discountType, and with none the not-selected label is used
     * unchanged.
     */
    private String getInfoAvailableDiscounts(SliceType sliceType, BookingSearch currentSearch,
                                             Boolean isLargeFamilyAppliedDiscount,
                                             Boolean isResidentAppliedDiscount) {
        String message = "";
        if (currentSearch.getTripType() == TripType.ONE_WAY || (currentSearch.getTripType() == TripType.ROUND_TRIP
                && sliceType == SliceType.RETURN)) {
            if (!isLargeFamilyAppliedDiscount && !isResidentAppliedDiscount) {
                message = localizationUtils.get(R.string.label_discounts_not_selected_availability);
            } else if (isLargeFamilyAppliedDiscount && isResidentAppliedDiscount) {
                message = localizationUtils.get(R.string.label_both_discounts_selected_availability)
                        .replace("{{discountType1}}", IberiaApp.getContext().getString(R.string.RES))
                        .replace("{{discountType2}}", IberiaApp.getContext().getString(R.string.LGF));
            } else if (isResidentAppliedDiscount) {
                message = localizationUtils.get(R.string.label_one_discount_selected_availability)
                        .replace("{{discountType}}", IberiaApp.getContext().getString(R.string.RES));
            } else if (isLargeFamilyAppliedDiscount) {
                message = localizationUtils.get(R.string.label_one_discount_selected_availability)
                        .replace("{{discountType}}", IberiaApp.getContext().getString(R.string.LGF));
            }
        }
        return message;
    }

    private String getLowestPriceLabel(GetAvailabilityResponse currentResponse, AvailabilityModel availabilityModel,
                                       List<Offer> offers, OriginDestination originDestination,
                                       BookingMarket bookingMarket) {
        // A null model short-circuits to an empty label, and getRibbonItemViewModels reads an
        // empty label as no ribbon at all.
        if (availabilityModel == null) {
            return "";
        }
        PriceDTO lowestPrice = getLowestPrice(availabilityModel, offers, originDestination.getOriginDestinationId());
        return getLowestPriceLabel(currentResponse, bookingMarket, lowestPrice);
    }

    /**
     * Formats an already chosen price, rounding it with the market's policy against the currencies
     * listed in the response metadata.
     */
    private String getLowestPriceLabel(GetAvailabilityResponse currentResponse, BookingMarket bookingMarket,
                                       PriceDTO selectedLowestPrice) {
        RoundingPolicy roundingPolicy = getRoundingPolicy(bookingMarket);
        String lowestPriceString = currencyUtils.getRoundedFromPrice(selectedLowestPrice,
                currentResponse.getContextMetadata().getCurrencies(), roundingPolicy);
        return lowestPriceString;
    }

    private RoundingPolicy getRoundingPolicy(BookingMarket bookingMarket) {
        // A null market uses Constants.DEFAULT_ROUNDING_POLICY, and the same policy feeds both the
        // lowest-price label and the calendar items.
        return bookingMarket != null ? bookingMarket.getRoundingPolicy() : Constants.DEFAULT_ROUNDING_POLICY;
    }

    /**
     * Rebuilds only the calendar ribbon from saved state. For OUTBOUND it uses the outbound model
     * and origin-destination 0, and for anything else the return model and origin-destination 1.
     * Unlike buildReturn, the lowest price here is searched among all offers in the response, not
     * a user selection.
     */
    public List<CalendarItemViewModel> getRibbonItemViewModels(BookingState bookingState) {
        String lowestPrice = getLowestPriceLabel(bookingState.getAvailabilityResponse(),
                bookingState.getSliceType() == SliceType.OUTBOUND
                        ? bookingState.getOutboundAvailabilityModel() : bookingState.getReturnAvailabilityModel(),
                bookingState.getAvailabilityResponse().getOffers(),
                bookingState.getSliceType() == SliceType.OUTBOUND
                        ? bookingState.getAvailabilityResponse().getOriginDestinations().get(0)
                        : bookingState.getAvailabilityResponse().getOriginDestinations().get(1),
                bookingState.getBookingMarket());
        // Returns null rather than an empty list whenever the label comes back empty, for example
        // when the slice's availability model is null.
        if (lowestPrice.isEmpty()) {
            return null;
        }
        return getCalendarItemViewModels(lowestPrice, bookingState.getCurrentSearch(), bookingState.getSliceType(),
                bookingState.getRibbonResponse(), bookingState.getAvailabilityResponse().getContextMetadata().getCurrencies(),
                getRoundingPolicy(bookingState.getBookingMarket()));
    }

    /**
     * Outbound pairs the searched departure date with the ribbon's outbound row, and any other
     * slice pairs the return date with the inbound row. A null ribbon response passes a null row
     * to the calendar builder.
     */
    private List<CalendarItemViewModel> getCalendarItemViewModels(String lowestPriceString, BookingSearch currentSearch,
                                                                  SliceType sliceTypeToSelect,
                                                                  GetAvailabilityRibbonResponse ribbonResponse,
                                                                  List<Currency> currencies, RoundingPolicy roundingPolicy) {
        if (sliceTypeToSelect.equals(SliceType.OUTBOUND)) {
            CalendarRow outBoundRow = (ribbonResponse != null)
                    ? ribbonResponse.getCalendarRibbon().getOutBoundRow() : null;
            return calendarViewModelBuilder.build(currentSearch.getDepartureDate(),
                    lowestPriceString, outBoundRow, currencies, roundingPolicy);
        } else {
            CalendarRow inBoundRow = (ribbonResponse != null) ? ribbonResponse.getCalendarRibbon().getInBoundRow() : null;
            return calendarViewModelBuilder.build(currentSearch.getReturnDate(), lowestPriceString, inBoundRow,
                    currencies, roundingPolicy);
        }
    }

    /**
     * Keeps the displayed offers that also appear in offers (matched by equals), takes each one's
     * adult price for the given origin-destination, and returns the price whose total is smallest.
     * Totals go through double before BigDecimal, so totals 120.50 and 99.90 compare as 120.5
     * against 99.9, and the 99.90 price is returned.
     */
    private PriceDTO getLowestPrice(AvailabilityModel availabilityModel, List<Offer> offers, String originDestinationId) {
        List<Offer> filteredOffers = Lists.filter(availabilityModel.displayedOffers(),
                offers::contains);
        List<PriceDTO> prices = Lists.map(filteredOffers,
                o -> o.getOriginDestinationWithId(originDestinationId).getAdultPrice());
        return Lists.minValueBigDecimal(prices, p -> new BigDecimal(p.getTotal().doubleValue()));
    }
}
