/*
 * Each entry's key string equals its constant name, and these strings are used as navigation
 * argument keys.
 */
package com.quanorex.android.features.mmb.navigation

enum class MMBNavArgsKeys(val key: String) {
    RefundInfoModel("RefundInfoModel"),
    RefundErrorType("RefundErrorType"),
    RefundAmount("RefundAmount"),
    FareFamilies("FareFamilies"),
    VipLoungesModel("VipLoungesModel"),
    VipLoungesInvitationForm("VipLoungesInvitationForm")
}
