/*
 * Shows a read-only row in which a text field model's hint is the label and its value is the
 * value. When the model is not visible, bind hides the row and stops. Any other visible model type
 * shows the row but leaves its content unchanged.
 */
package com.quanorex.core.ui.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.FieldLabelBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class LabelField : SimpleItemView<FieldViewModel<*>, FieldLabelBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBindView(): FieldLabelBinding {
        return FieldLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: FieldViewModel<*>) {
        if (!model.visible) {
            setVisibility(GONE)
            return
        }
        setVisibility(VISIBLE)
        // A visible model that is not a text model makes the row visible while the label and value
        // keep their earlier content.
        if (model is TextFieldViewModel) {
            binding.labelView.update(model.hint)
            binding.valueView.update(model.value)
        }
    }
}
