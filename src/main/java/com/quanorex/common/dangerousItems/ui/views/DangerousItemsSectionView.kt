/*
 * Displays a dangerous-items section with an icon and a title. SimpleItemView inflates the layout
 * through inflateAndBindView and fills it from a DangerousItemSectionViewModel in bind. The
 * constructors add no setup of their own.
 */
package com.quanorex.common.dangerousItems.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewDangerousItemSectionBinding
import com.quanorex.common.dangerousItems.logic.viewModels.DangerousItemSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class DangerousItemsSectionView : SimpleItemView<DangerousItemSectionViewModel, ViewDangerousItemSectionBinding> {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun inflateAndBindView(): ViewDangerousItemSectionBinding {
        return ViewDangerousItemSectionBinding
            .inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Sets the icon from viewModel.img and passes the title to the text view's update on every
     * bind.
     */
    override fun bind(viewModel: DangerousItemSectionViewModel) {
        binding.let {
            it.dangerousItemsSectionIcon.setImageBitmap(viewModel.img)
            it.dangerousSectionText.update(viewModel.title)
        }
    }
}
