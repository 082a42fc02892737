/*
 * Models the entries of the passenger booking list as two kinds, a contact-info entry and a
 * passenger entry, each carrying a selected flag and a completed flag. changeSelection flips the
 * selected flag on either kind by returning a new copy, so callers must keep the returned value.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueNotEmptyOf
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.CONTACT_DATA
import java.io.Serializable

sealed class BkiPassengerFormModel(
    open val isSelected: Boolean,
    open val isDataCompleted: Boolean,
) : Serializable {

    data class ContactInfoUiModel(
        override val isSelected: Boolean,
        override val isDataCompleted: Boolean,
        val avoidNewsletter: Boolean,
        val newsletterEnable: Boolean = false,
        val contactFormModel: List<FormInputModel>
    ) : BkiPassengerFormModel(isSelected, isDataCompleted) {

        /**
         * Empty string when the contact field has no non-empty value.
         */
        val formEmail: String
            get() = contactFormModel
                .getValueNotEmptyOf(CONTACT_DATA.fieldName) ?: ""

    }

    /**
     * copy is shallow, so copies share the same passengerFormData, whose properties are vars.
     */
    data class PassengerUiModel(
        override val isSelected: Boolean,
        override val isDataCompleted: Boolean,
        val iTravelSwitch: Boolean?,
        val frequentFlyers: List<AssociatesModel.AssociateModel>?,
        val selectedFrequentFlyer: String? = null,
        val passengerFormData: BkiPassengerFormData,
    )  : BkiPassengerFormModel(isSelected, isDataCompleted)

    /**
     * The when has no else branch because the sealed class has only these two subclasses, so any
     * new subclass must get a branch here; all other fields are carried over unchanged.
     */
    fun changeSelection(): BkiPassengerFormModel = when (this) {
        is ContactInfoUiModel -> copy(isSelected = !this.isSelected)
        is PassengerUiModel -> copy(isSelected = !this.isSelected)
    }

}
