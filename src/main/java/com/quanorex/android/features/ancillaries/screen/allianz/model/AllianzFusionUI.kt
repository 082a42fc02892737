/*
 * Immutable state for a screen where the user picks a product, a country and a policy holder,
 * accepts terms and sees a price. Selections are stored as codes or ids that refer into the lists
 * rather than as copies of entries, and changes go through the data class's generated copy.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.model

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import java.util.Locale

/**
 * With all defaults nothing is selected, the terms are unaccepted, the footer is disabled and
 * shows "0 €" with a continue label, and the breakdown has no sections.
 */
data class AllianzFusionUI(
    val introText: String = "",
    val availableCountries: List<AllianzFusionCountryUI> = emptyList(),
    val availablePolicyHolders: List<AllianzFusionPolicyHolderUI> = emptyList(),
    val products: List<AllianzFusionProductUI> = emptyList(),
    val termsAndConditionsData: List<ClickableTextData> = emptyList(),

    // Selections
    val selectedProductCode: String? = null,
    val selectedCountryCode: String? = null,
    val selectedPolicyHolderId: String? = null,

    val totalPrice: Double = 0.0,
    val currencySymbol: String = "€",

    // Whether the user has accepted the terms and conditions
    val areTermsAccepted: Boolean = false,
    val showTermsError: Boolean = false,

    // Locale used for formatting
    val locale: Locale = Locale.getDefault(),

    val footerModel: PriceFooterModel = PriceFooterModel(
        enabled = false,
        price = UiText.DynamicString("0 €"),
        text = UiText.StringResource(R.string.button_continue)
                   ),

    val breakdownModel: PriceBreakDownUiModel = PriceBreakDownUiModel(
        title = UiText.Empty,
        total = UiText.Empty,
        sections = emptyList()
                   )

                      ) {

    /**
     * Computed on every read by taking the first holder whose id equals the selected id, and
     * falling back to the undetermined label when no holder matches.
     */
    val selectedPolicyHolderName: UiText
        get() = availablePolicyHolders.find { it.id == selectedPolicyHolderId }?.name
            ?: UiText.StringResource(R.string.label_undetermined)
}
