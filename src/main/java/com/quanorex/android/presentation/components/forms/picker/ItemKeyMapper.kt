/*
 * Turns a per-city key function into an index-based one, resolving each index through items.
 */
package com.quanorex.android.presentation.components.forms.picker

import com.quanorex.android.domain.entities.location.City

/**
 * Extracted [key] lambda with captured [items].
 */
public class ItemKeyMapper(
    private val key: (City) -> Any,
    private val items: List<City>
) : (Int) -> Any {

    /**
     * Keys here cannot be null.
     */
    override fun invoke(index: Int) = key(items[index])
}
