/*
 * Plain holder for a postal residence and its phone and fax contacts; every field is nullable, so
 * each part may be missing.
 */
package com.quanorex.core.entities.user

data class Residence(
    val address: String?,
    val number: String?,
    val addressExtra: String?,
    val numberExtra: String?,
    val postalCode: String?,
    val town: String?,
    val state: String?,
    val region: String?,
    val country: String?,
    val phone: String?,
    val fax: String?
)
