/*
 * Maps a list index to the key of the city at that position in items.
 */
package com.quanorex.android.presentation.components.forms.picker

import com.quanorex.android.domain.entities.location.City

/**
 * Extracted [key] lambda with captured [items].
 */
public class LambdaItemKeyMapper(
    private val key: (City) -> Any,
    private val items: List<City>
) : (Int) -> Any {

    /**
     * The key function must return a non-null value.
     */
    override fun invoke(index: Int) = key(items[index])
}
