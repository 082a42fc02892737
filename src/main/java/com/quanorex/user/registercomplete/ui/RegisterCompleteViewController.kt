/*
 * Declares the navigation and rendering callbacks a register-complete screen implements, on top of
 * the shared user view controller.
 */
package com.quanorex.user.registercomplete.ui

import com.quanorex.user.common.ui.UserBaseViewController

interface RegisterCompleteViewController : UserBaseViewController {
    fun navigateToProfile()
    fun navigateToPersonaleInfo()
    fun initialNavigationContinue()
    fun update(cardHolder: String?,mail:String?, cardNumber: String?)
}
