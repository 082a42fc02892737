/*
 * Adapts a per-city content-type function into the index-based form a lazy list expects, reading
 * items by position.
 */
package com.quanorex.android.presentation.components.forms.picker

import com.quanorex.android.domain.entities.location.City

/**
 * Extracted [contentType] lambda with captured [items].
 */
public class ItemContentTypeMapper(
    private val contentType: (City) -> Any?,
    private val items: List<City>
) : (Int) -> Any? {

    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int) =
        contentType(items[index])
}
