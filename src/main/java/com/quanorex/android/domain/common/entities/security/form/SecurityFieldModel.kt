/*
 * Pairs one security form field with its group, which may be null.
 */
package com.quanorex.android.domain.common.entities.security.form

import kotlinx.serialization.Serializable

@Serializable
data class SecurityFieldModel(
    val field: SecurityFields,
    val grouping: SecurityFieldsGrouping?
) : java.io.Serializable
