/*
 * Builds the short journey-summary label. CurrencyUtils formats the first offer's price with the
 * response's currencies, and the result is appended in parentheses to the localized
 * journey-summary text.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.booking.summary.logic.viewModels.SummaryShortcutViewModel;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.core.services.avm.responses.GetFareResponse;
import com.quanorex.core.utils.CurrencyUtils;

import java.util.List;

import javax.inject.Inject;

public class SummaryShortcutViewModelBuilder {

    private final LocalizationUtils localizationUtils;
    private final CurrencyUtils currencyUtils;

    @Inject
    public SummaryShortcutViewModelBuilder(LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
        this.localizationUtils = localizationUtils;
        this.currencyUtils = currencyUtils;
    }

    /**
     * getFirstOffer and getContextMetadata are dereferenced directly, so the response must carry
     * an offer and metadata. The label comes out as the summary text, a space, then the formatted
     * price in parentheses.
     */
    public SummaryShortcutViewModel build(GetFareResponse getFareResponse) {
        PriceDTO price = getFareResponse.getFirstOffer().getPrice();
        List<Currency> currencies = getFareResponse.getContextMetadata().getNotNullCurrencies();
        String priceAndCurrency = currencyUtils.getFromPrice(price, currencies);
        String summaryLabel = localizationUtils.get(R.string.label_journey_summary) + " (" + priceAndCurrency + ")";

        return new SummaryShortcutViewModel(summaryLabel);
    }
}
