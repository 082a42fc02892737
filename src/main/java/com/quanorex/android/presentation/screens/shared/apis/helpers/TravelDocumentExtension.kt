/*
 * Maps travel documents into the card UI model from two sources: a stored domain document, or the
 * current list of form inputs. The form path finds each field by its id and safe-casts it to the
 * expected input type. It gives up when no document type is selected, reuses a matching saved
 * document when the picker offers one, and otherwise builds a new model with defaults.
 */
package com.quanorex.android.presentation.screens.shared.apis.helpers

import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import java.time.LocalDate

fun TravelDocumentModel.toTravelDocumentUiModel(): TravelDocumentUiModel =
    TravelDocumentUiModel(
        id = id ?: typeCode.code,
        code = typeCode.code,
        documentType = UiText.DynamicString(typeCode.description ?: ""),
        documentNumber = UiText.DynamicString(docNumber),
        nationality = countryCode,
        expirationDate = expiryDate,
        passengerName = null,
        ocrScanned = ocrUsed
    )

fun List<FormInputModel>.toTravelDocumentUiModel(): TravelDocumentUiModel? {
    // Either the document-type field or the visa field qualifies, and the first match in list
    // order wins. A field of another input type becomes null through the safe cast.
    val cardType: FormInputModel.InputCustomPickerModel.Document? =
        this.find { it.id == SecurityFields.DOC_TYPE.fieldName || it.id == SecurityFields.VISA.fieldName } as? FormInputModel.InputCustomPickerModel.Document

    // Nothing to build without a selected document type
    if (cardType == null || cardType.value.isNullOrEmpty()) return null

    // Each of these lookups may be null, and the fallback build below substitutes a default for
    // each one.
    val cardNumber: FormInputModel.InputTextModel? =
        this.find { it.id == SecurityFields.NUM_DOC.fieldName } as? FormInputModel.InputTextModel
    val country: FormInputModel.InputCustomPickerModel.Generic? =
        this.find { it.id == SecurityFields.CNTRY_DOC.fieldName } as? FormInputModel.InputCustomPickerModel.Generic
    val expiration: FormInputModel.InputCustomPickerModel.Date? =
        this.find { it.id == SecurityFields.EXPIRY_DOC.fieldName } as? FormInputModel.InputCustomPickerModel.Date

    cardType.travelDocuments?.let { travelDocuments ->
        val existingDoc = travelDocuments.find {
            // A saved document matches only when both its code and its number text equal the
            // current selection and entry.
            it.code == cardType.selectedItem?.id &&
                    (it.documentNumber as UiText.DynamicString).text == cardNumber?.value
        }

        if (existingDoc != null) {
            // Only the expiry date is replaced, and only if a date was picked. Nationality and the
            // other fields come from the saved document.
            return existingDoc.copy(expirationDate = expiration?.selectedLocalDate ?: existingDoc.expirationDate)
        }
    }

    // Id and code both come from the selected item; for example, with no date picked the expiry
    // becomes today and ocrScanned stays false.
    return TravelDocumentUiModel(
        id = cardType.selectedItem?.id ?: "",
        code = cardType.selectedItem?.id ?: "",
        documentType = cardType.selectedItem?.description ?: UiText.DynamicString(""),
        documentNumber = UiText.DynamicString(cardNumber?.value ?: ""),
        nationality = country?.selectedItem?.id,
        expirationDate = expiration?.selectedLocalDate ?: LocalDate.now(),
        passengerName = null,
        ocrScanned = false
    )
}
