/*
 * Produces the display strings for the upgrade offers a user has selected. It returns the price to
 * pay, and for two or more selections also the undiscounted total and a discount label. One offer
 * is looked up by id among UpgradingInfo's offers. Several offers use the combined offer
 * UpgradingInfo returns for that selection, compared against the sum of their separate prices.
 * Every amount is formatted in UpgradingInfo's currency, and a zero or negative total shows as a
 * formatted zero.
 */
package com.quanorex.checkin.models.upgrading;

import com.quanorex.android.R;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingOfferSelectionViewModel;
import com.quanorex.common.ancillaries.old.Offer;
import com.quanorex.common.ancillaries.old.UpgradingInfo;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.Lists;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class UpgradingOfferCalculator {

    private final LocalizationUtils localizationUtils;
    private final CurrencyUtils currencyUtils;


    @Inject
    public UpgradingOfferCalculator(LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
        this.localizationUtils = localizationUtils;
        this.currencyUtils = currencyUtils;
    }

    public Result calculate(List<UpgradingOfferSelectionViewModel> selectedOffers,
                            UpgradingInfo upgradingInfo) {

        Currency currency = upgradingInfo.getCurrency();
        // With nothing selected, the price is a formatted zero and both discount fields are null,
        // so callers must null-check getDiscount and getDiscountPercent.
        if (selectedOffers.isEmpty()) {
            return new Result(currencyUtils.getAsString(BigDecimal.valueOf(0), currency), null, null);
        }

        if (selectedOffers.size() == 1) {
            UpgradingOfferSelectionViewModel selectedOfferViewModel = selectedOffers.get(0);
            return calculateForSingleOffer(selectedOfferViewModel, upgradingInfo, currency);

        } else {
            return calculateForCombined(selectedOffers, upgradingInfo, currency);
        }
    }

    private Result calculateForCombined(List<UpgradingOfferSelectionViewModel> selectedOffers,
                                        UpgradingInfo upgradingInfo,
                                        Currency currency) {

        Offer combinedOffer = upgradingInfo.getCombinedForSelectedOffers(selectedOffers);
        // A null combined offer counts as zero, which later makes the discount label read 100%.
        BigDecimal totalAmount = combinedOffer != null ? combinedOffer.getTotalAmount() : BigDecimal.ZERO;

        String priceText = totalAmount.compareTo(BigDecimal.ZERO) > 0 ?
                currencyUtils.getAsString(totalAmount, currency) :
                currencyUtils.getAsString(BigDecimal.ZERO, currency);

        BigDecimal totalPriceWithoutDiscount = calculatePriceWithoutDiscount(selectedOffers, upgradingInfo);
        String totalPriceWithoutDiscountText = getTotalPriceWithoutDiscountText(totalPriceWithoutDiscount, currency);
        String discountPercentText = getDiscountPercentText(totalPriceWithoutDiscount, totalAmount);

        return new Result(priceText, totalPriceWithoutDiscountText, discountPercentText);
    }

    private Result calculateForSingleOffer(UpgradingOfferSelectionViewModel selectedOfferViewModel,
                                           UpgradingInfo upgradingInfo,
                                           Currency currency) {

        // Matching is by offer id. When no offer in UpgradingInfo has the selected id, the price
        // falls back to a formatted zero.
        Offer offer = Lists.find(upgradingInfo.getOffers(), offer1 -> offer1.getId().equals(selectedOfferViewModel.getOfferId()));
        BigDecimal totalAmount = offer != null ? offer.getTotalAmount() : BigDecimal.ZERO;
        String priceText = totalAmount.compareTo(BigDecimal.ZERO) > 0 ? currencyUtils.getAsString(totalAmount, currency) : currencyUtils.getAsString(BigDecimal.ZERO, currency);

        return new Result(priceText, null, null);
    }

    /**
     * Fills the {percent} placeholder of the localized label with the share saved, truncated
     * toward zero by the long cast. For example, price 75 against 100 gives 100 - 0.75 * 100 = 25,
     * shown as "25%". Price 2 against 3 gives 33.33, shown as "33%".
     */
    private String getDiscountPercentText(BigDecimal priceWithoutDiscount, BigDecimal price) {
        String discountText = localizationUtils.get(R.string.label_upgrading_discount);

        // A zero price returns 100% at once, whatever the undiscounted total is, and skips the
        // division below.
        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return discountText.replace("{percent}", "100%");
        }

        return discountText.replace("{percent}", (long) (100 - (price.doubleValue() / priceWithoutDiscount.doubleValue()) * 100) + "%");
    }

    private String getTotalPriceWithoutDiscountText(BigDecimal priceWithoutDiscount, Currency currency) {

        // A zero sum yields null, so no undiscounted price is shown, although the percent label is
        // still built.
        if (priceWithoutDiscount.compareTo(BigDecimal.ZERO) == 0) {
            return null;
        }

        return currencyUtils.getAsString(priceWithoutDiscount, currency);
    }

    private BigDecimal calculatePriceWithoutDiscount(List<UpgradingOfferSelectionViewModel> selectedOffersViewModels,
                                                     UpgradingInfo upgradingInfo) {

        // Filters UpgradingInfo's offers rather than the selection. An id selected twice therefore
        // counts once, and a selected id with no matching offer adds nothing.
        return Lists.sumBigDecimal(Lists.filter(upgradingInfo.getOffers(),
                offer -> isOfferSelected(selectedOffersViewModels, offer)),
                Offer::getTotalAmount);
    }

    private boolean isOfferSelected(List<UpgradingOfferSelectionViewModel> selectedOffersViewModels, Offer offer) {
        return Lists.any(selectedOffersViewModels, model -> model.getOfferId().equals(offer.getId()));
    }

    /**
     * Non-static inner class, so code outside the calculator needs an enclosing instance to
     * construct one.
     */
    public class Result {
        private final String price;
        /**
         * Formatted undiscounted total of the selected offers, not a discount amount. It is null
         * unless two or more offers are selected and their sum is nonzero.
         */
        private final String discount;
        /**
         * Localized discount label with the percent filled in. It is null unless two or more
         * offers are selected.
         */
        private final String discountPercent;

        public Result(String price, String discount, String discountPercent) {
            this.price = price;
            this.discount = discount;
            this.discountPercent = discountPercent;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscountPercent() {
            return discountPercent;
        }
    }
}
