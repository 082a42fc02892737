/*
 * Lays out an info section with an optional header, a list of element rows, an optional subtext
 * and an optional arrow. All three constructors inflate the same binding into this layout. bind
 * pushes a whole InfoSectionViewModel into the layout and builds the list rows as
 * InfoSectionElementView instances. A tap on any element row is turned into a callOnClick call.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quanorex.android.databinding.ViewInfoSectionBinding
import com.quanorex.common.viewModels.InfoSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView

class InfoSectionView : LinearLayout {
  val binding: ViewInfoSectionBinding

  constructor(context: Context) : super(context) {
    binding = ViewInfoSectionBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(context: Context, atts: AttributeSet) : super(context, atts) {
    binding = ViewInfoSectionBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(context: Context, atts: AttributeSet, defStyle: Int) : super(context, atts, defStyle) {
    binding = ViewInfoSectionBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun bind(viewModel: InfoSectionViewModel) = binding.run {
    infoSectionHeader.text = viewModel.header
    // The header is hidden when blank, so "  " hides it as well as "".
    infoSectionHeader.visibility = if (viewModel.header.isBlank()) View.GONE else View.VISIBLE
    // The layout's element container must be a SimpleCollectionView of this type, or the cast
    // throws.
    val elements = infoSectionElements as SimpleCollectionView<InfoSectionElementView, InfoSectionViewModel.ElementViewModel>
    elements.setList(viewModel.elements) { -> InfoSectionElementView(context) }
    // Element taps call callOnClick instead of handling each item, so the click behaviour comes
    // from the listener set on the view that receives that call.
    elements.setOnItemClickListener { callOnClick() }

    infoSectionSubText.text = viewModel.subText
    infoSectionIconArrow.visibility = if (viewModel.showArrow) View.VISIBLE else View.GONE
    // The subtext check is isNullOrEmpty, not isBlank as for the header. So a subtext of " " stays
    // visible while a header of " " is hidden.
    infoSectionSubText.visibility = if (viewModel.subText.isNullOrEmpty()) View.GONE else View.VISIBLE
  }
}
