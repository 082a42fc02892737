package com.quanorex.android.common.helpers

import com.quanorex.android.domain.core.DomainMappeable

fun <D, T : DomainMappeable<D>> List<T>.toDomain(): List<D> = this.map { it.toDomain() }
