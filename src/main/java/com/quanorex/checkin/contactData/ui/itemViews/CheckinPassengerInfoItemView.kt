/*
 * Renders one passenger's contact row in the check-in contact list and reports that row's edits.
 * bind stores the model and fills the header, email, phone, emergency contact fields and the
 * use-for-all switch. The on... methods attach listeners that read model at event time and send
 * its passengerId with the edited value. A listener that fires before the first bind hits model!!
 * while model is null and throws.
 */
package com.quanorex.checkin.contactData.ui.itemViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewCheckinPassengerInfoBinding
import com.quanorex.checkin.contactData.logic.viewModels.CheckinPassengerInfoViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.views.collection.SimpleItemView
import rx.functions.Action2

class CheckinPassengerInfoItemView(context: Context) :
        SimpleItemView<CheckinPassengerInfoViewModel, ItemViewCheckinPassengerInfoBinding>(context) {

    /**
     * Holds the last bound passenger; it stays null until bind runs, and every listener depends on
     * it.
     */
    private var model: CheckinPassengerInfoViewModel? = null

    override fun inflateAndBindView(): ItemViewCheckinPassengerInfoBinding {
        return ItemViewCheckinPassengerInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: CheckinPassengerInfoViewModel) {
        this.model = model
        // The container is made visible whenever it is found GONE, so a row hidden earlier
        // reappears once it is bound.
        if (binding.checkinPassengerInfoContainer.visibility == View.GONE) {
            binding.checkinPassengerInfoContainer.visibility = View.VISIBLE
        }
        binding.passengerHeader.bind(model.passengerName)
        binding.passengerEmail.update(model.email)
        binding.contactPhoneView.bindPhoneNumber(model.phoneNumber)
        binding.contactPhoneView.bindPhonePrefixList(model.phoneCode)
        binding.emergencyPhone.bindPhonePrefixList(model.emergencyPhoneCode)
        binding.emergencyPhone.bindPhoneNumber(model.emergencyPhoneNumber)
        binding.emergencyNameTextView.update(model.emergencyName)
        // A new checkbox view model keyed "useForAll" is built on each bind. It carries the
        // model's checked state and hides the switch when showDataSharing is false.
        binding.useForAllPassengerSwitch.bind(CheckboxFieldViewModelBuilder("useForAll")
                .setValue(model.isChecked)
                .setVisible(model.showDataSharing)
                .build())
        // Visibility is set in both branches, so a reused row never keeps a previous passenger's
        // emergency form state.
        if (model.showEmergencyContactForm) {
            binding.emergencyContactForm.visibility = View.VISIBLE
        } else {
            binding.emergencyContactForm.visibility = View.GONE
        }
    }

    override fun setShowDividers(showDividers: Int) {
        super.setShowDividers(showDividers)
        // With dividers turned off, the container gets a light gray background instead. Nothing
        // here clears that background if dividers are later turned back on.
        if (showDividers == LinearLayout.SHOW_DIVIDER_NONE) {
            binding.checkinPassengerInfoContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_light_gray))
        }
    }

    fun onPassengerEmailUpdated(onEmailUpdatedListener: Action2<String, String>) {
        binding.passengerEmail.onTextChange { email: String ->
            onEmailUpdatedListener.call(model!!.passengerId, email)
        }
    }

    fun onPassengerDataSharingChecked(onSharingUpdated: Action2<String, Boolean>) {
        binding.useForAllPassengerSwitch.onSwitchChange { isChecked ->
            onSharingUpdated.call(model!!.passengerId, isChecked)
        }
    }

    fun onPassengerNumberUpdated(onPhoneNumberUpdatedListener: Action2<String, String>) {
        binding.contactPhoneView.onTextChange { phoneNumber ->
            onPhoneNumberUpdatedListener.call(model!!.passengerId, phoneNumber)
        }
    }


    /**
     * The value reported is the selected picker entry's originalReference and not its displayed
     * text, hence the Any type.
     */
    fun onPassengerPhoneCodeUpdated(listener: Action2<String, Any>) {
        binding.contactPhoneView.binding.phoneCodeView.onItemSelected { pickerSelectable, _ ->
            listener.call(
                    model!!.passengerId,
                    pickerSelectable.originalReference
            )
        }
    }

    fun onEmergencyNameUpdated(listener: Action2<String, String>) {
        binding.emergencyNameTextView.onTextChange { emergencyName ->
            listener.call(model!!.passengerId, emergencyName)
        }
    }

    fun onPassengerEmergencyNumberUpdated(listener: Action2<String, String>) {
        binding.emergencyPhone.onTextChange { emergencyPhone ->
            listener.call(model!!.passengerId, emergencyPhone)
        }
    }

    /**
     * Works like onPassengerPhoneCodeUpdated but listens to the emergency phone view's own code
     * picker.
     */
    fun onPassengerEmergencyPhoneCodeUpdated(listener: Action2<String, Any>) {
        binding.emergencyPhone.binding.phoneCodeView.onItemSelected { pickerSelectable, _ ->
            listener.call(
                    model!!.passengerId,
                    pickerSelectable.originalReference
            )
        }
    }
}
