/*
 * Shows one element row of an info section: its text, and an icon when the model carries one.
 */
package com.quanorex.common.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewInfoSectionBinding
import com.quanorex.common.viewModels.InfoSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class InfoSectionElementView : SimpleItemView<InfoSectionViewModel.ElementViewModel,
    ItemViewInfoSectionBinding> {

  constructor(context: Context) : super(context)

  override fun inflateAndBindView() =
      ItemViewInfoSectionBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * A null icon leaves the icon view's image and visibility unchanged. It is only ever switched to
   * VISIBLE here.
   */
  override fun bind(model: InfoSectionViewModel.ElementViewModel) {
    binding.apply {
      if (model.icon != null) {
        infoSectionElementIcon.setImageResource(model.icon)
        infoSectionElementIcon.visibility = View.VISIBLE
      }
      infoSectionElementText.text = model.text
    }
  }
}
