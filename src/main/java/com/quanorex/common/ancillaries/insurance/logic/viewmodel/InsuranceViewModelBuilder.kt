/*
 * Turns the insurance ancillary data and the user's form choices into one InsuranceViewModel. That
 * model holds the offer list, country picker, policy-holder entry, consent checkbox, submit
 * button, compliance text and two flags. build is the entry point. It looks up the selected offer
 * and country in the state passed to it, while most helper methods read the state given to the
 * constructor. Offers and countries are matched by code against insuranceFormState. Building the
 * offer list also writes back to the presenter state, resizing its expanded-conditions flags.
 */
package com.quanorex.common.ancillaries.insurance.logic.viewmodel

import android.os.Build
import android.text.Html
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.insurance.logic.InsurancePresenterState
import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.ValidationResult

/**
 * Holds the ancillary state the helper methods read; inside build, the parameter of the same name
 * shadows it.
 */
class InsuranceViewModelBuilder(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils,
    private val suitableForAncillariesState: SuitableForAncillariesState
) {
    /**
     * Throws a NullPointerException if the passed state has no insurance ancillary; a missing form
     * state just leaves every selection unmatched.
     */
    fun build(
        presenterState: InsurancePresenterState,
        validation: ValidationResult<String>,
        suitableForAncillariesState: SuitableForAncillariesState
    ): InsuranceViewModel {

        val insuranceAncillary = suitableForAncillariesState.insuranceAncillary!!

        // Null when the form has no country yet or its code is not among the allowed countries,
        // which makes the policy-holder flag below false.
        val selectedCountry = insuranceAncillary.countriesAllowed?.firstOrNull {
            it.country.code == suitableForAncillariesState.insuranceFormState?.country
        }

        // True only when the selected country lists POLICY_HOLDER among the fields required for
        // adult passengers.
        val requireInputPolicyHolder =
            selectedCountry?.getRequiredFieldsForPassengerType(PassengerType.ADULT)
                ?.any { it.requiredField == "POLICY_HOLDER" }
                ?: false

        val selectedOffer = suitableForAncillariesState.insuranceAncillary!!.offers.firstOrNull {
            it.code == suitableForAncillariesState.insuranceFormState?.insuranceCode
        }

        // The premium-split provision is HTML turned into styled text, with the legacy mode flag
        // on API 24 and later and the older call below that; no offer or no provision gives an
        // empty string.
        val compliance = selectedOffer?.compliance?.premiumSplitProvision?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(it)
        } ?: ""

        val buildSubmitButton = buildSubmitButton()
        // Besides building the items, this may reset presenterState.expandedConditions.
        val buildInsuranceList = buildInsuranceList(presenterState)
        val buildCountryPicker = buildCountryPicker(validation)
        val policyNavigationItem = getPolicyNavigationItem(suitableForAncillariesState)
        val buildCheck = buildConsentCheck(presenterState, validation)
        // Holds the insurance code chosen in the form.
        val countrySelected = suitableForAncillariesState.insuranceFormState?.insuranceCode
        // True when a non-empty code is chosen and either no offer matches it or the matching
        // offer has no consent text; an empty or null code gives false.
        val showNothing = !countrySelected.isNullOrEmpty() &&
                suitableForAncillariesState.insuranceAncillary?.offers?.firstOrNull {
                    it.code == countrySelected
                }?.consent == null

        return InsuranceViewModel(
            buildInsuranceList,
            buildCountryPicker,
            policyNavigationItem,
            buildCheck,
            buildSubmitButton,
            compliance,
            requireInputPolicyHolder,
            showNothing
        )
    }

    /**
     * Returns an entry only when the selected country needs passenger data; its value shows the
     * chosen policy holder's display name, or a name-and-surname placeholder until one is picked.
     */
    private fun getPolicyNavigationItem(suitableForAncillariesState: SuitableForAncillariesState): NavigateToSectionViewModel? {
        return if (needsForm(suitableForAncillariesState)) {
            // The passenger list comes from the parameter, but the policy-holder id comes from the
            // constructor's state.
            val insurancePolicyHolderReceived = suitableForAncillariesState.passengers.firstOrNull {
                it.id == this.suitableForAncillariesState.insuranceFormState?.policyHolder
            }

            NavigateToSectionViewModel(
                title = localizationUtils.get(R.string.label_policy_holder_data),
                value = insurancePolicyHolderReceived?.displayName
                    ?: localizationUtils.get(R.string.label_name_and_surname)
            )
        } else {
            null
        }
    }

    /**
     * Throws if ancillariesResponse or its countriesAllowed is null; returns false when no allowed
     * country matches the form, since the resulting null field list counts as empty.
     */
    private fun needsForm(suitableForAncillariesState: SuitableForAncillariesState): Boolean {
        return !suitableForAncillariesState.ancillariesResponse!!.insuranceAncillary?.countriesAllowed!!.firstOrNull {
            it.country.code == suitableForAncillariesState.insuranceFormState?.country
        }?.passengerRequiredFields.isNullOrEmpty()
    }

    private fun buildConsentCheck(
        presenterState: InsurancePresenterState,
        validation: ValidationResult<String>
    ): CheckboxFieldViewModel {
        val consentOffer = suitableForAncillariesState.insuranceAncillary!!.offers.firstOrNull {
            it.code == suitableForAncillariesState.insuranceFormState?.insuranceCode
        }?.consent

        // The hint keeps only the link text: for "Accept <a href='t'>terms</a>" it takes what
        // follows the first ">" and precedes "</a>", giving "terms". The box is hidden when the
        // selected offer has no consent text.
        return CheckboxFieldViewModelBuilder("CONSENT")
            .setHint(consentOffer?.substringAfter(">")?.substringBefore("</a>"))
            .setEnabled(true)
            .setValue(presenterState.consentChecked)
            .setVisible(!consentOffer.isNullOrEmpty())
            .setDirty(presenterState.isDirty)
            .setValid(validation.isValid("CONSENT"))
            .build()
    }

    private fun buildCountryPicker(
        validation: ValidationResult<String>
    ): PickerFieldViewModel {
        // Each allowed country becomes an option whose id is its code and whose label is its
        // description; throws if the response or its country list is null.
        val countries: List<PickerSelectable> =
            suitableForAncillariesState.ancillariesResponse!!.insuranceAncillary?.countriesAllowed!!.map {
                PickerSelectable(it.country.code, it.country, it.country.description)
            }

        return PickerFieldViewModelBuilder("COUNTRY")
            .setHint(localizationUtils.get(R.string.label_insurance_country))
            .setValueList(addNotInListElementPicker(countries))
            .setValue(
                countries.firstOrNull {
                    it.id == suitableForAncillariesState.insuranceFormState?.country
                }
            )
            .setDirty(false)
            .setValid(validation.isValid("COUNTRY"))
            .build()
    }

    /**
     * Returns a copy sorted alphabetically by label with a country-not-found entry always appended
     * last; the input list is left unchanged.
     */
    private fun addNotInListElementPicker(
        countryList: List<PickerSelectable>
    ): MutableList<PickerSelectable> {
        return countryList.toMutableList().apply {
            if (size > 1) {
                sortBy { it.label }
            }
            // The extra entry uses the localized not-found label as its first and third arguments
            // and an empty string as its second.
            add(
                PickerSelectable(
                    localizationUtils.get(R.string.label_country_not_found),
                    "",
                    localizationUtils.get(R.string.label_country_not_found)
                )
            )
        }
    }

    private fun buildInsuranceList(
        presenterState: InsurancePresenterState
    ): MutableList<InsuranceItemViewModel> {

        // Reset the expanded flags whenever their count doesn't match the offers
        if (suitableForAncillariesState.insuranceAncillary?.offers == null ||
            presenterState.expandedConditions.size !=
            suitableForAncillariesState.insuranceAncillary!!.offers.size
        ) {
            // For example, with three offers and two stored flags, the list becomes [false, false,
            // false], collapsing every item; this keeps the indexed read below within bounds.
            presenterState.expandedConditions = suitableForAncillariesState.insuranceAncillary!!
                .offers.map { false }.toMutableList()
        }

        // Each offer item shows its premium in the currency the response gives for INSURANCE. It
        // is selected when its code equals the form's insurance code, and it formats each coverage
        // as a bullet title, a blank line and the description. The appended no-insurance item has
        // an empty offerId and a zero price, and is selected when the form's insurance code is
        // empty.
        return suitableForAncillariesState.insuranceAncillary!!.offers.mapIndexed { idx, it ->
            InsuranceItemViewModel(
                offerId = it.code,
                name = it.name,
                price =
                    currencyUtils.getAsString(
                        it.premium,
                        suitableForAncillariesState.ancillariesResponse!!.getCurrencyFor("INSURANCE")
                    ),
                selected = suitableForAncillariesState.insuranceFormState?.insuranceCode == it.code,
                conditions = it.coverages.map { coverage ->
                    "· ${coverage.title}:\n\n${coverage.description}"
                },
                conditionsExpanded = presenterState.expandedConditions[idx]
            )
        }.toMutableList().apply {
            // noInsurance element
            add(
                InsuranceItemViewModel(
                    offerId = "",
                    name = localizationUtils.get(R.string.label_journey_without_insurance),
                    price =
                    currencyUtils.getAsString(
                        0.0,
                        suitableForAncillariesState.ancillariesResponse!!.getCurrencyFor("INSURANCE")
                    ),
                    selected = suitableForAncillariesState.insuranceFormState?.insuranceCode == "",
                    conditions = mutableListOf()
                )
            )
        }
    }

    /**
     * Shows the selected offer's premium in the summary response's currency, or zero when no offer
     * matches or it has no premium; throws if ancillariesSummaryResponse is null. Both branches
     * otherwise set the arrow, no per-passenger display and the accept label.
     */
    fun buildSubmitButton() = suitableForAncillariesState.insuranceAncillary?.offers
        ?.firstOrNull {
            it.code == suitableForAncillariesState.insuranceFormState?.insuranceCode
        }?.premium
        ?.let {
            PriceBreakdownAccessViewModel(
                price = currencyUtils.getAsString(it, suitableForAncillariesState.ancillariesSummaryResponse!!.currency),
                showPerPassenger = false,
                showArrow = true,
                buttonText = localizationUtils.get(R.string.button_accept)
            )
        } ?: PriceBreakdownAccessViewModel(
        price = currencyUtils.getAsString(0.0, suitableForAncillariesState.ancillariesSummaryResponse!!.currency),
        showPerPassenger = false,
        showArrow = true,
        buttonText = localizationUtils.get(R.string.button_accept)
    )
}
