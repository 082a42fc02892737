/*
 * Custom view group for the emergency contact form that inflates its layout, fills the name and
 * phone fields from an EmergencyContactViewModel, shows or hides the optional checkbox rows with
 * their dividers, and forwards user edits to caller-supplied listeners. The view model's checked
 * states are not read here; only its show flags affect the rows. Visibility set by
 * hideUseForAllPassengerCheckbox lasts only until the next setValues call.
 */
package com.quanorex.checkin.ui.requiredFields.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.quanorex.android.databinding.ViewEmergencyContactBinding
import com.quanorex.checkin.ui.requiredFields.viewModels.EmergencyContactViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.views.CustomViewGroup

class EmergencyContactView: CustomViewGroup<ViewEmergencyContactBinding> {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Inflates with attachToParent set to true, so the layout's root is added as a child of this
     * view group.
     */
    override fun inflateAndBindView(): ViewEmergencyContactBinding =
        ViewEmergencyContactBinding.inflate(LayoutInflater.from(context), this, true)

    fun setValues(emergencyContactViewModel: EmergencyContactViewModel) {
        binding.apply {
            emergencyContactNameView.update(emergencyContactViewModel.name)
            emergencyContactPhoneView.bindPhonePrefixList(emergencyContactViewModel.phoneCode)
            emergencyContactPhoneView.bindPhoneNumber(emergencyContactViewModel.phoneNumber)
            // The use-for-all and info-is-correct rows, each with its divider, follow their own show
            // flags, not the checked state.
            useForAllPassengerContainerView.isVisible = emergencyContactViewModel.showUserForAllPassengersCheck
            useForAllPassengerDivider.isVisible = emergencyContactViewModel.showUserForAllPassengersCheck
            infoIsCorrectContainer.isVisible = emergencyContactViewModel.showUserForInfoIsCorrectCheck
            infoIsCorrectDivider.isVisible = emergencyContactViewModel.showUserForInfoIsCorrectCheck
            // Name and phone fields are made visible on every bind, whatever visibility they had
            // before.
            emergencyContactNameView.isVisible = true
            emergencyContactPhoneView.isVisible = true
        }
    }

    /**
     * Hides only the container, so the divider keeps whatever visibility setValues gave it; a
     * later setValues with the show flag true makes the row visible again.
     */
    fun hideUseForAllPassengerCheckbox(){
        binding.useForAllPassengerContainerView.isVisible = false
    }

    fun setPhoneNumberListener(listener: ((value: String) -> Unit)) {
        binding.emergencyContactPhoneView.onTextChange { value -> listener(value) }
    }

    /**
     * Drops the picker position and passes on only the selected prefix, unlike the phone-code
     * listener in the disruption contact view.
     */
    fun setPhoneCodeListener(listener: ((selectable: PickerSelectable) -> Unit)) {
        binding.emergencyContactPhoneView.onPhoneCodeChange { selectable, _ -> listener(selectable) }
    }

    fun setNameListener(listener: ((value: String) -> Unit)) {
        binding.emergencyContactNameView.onTextChange { value -> listener(value) }
    }
}
