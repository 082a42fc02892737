/*
 * Pairs a check-in status code with a message that may be null.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
data class CheckinStatusDomainModel(
    val code: CheckinStatusCodeDomainModel,
    val message: String?
) : java.io.Serializable
