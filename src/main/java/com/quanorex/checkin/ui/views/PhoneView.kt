/*
 * A LinearLayoutCompat that combines a phone code picker with a phone number field. It pushes view
 * models into each part and passes their change events on to caller lambdas.
 */
package com.quanorex.checkin.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.quanorex.android.databinding.ViewPhoneBinding
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

class PhoneView : LinearLayoutCompat {

    lateinit var binding: ViewPhoneBinding

    constructor(context: Context) : super(context) {
        binding = ViewPhoneBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding = ViewPhoneBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewPhoneBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    fun bindPhonePrefixList(phoneCode: PickerFieldViewModel?) {
        // A null view model is ignored, so the picker keeps its current prefix list.
        phoneCode ?: return
        binding.phoneCodeView.updatePhoneCode(phoneCode)
    }

    fun bindPhoneNumber(textFieldViewModel: TextFieldViewModel?) {
        // A null view model is ignored and the number field keeps its current state.
        textFieldViewModel ?: return
        binding.phoneNumberView.update(textFieldViewModel)
    }

    fun onTextChange(listener: (text: String) -> Unit) {
        binding.phoneNumberView.onTextChange { listener(it) }
    }

    fun onPhoneCodeChange(listener: (PickerSelectable, Int) -> Unit) {
        // Assigning the property replaces any earlier listener; the selected item and its position
        // are passed on unchanged.
        binding.phoneCodeView.onItemSelectedListener = { item, pos -> listener(item, pos) }
    }
}
