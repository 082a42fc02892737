package com.quanorex.android.common.core_ui.components.forms

/**
 * Sealed, so implementers such as InvoiceRequest must share this module and package.
 */
interface RequiredFieldId{
    fun id(): String
    fun priority(): Int
}
