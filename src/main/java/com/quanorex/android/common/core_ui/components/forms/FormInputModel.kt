/*
 * Holds the immutable state of each kind of form input (free text, switch, radio selection, and
 * pickers for dates, generic options and travel documents) in one sealed hierarchy whose eight
 * leaves are all data classes. State is never changed in place: the functions at the bottom each
 * return a modified copy made with copy, whether to store a validation result, clear entered data,
 * strip document fields by group or turn editing off. Each of them is a when expression over all
 * eight leaves, so adding a leaf stops the file compiling until every one of them handles it. The
 * grouping field ties an input to a SecurityFieldsGrouping group, and the documentation cleaners
 * use it to decide whether they touch the input at all.
 */
package com.quanorex.android.common.core_ui.components.forms

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.Validation.SuccessFullValidation
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Date
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Document.CommonDocument
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.Filled
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Document.OcrObligatoryStatus.PendingToFill
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Document.OcrScanDocument
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel.Generic
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import java.time.LocalDate

/**
 * Base of every input model; subclasses override each property they take, so reads go to the
 * subclass value and the base constructor defaults only matter for properties a subclass does not
 * override, which is singleLine everywhere except InputTextModel.
 */
sealed class FormInputModel(
    open val id: String,
    open val grouping: Int?,
    open val value: String,
    open val hint: UiText?,
    open val placeholder: UiText?,
    open val validation: Validation,
    open val showFormModel: Boolean,
    open val enabled: Boolean = true,
    open val singleLine: Boolean = false,
) {
    /**
     * Computed on every read from the current validation, so a model built with the default
     * SuccessFullValidation counts as valid until validate stores another result.
     */
    val isValid: Boolean
        get() = validation == SuccessFullValidation

    /**
     * Only id through showFormModel are passed to the base constructor; enabled and singleLine
     * still take effect because this class overrides them, and it is the one leaf where singleLine
     * can be set to true.
     */
    data class InputTextModel(
        override val id: String = "",
        override val grouping: Int? = null,
        override val value: String = "",
        override val hint: UiText? = null,
        override val placeholder: UiText? = null,
        override val validation: Validation = SuccessFullValidation,
        override val showFormModel: Boolean = true,
        override val enabled: Boolean = true,
        override val singleLine: Boolean = false,
        val maxLength: Int? = null,
        val showSupportingTextLength: Boolean = false,
        val showInitialFocusId: String? = null,
        val ignoredChars: List<Char> = emptyList(),
        val isCopyAllowed: Boolean = true,
        val errorTag: String? = null,
        val allowedSpecialCharacters: List<Char> = emptyList()
    ) : FormInputModel(
        id = id,
        grouping = grouping,
        value = value,
        hint = hint,
        placeholder = placeholder,
        validation = validation,
        showFormModel = showFormModel,
    )

    /**
     * The switch state is kept in the String value like every other input, and singleLine is not
     * overridden, so it always reads false here.
     */
    data class InputSwitchModel(
        override val id: String = "",
        override val grouping: Int? = null,
        override val value: String = "",
        override val hint: UiText? = null,
        override val placeholder: UiText? = null,
        override val validation: Validation = SuccessFullValidation,
        override val showFormModel: Boolean = true,
        override val enabled: Boolean = true,
    ) : FormInputModel(
        id = id,
        grouping = grouping,
        value = value,
        hint = hint,
        placeholder = placeholder,
        validation = validation,
        showFormModel = showFormModel,
    )

    /**
     * Options have no default and must be supplied; the chosen option is carried in value, which
     * all three cleaners reset to an empty string.
     */
    data class InputRadioSelectionModel(
        override val id: String = "",
        override val grouping: Int? = null,
        override val value: String = "",
        override val hint: UiText? = null,
        override val placeholder: UiText? = null,
        override val validation: Validation = SuccessFullValidation,
        override val showFormModel: Boolean = true,
        override val enabled: Boolean = true,
        val options: List<OptionItem>
    ) : FormInputModel(
        id = id,
        grouping = grouping,
        value = value,
        hint = hint,
        placeholder = placeholder,
        validation = validation,
        showFormModel = showFormModel,
    ) {
        // Pairs an option id with displayable UiText for this radio model.
        data class OptionItem(
            val id: String,
            val value: UiText
        )
    }

    /**
     * Intermediate sealed base for picker-style inputs; unlike the three simple leaves, it
     * forwards enabled to the base constructor too.
     */
    sealed class InputCustomPickerModel(
        override val id: String = "",
        override val grouping: Int? = null,
        override val value: String = "",
        override val hint: UiText? = null,
        override val placeholder: UiText? = null,
        override val validation: Validation = SuccessFullValidation,
        override val showFormModel: Boolean = true,
        override val enabled: Boolean = true,
    ) : FormInputModel(
        id = id,
        grouping = grouping,
        value = value,
        hint = hint,
        placeholder = placeholder,
        validation = validation,
        showFormModel = showFormModel,
    ) {

        /**
         * The picked date is held twice, as the text value and as selectedLocalDate; cleanValues
         * clears both, while cleanDocumentationValues clears only value. The min and max defaults
         * are computed each time a Date is constructed, giving a 200-year window centred on the
         * creation day, so two otherwise equal models built on different days are not equal under
         * data class equality.
         */
        data class Date(
            override val id: String = "",
            override val grouping: Int? = null,
            override val value: String = "",
            override val hint: UiText? = null,
            override val placeholder: UiText? = null,
            override val validation: Validation = SuccessFullValidation,
            override val showFormModel: Boolean = true,
            override val enabled: Boolean = true,
            val selectedLocalDate: LocalDate? = null,
            val maxDate: LocalDate = LocalDate.now().plusYears(100),
            val minDate: LocalDate = LocalDate.now().minusYears(100)
        ) : InputCustomPickerModel(
            id = id,
            grouping = grouping,
            value = value,
            hint = hint,
            placeholder = placeholder,
            validation = validation,
            showFormModel = showFormModel,
            enabled = enabled,
        )

        /**
         * Options are required while selectedItem defaults to null; cleanValues clears
         * selectedItem, but cleanDocumentationValues keeps it and clears only value.
         */
        data class Generic(
            override val id: String = "",
            override val grouping: Int? = null,
            override val value: String = "",
            override val hint: UiText? = null,
            override val placeholder: UiText? = null,
            override val validation: Validation = SuccessFullValidation,
            override val showFormModel: Boolean = true,
            override val enabled: Boolean = true,
            val selectedItem: OptionItem? = null,
            val allowSearch: Boolean = true,
            val options: List<OptionItem>,
        ) : InputCustomPickerModel(
            id = id,
            grouping = grouping,
            value = value,
            hint = hint,
            placeholder = placeholder,
            validation = validation,
            showFormModel = showFormModel,
            enabled = enabled,
        )

        /**
         * Sealed base for travel document pickers, adding the selectable options and an optional
         * list of travel document cards; leaves override every property, so these defaults are not
         * what a leaf reads.
         */
        sealed class Document(
            override val id: String = "",
            override val grouping: Int? = null,
            override val value: String = "",
            override val hint: UiText? = null,
            override val placeholder: UiText? = null,
            override val validation: Validation = SuccessFullValidation,
            override val showFormModel: Boolean = true,
            override val enabled: Boolean = true,
            open val selectedItem: OptionItem? = null,
            open val allowSearch: Boolean = true,
            open val options: List<OptionItem>,
            open val travelDocuments: List<TravelDocumentUiModel>? = null,
        ) : InputCustomPickerModel(
            id = id,
            grouping = grouping,
            value = value,
            hint = hint,
            placeholder = placeholder,
            validation = validation,
            showFormModel = showFormModel,
            enabled = enabled,
        ) {
            // Document picker without OCR state; travelDocuments defaults to null, unlike the two
            // OCR variants, where it must be passed explicitly, even if only as null.
            data class CommonDocument(
                override val id: String = "",
                override val grouping: Int? = null,
                override val value: String = "",
                override val hint: UiText? = null,
                override val placeholder: UiText? = null,
                override val validation: Validation = SuccessFullValidation,
                override val showFormModel: Boolean = true,
                override val enabled: Boolean = true,
                override val selectedItem: OptionItem? = null,
                override val allowSearch: Boolean = true,
                override val options: List<OptionItem>,
                override val travelDocuments: List<TravelDocumentUiModel>? = null,
            ) : Document(
                id = id,
                grouping = grouping,
                value = value,
                hint = hint,
                placeholder = placeholder,
                validation = validation,
                showFormModel = showFormModel,
                enabled = enabled,
                selectedItem = selectedItem,
                allowSearch = allowSearch,
                options = options,
                travelDocuments = travelDocuments,
            )

            // Document picker that also carries OCR results: ocrVerified and mrz must be given at
            // construction, and ocrObligatory starts as PendingToFill. Every cleaner resets all
            // three together.
            data class OcrScanDocument(
                override val id: String = "",
                override val grouping: Int? = null,
                override val value: String = "",
                override val hint: UiText? = null,
                override val placeholder: UiText? = null,
                override val validation: Validation = SuccessFullValidation,
                override val showFormModel: Boolean = true,
                override val enabled: Boolean = true,
                override val selectedItem: OptionItem? = null,
                override val allowSearch: Boolean = true,
                override val options: List<OptionItem>,
                override val travelDocuments: List<TravelDocumentUiModel>?,
                val ocrVerified: Boolean,
                val mrz: String,
                val ocrObligatory: OcrObligatoryStatus = OcrObligatoryStatus.PendingToFill
            ) : Document(
                id = id,
                grouping = grouping,
                value = value,
                hint = hint,
                placeholder = placeholder,
                validation = validation,
                showFormModel = showFormModel,
                enabled = enabled,
                selectedItem = selectedItem,
                allowSearch = allowSearch,
                options = options,
                travelDocuments = travelDocuments
            )

            // Has exactly the same fields and defaults as OcrScanDocument; the two are told apart
            // only by type, and every cleaner treats them identically.
            data class DocumentOptionalOcr(
                override val id: String = "",
                override val grouping: Int? = null,
                override val value: String = "",
                override val hint: UiText? = null,
                override val placeholder: UiText? = null,
                override val validation: Validation = SuccessFullValidation,
                override val showFormModel: Boolean = true,
                override val enabled: Boolean = true,
                override val selectedItem: OptionItem? = null,
                override val allowSearch: Boolean = true,
                override val options: List<OptionItem>,
                override val travelDocuments: List<TravelDocumentUiModel>?,
                val ocrVerified: Boolean,
                val mrz: String,
                val ocrObligatory: OcrObligatoryStatus = OcrObligatoryStatus.PendingToFill
            ) : Document(
                id = id,
                grouping = grouping,
                value = value,
                hint = hint,
                placeholder = placeholder,
                validation = validation,
                showFormModel = showFormModel,
                enabled = enabled,
                selectedItem = selectedItem,
                allowSearch = allowSearch,
                options = options,
                travelDocuments = travelDocuments
            )

            // Two-state marker for the OCR data: PendingToFill before data exists, Filled once a
            // name, document number and nationality are held. All three cleaners map Filled back
            // to PendingToFill and leave PendingToFill as it is.
            sealed class OcrObligatoryStatus {
                data object PendingToFill : OcrObligatoryStatus()
                // All three fields are plain non-null strings taken as given; nothing here checks
                // their format.
                data class Filled(
                    val passengerName: String,
                    val documentNumber: String,
                    val documentNationality: String
                ) : OcrObligatoryStatus()
            }
        }
    }

    /**
     * Returns a copy of the same leaf type with only the validation replaced; the static return
     * type is FormInputModel, so callers must cast if they need leaf-specific fields.
     */
    fun validate(validation: Validation) = when (this) {
        is InputTextModel -> copy(validation = validation)
        is InputSwitchModel -> copy(validation = validation)
        is InputRadioSelectionModel -> copy(validation = validation)
        is Date -> copy(validation = validation)
        is Generic -> copy(validation = validation)
        is CommonDocument -> copy(validation = validation)
        is OcrScanDocument -> copy(validation = validation)
        is DocumentOptionalOcr -> copy(validation = validation)
    }

    /**
     * Resets what the user entered, but which fields varies by leaf: the simple inputs lose only
     * value, Date also loses selectedLocalDate, and Generic and CommonDocument also lose
     * selectedItem. The two OCR leaves keep value and instead drop selectedItem, ocrVerified, mrz
     * and any Filled OCR status.
     */
    fun cleanValues() = when (this) {
        is InputTextModel -> copy(value = "")
        is InputSwitchModel -> copy(value = "")
        is InputRadioSelectionModel -> copy(value = "")
        is Date -> copy(value = "", selectedLocalDate = null)
        is Generic -> copy(value = "", selectedItem = null)
        is CommonDocument -> copy(value = "", selectedItem = null)
        is OcrScanDocument -> copy(
            selectedItem = null, ocrVerified = false, mrz = "", ocrObligatory = when (ocrObligatory) {
                is PendingToFill -> ocrObligatory
                is Filled -> PendingToFill
            }
        )

        is DocumentOptionalOcr -> copy(
            selectedItem = null, ocrVerified = false, mrz = "", ocrObligatory = when (ocrObligatory) {
                is PendingToFill -> ocrObligatory
                is Filled -> PendingToFill
            }
        )
    }

    /**
     * Acts only when grouping equals the travel documentation or personal info group number; a
     * null grouping matches neither and falls through to the unchanged branch.
     */
    fun cleanDocumentationValues() = if (grouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group || grouping == SecurityFieldsGrouping.PERSONAL_INFO.group) {
        // Lighter than cleanValues: selections such as selectedItem and selectedLocalDate survive,
        // and the OCR leaves keep both value and selectedItem while losing their OCR data. For
        // example, a Filled OcrScanDocument with a chosen passport comes back with the same
        // selection, an empty mrz, ocrVerified false and PendingToFill.
        when (this) {
            is InputTextModel -> copy(value = "")
            is InputSwitchModel -> copy(value = "")
            is InputRadioSelectionModel -> copy(value = "")
            is Date -> copy(value = "")
            is Generic -> copy(value = "")
            is CommonDocument -> copy(value = "")
            is OcrScanDocument -> copy(
                ocrVerified = false, mrz = "", ocrObligatory = when (ocrObligatory) {
                    is PendingToFill -> ocrObligatory
                    is Filled -> PendingToFill
                }
            )

            is DocumentOptionalOcr -> copy(
                ocrVerified = false, mrz = "", ocrObligatory = when (ocrObligatory) {
                    is PendingToFill -> ocrObligatory
                    is Filled -> PendingToFill
                }
            )
        }
    } else {
        // Returns the same instance, not a copy, so an identity check can tell whether anything
        // was cleaned.
        this
    }

    // Only document pickers are kept (without the "VISA" entries); any other input in the group yields null.
    fun cleanOptionalDocumentationValues() = if (grouping == SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group) {
        // The result type is nullable, so callers must handle null for the non-document inputs of
        // this group. For the three document leaves, value and selectedItem are cleared and both
        // lists are filtered; for example, options with ids PASSPORT and VISA come back as just
        // PASSPORT, and a null travelDocuments stays null.
        when (this) {
            is Generic -> null
            is InputTextModel -> null
            is InputSwitchModel -> null
            is InputRadioSelectionModel -> null
            is Date -> null
            is CommonDocument -> copy(
                value = "",
                selectedItem = null,
                options = options.filter { it.id != "VISA" },
                travelDocuments = travelDocuments?.filter { it.code != "VISA" },
            )

            is OcrScanDocument -> copy(
                value = "",
                selectedItem = null,
                ocrVerified = false,
                mrz = "",
                options = options.filter { it.id != "VISA" },
                travelDocuments = travelDocuments?.filter { it.code != "VISA" },
                ocrObligatory = when (ocrObligatory) {
                    is PendingToFill -> ocrObligatory
                    is Filled -> PendingToFill
                }
            )

            is DocumentOptionalOcr -> copy(
                value = "",
                selectedItem = null,
                ocrVerified = false,
                mrz = "",
                options = options.filter { it.id != "VISA" },
                travelDocuments = travelDocuments?.filter { it.code != "VISA" },
                ocrObligatory = when (ocrObligatory) {
                    is PendingToFill -> ocrObligatory
                    is Filled -> PendingToFill
                }
            )
        }
    } else {
        // Inputs outside the optional documentation group, including those with null grouping, are
        // returned as the same instance and are never null.
        this
    }

    /**
     * Disables only this one model and returns the copy; value, validation and every other field
     * are kept, and nothing here switches editing back on.
     */
    fun disableAllInputs() = when (this) {
        is InputTextModel -> copy(enabled = false)
        is InputSwitchModel -> copy(enabled = false)
        is InputRadioSelectionModel -> copy(enabled = false)
        is Date -> copy(enabled = false)
        is Generic -> copy(enabled = false)
        is CommonDocument -> copy(enabled = false)
        is OcrScanDocument -> copy(enabled = false)
        is DocumentOptionalOcr -> copy(enabled = false)
    }
}
