/*
 * Shows profile completion by combining a percentage label with the animated ring.
 * inflateAndBindView inflates the layout and hands the binding to SimpleItemView. bind then pushes
 * one CircularProgressViewModel into both children: the label takes its text, and the ring derives
 * and animates its angle.
 */
package com.quanorex.user.info.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewCircularProgressProfileBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel

/**
 * How complete the user's profile is: a ring around the profile icon and the percentage label.
 */
class CircularProgressProfileView : SimpleItemView<CircularProgressViewModel, ViewCircularProgressProfileBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBindView(): ViewCircularProgressProfileBinding {
        // Passing true attaches the inflated layout to this view as a child.
        return ViewCircularProgressProfileBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: CircularProgressViewModel) = with(binding) {
        circularProgressLabel.update(model.label)
        circleProgressBar.bind(model)
    }
}
