/*
 * Shows one passenger row in a check-in list, with the name, an optional infant line, a type icon
 * and a selection checkbox. bind copies the model's id into passengerId. The checkbox and "add
 * info" listeners read that field only when they fire, so they report whichever passenger was
 * bound most recently, whenever they were registered.
 */
package com.quanorex.checkin.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat

import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewCheckinPassengerBinding
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class CheckinPassengerItemView(context: Context) :
    SimpleItemView<CheckinPassengerViewModel, ItemViewCheckinPassengerBinding>(
        context
    ) {

    var passengerId = ""

    override fun inflateAndBindView(): ItemViewCheckinPassengerBinding =
        ItemViewCheckinPassengerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: CheckinPassengerViewModel) {
        // A null id becomes an empty string, so listeners never receive null.
        passengerId = model.id.orEmpty()

        binding.passengerNameText.text = model.displayName

        if (model.hasInfant) {
            // Inserts the infant's name into the localized label by replacing the "{{name}}"
            // placeholder. This requires infantDisplayName to be non-null whenever hasInfant is
            // true.
            binding.infantName.text = context.getString(R.string.label_infant_name)
                .replace("{{name}}", model.infantDisplayName!!)
            binding.infantName.visibility = View.VISIBLE
        } else {
            binding.infantName.visibility = View.GONE
        }

        if (model.shouldShowAddMoreInfo) {
            binding.addInfoLabel.visibility = View.VISIBLE
        }

        // Disabling the checkbox blocks selection of passengers whose status is not allowed, but
        // the row is still shown.
        binding.checkinPassengerCheckBox.isEnabled = model.isStatusAllowed

        // Adults and any passenger that is neither adult nor child get the same person icon. Only
        // children get the child icon.
        when {
            model.isAdult -> binding.passengerTypeImageView.setImageResource(R.drawable.ic_persona)
            model.isChild -> binding.passengerTypeImageView.setImageResource(R.drawable.ic_childs)
            else -> binding.passengerTypeImageView.setImageResource(R.drawable.ic_persona)
        }
    }

    fun setOnCheckedPressedListener(listener: (String, Boolean) -> Unit) {
        binding.checkinPassengerCheckBox.setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(passengerId, isChecked)
        }
    }

    fun setAircheckPressedListener(listener: () -> Unit) {
        binding.aircheckLabel.setOnClickListener { listener.invoke() }
    }

    fun setOnPassengerClickListener(listener: (String) -> Unit) {
        binding.addInfoLabel.setOnClickListener {
            listener.invoke(passengerId)
        }
    }

    override fun setShowDividers(showDividers: Int) {
        super.setShowDividers(showDividers)

        // A row drawn without dividers gets a white background on its container.
        if (showDividers == 0) {
            binding.passengerContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_white
                )
            )
        }
    }
}
