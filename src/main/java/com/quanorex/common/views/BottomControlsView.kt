/*
 * Shows a bar of up to three icon-and-text buttons, filled from either of two model types, and
 * lets callers attach a click action to each button. The first bind hides or shows the whole bar,
 * while the second leaves the bar's own visibility alone and decides buttons 2 and 3 only by
 * whether they are null. Each optional button is toggled together with the divider before it, so
 * hiding button 2 also hides divider 1 and hiding button 3 hides divider 2. Click actions go
 * straight onto the bound button containers and are not reset by either bind.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ViewBottomControlsBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.common.viewModels.BottomControlsViewModell
import com.quanorex.core.ui.views.collection.SimpleItemView

class BottomControlsView : SimpleItemView<BottomControlsViewModel, ViewBottomControlsBinding> {
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun inflateAndBindView() =
      ViewBottomControlsBinding.inflate(LayoutInflater.from(context), this, true)


  /**
   * Button 1's visibility is never toggled here, and its icon is set whenever the bar is shown. So
   * button1.value must be non-null even when only button 2 or 3 is marked visible.
   */
  override fun bind(model: BottomControlsViewModel) {
    val binding = binding
    // The bar is shown if any one button is visible. For example, button1 hidden with button2
    // visible still shows the bar.
    if (model.button1.visible || model.button2?.visible == true || model.button3?.visible == true) {
      visibility = View.VISIBLE
      binding.bottomControlsButton1Icon.setImageResource(model.button1.value!!)
      binding.bottomControlsButton1Text.update(model.button1.hint)

      // A null button2 and a present but invisible button2 are handled the same way: divider 1 and
      // the button are both set to GONE.
      if (model.button2 != null && model.button2.visible) {
        binding.bottomControlsButton2Icon.setImageResource(model.button2.value!!)
        binding.bottomControlsButton2Text.update(model.button2.hint)
        binding.bottomControlsDivider1.visibility = View.VISIBLE
        binding.bottomControlsButton2.visibility = View.VISIBLE
      } else {
        binding.bottomControlsDivider1.visibility = View.GONE
        binding.bottomControlsButton2.visibility = View.GONE
      }
      if (model.button3 != null && model.button3.visible) {
        binding.bottomControlsButton3Icon.setImageResource(model.button3.value!!)
        binding.bottomControlsButton3Text.update(model.button3.hint)
        binding.bottomControlsDivider2.visibility = View.VISIBLE
        binding.bottomControlsButton3.visibility = View.VISIBLE
      } else {
        binding.bottomControlsDivider2.visibility = View.GONE
        binding.bottomControlsButton3.visibility = View.GONE
      }

    } else {
      // Only the bar itself is hidden. The children keep the visibility set by the last bind that
      // showed the bar.
      visibility = View.GONE
    }
  }

  /**
   * Unlike the other bind, this never changes the bar's own visibility, and there is no visible
   * flag. Nullness alone decides whether buttons 2 and 3 appear.
   */
  fun bind(model: BottomControlsViewModell) {
    val binding = binding

    binding.bottomControlsButton1Icon.setImageResource(model.button1.image)
    binding.bottomControlsButton1Text.update(model.button1.text)

    if (model.button2 != null) {
      binding.bottomControlsButton2Icon.setImageResource(model.button2.image)
      binding.bottomControlsButton2Text.update(model.button2.text)
      binding.bottomControlsDivider1.visibility = View.VISIBLE
      binding.bottomControlsButton2.visibility = View.VISIBLE
    } else {
      binding.bottomControlsDivider1.visibility = View.GONE
      binding.bottomControlsButton2.visibility = View.GONE
    }

    if (model.button3 != null) {
      binding.bottomControlsButton3Icon.setImageResource(model.button3.image)
      binding.bottomControlsButton3Text.update(model.button3.text)
      binding.bottomControlsDivider2.visibility = View.VISIBLE
      binding.bottomControlsButton3.visibility = View.VISIBLE
    } else {
      binding.bottomControlsDivider2.visibility = View.GONE
      binding.bottomControlsButton3.visibility = View.GONE
    }

  }

  /**
   * setOnClickListener replaces any earlier listener, so only the latest action runs. The clicked
   * View is not passed to the action.
   */
  fun onButton1Click(action: () -> Unit) =
      binding.bottomControlsButton1.setOnClickListener { action() }

  fun onButton2Click(action: () -> Unit) =
      binding.bottomControlsButton2.setOnClickListener { action() }

  fun onButton3Click(action: () -> Unit) =
      binding.bottomControlsButton3.setOnClickListener { action() }
}
