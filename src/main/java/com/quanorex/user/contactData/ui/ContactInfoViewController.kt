package com.quanorex.user.contactData.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.contactData.logic.viewModels.ContactInfoViewModel

/**
 * Contract of the alternative-contact screen: update redraws the form from a ContactInfoViewModel.
 */
interface ContactInfoViewController : UserBaseViewController {

    /**
     * Keys passed to onFieldUpdated and used in the validation result.
     */
    enum class Id {
        EMAIL,
        PHONE_PREFIX,
        PHONE
    }

    fun update(viewModel: ContactInfoViewModel)
}
