/*
 * Describes why an OTP check is requested, optionally carrying personal data along with the
 * request.
 */
package com.android.core.navigation.model.otp

import com.quanorex.android.domain.user.profile.entities.PersonalDataModel

data class OtpSecurityRequest(
    val otpRequestFor: OtpRequestFor,
    val personalDataModel: PersonalDataModel? = null
){
    enum class OtpRequestFor{
        PERSONAL_DATA
    }
}
