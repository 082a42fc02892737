package com.quanorex.android.common.core_ui.components.forms

/**
 * Implemented by the field-id enums of each form, such as InvoiceRequest.
 */
interface RequiredFieldId{
    fun id(): String
    fun priority(): Int
}
