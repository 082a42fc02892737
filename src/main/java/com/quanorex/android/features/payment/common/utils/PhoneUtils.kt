/*
 * Matches a phone string against a list of phone codes by its leading '+code' prefix, either to
 * build an OptionItem for the matching code or to return the number with that prefix removed.
 */
package com.quanorex.android.features.payment.common.utils

import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.PhoneCode

object PhoneUtils {
    fun getPhoneCodeOptionItem(phoneCodes: List<PhoneCode>?, phone: String?): OptionItem? {
        val list = phoneCodes ?: return null
        // The first code in list order whose '+' form is a prefix wins, so with codes "1" then
        // "1268", "+12685551234" matches "1". A null phone matches nothing.
        val phoneCode = list.firstOrNull { item ->
            val code = if (item.code.firstOrNull() == '+') item.code else "+${item.code}"
            phone?.startsWith(code) == true
        }
        return if (phoneCode != null) OptionItem(id = phoneCode.code, description = phoneCode.description.asUiText())
        else null
    }

    fun getPhoneWithoutPrefix(phoneCodes: List<PhoneCode>?, phone: String?): String {
        // A null phone gives "", and a phone with no matching code comes back unchanged. With code
        // "44", "+447700900123" becomes "7700900123".
        var phoneNumberWithoutPrefix = phone ?: ""
        phoneCodes?.let {
            val phoneCode = it.firstOrNull { item -> phone?.startsWith("+${item.code}") == true }
            if (phoneCode != null) {
                phoneNumberWithoutPrefix = phone?.removePrefix("+${phoneCode.code}") ?: ""
            }
        }
        return phoneNumberWithoutPrefix
    }
}
