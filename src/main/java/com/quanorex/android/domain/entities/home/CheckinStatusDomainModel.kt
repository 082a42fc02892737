/*
 * Combines a check-in status code with a message that may be null.
 */
package com.quanorex.android.domain.entities.home

data class CheckinStatusDomainModel(
    val code: CheckinStatusCodeDomainModel,
    val message: String?
)
