package com.quanorex.android.presentation.components.forms.picker

/**
 * Default lambda that yields no value for any item.
 */
public object LambdaNullItemKey : (Any?) -> Nothing? {

    /**
     * Same as NullItemKey: ignores the item and returns null for every input.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
