/*
 * Contract for field keys, implemented by BasicRequiredFields and InvoiceRequest.
 */
package com.quanorex.android.presentation.components.forms

interface RequiredFieldId {
    /**
     * The string key used to find a field by name.
     */
    fun id(): String
    /**
     * A numeric rank for the field; lower numbers come first in each enum.
     */
    fun priority(): Int
}
