/*
 * Drives the notification settings screen: it loads the marketing switch from storage on attach
 * and, when the user toggles it, passes the choice to the Salesforce marketing wrapper and
 * re-renders. The switch lives in notificationSwitchValue, which afterAttach seeds and
 * onFieldUpdated overwrites before updateView builds the view model from it.
 */
package com.quanorex.common.notifications.logic

import com.quanorex.common.notifications.logic.viewModel.NotificationSettingsViewModelBuilder
import com.quanorex.common.notifications.ui.NotificationsSettingsViewController
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.StorageService
import com.quanorex.core.utils.DateUtils
import javax.inject.Inject

class NotificationsSettingsPresenter @Inject constructor(
    val storageService: StorageService,
    val dateUtils: DateUtils,
    val userManager: UserManager,
    val IBSalesforceMarketing: IBSalesforceMarketing,
    private val notificationsViewModelBuilder: NotificationSettingsViewModelBuilder
) : BasePresenter<NotificationsSettingsViewController>() {
    var notificationSwitchValue = false

    override fun hasRequiredState() = true

    override fun afterAttach() {
        // A missing stored value defaults to false, so the switch starts off.
        notificationSwitchValue =
            storageService.get("MARKETING_NOTIFICATIONS", Boolean::class.java) ?: false

        updateView()
    }

    fun onFieldUpdated(id: NotificationsSettingsViewController.Id, value: Any?) {
        when (id) {
            NotificationsSettingsViewController.Id.NOTIFICATION_SWITCH -> {
                // value must be a non-null Boolean; any other value makes the cast throw.
                notificationSwitchValue = value as Boolean

                if (notificationSwitchValue) setMarketingPermissions() else removeMarketingPermissions()

                updateView()
            }
        }
    }

    fun updateView() {
        // Does nothing while no view is attached.
        view?.update(
            notificationsViewModelBuilder.build(
                notificationSwitchValue
            )
        )
    }

    private fun setMarketingPermissions() {
        IBSalesforceMarketing.setMarketingAllowedToTrue()
    }

    private fun removeMarketingPermissions() {
        IBSalesforceMarketing.setMarketingAllowedToFalse()
    }
}
