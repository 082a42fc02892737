/*
 * Shared top-level constants; RegisterCustomerRequestBuilder formats birth dates with DATE_FORMAT.
 */
@file:JvmName("ShortRegisterRequestBuilderKt")

package com.quanorex.core.services.cust.requests.builders

const val DATE_FORMAT = "yyyy-MM-dd"

const val EMAIL = "EMAIL"
