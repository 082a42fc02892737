/*
 * Display data for the main and alternate contact phones, each as four strings.
 */
package com.quanorex.user.customercontactphones.logic.viewmodel

data class CustomerContactPhonesViewModel(
    val mainPhone: PhoneInfo,
    val altPhone: PhoneInfo
) {
    data class PhoneInfo(
        val number: String,
        val prefix: String,
        val info: String,
        val schedule: String
    )
}
