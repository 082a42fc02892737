/*
 * Keys naming each of the seven inputs of the Nemuru form.
 */
package com.quanorex.android.features.payment.screens.nemuru

enum class NemuruFormInputId {
    NAME, SURNAME, PHONE, PHONE_PREFIX, TERMS, EMAIL, COUNTRY
}
