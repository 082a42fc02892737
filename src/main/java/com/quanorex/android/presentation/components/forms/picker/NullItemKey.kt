package com.quanorex.android.presentation.components.forms.picker

/**
 * Default lambda that yields no value for any item.
 */
public object NullItemKey : (Any?) -> Nothing? {

    /**
     * Typed Nothing? so it fits any nullable key or content-type parameter.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
