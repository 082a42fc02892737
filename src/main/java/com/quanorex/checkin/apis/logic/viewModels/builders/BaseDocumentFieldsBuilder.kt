/*
 * Builds the view models for one identification-document section of a form: a title label, a
 * document type picker, a number text field, expiry and issue date fields and an issuing country
 * picker. Subclasses pass in the currently selected document, the set of fields that document
 * requires and the set of fields that failed validation. Most getters take their visibility from
 * the required set and their validity from the invalid set, and fill in their value from the
 * selected document when there is one. The list of document types goes through an overridable hook
 * so that subclasses can change the picker's options.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.checkin.apis.ui.ApisViewController.DocumentField
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists

import javax.inject.Inject

/**
 * Open so the mandatory and optional builders can share these protected field factories; only
 * dateUtils is exposed publicly.
 */
open class BaseDocumentFieldsBuilder @Inject constructor(
    protected val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils,
    private val validationUtils: ValidationUtils
) {
    
    //region Document Fields
    
    protected fun getTitleLabel(title: String, visible: Boolean): FieldViewModel<*> {
        // The caller decides visibility here rather than the required-field set, and no validity
        // is set on the label.
        return TextFieldViewModelBuilder(DocumentField.DOC_LABEL.name)
            .setVisible(visible)
            .setValue(title)
            .build()
    }
    
    /**
     * Shown only when CNTRY_DOC is required, and marked invalid when CNTRY_DOC was flagged. If
     * there is no selected document or no issuer country, the picker value is null. A hint
     * resource id, when given, is resolved through localizationUtils; otherwise the hint is null.
     */
    protected fun getIssuingCountryField(
        selectedDocumentInfo: IdentificationDocument?,
        requiredFields: Set<RequiredDocumentField>,
        countries: List<Country>,
        invalidDocumentFields: Set<DocumentField>,
        hint: Int? = null
    ): PickerFieldViewModel {
        return PickerFieldViewModelBuilder(DocumentField.CNTRY_DOC.name)
            .setVisible(RequiredDocumentField.CNTRY_DOC in requiredFields)
            .setValid(DocumentField.CNTRY_DOC !in invalidDocumentFields)
            .setValueList(
                countries.map { country -> country.toPickerSelectable() }
            ) // this is the list of countries available
            .setValue(selectedDocumentInfo?.issuerCountry?.toPickerSelectable())
            .setHint(hint?.let { localizationUtils[it] })
            .build()
    }
    
    /**
     * The displayed date label and the stored value both come from issuedDate. A null selected
     * document passes null to both.
     */
    protected fun getIssueDateField(
        selectedDocumentInfo: IdentificationDocument?,
        requiredFields: Set<RequiredDocumentField>,
        invalidDocumentFields: Set<DocumentField>
    ): DateFieldViewModel {
        return DateFieldViewModelBuilder(DocumentField.ISSUE_DOC.name)
            .setVisible(RequiredDocumentField.ISSUE_DOC in requiredFields)
            .setValid(DocumentField.ISSUE_DOC !in invalidDocumentFields)
            .setDateLabel(dateUtils.getFullDateRegionDependent(selectedDocumentInfo?.issuedDate))
            .setValue(selectedDocumentInfo?.issuedDate)
            .build()
    }
    
    /**
     * Works the same way as the issue date field, but is keyed by EXPIRY_DOC and reads expiryDate.
     */
    protected fun getExpirationField(
        selectedDocumentInfo: IdentificationDocument?,
        requiredFields: Set<RequiredDocumentField>,
        invalidDocumentFields: Set<DocumentField>
    ): DateFieldViewModel {
        return DateFieldViewModelBuilder(DocumentField.EXPIRY_DOC.name)
            .setVisible(RequiredDocumentField.EXPIRY_DOC in requiredFields)
            .setValid(DocumentField.EXPIRY_DOC !in invalidDocumentFields)
            .setDateLabel(dateUtils.getFullDateRegionDependent(selectedDocumentInfo?.expiryDate))
            .setValue(selectedDocumentInfo?.expiryDate)
            .build()
    }
    
    /**
     * Unlike the other pickers, this one never calls setValid, so the type picker cannot be
     * flagged invalid here. Its options come from the overridable getDocumentTypes hook.
     */
    protected fun getTypeField(documentInfo: IdentificationDocument?, types: List<IdentificationDocumentType>?, visible: Boolean): PickerFieldViewModel {
        val documentTypes = getDocumentTypes(types)
        return PickerFieldViewModelBuilder(DocumentField.DOC_TYPE.name)
            .setVisible(visible)
            .setValueList(documentTypes)
            .setValue(documentInfo?.type?.toPickerSelectable())
            .build()
    }
    
    /**
     * The base version maps each type to a PickerSelectable. OptionalDocumentFieldsBuilder
     * overrides it to add a "none" entry.
     */
    protected open fun getDocumentTypes(types: List<IdentificationDocumentType>?): List<PickerSelectable> {
        return Lists.map(types) { obj: IdentificationDocumentType ->
            obj.toPickerSelectable()
        }
    }
    
    protected fun getNumberField(
        documentInfo: IdentificationDocument?,
        requiredFields: Set<RequiredDocumentField>,
        invalidDocumentFields: Set<DocumentField>
    ): TextFieldViewModel {
        return TextFieldViewModelBuilder(DocumentField.NUM_DOC.name)
            .setValue(documentInfo?.number)
            .setValid(DocumentField.NUM_DOC !in invalidDocumentFields)
            .setVisible(RequiredDocumentField.NUM_DOC in requiredFields)
            .setEraseIcon(true)
            .setError { s: String? ->
                if (DocumentField.NUM_DOC !in invalidDocumentFields) return@setError null
                return@setError validationUtils.validateEmptyAndSpecialCharacter(s).getErrorString(localizationUtils)
            }
            .build()
    }
    
    //endregion
}
