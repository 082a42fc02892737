/*
 * Contract for the notifications list screen: the presenter pushes a nullable list, and the
 * activity treats null the same as an empty list.
 */
package com.quanorex.common.notifications.ui

import com.quanorex.common.notifications.logic.viewModel.NotificationViewModel
import com.quanorex.core.ui.base.BaseViewController

interface NotificationsViewController : BaseViewController {
    fun update(viewModel: List<NotificationViewModel>?)
}
