/*
 * Contract the presenter uses to push a built contact-phones model into the screen for display.
 */
package com.quanorex.user.customercontactphones.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.customercontactphones.logic.viewmodel.CustomerContactPhonesViewModel

interface CustomerContactPhonesViewController: UserBaseViewController {
    fun update(model: CustomerContactPhonesViewModel)
}
