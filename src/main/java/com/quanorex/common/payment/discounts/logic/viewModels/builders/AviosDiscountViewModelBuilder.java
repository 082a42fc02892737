/*
 * Turns the payment-methods response and the presenter state into the Avios section's view model.
 * build() reads the user's Avios balance from storage, formats it with the number options of the
 * response currency, and places it in a localized label. getAviosOffersField() maps each Avios
 * possibility in the response to a row with a points id, a selection flag, a negative discount
 * amount and a points sublabel. An offer's id is its aviosRequired value turned into a string, so
 * selection works by comparing the state's selected id with that string.
 */
package com.quanorex.common.payment.discounts.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterState;
import com.quanorex.common.payment.discounts.logic.viewModels.AviosDiscountViewModel;
import com.quanorex.common.payment.discounts.logic.viewModels.AviosOfferItemViewModel;
import com.quanorex.core.services.common.Currency;
import com.quanorex.core.services.ppm.responses.AviosAvailableDiscount;
import com.quanorex.core.services.ppm.responses.AviosPossibility;
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse;
import com.quanorex.core.services.ppm.responses.entities.PaymentDiscount;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.LocalizationUtils;

import java.util.List;

import javax.inject.Inject;

public class AviosDiscountViewModelBuilder {

    private final UserStorageService userStorageService;
    private final LocalizationUtils localizationUtils;
    private final CurrencyUtils currencyUtils;

    @Inject
    public AviosDiscountViewModelBuilder(UserStorageService userStorageService, LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {

        this.userStorageService = userStorageService;
        this.localizationUtils = localizationUtils;
        this.currencyUtils = currencyUtils;
    }
    /**
     * The response must carry a currency and an Avios discount, because both are read without null
     * checks here and in getAviosOffersField.
     */
    public AviosDiscountViewModel build(DiscountPresenterState presenterState, SuitableForPaymentState suitableForPaymentState) {
        int userAviosAmount = userStorageService.getUserAviosAmount();
        String formattedAviosAmount = currencyUtils.formatNumberWithCurrencyFormattingOptions(userAviosAmount, suitableForPaymentState.getPaymentMethodsResponse().getCurrency());

        // Only the literal "{{amount}}" placeholder is replaced; if the localized text lacks it,
        // the label is shown unchanged.
        String selectedAviosLabel = localizationUtils.get(R.string.label_selected_avios).replace("{{amount}}",formattedAviosAmount);

        return new AviosDiscountViewModel(getAviosOffersField(suitableForPaymentState, presenterState), selectedAviosLabel);
    }


    /**
     * The selected id and the currency are read once, before mapping, so every row is compared and
     * formatted against the same values.
     */
    private List<AviosOfferItemViewModel> getAviosOffersField(SuitableForPaymentState suitableForPaymentState, DiscountPresenterState presenterState) {
        String selectedAviosOfferId = presenterState.getSelectedAviosOfferId();
        GetPaymentMethodsResponse paymentMethodsResponse = suitableForPaymentState.getPaymentMethodsResponse();
        AviosAvailableDiscount aviosDiscount = paymentMethodsResponse.getAviosDiscount();
        Currency currency = paymentMethodsResponse.getCurrency();

        // Each row's id is String.valueOf(aviosRequired); for example, 4500 becomes "4500", which
        // is the value selectedAviosOfferId must hold to mark that row. Two possibilities with the
        // same aviosRequired would share an id, and both would be marked selected.
        return Lists.map(aviosDiscount.getPossibilities(), possibility -> {
                    String amount = getAmount(possibility, currency);
                    boolean selected = isSelected(selectedAviosOfferId, possibility);
                    return new AviosOfferItemViewModel(String.valueOf(possibility.getAviosRequired()), selected, amount, getSublabel(possibility, currency));
                }
        );
    }

    /**
     * Formats the required points with the currency's number options and puts them into the
     * "{{number}}" placeholder of the points label.
     */
    private String getSublabel(AviosPossibility aviosPossibility, Currency currency) {
        int aviosRequired = aviosPossibility.getAviosRequired();
        String formattedAviosRequired = currencyUtils.formatNumberWithCurrencyFormattingOptions(aviosRequired, currency);
        return localizationUtils.get(R.string.label_avios_offer_points).replace("{{number}}", formattedAviosRequired);
    }

    /**
     * Prefixes the formatted fare of the total discount with a minus sign; for example, if
     * getAsString yields "12.00", the row shows "-12.00".
     */
    private String getAmount(AviosPossibility aviosPossibility, Currency currency) {
        PaymentDiscount totalDiscount = aviosPossibility.getTotalDiscount();
        String minus = "-";
        return minus + currencyUtils.getAsString(totalDiscount.getFare(), currency);
    }

    /**
     * A null id gives false for every row, so a freshly built state, whose offer id is null, shows
     * no offer as selected.
     */
    private boolean isSelected(String selecterAviosOfferId, AviosPossibility possibility) {
        return selecterAviosOfferId != null && selecterAviosOfferId.equals(String.valueOf(possibility.getAviosRequired()));
    }
}
