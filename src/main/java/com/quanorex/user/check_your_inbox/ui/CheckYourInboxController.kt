/*
 * View contract for the inbox presenter; it adds nothing to the shared user controller.
 */
package com.quanorex.user.check_your_inbox.ui

import com.quanorex.user.common.ui.UserBaseViewController

interface CheckYourInboxController : UserBaseViewController
