/*
 * Shows the notification settings screen with one switch, which mirrors the state the presenter
 * supplies and reports the user's toggles back to it. onCreate inflates the binding, attaches the
 * presenter and then installs the switch listener. update binds the checkbox model to the switch
 * view and does nothing when the model is null.
 */
package com.quanorex.common.notifications.ui

import android.os.Bundle

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityNotificacionSettingsBinding
import com.quanorex.common.notifications.logic.NotificationsSettingsPresenter
import com.quanorex.common.notifications.logic.viewModel.NotificationSettingsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class NotificationsSettingsActivity : Hilt_NotificationsSettingsActivity(), NotificationsSettingsViewController {

    @Inject
    lateinit var presenter: NotificationsSettingsPresenter

    private lateinit var binding: ActivityNotificacionSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { parent ->
            ActivityNotificacionSettingsBinding.inflate(layoutInflater, parent, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_notification_settings)
        presenter.onAttach(this)

        // The listener is installed only after onAttach, so any update the presenter makes during
        // attach binds the switch before it has a change listener.
        setListeners()
    }

    private fun setListeners() {
        binding.marketingPermissionsPush.onSwitchChange {
            // Reports the new switch value under NOTIFICATION_SWITCH, the same id whose name the
            // view model builder gives the checkbox field.
            presenter.onFieldUpdated(NotificationsSettingsViewController.Id.NOTIFICATION_SWITCH, it)
        }
    }

    override fun getPresenter(): BasePresenter<*> ? = null

    override fun update(viewModel: NotificationSettingsViewModel?) {
        viewModel?.let {
            binding.marketingPermissionsPush.bind(it.notificationSwitch)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the exit-to-right animation after the default back handling has run.
        overridePendingTransition(R.anim.animation_none, R.anim.animation_exit_to_right)
    }
}
