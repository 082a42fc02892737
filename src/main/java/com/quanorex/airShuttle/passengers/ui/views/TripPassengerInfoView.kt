/*
 * Item view that lists field view models as labels in an inner simple collection.
 */
package com.quanorex.airShuttle.passengers.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewSimpleCollectionBinding
import com.quanorex.core.ui.fields.LabelField
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class TripPassengerInfoView : SimpleItemView<List<FieldViewModel<*>>, ViewSimpleCollectionBinding> {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    )
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int)  : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's own child content.
     */
    override fun inflateAndBindView(): ViewSimpleCollectionBinding = ViewSimpleCollectionBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * The list is handed to the collection's update, and the lambda builds a new LabelField
     * whenever the collection needs an item view.
     */
    override fun bind(models: List<FieldViewModel<*>>) {
        binding.simpleCollectionView.update(models){ LabelField(context) }
    }
}
