/*
 * Shows a section label with an icon, set from XML attributes when inflated from a layout or later
 * through bind. Constructors that receive attributes read android:text, plus an icon resource and
 * a rotation from the FloatingSectionView styleable. The no-attribute constructor only runs the
 * empty onInit hook. bind with a Pair sets both icon and text, while bind with a String changes
 * only the text.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewFloatingSectionBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class FloatingSectionView : SimpleItemView<Pair<Int, String>, ViewFloatingSectionBinding> {
  constructor(context: Context) : super(context) {
    onInit()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
    onInit(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
    onInit(attrs)
  }

  /**
   * Both TypedArrays are recycled at the end, after every value has been read.
   */
  private fun onInit(attrs: AttributeSet) {
    val binding = binding as ViewFloatingSectionBinding
    onInit()
    val textAttr = intArrayOf(android.R.attr.text)
    // If no text attribute is given, getString returns null, and the label's text is set to null.
    val textArray = context.obtainStyledAttributes(attrs, textAttr);
    val text = textArray.getString(0)
    binding.floatingSectionName.text = text

    val drawableArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingSectionView)

    // index 0: icon resource
    if (drawableArray.hasValue(0)) {
      val drawable = drawableArray.getResourceId(0, 0)
      binding.floatingSectionIcon.setImageResource(drawable)
    }

    // index 1: icon rotation
    if (drawableArray.hasValue(1)) {
      // For example, a value of 90 turns the icon 90 degrees clockwise, since View.rotation is in
      // degrees. A missing value leaves the rotation unchanged.
      val iconRotation = drawableArray.getInt(1, 0)
      binding.floatingSectionIcon.rotation = iconRotation.toFloat()
    }

    textArray.recycle()
    drawableArray.recycle()
  }

  override fun inflateAndBindView() =
      ViewFloatingSectionBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * first is a drawable resource id and second is the label text.
   */
  override fun bind(model: Pair<Int, String>) {
    val binding = binding as ViewFloatingSectionBinding
    binding.floatingSectionIcon.setImageResource(model.first)
    binding.floatingSectionName.update(model.second)
  }

  fun bind(model: String) {
    (binding as ViewFloatingSectionBinding).floatingSectionName.update(model)
  }

  override fun onInit() {}
}
