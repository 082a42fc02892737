/*
 * Builds the screen state for an insurance offer from the ancillary domain model. `map` produces
 * the product cards, the intro text, the terms text with an optional FAQ link, the country choices
 * and the adult policy-holder list. `mapToFormFields` builds the passenger form and the validation
 * patterns for one passenger and a chosen country code. The class keeps no state. Both entry
 * points depend only on their arguments and the shared constants, so they can be called in any
 * order.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.mapper

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Date
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Generic
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerModel
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionCountryUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionLinkUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionPolicyHolderUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionProductUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionUI
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject

/**
 * Has no fields, so one injected instance can serve any number of calls.
 */
class AllianzFusionMapper @Inject constructor() {

    fun map(
        domain: AncillariesModel.AncillaryModel.AllianzFusionModel,
        summary: AncillariesSummaryModel,
        allCountries: List<Country>,
        currency: Currency,
        language: String,
        country: String
    ): AllianzFusionUI {
        // Offer texts come only from the first location. If there are no locations or no output,
        // every offer-based text falls back to an empty string.
        val offers = domain.locations.firstOrNull()?.outputJSON?.mobileAppOffers ?: emptyList()

        // Sorting on a Boolean puts false before true, so zero-priced products go last. A null
        // `totalPrice` also becomes 0.0. The sort is stable, so paid products keep their server
        // order. Products without a code are dropped.
        val products =
            domain.products.mapNotNull { mapToProduct(it, offers) }.sortedBy { it.price == 0.0 }

        // Lógica de Términos y Condiciones
        val termsFullText = offers.find { it.messageTag == FOOTER }?.compiledMessage ?: ""
        // Searches the messages of all products in order, and the first `AdditionalInfo1` match
        // wins. The sequence stops at that match.
        val faqLink = domain.products.asSequence().flatMap { it.productSpecificMessages }
            .find { it.type == ADDITIONAL_INFO_1 }?.text?.let { parseLink(it) }

        val availableCountries = mapToAvailableCountries(domain, allCountries)

        // The currency symbol falls back to "€" when it is null or empty.
        return AllianzFusionUI(
            introText = offers.find { it.messageTag == INTRO }?.compiledMessage ?: "",
            availableCountries = availableCountries,
            availablePolicyHolders = mapToPolicyHolders(summary),
            products = products,
            termsAndConditionsData = buildTermsData(termsFullText, faqLink),
            // Se preselecciona "ES" solo si está entre los países disponibles
            selectedCountryCode = if (availableCountries.any { it.countryCode == "ES" }) "ES" else null,
            currencySymbol = currency.symbol.orEmpty().ifEmpty { "€" },
            locale = Locale(language, country)
        )
    }

    /**
     * Returns null when `productCode` is missing. The no-product option takes its title from the
     * `OPTION_DESC` offer whose external code is "NoProduct". Other products use
     * `DisplayProductName`, then `productName`, then an empty string.
     */
    private fun mapToProduct(
        productDomain: AncillariesModel.AllianzProductModel, mobileAppOffers: List<AncillariesModel.MobileAppOfferModel>
    ): AllianzFusionProductUI? {
        val code = productDomain.productCode ?: return null
        val isNoProduct = code == NO_PRODUCT_CODE

        val childTitle = if (isNoProduct) {
            mobileAppOffers.find { it.messageTag == OPTION_DESC && it.externalCode == NO_PRODUCT_CODE }?.compiledMessage
                ?: ""
        } else {
            productDomain.productSpecificMessages.find { it.type == DISPLAY_NAME }?.text
                ?: productDomain.productName ?: ""
        }

        // `details` matches offers on the product's `externalCode`, not on `productCode`. The
        // disclaimer is the first `DISCLAIMER` offer, so every product gets the same one. Missing
        // links become empty text and an empty URL.
        return AllianzFusionProductUI(
            productCode = code,
            title = childTitle,
            price = productDomain.totalPrice ?: 0.0,
            details = mobileAppOffers.find { it.messageTag == OPTION_DESC && it.externalCode == productDomain.externalCode }?.compiledMessage
                ?: "",
            disclaimer = mobileAppOffers.find { it.messageTag == DISCLAIMER }?.compiledMessage
                ?: "",
            infoDocumentLink = productDomain.productSpecificMessages.find { it.type == PRICING }?.text?.let { parseLink(it) }
                ?: AllianzFusionLinkUI("", ""),
            generalConditionsLink = productDomain.productSpecificMessages.find { it.type == DESCRIPTION }?.text?.let {
                parseLink(
                    it
                )
            } ?: AllianzFusionLinkUI("", ""),
            isNoProductOption = isNoProduct
        )
    }

