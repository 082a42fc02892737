/*
 * Inflates the address layout into this LinearLayout when it is built, copies an
 * AddressFormViewModel into its title, three text fields and two pickers, and sends user edits
 * back through one callback tagged with ApisViewController.AddressField. Every constructor runs
 * onInit, so the child views exist before any other method runs. The owner then calls bind to fill
 * the widgets, and calls setUpdateFormListener and onAddressStateRequired to receive edits and the
 * state picker's list requests. Each method looks its widgets up by id on every call rather than
 * caching them.
 */
package com.quanorex.common.forms.apisForm.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.quanorex.android.R
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.common.forms.apisForm.logic.viewModels.AddressFormViewModel
import com.quanorex.core.ui.fields.PickerTextField
import com.quanorex.core.ui.views.CustomEditTextLayout
import com.quanorex.core.ui.views.CustomTextView

class AddressFormView: LinearLayout {
    constructor(context: Context) : super(context) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onInit()
    }

    /**
     * Layout id that onInit inflates; every id looked up in bind and in the listener methods must
     * exist in this layout.
     */
    fun getResource() : Int {
        return R.layout.view_address_info_form
    }

    private fun onInit() {
        // Passing this as the root attaches the inflated children directly to this view, so
        // findViewById on it reaches them.
        inflate(context, getResource(), this)
    }

    /**
     * Pushes each view-model field into the widget with the matching id. It can be called again
     * with a new model, since the widgets are looked up afresh each time.
     */
    fun bind(viewModel: AddressFormViewModel) {
        findViewById<CustomTextView>(R.id.sectionTitleView).update(viewModel.title)
        findViewById<CustomEditTextLayout>(R.id.addressTextField).update(viewModel.address)
        findViewById<CustomEditTextLayout>(R.id.cityTextField).update(viewModel.city)
        findViewById<CustomEditTextLayout>(R.id.zipTextField).update(viewModel.zip)
        findViewById<PickerTextField>(R.id.statePicker).update(viewModel.state)
        findViewById<PickerTextField>(R.id.countryPicker).update(viewModel.country)
    }

    /**
     * Forwards the state picker's request for its option list to the caller; the listener takes no
     * arguments.
     */
    fun onAddressStateRequired(listener: () -> Unit) {
        findViewById<PickerTextField>(R.id.statePicker).onListRequired { listener.invoke() }
    }

    /**
     * All five widgets report to one callback. The text fields pass the new String, while the
     * pickers pass the selected item's originalReference instead of the item itself.
     */
    fun setUpdateFormListener(listener: (ApisViewController.AddressField, Any) -> Unit) {
        findViewById<CustomEditTextLayout>(R.id.addressTextField).onTextChange { text: String ->
            listener.invoke(ApisViewController.AddressField.ADDRESS, text)
        }
        findViewById<CustomEditTextLayout>(R.id.cityTextField).onTextChange { text: String ->
            listener.invoke(ApisViewController.AddressField.ADDRESS_CITY, text)
        }
        findViewById<CustomEditTextLayout>(R.id.zipTextField).onTextChange { text: String ->
            listener.invoke(ApisViewController.AddressField.ADDRESS_ZIP, text)
        }
        findViewById<PickerTextField>(R.id.statePicker).onItemSelected { selectable, _ ->
            listener.invoke(ApisViewController.AddressField.ADDRESS_STATE, selectable.originalReference!!)
        }
        findViewById<PickerTextField>(R.id.countryPicker).onItemSelected { selectable, _ ->
            listener.invoke(ApisViewController.AddressField.ADDRESS_COUNTRY, selectable.originalReference!!)
        }
    }
}
