/*
 * Item view that shows a list of contact form fields, inflating its layout directly into itself
 * and handing the filling of the fields to CustomFieldUtils.updateFormFields.
 */
package com.quanorex.airShuttle.passengers.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewContactInfoBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.CustomFieldUtils

class ContactInfoView: SimpleItemView<List<FieldViewModel<*>>, ViewContactInfoBinding> {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle )

    override fun inflateAndBindView(): ViewContactInfoBinding {
        return ViewContactInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The view itself is passed along with the models, and the fields it holds come from the
     * layout inflated into it above.
     */
    override fun bind(model: List<FieldViewModel<*>>) {
        CustomFieldUtils.updateFormFields(this, model)
    }
}
