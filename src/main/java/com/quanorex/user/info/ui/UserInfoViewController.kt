package com.quanorex.user.info.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.info.logic.viewModels.UserInfoViewModel

/**
 * Contract of the user-info screen: update redraws the section rows and the completion ring, the
 * other methods open one profile section each.
 */
interface UserInfoViewController : UserBaseViewController {
    fun update(model: UserInfoViewModel)
    fun navigateToPersonalData()
    fun navigateToContactInfo()
    fun navigateToContactAddress()
    fun navigateToLargeFamilyInfo()
    fun navigateToResidentInfo()
}
