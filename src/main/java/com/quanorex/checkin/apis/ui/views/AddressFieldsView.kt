/*
 * Shows the address fields of a form and routes each FieldViewModel to the child view that matches
 * its id. bind dispatches the models by converting their ids to ApisViewController.AddressField
 * constants. onFieldUpdated and onAddressStatesRequired send user edits and requests for the state
 * list back to the caller. The state list is fetched on demand, and the caller can then call
 * openStatePicker to show it.
 */
package com.quanorex.checkin.apis.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewAddressFieldsBinding
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.apis.ui.ApisViewController.AddressField.*
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.viewModels.FieldViewModel
import rx.functions.Action0

class AddressFieldsView:
    ImpCustomViewGroup<List<FieldViewModel<*>>, ViewAddressFieldsBinding> {

    // region LIFECYCLE INFO
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun afterInit() {
        super.afterInit()
        // This lets requestFocus in onAddressStatesRequired succeed while the user is touching the
        // screen.
        isFocusableInTouchMode = true
        orientation = VERTICAL
    }

    override fun inflateAndBind(): ViewAddressFieldsBinding {
        return ViewAddressFieldsBinding.inflate(LayoutInflater.from(context), this)
    }
    // endregion

    // region BINDING
    public override fun bind(model: List<FieldViewModel<*>>) {
        model.forEach {
            // valueOf throws IllegalArgumentException if an id is not exactly the name of an
            // AddressField constant, so each id in the model must match a constant name. Each cast
            // below is unchecked and assumes the model's value type suits its child view.
            when (ApisViewController.AddressField.valueOf(it.id)) {
                ADDRESS_LABEL -> binding.sectionTitleView.update(it)

                ADDRESS -> binding.addressView.update(it as FieldViewModel<String>)
                ADDRESS_CITY -> binding.cityView.update(it as FieldViewModel<String>)
                ADDRESS_STATE -> binding.stateTextView.update(it as FieldViewModel<String>)
                ADDRESS_STATE_PICKER -> binding.statePickerView.update(it as FieldViewModel<PickerSelectable>)
                ADDRESS_ZIP -> binding.zipView.update(it as FieldViewModel<String>)
                ADDRESS_COUNTRY -> binding.countryView.update(it as FieldViewModel<PickerSelectable>)
                ADDRESS_TRANSIT -> binding.transitCheckboxField.update(it as FieldViewModel<Boolean>)
                else -> {}
            }
        }
    }
    // endregion

    // region USER INTERACTION
    fun onFieldUpdated(listener: (field: ApisViewController.AddressField, value: Any?) -> Unit) {
        binding.addressView.onTextChange { listener.invoke(ApisViewController.AddressField.ADDRESS, it) }
        binding.cityView.onTextChange { listener.invoke(ApisViewController.AddressField.ADDRESS_CITY, it) }
        binding.stateTextView.onTextChange { listener.invoke(ApisViewController.AddressField.ADDRESS_STATE, it) }
        // The picker and checkbox children take the field key and the listener directly and report
        // their own values. The text children are wrapped in lambdas that pass along the new text.
        binding.statePickerView.onFieldChanged(ApisViewController.AddressField.ADDRESS_STATE_PICKER, listener)
        binding.zipView.onTextChange { listener.invoke(ApisViewController.AddressField.ADDRESS_ZIP, it) }
        binding.countryView.onFieldChanged(ApisViewController.AddressField.ADDRESS_COUNTRY, listener)
        binding.transitCheckboxField.onFieldChanged(ApisViewController.AddressField.ADDRESS_TRANSIT) { field, value -> listener.invoke(field, value) }
    }

    /**
     * When the state picker needs its list, focus moves to this view group before the listener
     * runs.
     */
    fun onAddressStatesRequired(listener: Action0) {
        binding.statePickerView.onListRequired {
            requestFocus()
            listener.call()
        }
    }

    fun openStatePicker() = binding.statePickerView.showPicker()
    // endregion
}