    /**
     * Keeps app countries whose code the server lists in any group. The result follows the order
     * of `allCountries`, not the server's order. For example, server codes FR and ES with app
     * countries ES, FR, IT give ES, FR. Server codes missing from `allCountries` are dropped.
     */
    private fun mapToAvailableCountries(
        domain: AncillariesModel.AncillaryModel.AllianzFusionModel,
        allCountries: List<Country>
    ): List<AllianzFusionCountryUI> {
        val requiredByServer = domain.countriesRequiredInfo.flatMap { it.countries }.toSet()
        return allCountries.filter { it.code in requiredByServer }
            .map { AllianzFusionCountryUI(it.code, it.description) }.distinct()
    }

    private fun mapToPolicyHolders(summary: AncillariesSummaryModel): List<AllianzFusionPolicyHolderUI> {
        // The type check is an exact, case-sensitive match, unlike the case-insensitive match in
        // `mapToFormFields`. Trimming removes the stray space when the name or surname is empty.
        return summary.context.passengers.filter { it.passengerType == PASSENGER_TYPE_ADULT }
            .map {
                AllianzFusionPolicyHolderUI(
                    it.id, UiText.DynamicString(
                        "${it.name} ${it.surname}".trim()
                    )
                )
            }
    }

    private fun buildTermsData(
        fullText: String, link: AllianzFusionLinkUI?
    ): List<ClickableTextData> {
        // Blank footer text yields no terms rows at all.
        if (fullText.isBlank()) return emptyList()
        // The match on "FAQ" is case-sensitive. Without a link or the word, the whole text is one
        // plain row.
        if (link == null || !fullText.contains("FAQ")) return listOf(ClickableTextData(fullText.asUiText()))

        // With `limit = 2`, only the first "FAQ" becomes a link, and later occurrences stay in the
        // second part. For "See FAQ here", the first row is "See " with a link labelled "FAQ"
        // pointing to `link.url`, and the second row is " here". The link's parsed text is
        // ignored.
        val parts = fullText.split("FAQ", limit = 2)
        return listOf(
            ClickableTextData(
                text = parts.getOrElse(0) { "" }.asUiText(), linkData = ClickableTextData.LinkData.StringLink(
                    linkText = "FAQ".asUiText(), link = link.url
                )
            ), ClickableTextData(parts.getOrElse(1) { "" }.asUiText())
        )
    }

    /**
     * Takes the first text between '>' and '<' and the first double-quoted href value. For
     * example, `<a href="x">Info</a>` gives text "Info" and URL "x". A missing match gives an
     * empty string.
     */
    private fun parseLink(html: String) = AllianzFusionLinkUI(
        text = Regex(">([^<]*)<").find(html)?.groupValues?.getOrNull(1) ?: "",
        url = Regex("href=\"([^\"]*)\"").find(html)?.groupValues?.getOrNull(1) ?: ""
    )

    fun mapToFormFields(
        domain: AncillariesModel.AncillaryModel.AllianzFusionModel,
        allCountries: List<Country>,
        passengerSummary: AncillariesSummaryModel.AncillariesSummaryPassenger,
        selectedCountryCode: String,
        isPolicyHolder: Boolean,
        arrivalDate: LocalDate?
    ): Pair<List<FormInputModel>, Map<String, String>> {
        // Uses the first country group containing the selected code, then the first entry whose
        // passenger type matches ignoring case. A policy holder gets the fields of all groups
        // joined together, while other passengers get only the first group. A miss at any step
        // gives no fields, so the form and the patterns are both empty.
        val requiredFields = domain.countriesRequiredInfo.firstOrNull { selectedCountryCode in it.countries }
            ?.passengerTypeRequiredFields?.find {
                it.passengerType.equals(
                    passengerSummary.passengerType, ignoreCase = true
                )
            }?.requiredFieldsGroups?.let { groups ->
                if (isPolicyHolder) groups.flatMap { it.requiredFields }
                else groups.firstOrNull()?.requiredFields ?: emptyList()
            } ?: emptyList()

        val passengerModel = PassengerModel(
            passengerId = passengerSummary.id, passengerType = passengerSummary.passengerType
        )

        // Fields whose code is null or not handled by `mapFieldToFormInput` produce no input.
        val inputs = requiredFields.mapNotNull { field ->
            mapFieldToFormInput(
                field = field, allCountries = allCountries, passenger = passengerModel, arrivalDate = arrivalDate, selectedCountryCode = selectedCountryCode
            )
        }

        // Inputs follow their position in `formFieldOrder`, and ids not in the list sort last. The
        // sort is stable, so ties keep the order of the required fields.
        val sortedInputs = inputs.sortedBy { input -> formFieldOrder.indexOf(input.id).let { if (it == -1) Int.MAX_VALUE else it } }
        // Patterns are built from every required field, including those without an input. Null
        // codes or patterns become empty strings. For a duplicate code, the later pattern
        // overwrites the earlier one.
        val patterns = requiredFields.associate { it.requiredField.orEmpty() to it.pattern.orEmpty() }
        return Pair(sortedInputs, patterns)
    }

