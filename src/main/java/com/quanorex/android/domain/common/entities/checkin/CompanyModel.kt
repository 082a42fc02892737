package com.quanorex.android.domain.common.entities.checkin

import java.io.Serializable

/**
 * An airline as check-in reports it: its code (e.g. "IB") and display description.
 */
data class CompanyModel(
    val code: String,
    val description: String
) : Serializable
