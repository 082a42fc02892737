/*
 * Identifiers for the form's five inputs, one constant per field.
 */
package com.quanorex.android.features.payment.screens.bizum

enum class BizumFormInputId {
    NAME, SURNAME, PHONE, PHONE_PREFIX, TERMS
}
