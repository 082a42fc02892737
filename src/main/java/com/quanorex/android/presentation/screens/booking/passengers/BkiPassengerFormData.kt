/*
 * Keeps a passenger's form inputs together with the security data they were filled from, and works
 * out display and domain values from the inputs each time they are read. Every getter looks up a
 * field by its field name in formModel, so changing formModel changes every derived value.
 * securityDataCompleted copies the stored security data and replaces its passenger info with the
 * current form values. Both properties are vars, so reads reflect whatever was last assigned.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.components.forms.getValueNotEmptyOf
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.BIRTH_DATE
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.DOC_TYPE
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.GENDER
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.LAST_SURNAME
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.NAME
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.SURNAME
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.TITLE
import java.io.Serializable

data class BkiPassengerFormData(
    var securityData: PassengerSecurityData? = null,
    var formModel: List<FormInputModel> = emptyList(),
) : Serializable {

    private val name: String
        get() = formModel.getValueNotEmptyOf(NAME.fieldName) ?: ""

    /**
     * Adds a leading space so fullName gives "Ana Ruiz" for "Ana" and "Ruiz", and just the name
     * when the surname lookup returns null.
     */
    private val surnameName: String
        get() = formModel
            .getValueNotEmptyOf(SURNAME.fieldName)
            ?.let { " $it" } ?: ""

    val fullName: String get() = name + surnameName

    val securityDataCompleted: PassengerSecurityData?
        get() {
            val surname = formModel.getValueNotEmptyOf(SURNAME.fieldName)

            val lastName = formModel.getValueNotEmptyOf(LAST_SURNAME.fieldName)
            // Only a Date picker model supplies a birth date; any other input type, or none,
            // leaves birthDate null.
            val birthDate =
                formModel.getInputModelOf(BIRTH_DATE.fieldName)
                        as? FormInputModel.InputCustomPickerModel.Date

            // Returns null when no security data was set, even though the form lookups above have
            // already run.
            val securityData = securityData ?: return null
            val passengerInfo = securityData.passengerInfo
            // Surname joins both surnames with a space ("Ruiz" and "Gómez" give "Ruiz Gómez"),
            // uses whichever one exists if only one does, and is null if neither exists.
            return securityData.copy(
                passengerInfo = passengerInfo.copy(
                    title = formModel.getValueNotEmptyOf(TITLE.fieldName),
                    name = name,
                    surname = if (surname != null && lastName != null) "$surname $lastName" else surname ?: lastName,
                    gender = formModel.getValueNotEmptyOf(GENDER.fieldName),
                    birthDate = birthDate?.selectedLocalDate
                )
            )
        }

    /**
     * Passes grouping straight to the lookup, defaulting to null; returns null when the matching
     * input is not a Document picker.
     */
    fun getMandatoryDocTypeCompleted(grouping: Int? = null): FormInputModel.InputCustomPickerModel.Document? {
        return formModel
            .getInputModelOf(DOC_TYPE.fieldName, grouping)
                as? FormInputModel.InputCustomPickerModel.Document
    }


}
