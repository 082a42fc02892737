/*
 * Gives each payment navigation argument a fixed string key, exposed as value, so writers and
 * readers of an argument use the same name.
 */
package com.quanorex.android.features.payment.navigation

enum class PaymentNavArgKeys(val value: String) {
    BIZUM_FORM_INFO("bizumFormInfo"),
    NEMURU_FORM_INFO("nemuruFormInfo"),
    CARD_FORM_INFO("cardFormInfo"),
    PAYMENT_DATA("paymentData"),
    DISCOUNT_DATA("discountData"),
    CONFIRM_DATA("confirmData"),
    BACK_FROM_WEBVIEW("backFromWebView"),
    RELOAD("reload")
}
