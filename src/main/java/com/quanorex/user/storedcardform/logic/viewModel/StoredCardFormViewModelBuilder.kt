/*
 * Turns the user state, the presenter state, the validation result and the scan type into one view
 * model for the form that adds or edits a stored card. build reads each form value from the
 * presenter state. It works out each field's visible and enabled flags from two things: whether an
 * existing card id is present, and whether a scan is shown. It then hands each field to a small
 * private helper, which feeds a core field builder with the hint from getFormElementHint and the
 * validity from the ValidationResult. Card-type choices get labels that add any fee and icons
 * chosen by card type code, and numbers typed for new cards are regrouped with spaces.
 */
package com.quanorex.user.storedcardform.logic.viewModel

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.logic.viewmodel.ExpirationViewModel
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id.*
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.models.PickerForCreditCardSelectable
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.SelectableItem
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.PickerWithIconFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerWithIconFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.storedcardform.logic.StoredCardFormPresenterState
import com.quanorex.user.storedcards.logic.viewModel.ScanType
import java.util.stream.Collectors

import javax.inject.Inject

/**
 * Holds no state besides the three injected utilities, so build can be called again for every
 * state change and returns a fresh view model each time.
 */
class StoredCardFormViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils,
														 val currencyUtils: CurrencyUtils,
														 val dateUtils: DateUtils) {

	/**
	 * Fields are built in a fixed order and passed by position to the StoredCardFormViewModel
	 * constructor. Changing the order here means changing the constructor arguments to match.
	 */
	fun build (userState: UserState, presenterState: StoredCardFormPresenterState, validation: ValidationResult<BasePaymentViewController.Id>, scanType: ScanType): StoredCardFormViewModel {
		// The scan type only affects the title while showScan is true. Otherwise NONE is used,
		// which gives the add-new-card title.
		val title = getTitle(if (presenterState.showScan) scanType else ScanType.NONE)
		// Because && binds tighter than ||, the picker is enabled when there is no card id and no
		// scan, or when a scan type is set and showScan is true. For example, editing a saved card
		// with scan type NONE gives false.
		val issuerCountry = getPickerFieldViewModel(ISSUING_COUNTRY, userState.profileCardCountries, presenterState.issuingCountry, true, presenterState.profileCardId == null && scanType == ScanType.NONE || (scanType != ScanType.NONE && presenterState.showScan), presenterState.isDirty ,validation)
		// The !! throws if profileCardTypes has no entry for the current issuing country, so a
		// country must be chosen from the same user state. The currency is passed as null, so any
		// fee in a label is formatted without a currency.
		val cardType = getCardTypePickerFieldViewModel(CARD_TYPE, userState.profileCardTypes[presenterState.issuingCountry]!!.cardTypesList, presenterState.cardType, true, presenterState.profileCardId == null && scanType == ScanType.NONE || (scanType != ScanType.NONE && presenterState.showScan), presenterState.isDirty ,null, validation)
		// A new card (no id) shows the number regrouped by getStylizedCardNumber and can be
		// edited. A saved card shows the stored value as it is, and the field is disabled.
		val cardNumber = getTextFieldViewModel(CARD_NUMBER, if (presenterState.profileCardId == null) getStylizedCardNumber(presenterState.cardNumber) else presenterState.cardNumber, true, presenterState.profileCardId == null, presenterState.isDirty ,validation, maxLength = 32)
		// Name, surname and card description are each limited to 20 characters, and stay visible
		// and enabled for both new and saved cards.
		val cardholderName = getTextFieldViewModel(CARDHOLDER_NAME, presenterState.cardHolderName, true, true, presenterState.isDirty,validation, maxLength = 20)
		val cardholderSurname = getTextFieldViewModel(CARDHOLDER_SURNAME, presenterState.cardHolderSurname, true, true, presenterState.isDirty,validation, maxLength = 20)
		val expirationDate = getCardExpirationViewModel(EXPIRATION, presenterState.expirationDate, true, true, presenterState.isDirty,validation)
		val cardName = getTextFieldViewModel(STORE_CARD_NAME, presenterState.storeCardName, true, true, presenterState.isDirty,validation, maxLength = 20)
		val defaultCheckbox = getCheckboxFieldViewModel(DEFAULT_CARD, presenterState.defaultCard, true, true, presenterState.isDirty,validation)
		// Delete and update controls exist only when a saved card is being edited. The save button
		// below is visible only for a new card, so exactly one of the two appears.
		val bottomControls = if (presenterState.profileCardId != null) buildBottomControls() else null
		val storedSaved = ButtonFieldViewModelBuilder().setVisible(presenterState.profileCardId == null).build()
		val labelScan = presenterState.showScan
		// The button reads "scan" only for CAMERA. NFC and NONE both get the "read" label.
		val readButton = ButtonFieldViewModelBuilder().setValue(if (scanType == ScanType.CAMERA) localizationUtils.get(R.string.label_scan) else localizationUtils.get(R.string.label_read)).build()
		return StoredCardFormViewModel(title, issuerCountry, cardType, cardNumber, cardholderName, cardholderSurname, expirationDate, cardName, defaultCheckbox, bottomControls, storedSaved, labelScan, readButton)
	}

	/**
	 * The when has no else branch, so it must cover every ScanType value. A new value added to
	 * ScanType needs its own title here.
	 */
	private fun getTitle(type: ScanType): String {
		return when (type) {
			ScanType.NONE -> localizationUtils.get(R.string.label_add_new_card)
			ScanType.CAMERA -> localizationUtils.get(R.string.title_scan_card)
			ScanType.NFC -> localizationUtils.get(R.string.title_card_scan)
		}
	}

	/**
	 * Builds two enabled, visible buttons with ids "delete" and "update" and their icons, and
	 * leaves the third slot empty.
	 */
	private fun buildBottomControls(): BottomControlsViewModel {
		return BottomControlsViewModel(
				button1 = FieldViewModel("delete", localizationUtils.get(R.string.label_delete), R.drawable.ic_remove, true, true, true, true),
				button2 = FieldViewModel("update", localizationUtils.get(R.string.button_update), R.drawable.ic_refresh, true, true, true, true),
				button3 = null
		)
	}

	fun getStylizedCardNumber(number: String): String {
		// Every non-digit is stripped first, so "4111-1111 1111" becomes "411111111111" before
		// grouping.
		val cleanCardNumber = number.replace(Regex("[^\\d]"), "")
		var stylizedCardNumber = ""
		// American Express and Diners numbers are grouped 4-6-x, the rest in groups of 4
		stylizedCardNumber = if (cleanCardNumber.startsWith("34")
				|| cleanCardNumber.startsWith("37")
				|| cleanCardNumber.startsWith("300")
				|| cleanCardNumber.startsWith("301")
				|| cleanCardNumber.startsWith("302")
				|| cleanCardNumber.startsWith("303")
				|| cleanCardNumber.startsWith("304")
				|| cleanCardNumber.startsWith("305")
				|| cleanCardNumber.startsWith("309")) {
			// For the listed prefixes a space goes before index 4 and before index 10. For
			// example, "341234567890123" becomes "3412 345678 90123". Numbers shorter than 5
			// digits get no space.
			with(StringBuilder()) {
				for (i in 0 until cleanCardNumber.length) {
					if (i == 4 || i == 10) append(" ")
					append(cleanCardNumber[i])
				}
				toString()
			}
		} else {
			// A space is added after every group of four characters. For example, "12345" becomes
			// "1234 5", and a 16-digit number ends with a trailing space.
			cleanCardNumber.replace(Regex("(.{4})"), "$1 ")
		}
		// The filter keeps digits, whitespace and the '|' character. Since only digits and spaces
		// reach this point, its real effect is the trim, which drops the trailing space left by
		// the four-character grouping.
		return stylizedCardNumber.replace(Regex("[^\\d|\\s]"), "").trim()
	}

    /**
     * Each CreditCardType becomes a selectable item with cardTypeId as its id. The selected value
     * is the item whose id equals value, so a null value or an unknown id leaves the picker with
     * nothing selected.
     */
    fun getCardTypePickerFieldViewModel(id: BasePaymentViewController.Id, valueList: List<CreditCardType>, value: String?, visible: Boolean = true, enabled: Boolean = true, dirty : Boolean, currency: Currency?, validation: ValidationResult<BasePaymentViewController.Id>) : PickerWithIconFieldViewModel {
        val valueListModels = valueList.stream().map {
            PickerForCreditCardSelectable(id = it.cardTypeId, originalReference = it, label = getCardTypeLabel(it, currency), icon = getCardTypeIcon(it.cardTypeCode))
        }.collect(Collectors.toList())

        return PickerWithIconFieldViewModelBuilder(id.name)
                .setHint(getFormElementHint(id))
                .setValueList(valueListModels)
                .setValue(valueListModels.find { it.id == value })
                .setEnabled(enabled)
                .setVisible(visible)
                .setDirty(dirty)
                .setValid(validation.isValid(id))
                .build()
    }

	private fun getPickerFieldViewModel(id: BasePaymentViewController.Id, valueList: List<SelectableItem>?, value: String?, visible: Boolean = true, enabled: Boolean = true, dirty : Boolean, validation: ValidationResult<BasePaymentViewController.Id>) : PickerFieldViewModel {
		// A null list becomes an empty list, which gives a picker with no choices and no selection
		// rather than an exception.
		val valueListModels = valueList?.stream()?.map {
			PickerSelectable(id = it.id, originalReference = it, label = it.label)
		}?.collect(Collectors.toList()) ?: emptyList()

		return PickerFieldViewModelBuilder(id.name)
				.setHint(getFormElementHint(id))
				.setValueList(valueListModels)
				.setValue(valueListModels.find { it.id == value })
				.setEnabled(enabled)
				.setVisible(visible)
				.setDirty(dirty)
				.setValid(validation.isValid(id))
				.build()
	}

	/**
	 * Cursor control is turned off only for the card number field. maxLength is passed through
	 * unchanged, and the default of 0 is used when a caller gives none.
	 */
	private fun getTextFieldViewModel(id: BasePaymentViewController.Id, value: String?, visible: Boolean = true, enabled: Boolean = true, dirty : Boolean,validation: ValidationResult<BasePaymentViewController.Id>, maxLength: Int = 0, showEraseIcon: Boolean = true): TextFieldViewModel {
		return TextFieldViewModelBuilder(id = id.name)
				.setHint(getFormElementHint(id))
				.setValue(value)
				.setEnabled(enabled)
				.setVisible(visible)
				.setDirty(dirty)
				.setEraseIcon(showEraseIcon)
				.setValid(validation.isValid(id))
				.setCursorControl(id != CARD_NUMBER)
				.setLength(maxLength)
				.build()
	}

	/**
	 * The checkbox value is the Boolean it receives. Hint, dirty flag and validity come from the
	 * same sources as the other fields.
	 */
	private fun getCheckboxFieldViewModel(id: BasePaymentViewController.Id, isChecked: Boolean, visible: Boolean = true, enabled: Boolean = true, dirty : Boolean,validation: ValidationResult<BasePaymentViewController.Id>): CheckboxFieldViewModel {
		return CheckboxFieldViewModelBuilder(id.name)
				.setHint(getFormElementHint(id))
				.setValue(isChecked)
				.setEnabled(enabled)
				.setVisible(visible)
				.setDirty(dirty)
				.setValid(validation.isValid(id))
				.build()
	}

	/**
	 * A missing expiration date is shown as month 0 and year 0, not as null.
	 */
	private fun getCardExpirationViewModel(id: BasePaymentViewController.Id, expirationDate: CardExpiration?, visible: Boolean = true, enabled: Boolean = true, dirty : Boolean, validation: ValidationResult<BasePaymentViewController.Id>): ExpirationViewModel {
		return ExpirationViewModel(
				identifier = id.name,
				hint = getFormElementHint(id),
				visible = visible,
				enabled = enabled,
				dirty = dirty,
				valid = validation.isValid(id),
				month = expirationDate?.month ?: 0,
				year = expirationDate?.year ?: 0
		)
	}

	private fun getCardTypeLabel(creditCardType: CreditCardType, currency: Currency?): String {
		// Only a fee of exactly 0.0 shows the description alone. Any other amount, including a
		// negative one, adds " (+ amount)" as formatted by currencyUtils.
		return if (creditCardType.totalFee == 0.0) {
			creditCardType.description
		} else {
			creditCardType.description + " (+ ${currencyUtils.getAsString(creditCardType.totalFee, currency)})"
		}
	}

	/**
	 * A null or unknown code falls back to the generic card icon. "CA" uses a logo drawable rather
	 * than a card drawable.
	 */
	private fun getCardTypeIcon(cardTypeCode: String?): Int {
		return when (cardTypeCode) {
			"DC" -> R.drawable.ic_card_diners
			"TP" -> R.drawable.ic_card_uatp
			"AX" -> R.drawable.ic_card_american
			"CB" -> R.drawable.ic_card_carteblanche
			"VI" -> R.drawable.ic_card_visa
			"CA" -> R.drawable.ic_logo_mastercard
			"UP" -> R.drawable.ic_logo_union_pay
			else -> R.drawable.ic_card_none
		}
	}

	@Suppress("unused")
	private fun getCardTypeLogo(cardTypeCode: String?): Int {
		return when (cardTypeCode) {
			"DC" -> R.drawable.ic_logo_diners
			"TP" -> R.drawable.ic_logo_uatp
			"AX" -> R.drawable.ic_logo_american
			"CB" -> R.drawable.ic_logo_carteblanche
			"VI" -> R.drawable.ic_logo_visa
			"CA" -> R.drawable.ic_logo_mastercard
			else -> R.drawable.ic_logo_none
		}
	}

	/**
	 * Ids with no branch here, such as those not used by this form, get an empty hint.
	 */
	private fun getFormElementHint(id: BasePaymentViewController.Id): String {
		return when (id) {
			ISSUING_COUNTRY -> localizationUtils.get(R.string.hint_card_country)
			CARD_TYPE -> localizationUtils.get(R.string.hint_card_type)
			CARD_NUMBER -> localizationUtils.get(R.string.hint_card_number)
			CARDHOLDER_NAME -> localizationUtils.get(R.string.hint_card_owner_name)
			CARDHOLDER_SURNAME -> localizationUtils.get(R.string.hint_card_owner_first_surname)
			EXPIRATION -> localizationUtils.get(R.string.hint_expiration)
			CVV -> localizationUtils.get(R.string.hint_cvv)
			STORE_CARD_CHECK -> localizationUtils.get(R.string.label_save_card)
			STORE_CARD_NAME -> localizationUtils.get(R.string.hint_card_description)
			CARDHOLDER_EMAIL -> localizationUtils.get(R.string.hint_email)
			STREET -> localizationUtils.get(R.string.hint_address_street)
			STREET_NUMBER -> localizationUtils.get(R.string.label_street_number)
			BLOCK -> localizationUtils.get(R.string.label_block)
			CITY -> localizationUtils.get(R.string.hint_address_city)
			ZIP_CODE -> localizationUtils.get(R.string.hint_card_zip_code)
			STATE -> localizationUtils.get(R.string.hint_payment_state)
			REGION -> localizationUtils.get(R.string.hint_address_region)
			ADDITIONAL_INFO -> localizationUtils.get(R.string.label_additional_info)
			DEFAULT_CARD -> localizationUtils.get(R.string.label_set_default_card)
			else -> ""
		}
	}
}
