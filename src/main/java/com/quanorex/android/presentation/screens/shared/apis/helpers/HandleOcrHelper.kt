/*
 * Runs a document reader over a camera scan or a chosen bitmap and copies the recognized text
 * fields into a passenger's security form. A caller sends an OcrAction to onOcrHelperCalled, which
 * starts the reader on a lazily created shared instance and turns its action codes into an
 * OcrResult delivered through the callback. With a successful DocumentReaderResults, the caller
 * can check completeness with validateAllInfoHasBeenScanned and then call fillDataFromOCR. That
 * method rewrites the personal and document-type entries of PassengerFormData.formModel and
 * replaces the document detail entries with ones rebuilt by updateTypeDocToUi. The same numeric
 * field types are read in several methods, so changing one reading means changing the matching
 * constant or call elsewhere.
 */
package com.quanorex.android.presentation.screens.shared.apis.helpers

import android.app.Activity
import android.graphics.Bitmap
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.DateExtension.DateFormat
import com.quanorex.android.common.common.utils.extension.DateExtension.toLocalDateFormatted
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.quanorex.android.domain.common.entities.security.form.SecDocumentType
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.presentation.screens.shared.apis.PassengerFormData
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.config.RecognizeConfig
import com.ralnevio.documentreader.api.config.ScannerConfig
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HandleOcrHelper @Inject constructor(private val localizationUtils: LocalizationUtils) {

    /**
     * TRAVEL_DOC_FIELDS_NAME holds the field types that fillDataFromOCR and updateTypeDocToUi read
     * as first name, surname, nationality, birth date, sex, MRZ text, expiry and issuing country.
     * DOC_NUMBER_TYPE lists the two document-number types in the order they are preferred.
     */
    companion object {
        private const val OCR_FEMALE = "F"
        private const val OCR_MALE = "M"
        private const val MAX_DOC_NUM = 15
        private val TRAVEL_DOC_FIELDS_NAME = listOf(9, 8, 26, 5, 12, 51, 3, 1)
        private val DOC_NUMBER_TYPE = listOf(7, 2)
    }

    /**
     * Says how the reader is started: a live scanner shown over the activity, or recognition of a
     * bitmap that is already loaded.
     */
    sealed class OcrAction {
        data class OnCameraInvoke(val activity: Activity) : OcrAction()
        data class OnSearchFileInvoke(val bitmap: Bitmap) : OcrAction()
    }

    /**
     * OnError carries an analytics event only when the reader finished without text fields; errors
     * reported by the reader itself have a null event.
     */
    sealed class OcrResult {
        data class OnSuccess(val fields: DocumentReaderResults) : OcrResult()
        data class OnError(val analyticsEvent: OcrAnalyticsEvent? = null) : OcrResult()
        data object CancelProcess : OcrResult()
    }

    sealed class OcrAnalyticsEvent {
        data object InvalidInfoDoc : OcrAnalyticsEvent()
    }

    /**
     * Kept across calls so that every scan reuses one reader with the date format set once;
     * because the class is a singleton, the instance lives as long as the injection graph.
     */
    private var documentReader: DocumentReader? = null

    /**
     * Entry point for both sources. onResult is not called for in-progress reports (action 1) or
     * for action codes outside those handled here.
     */
    fun onOcrHelperCalled(ocrAction: OcrAction, onResult: (OcrResult) -> Unit) {
        when (ocrAction) {
            is OcrAction.OnCameraInvoke -> invokeDocumentCameraScanner(ocrAction.activity, onResult)
            is OcrAction.OnSearchFileInvoke -> handleSelectedFile(ocrAction.bitmap, onResult)
        }
    }

    /**
     * The 0 and 6 branches behave the same: any result with a non-null textResult counts as
     * success, even when individual fields are missing. Codes that reach this method other than 0
     * and 6 produce no callback at all.
     */
    private fun onCompletion(
        action: Int,
        results: DocumentReaderResults?,
        result: (OcrResult) -> Unit
    ) {
        // Only actions 0 and 6 carry a finished recognition result
        when (action) {
            0 -> {
                if (results?.textResult != null) {
                    result(OcrResult.OnSuccess(results))
                } else {
                    result(OcrResult.OnError(OcrAnalyticsEvent.InvalidInfoDoc))
                }
            }
            6 -> {
                if (results?.textResult != null) {
                    result(OcrResult.OnSuccess(results))
                } else {
                    result(OcrResult.OnError(OcrAnalyticsEvent.InvalidInfoDoc))
                }
            }
        }
    }

    /**
     * Only exceptions thrown while starting recognition are caught here. They are printed and
     * result is never invoked, so the caller gets no OcrResult for that attempt.
     */
    private fun handleSelectedFile(selectedDocument: Bitmap, result: (OcrResult) -> Unit) {
        try {
            invokeDocumentGalleryScanner(selectedDocument, result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both scanner paths share the same action mapping, so a change to how codes are handled has
     * to be made in both this method and invokeDocumentGalleryScanner.
     */
    private fun invokeDocumentCameraScanner(activity: Activity, result: (OcrResult) -> Unit) {
        val scannerConfig = ScannerConfig.Builder("Mrz").build()

        // Reader action codes: 4 error, 1 still processing, 3 cancelled
        createDocumentReader().showScanner(
            activity,
            scannerConfig
        ) { action, results, _ ->
            when (action) {
                4 -> {
                    result(OcrResult.OnError())
                }
                1 -> {
                }
                3 -> {
                    result(OcrResult.CancelProcess)
                }
                else -> onCompletion(action, results, result)
            }
        }
    }

    private fun invokeDocumentGalleryScanner(image: Bitmap, result: (OcrResult) -> Unit) {
        val scannerConfig = RecognizeConfig.Builder("Mrz").setBitmap(image).build()

        // Reader action codes: 4 error, 1 still processing, 3 cancelled
        createDocumentReader().recognize(scannerConfig) { action, results, _ ->
            when (action) {
                4 -> {
                    result(OcrResult.OnError())
                }
                1 -> {
                }
                3 -> {
                    result(OcrResult.CancelProcess)
                }
                else -> onCompletion(action, results, result)
            }
        }
    }

    /**
     * Creates the reader on first use and sets its date format to day/month/year with slashes.
     * Birth and expiry dates are later parsed with that same format, so the two must stay in step
     * or parsing returns null.
     */
    private fun createDocumentReader(): DocumentReader {
        return documentReader ?: run {
            documentReader = DocumentReader.Instance()
            documentReader!!
                .processParams().dateFormat =
                DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED.stringFormat
            documentReader!!
        }
    }

    /**
     * Reads field type 35 and maps "ID-3" to PASSPORT and "ID-1" to OCR_DNI. It returns the type
     * of the first document allowed to be scanned whose code equals that value, or null when
     * securityData is null or no document matches.
     */
    fun validateDocType(
        fields: DocumentReaderResults,
        passenger: PassengerFormData,
        isTravelDoc: Boolean
    ): SecDocumentType? {
        val docNameFilled = fields.getTextFieldValueByType(35)

        val docType = when (docNameFilled) {
            "ID-3" -> SecDocumentType.PASSPORT
            "ID-1" -> SecDocumentType.OCR_DNI
            else -> ""
        }

        return passenger
            .securityData
            ?.getDocumentsToAllowScan(isTravelDoc)
            ?.firstOrNull { doc ->
                doc.type.code == docType
            }
            ?.type
    }

    /**
     * True only when all eight listed types have values and at least one document-number type has
     * one. If type 7 is null but type 2 is present, docNumberField becomes 2 and the check passes.
     * If both are null, a null is appended and the result is false.
     */
    fun validateAllInfoHasBeenScanned(
        fields: DocumentReaderResults,
    ): Boolean {
        val emptyFields = TRAVEL_DOC_FIELDS_NAME
            .map { fieldIndex -> fields.getTextFieldValueByType(fieldIndex) }

        val docNumberField = DOC_NUMBER_TYPE.firstOrNull { fieldIndex ->
            fields.getTextFieldValueByType(fieldIndex) != null
        }

        return (emptyFields + (docNumberField?.let { fields.getTextFieldValueByType(it) }))
            .all { it != null }
    }

    fun fillDataFromOCR(
        docGrouping: Int?,
        fields: DocumentReaderResults,
        passenger: PassengerFormData,
        countries: List<Country>
    ): PassengerFormData {
        // A null grouping counts as not travel documentation, so only the document entries are
        // touched and the personal fields stay unchanged.
        val isTravelDoc = docGrouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group

        val docType = validateDocType(
            fields = fields,
            passenger = passenger,
            isTravelDoc = isTravelDoc,
        )
        val docFirstName = fields.getTextFieldValueByType(9) ?: ""
        // Joins multi-line surnames, so "DE LA\nCRUZ" becomes "DE LA CRUZ" in the form and in the
        // passenger name built below.
        val docSurname = fields.getTextFieldValueByType(8)?.replace("\n", " ") ?: ""
        val docDocumentNumberOld = fields.getTextFieldValueByType(2)
        val docDocumentNumberNew = fields.getTextFieldValueByType(7)
        // The newer number type wins over the older one, and an empty string is used when neither
        // was read; updateTypeDocToUi uses the same order.
        val docDocumentNumber = docDocumentNumberNew ?: docDocumentNumberOld ?: ""
        val docNationality = fields.getTextFieldValueByType(26)
        // Null when nationality was not read or no country has that ISO code; every nationality
        // value built from it then falls back to an empty string.
        val countryNae = countries.firstOrNull { it.isoCode == docNationality }

        // Stays true unless an OcrScanDocument entry is marked Filled below. It is passed as
        // showFormModel to the rebuilt detail entries, so false hides them.
        var registerAsObligatory = true
        // Walks the existing entries in order, replacing or keeping each one; a null from the when
        // drops the entry. Each cast below assumes the entry with that id is of the named subclass
        // and throws ClassCastException otherwise.
        val acquiredData = mutableListOf<FormInputModel>().apply {
            passenger.formModel.forEach {
                val updateFormCard = when {
                    SecurityFields.NAME.fieldName == it.id && isTravelDoc -> {
                        it as FormInputModel.InputTextModel
                        it.copy(value = docFirstName)
                    }

                    SecurityFields.SURNAME.fieldName == it.id && isTravelDoc -> {
                        it as FormInputModel.InputTextModel
                        it.copy(value = docSurname)
                    }

                    // The birth date keeps the raw text as its value; selectedLocalDate is null
                    // when that text does not parse in the slash format.
                    SecurityFields.BIRTH_DATE.fieldName == it.id && isTravelDoc -> {
                        val dateOfBirth = fields.getTextFieldValueByType(5) ?: ""
                        val parsedDate = toLocalDateFormatted(dateOfBirth, DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED)

                        it as FormInputModel.InputCustomPickerModel.Date
                        it.copy(
                            value = dateOfBirth,
                            selectedLocalDate = parsedDate
                        )
                    }

                    // The country is looked up by ISO code, but the picker option is matched by
                    // the country's code, so both must be set on the Country for the picker to
                    // show a selection.
                    SecurityFields.NATIONALITY.fieldName == it.id && isTravelDoc -> {
                        it as FormInputModel.InputCustomPickerModel.Generic
                        it.copy(
                            value = countryNae?.description ?: "",
                            selectedItem = it.options
                                .firstOrNull {
                                    // Here it is the option, not the form entry, because the inner
                                    // lambda shadows the outer name.
                                    it.id == countryNae?.code
                                }
                        )
                    }

                    // "M" and "F" become localized labels and any other non-empty code clears the
                    // value. A null or empty reading leaves the entry as it was, and selectedItem
                    // is never updated.
                    SecurityFields.GENDER.fieldName == it.id && isTravelDoc -> {
                        val docSex = fields.getTextFieldValueByType(12)
                        if (!docSex.isNullOrEmpty()) {
                            it as FormInputModel.InputCustomPickerModel.Generic
                            it.copy(
                                value = when (docSex) {
                                    OCR_MALE -> localizationUtils.get(R.string.option_male)
                                    OCR_FEMALE -> localizationUtils.get(R.string.option_female)
                                    else -> ""
                                }
                            )
                        } else it
                    }

                    // Unlike the personal fields, the document-type entry is updated for any
                    // matching grouping, whether travel documentation or not.
                    SecurityFields.DOC_TYPE.fieldName == it.id && it.grouping == docGrouping -> {
                        when (it as FormInputModel.InputCustomPickerModel.Document) {
                            is FormInputModel.InputCustomPickerModel.Document.CommonDocument -> {
                                (it as FormInputModel.InputCustomPickerModel.Document.CommonDocument).copy(value = docType?.description ?: "")
                            }

                            is FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr -> {
                                (it as FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr)
                                    .copy(
                                        value = docType?.description ?: "",
                                        selectedItem = it.options
                                            .firstOrNull {
                                                it.id == docType?.code
                                            },
                                        ocrVerified = true,
                                        mrz = fields.getTextFieldValueByType(51) ?: "",
                                        ocrObligatory = if(it.ocrObligatory is FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.PendingToFill ||
                                            it.ocrObligatory is FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.Filled
                                        ) {
                                            // An entry pending or already filled becomes Filled
                                            // with the scanned name, number and nationality; any
                                            // other status is kept unchanged.
                                            FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.Filled(
                                                passengerName = "$docFirstName $docSurname".trim(),
                                                documentNumber = docDocumentNumber,
                                                documentNationality = countryNae?.description ?: ""
                                            )
                                        }else {
                                            it.ocrObligatory
                                        }
                                    )
                            }

                            is FormInputModel.InputCustomPickerModel.Document.OcrScanDocument -> {
                                (it as FormInputModel.InputCustomPickerModel.Document.OcrScanDocument).copy(
                                    value = docType?.description ?: "",
                                    selectedItem = it.options
                                        .firstOrNull {
                                            it.id == docType?.code
                                        },
                                    ocrVerified = true,
                                    mrz = fields.getTextFieldValueByType(51) ?: "",
                                    ocrObligatory = if(it.ocrObligatory is FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.PendingToFill ||
                                        it.ocrObligatory is FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.Filled)
                                    {
                                            // Assigned while the list is being built, but only
                                            // read after the loop, so the position of this entry
                                            // in formModel does not matter.
                                            registerAsObligatory = false
                                            FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.Filled(
                                                passengerName = "$docFirstName $docSurname".trim(),
                                                documentNumber = docDocumentNumber,
                                                documentNationality = countryNae?.description ?: ""
                                            )
                                    }else {
                                        it.ocrObligatory
                                    }
                                )
                            }
                        }
                    }

                    // Document detail fields of this grouping are dropped and rebuilt below
                    (
                        SecurityFields.NUM_DOC.fieldName == it.id ||
                            SecurityFields.ISSUE_DOC.fieldName == it.id ||
                            SecurityFields.EXPIRY_DOC.fieldName == it.id ||
                            SecurityFields.CNTRY_DOC.fieldName == it.id ||
                            SecurityFields.CITY_DOC.fieldName == it.id
                        ) &&
                        it.grouping == docGrouping -> null

                    else -> it
                }
                // Null results from the removal branch are skipped here, which is how the old
                // detail entries leave the list.
                updateFormCard?.let { add(it) }
            }
        }

        // Rebuilt detail entries are appended after all kept entries, so they end up at the end of
        // formModel whatever their earlier position.
        return passenger.copy(
            formModel = acquiredData + updateTypeDocToUi(
                docType?.description ?: "",
                docGrouping,
                if (isTravelDoc){
                    // Travel documentation rebuilds from the mandatory documents and all other
                    // groupings from the optional ones; a missing securityData yields no rebuilt
                    // entries.
                    passenger.securityData?.mandatoryDocuments ?: emptyList()
                } else{
                    passenger.securityData?.optionalDocuments ?: emptyList()
                },
                countries,
                fields,
                registerAsObligatory
            )
        )
    }

    /**
     * Builds entries only for the document whose description equals docType, in the order of its
     * requiredFields. It returns an empty list when no document matches or requiredFields is null,
     * and field kinds not listed below are skipped.
     */
    private fun updateTypeDocToUi(
        docType: String,
        grouping: Int?,
        documents: List<SecDocumentInputModel>,
        countries: List<Country>,
        fields: DocumentReaderResults?,
        showFormModel: Boolean
    ): List<FormInputModel> {
        val documentField = mutableListOf<FormInputModel>()

        documents.firstOrNull { it.type.description == docType }?.let { currentDocType ->
            currentDocType.requiredFields?.forEach { docFormField ->
                when (docFormField) {
                    // Prefers the newer number type, as fillDataFromOCR does; the input then
                    // limits edits to MAX_DOC_NUM characters.
                    SecurityFields.NUM_DOC -> {
                        val docDocumentNumberOld = fields?.getTextFieldValueByType(2)
                        val docDocumentNumberNew = fields?.getTextFieldValueByType(7)
                        val number = docDocumentNumberNew ?: docDocumentNumberOld ?: ""

                        FormInputModel.InputTextModel(
                            id = docFormField.fieldName,
                            grouping = grouping,
                            value = number,
                            hint = UiText.StringResource(R.string.hint_document_number),
                            showFormModel = showFormModel,
                            maxLength = MAX_DOC_NUM
                        ).let(documentField::add)
                    }

                    // An expiry read as today or earlier gets Validation.EmptyValue. A later date,
                    // or text that does not parse, gets Validation.SuccessFullValidation. minDate
                    // starts the picker at tomorrow.
                    SecurityFields.EXPIRY_DOC -> {
                        val expirationDate = fields?.getTextFieldValueByType(3) ?: ""
                        val currentDate = LocalDate.now()
                        val parsedExpirationDate =
                            toLocalDateFormatted(expirationDate, DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED)

                        val isExpirationDateFilledAndValid =
                            parsedExpirationDate?.isBefore(currentDate) == true ||
                                parsedExpirationDate?.isEqual(currentDate) == true

                        FormInputModel.InputCustomPickerModel.Date(
                            id = docFormField.fieldName,
                            grouping = grouping,
                            value = expirationDate,
                            hint = UiText.StringResource(R.string.hint_document_expiration),
                            showFormModel = showFormModel,
                            minDate = LocalDate.now().plusDays(1),
                            selectedLocalDate = parsedExpirationDate,
                            validation = when (isExpirationDateFilledAndValid) {
                                true -> Validation.EmptyValue
                                false -> Validation.SuccessFullValidation
                            }
                        ).let(documentField::add)
                    }

                    // The issue date is copied as raw text with no parsed selectedLocalDate, and
                    // the picker is capped at today.
                    SecurityFields.ISSUE_DOC -> {
                        FormInputModel.InputCustomPickerModel.Date(
                            id = docFormField.fieldName,
                            grouping = grouping,
                            value = fields?.getTextFieldValueByType(4) ?: "",
                            hint = UiText.StringResource(R.string.hint_document_issue),
                            showFormModel = showFormModel,
                            maxDate = LocalDate.now()
                        ).let(documentField::add)
                    }

                    // The issuing country is resolved by ISO code like nationality, while the
                    // options are keyed by country code. VISA documents get a different hint.
                    SecurityFields.CNTRY_DOC -> {
                        val countryCode = fields?.getTextFieldValueByType(1)
                        val countryName = countries
                            .firstOrNull { it.isoCode == countryCode }?.description ?: ""

                        FormInputModel.InputCustomPickerModel.Generic(
                            id = docFormField.fieldName,
                            grouping = grouping,
                            value = countryName,
                            hint = UiText.StringResource(
                                when (currentDocType.type.code) {
                                    "VISA" -> R.string.hint_visa_country
                                    else -> R.string.hint_document_country
                                }
                            ),
                            allowSearch = true,
                            showFormModel = showFormModel,
                            options = countries.map { country ->
                                OptionItem(
                                    id = country.code,
                                    description = country.description.asUiText()
                                )
                            }
                        ).let(documentField::add)
                    }

                    // The city is never prefilled from the scan; only an empty input is added.
                    SecurityFields.CITY_DOC -> {
                        FormInputModel.InputTextModel(
                            id = docFormField.fieldName,
                            grouping = grouping,
                            hint = UiText.StringResource(
                                R.string.hint_address_city
                            ),
                            showFormModel = showFormModel
                        ).let(documentField::add)
                    }

                    else -> {}
                }
            }
        }

        // Returns entries built with the grouping that was passed in, so a later fillDataFromOCR
        // call with the same grouping drops and rebuilds them again.
        return documentField
    }
}
