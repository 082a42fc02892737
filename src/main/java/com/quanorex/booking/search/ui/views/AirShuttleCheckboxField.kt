/*
 * Wraps a switch and its text label as one form field that reports its on/off state through a
 * single listener under the key "airShuttleCheckboxField". Every constructor calls afterInit to
 * wire the switch and the label. bind or update then pushes a CheckboxFieldViewModel's visibility
 * and value into the view without firing that listener, while user toggles do fire it.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat

import com.quanorex.android.databinding.FieldAirShuttleCheckboxBinding
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel

class AirShuttleCheckboxField : LinearLayout {

    private var onFieldUpdatedListener: ((String, Any) -> Unit)? = null

    /**
     * Runs as a property initializer, after the superclass constructor and before each constructor
     * body, so binding is ready when afterInit runs.
     */
    val binding =
        FieldAirShuttleCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        afterInit()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        afterInit()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        afterInit()
    }

    fun afterInit() {
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked)
        }
        // Tapping the label flips the switch, which in turn fires the checked-change listener just
        // like a direct toggle.
        binding.switchText.onClicked {
            binding.switchView.isChecked = !binding.switchView.isChecked
        }
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        onFieldUpdatedListener?.invoke("airShuttleCheckboxField", isChecked)
    }

    fun bind(model: CheckboxFieldViewModel) {
        binding.mainContainer.visibility = if (model.visible) View.VISIBLE else View.GONE
        updateCheckbox(binding.switchView, model)
    }

    private fun updateCheckbox(switchView: SwitchCompat, model: CheckboxFieldViewModel) {
        // The listener is detached while the model value is applied, so binding never reports back
        // as a user change. model.value must be non-null here, or the !! throws.
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = model.value!!
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked)
        }
    }

    fun update(fieldViewModel: FieldViewModel<*>) {
        if (fieldViewModel is CheckboxFieldViewModel) {
            bind(fieldViewModel)
        }
    }

    fun onFieldUpdated(onFieldUpdatedListener: (String, Any) -> Unit) {
        this.onFieldUpdatedListener = onFieldUpdatedListener
    }

}
