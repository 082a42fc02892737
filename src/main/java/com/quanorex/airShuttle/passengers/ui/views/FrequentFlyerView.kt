/*
 * Item view for frequent flyer form fields. Like the contact view, it fills its inflated layout
 * through CustomFieldUtils.updateFormFields, but it also passes on an optional company picker.
 */
package com.quanorex.airShuttle.passengers.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewFrequentFlyerBinding
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.SimplePickerView
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.CustomFieldUtils

class FrequentFlyerView: SimpleItemView<List<FieldViewModel<*>>, ViewFrequentFlyerBinding> {


    /**
     * Set from outside through setCompanyPickerView and null until then, in which case bind passes
     * null on.
     */
    private var companyPickerView: SimplePickerView<PickerSelectable>? = null
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ViewFrequentFlyerBinding {
        return ViewFrequentFlyerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: List<FieldViewModel<*>>) {
        CustomFieldUtils.updateFormFields(this, model, companyPickerView)
    }

    /**
     * Only bind calls made after this setter see the new picker, because views that are already
     * bound are not refreshed here.
     */
    fun setCompanyPickerView(simplePickerView: SimplePickerView<PickerSelectable>?) {
        companyPickerView = simplePickerView
    }
}