    private fun mapFieldToFormInput(
        field: AncillariesModel.AllianzRequiredFieldModel, allCountries: List<Country>, passenger: PassengerModel, arrivalDate: LocalDate?,
        selectedCountryCode: String
    ): FormInputModel? {

        // The arrival date is the reference for the birth-date bounds, and today's date is used
        // when it is missing.
        val date = arrivalDate ?: LocalDate.now()


        // A null field code returns null from the whole function.
        return when (field.requiredField ?: return null) {
            FIELD_BIRTH_DATE -> Date(
                id = FIELD_BIRTH_DATE, hint = UiText.StringResource(R.string.hint_birth_date), minDate = passenger.getMinAgeDate(date),
                maxDate = passenger.getMaxAgeDate(date)
            )

            FIELD_DOCUMENT_NUMBER -> InputTextModel(
                id = FIELD_DOCUMENT_NUMBER, hint = UiText.StringResource(R.string.hint_nif_nie)
            )

            FIELD_ADDRESS -> InputTextModel(
                id = FIELD_ADDRESS, hint = UiText.StringResource(R.string.hint_home_address)
            )

            FIELD_CITY -> InputTextModel(
                id = FIELD_CITY, hint = UiText.StringResource(R.string.hint_address_city)
            )

            FIELD_STATE -> InputTextModel(
                id = FIELD_STATE, hint = UiText.StringResource(R.string.hint_state)
            )

            FIELD_ZIPCODE -> InputTextModel(
                id = FIELD_ZIPCODE, hint = UiText.StringResource(R.string.hint_address_zip)
            )

            FIELD_COUNTRY -> {
                // The picker offers only the selected country, already selected. An unknown code
                // leaves an empty value, no selection and no options.
                val selectedOption = allCountries.firstOrNull { it.code == selectedCountryCode }?.let { OptionItem(it.code, UiText.DynamicString(it.description)) }
                Generic(
                    id = FIELD_COUNTRY,
                    hint = UiText.StringResource(R.string.label_insurance_country),
                    value = allCountries.firstOrNull { it.code == selectedCountryCode }?.description ?: "",
                    selectedItem = selectedOption,
                    options = listOfNotNull(selectedOption)
                )
            }

            FIELD_EMAIL -> InputTextModel(
                id = FIELD_EMAIL, hint = UiText.StringResource(R.string.hint_email)
            )

            else -> null
        }
    }

    /**
     * The message tags are compared exactly, including case, against the offer and product message
     * data.
     */
    companion object {
        private const val INTRO = "INTRO"
        private const val FOOTER = "FOOTER"
        private const val OPTION_DESC = "OPTION_DESC"
        private const val DISCLAIMER = "DISCLAIMER"
        private const val PRICING = "Pricing"
        private const val DESCRIPTION = "Description"
        private const val ADDITIONAL_INFO_1 = "AdditionalInfo1"
        const val DISPLAY_NAME = "DisplayProductName"
        
        const val NO_PRODUCT_CODE = "NoProduct"
        const val DEFAULT_POLICY_HOLDER_ID = "default"

        const val FIELD_FIRST_NAME = "INSURED_FIRSTNAME"
        const val FIELD_LAST_NAME = "INSURED_LASTNAME"
        const val FIELD_BIRTH_DATE = "INSURED_BIRTH_DATE"
        const val FIELD_DOCUMENT_NUMBER = "POLICY_HOLDER_NUMBER_DOCUMENT"
        const val FIELD_ADDRESS = "POLICY_HOLDER_ADDRESS_LINES"
        const val FIELD_CITY = "POLICY_HOLDER_ADDRESS_CITY"
        const val FIELD_STATE = "POLICY_HOLDER_ADDRESS_STATE"
        const val FIELD_ZIPCODE = "POLICY_HOLDER_ADDRESS_ZIPCODE"
        const val FIELD_COUNTRY = "POLICY_HOLDER_ADDRESS_COUNTRY"
        const val FIELD_EMAIL = "POLICY_HOLDER_CONTACT_EMAIL"
        
        const val PASSENGER_TYPE_ADULT = "ADULT"

        /**
         * Sets the on-screen order of the form inputs.
         */
        private val formFieldOrder = listOf(
            FIELD_BIRTH_DATE,
            FIELD_DOCUMENT_NUMBER,
            FIELD_ADDRESS,
            FIELD_CITY,
            FIELD_STATE,
            FIELD_ZIPCODE,
            FIELD_COUNTRY,
            FIELD_EMAIL
        )
    }
}
