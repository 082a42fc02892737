/*
 * Contract for the settings screen: Id names the fields a presenter can update, and update pushes
 * a nullable settings model to the view.
 */
package com.quanorex.common.notifications.ui

import com.quanorex.common.notifications.logic.viewModel.NotificationSettingsViewModel
import com.quanorex.core.ui.base.BaseViewController

interface NotificationsSettingsViewController: BaseViewController {

    enum class Id {
        NOTIFICATION_SWITCH
    }

    fun update(viewModel: NotificationSettingsViewModel?)
}
