/*
 * Shows a debug switch row for one feature flag and, when the switch changes, uses Kotlin
 * reflection to invert the property on the Features object whose name equals model.id.
 */
package com.quanorex.common.debug.ui.view

import android.content.Context
import android.view.LayoutInflater
import com.quanorex.android.common.Features
import com.quanorex.android.databinding.ItemViewToggleBinding
import com.quanorex.common.debug.logic.viewmodel.DebugFeatureViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

class DebugFeatureItemView(context: Context) : SimpleItemView<DebugFeatureViewModel, ItemViewToggleBinding>(context) {
    override fun inflateAndBindView(): ItemViewToggleBinding = ItemViewToggleBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: DebugFeatureViewModel) {
        // The old listener is cleared before isChecked is set, so refreshing a reused row does not
        // fire the previous model's handler.
        binding.toggleSwitch.setOnCheckedChangeListener(null)
        binding.toggleSwitch.isChecked = model.enabled
        binding.toggleText.text = model.text
        binding.toggleSwitch.setOnCheckedChangeListener { _, _ ->
            // Flip the Features flag whose property name matches the model id
            val toBool = Features::class.memberProperties.firstOrNull { it.name == model.id }
            // The new value is the negation of the flag's current value, not the switch's checked
            // argument.
            val value = toBool?.get(Features) as Boolean

            // Only a mutable property with a matching name is written; the safe calls skip the
            // write when none is found.
            Features::class.memberProperties.filterIsInstance<KMutableProperty<*>>().firstOrNull { it.name == model.id }?.setter?.call(Features, !value)
        }
    }
}
