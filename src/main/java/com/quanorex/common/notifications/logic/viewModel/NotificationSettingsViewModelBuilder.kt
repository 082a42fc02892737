/*
 * Turns a plain boolean into the settings view model by wrapping it in a checkbox field built with
 * the chosen value.
 */
package com.quanorex.common.notifications.logic.viewModel

import com.quanorex.common.notifications.ui.NotificationsSettingsViewController
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder

import javax.inject.Inject

class NotificationSettingsViewModelBuilder @Inject constructor() {

    fun build(notificationSwitch : Boolean) : NotificationSettingsViewModel {

        return NotificationSettingsViewModel(
                notificationSwitch = CheckboxFieldViewModelBuilder(NotificationsSettingsViewController.Id.NOTIFICATION_SWITCH.name)
                        .setValue(notificationSwitch)
                        .build()
        )
    }
}
