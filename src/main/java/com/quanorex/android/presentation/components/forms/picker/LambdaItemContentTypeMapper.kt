/*
 * Wraps a per-city content-type function so it can be called with a list index, resolving the city
 * from items.
 */
package com.quanorex.android.presentation.components.forms.picker

import com.quanorex.android.domain.entities.location.City

/**
 * Extracted [contentType] lambda with captured [items].
 */
public class LambdaItemContentTypeMapper(
    private val contentType: (City) -> Any?,
    private val items: List<City>
) : (Int) -> Any? {

    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int) =
        contentType(items[index])
}
