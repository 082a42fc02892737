/*
 * Base LinearLayoutCompat for item views whose subclasses supply a ViewBinding. It can hold one
 * OnViewSelected listener, kept in a protected field for subclasses to call.
 */
package com.quanorex.core.ui.base

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.quanorex.core.ui.callbacks.OnViewSelected

abstract class ItemView<Binding: ViewBinding> constructor(context : Context): LinearLayoutCompat(context){

    abstract fun inflateAndBind(): Binding

    protected var onElementSelectedListener : OnViewSelected? = null

    fun setOnSelectedListener(onSelectedListener : OnViewSelected?) {
        onElementSelectedListener = onSelectedListener
    }
}
