/*
 * Defines what the blocked-user presenter can ask its screen to do: render a model or dial a
 * number.
 */
package com.quanorex.user.blockedUser

import com.quanorex.user.blockedUser.logic.BlockedUserViewModel
import com.quanorex.user.common.ui.UserBaseViewController

interface BlockedUserViewController : UserBaseViewController {

    enum class Id {

        CALL_CENTER,
        BOOKING
    }

    fun update(model: BlockedUserViewModel)

    fun launchDialer(phone: String)
}
