/*
 * Shows a navigation row either as a single centred title or as a title paired with a value,
 * depending on whether the model has a value. bind writes the title into both title views and
 * switches which one is shown. bindText only sets the paired title and hides the value field.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ViewNavigateToSectionBinding
import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class NavigateToSectionView : SimpleItemView<NavigateToSectionViewModel, ViewNavigateToSectionBinding> {
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr)

  override fun inflateAndBindView() =
      ViewNavigateToSectionBinding.inflate(LayoutInflater.from(context), this, true)

  override fun bind(model: NavigateToSectionViewModel) {
    val binding = binding
    binding.sectionSingleTitleLabel.update(model.title)
    binding.sectionTitleView.update(model.title)
    // A null value is written as an empty string, so text from an earlier bind does not remain.
    binding.sectionInfoData.update(if (model.value != null) model.value else "")
    // For example, value "X" shows the container and hides the single label. A null value makes
    // the container INVISIBLE, keeping its space, and shows the single label instead.
    binding.sectionContainerLabel.visibility = if (model.value != null) View.VISIBLE else View.INVISIBLE
    binding.sectionSingleTitleLabel.visibility = if (model.value != null) View.GONE else View.VISIBLE
  }

  /**
   * This does not touch the container or the single-label visibility. Those stay as the layout or
   * an earlier bind left them.
   */
  fun bindText(viewModel: String) {
    val binding = binding
    binding.sectionTitleView.update(viewModel)
    binding.sectionInfoData.visibility = View.GONE
  }
}
