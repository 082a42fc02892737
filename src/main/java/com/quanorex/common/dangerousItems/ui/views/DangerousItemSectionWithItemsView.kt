/*
 * Displays one dangerous-items section as a row with an icon and a title. SimpleItemView inflates
 * the layout through inflateAndBindView and then fills it from a DangerousItemSectionViewModel in
 * bind.
 */
package com.quanorex.common.dangerousItems.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewDangerousItemSectionWithItemsBinding
import com.quanorex.common.dangerousItems.logic.viewModels.DangerousItemSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class DangerousItemSectionWithItemsView : SimpleItemView<DangerousItemSectionViewModel, ViewDangerousItemSectionWithItemsBinding> {
    /**
     * Each constructor runs onInit after the superclass constructor, so setup runs however the
     * view is created.
     */
    constructor(context: Context) : super(context) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onInit()
    }

    override fun inflateAndBindView(): ViewDangerousItemSectionWithItemsBinding {
        return ViewDangerousItemSectionWithItemsBinding
            .inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The bitmap goes into the icon and the title goes to the custom text view through update;
     * both are replaced on every bind.
     */
    override fun bind(viewModel: DangerousItemSectionViewModel) {
        binding.let {
            it.dangerousItemsSectionIcon.setImageBitmap(viewModel.img)
            it.dangerousSectionText.update(viewModel.title)
        }
    }
}
