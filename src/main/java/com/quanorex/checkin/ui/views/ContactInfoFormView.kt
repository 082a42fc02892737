/*
 * A LinearLayout that inflates a contact form with a disruption-contact section, an
 * emergency-contact section and a submit button, and fills those sections from view models. Each
 * constructor inflates the binding, so the setters can be called right after construction. Edits
 * inside the sections are passed to caller lambdas together with a Fields value, so one handler
 * can tell which input changed.
 */
package com.quanorex.checkin.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.quanorex.android.databinding.ViewContactInfoFormBinding
import com.quanorex.checkin.ui.requiredFields.viewModels.DisruptionContactViewModel
import com.quanorex.checkin.ui.viewModels.ContactInfoViewModel
import com.quanorex.core.models.PickerSelectable

class ContactInfoFormView : LinearLayout {

    /**
     * Assigned in every constructor; inflating with attachToParent true adds the layout's views as
     * children of this LinearLayout.
     */
    lateinit var binding: ViewContactInfoFormBinding

    constructor(context: Context) : super(context) {
        binding = ViewContactInfoFormBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewContactInfoFormBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewContactInfoFormBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * The disruption section is filled on every call. The emergency section is shown and filled
     * only when its view model is non-null; when it is null, the section keeps whatever visibility
     * it already had.
     */
    fun setValues(values: ContactInfoViewModel) {
        binding.disruptionContactView.setValues(values.disruptionContactViewModel)
        values.emergencyContactViewModel?.let {
            binding.emergencyContactView.visibility = View.VISIBLE
            binding.emergencyContactView.setValues(it)
        }
    }

    /**
     * Refills only the disruption section, leaving the emergency section's values and visibility
     * as they are.
     */
    fun setDisruptionContactInfo(disruptionViewModelFromUserInfo: DisruptionContactViewModel) {
        binding.disruptionContactView.setValues(disruptionViewModelFromUserInfo)
    }

    fun setSubmitButtonListener(listener: () -> Unit) {
        binding.submitButton.onClicked { listener() }
    }

    /**
     * Each on... method wraps the caller's lambda and adds a fixed tag, so typing "600" here
     * reaches the listener as (DISRUPTION_PHONE, "600").
     */
    fun onDisruptionContactPhoneNumberChange(listener: (fields: Fields, value: String) -> Unit) {
        binding.disruptionContactView.setPhoneNumberListener { listener(Fields.DISRUPTION_PHONE, it) }
    }

    fun onDisruptionEmailChange(listener: (fields: Fields, value: String) -> Unit) {
        binding.disruptionContactView.onEmailChangeListener { listener(Fields.DISRUPTION_EMAIL, it) }
    }

    /**
     * The disruption section's phone code callback gives two arguments; the second is dropped and
     * only the selected item is forwarded.
     */
    fun onDisruptionContactPhoneCodeChange(listener: (fields: Fields, value: PickerSelectable) -> Unit) {
        binding.disruptionContactView.setPhoneCodeListener { value, _ -> listener(Fields.DISRUPTION_PHONE_CODE, value) }
    }

    fun onEmergencyContactPhoneNumberChange(listener: (fields: Fields, value: String) -> Unit) {
        binding.emergencyContactView.setPhoneNumberListener { listener(Fields.CONTACT_PHONE, it) }
    }

    fun onEmergencyContactNameChange(listener: (fields: Fields, value: String) -> Unit) {
        binding.emergencyContactView.setNameListener { listener(Fields.CONTACT_NAME, it) }
    }

    fun onEmergencyContactPhoneCodeChange(listener: (fields: Fields, value: PickerSelectable) -> Unit) {
        // This section's phone code callback gives a single value, unlike the two-argument
        // disruption callback above.
        binding.emergencyContactView.setPhoneCodeListener { value -> listener(Fields.CONTACT_PHONE_CODE, value) }
    }

    /**
     * Tags naming the input that produced a change; six of them are sent by the listeners in this
     * view.
     */
    enum class Fields {
        CONTACT_PHONE,
        CONTACT_PHONE_CODE,
        CONTACT_NAME,
        DISRUPTION_PHONE,
        DISRUPTION_PHONE_CODE,
        DISRUPTION_EMAIL,
        ALL_PASSENGERS,
        NEWSLETTER,
    }
}
