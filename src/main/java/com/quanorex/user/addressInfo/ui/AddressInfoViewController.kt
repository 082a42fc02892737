/*
 * Defines the contract the address form presenter uses to drive its screen: pushing the full view
 * state, scrolling to a field and starting OTP validation.
 */
package com.quanorex.user.addressInfo.ui

import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.user.addressInfo.logic.viewmodel.AddressInfoViewModel
import com.quanorex.user.common.ui.UserBaseViewController

interface AddressInfoViewController : UserBaseViewController {

    /**
     * Names each editable field, both for presenter updates and for scroll targets.
     */
    enum class Id {
        EMAIL,
        PHONE,
        PREFIX,
        COUNTRY,
        STREET,
        STREET_NUMBER,
        BLOCK,
        POPULATION,
        ZIPCODE,
        STATE_PROVINCE,
        REGION,
        ADDITIONAL_INFO
    }

    fun update(model: AddressInfoViewModel)
    /**
     * The activity treats a null field as the save button.
     */
    fun scrollTo(field: Id?)
    fun navigateToOtpValidation(
        data: OtpSessionData,
        request: PersonalDataModel
    )
}
