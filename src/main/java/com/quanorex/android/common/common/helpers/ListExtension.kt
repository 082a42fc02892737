package com.quanorex.android.common.common.helpers

import com.quanorex.android.domain.core.DomainMappeable

/**
 * Keeps order and size; an empty list maps to an empty list.
 */
internal fun <D, T : DomainMappeable<D>> List<T>.toDomain() = map {
    it.toDomain()
}
