/*
 * Supplies Glide with one shared 1000 ms cross-fade for every drawable load, whatever its data
 * source or whether it is the first resource, so images from memory fade in too.
 */
package com.quanorex.core.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

class DrawableAlwaysCrossFadeFactory : TransitionFactory<Drawable> {
    private val resourceTransition: DrawableCrossFadeTransition = DrawableCrossFadeTransition(1000, true)

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        return resourceTransition
    }
}
