/*
 * Lets a BaseActivity build a view binding inside its prepared container and then finish its
 * layout setup before the binding is returned.
 */
package com.quanorex.core.ui.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> BaseActivity.setupBinding(block: (container: ViewGroup) -> T): T {
    val container: ViewGroup = prepareBindingContainer()!!
    val binding = block(container)
    setupLayout()
    return binding
}
