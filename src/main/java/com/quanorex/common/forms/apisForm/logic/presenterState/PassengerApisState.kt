/*
 * Base state shared by adult and infant forms. It holds basic info, three nullable document slots,
 * the country list and one dirty flag per sub-form.
 */
package com.quanorex.common.forms.apisForm.logic.presenterState

import com.quanorex.checkin.apis.logic.models.ApiBasicInfo
import com.quanorex.core.services.loc.responses.entities.Country

open class PassengerApisState (
    var basicInfo: ApiBasicInfo,
    var optionalDocument: IdentificationDocument?,
    var mandatoryDocument: IdentificationDocument?,
    var visaDocument: IdentificationDocument?,
    var countries: List<Country>
) {
    /**
     * Every dirty flag starts false when a state is created.
     */
    var basicInfoFormDirty = false
    var mandatoryDocumentFormDirty = false
    var optionalDocumentFormDirty = false
    var visaDocumentFormDirty = false

    fun isAmerican(): Boolean{
        // A green card as optional document or a US nationality counts as American
        val isOptionalDocInBound = this.optionalDocument?.type?.isGreenCard ?: false
        // Either check alone is enough, and a null document, type or nationality counts as false.
        val isNationalityAmerican = this.basicInfo.nationality?.isUSA ?: false

        return isOptionalDocInBound || isNationalityAmerican
    }
}
