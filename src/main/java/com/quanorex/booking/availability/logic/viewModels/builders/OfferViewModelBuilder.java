/*
 * Builds the view model for one cabin cell of an availability row. It yields a not-available cell
 * when there is no offer. Otherwise it yields an available cell with a rounded, formatted adult
 * price, the cabin colour and a cheapest flag decided by the caller. The price is rounded with the
 * market's policy first and then formatted against the response currencies.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.availability.logic.viewModels.AvailableOfferViewModel;
import com.quanorex.booking.availability.logic.viewModels.NotAvailableOfferViewModel;
import com.quanorex.booking.availability.logic.viewModels.OfferViewModel;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.core.Constants;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket;
import com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy;
import com.quanorex.core.utils.CabinTypeColorMapper;
import com.quanorex.core.utils.CurrencyUtils;

import java.util.List;

import javax.inject.Inject;

public class OfferViewModelBuilder {

    private final CurrencyUtils currencyUtils;
    private final LocalizationUtils localizationUtils;
    private final CabinTypeColorMapper cabinTypeColorMapper;

    @Inject
    public OfferViewModelBuilder(CurrencyUtils currencyUtils,
                                  LocalizationUtils localizationUtils,
                                  CabinTypeColorMapper cabinTypeColorMapper) {
        this.currencyUtils = currencyUtils;
        this.localizationUtils = localizationUtils;
        this.cabinTypeColorMapper = cabinTypeColorMapper;
    }

    public OfferViewModel build(CabinColumn cabinColumn, String originDestinationId, Offer offer,
                                List<Currency> currencies, BookingMarket bookingMarket,
                                AvailabilityLayoutHelper.ViewSizes viewSizes, boolean isCheapest) {
        // A null offer returns early with the localized not-available label, so the price lookup
        // and the colour mapping are skipped for that cell.
        if (offer == null) {
            return new NotAvailableOfferViewModel(cabinColumn,
                    localizationUtils.get(R.string.label_offer_not_available), viewSizes);
        }

        String formattedPrice = getPriceLabel(originDestinationId, offer, currencies, bookingMarket);
        return new AvailableOfferViewModel(cabinColumn,
                formattedPrice, viewSizes, offer,
                cabinTypeColorMapper.getColorForCabin(cabinColumn.getCode()), isCheapest);
    }

    /**
     * Rounding in roundPrice and formatting in getFromPrice are two separate steps. A null market
     * falls back to Constants.DEFAULT_ROUNDING_POLICY, the same fallback the results builder uses.
     */
    private String getPriceLabel(String originDestinationId, Offer offer, List<Currency> currencies,
                                 BookingMarket bookingMarket) {
        RoundingPolicy roundingPolicy = bookingMarket != null
                ? bookingMarket.getRoundingPolicy() : Constants.DEFAULT_ROUNDING_POLICY;
        // The adult price is taken for the given origin-destination id, so the same offer can show
        // different prices on the outbound and return slices.
        PriceDTO priceDTO = currencyUtils.roundPrice(offer.getAdultPriceForOriginDestination(originDestinationId),
                roundingPolicy);
        return currencyUtils.getFromPrice(priceDTO, currencies);
    }
}
