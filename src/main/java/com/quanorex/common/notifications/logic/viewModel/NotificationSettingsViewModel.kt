/*
 * Holds the one checkbox state that the notification settings screen shows.
 */
package com.quanorex.common.notifications.logic.viewModel

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel

class NotificationSettingsViewModel(
        val notificationSwitch: CheckboxFieldViewModel
)
