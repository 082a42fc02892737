package com.quanorex.android.data.datasource.customer.model

import java.io.Serializable

/**
 * A segment's marketing or operating carrier as the API sends it; either field may be missing.
 */
data class CarrierApiModel(
    val code: String?,
    val name: String?
) : Serializable
