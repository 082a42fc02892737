/*
 * Records creation and last-change dates as plain strings, plus a deletion flag.
 */
package com.quanorex.android.domain.common.entities.user

data class Status(
    val lastModifiedDate: String,
    val creationDate: String,
    val delete: Boolean
)
