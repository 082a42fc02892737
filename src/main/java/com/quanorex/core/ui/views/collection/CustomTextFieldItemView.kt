/*
 * Shows a text field view model as a header holding the hint and a value line, and hides itself
 * when the model is not visible.
 */
package com.quanorex.core.ui.views.collection

import android.content.Context
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewCustomTextFieldBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel

class CustomTextFieldItemView(context: Context) : SimpleItemView<TextFieldViewModel, ViewCustomTextFieldBinding>(context) {

    override fun inflateAndBindView(): ViewCustomTextFieldBinding {
        return ViewCustomTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: TextFieldViewModel) {
        binding.textFieldHeader.update(model.hint)
        binding.textFieldValue.update(model.value)
        // GONE rather than INVISIBLE, so a hidden field takes no room in the list.
        visibility = if (model.visible) {
            VISIBLE
        } else {
            GONE
        }
    }

}
