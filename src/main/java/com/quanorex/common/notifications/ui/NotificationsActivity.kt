/*
 * Shows the user's notifications, or an empty-state panel when there are none, and sends row
 * removals and back presses to the injected presenter. onCreate inflates the binding before it
 * attaches the presenter, because update reads binding.notificationList and
 * binding.clEmptyNotifications. Each row view is built with a remove callback that calls
 * presenter.onNotificationRemoved with the callback's argument. The options menu has a settings
 * entry that opens NotificationsSettingsActivity, but the entry starts hidden.
 */
package com.quanorex.common.notifications.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityNotificationsBinding
import com.quanorex.common.notifications.logic.NotificationsPresenter
import com.quanorex.common.notifications.logic.viewModel.NotificationViewModel
import com.quanorex.common.notifications.ui.views.NotificationItemView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class NotificationsActivity : Hilt_NotificationsActivity(), NotificationsViewController {

    @Inject
    lateinit var presenter: NotificationsPresenter

    private lateinit var binding: ActivityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before presenter.onAttach below so that an update arriving
        // during attach finds the views ready.
        binding = setupBinding { parent ->
            ActivityNotificationsBinding.inflate(layoutInflater, parent, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_my_notifications)

        presenter.onAttach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_notification, menu)

        val item = menu.findItem(R.id.notification_settings)
        // The item is hidden, so the click listener below only fires if something makes the item
        // visible again.
        item?.isVisible = false
        item?.setOnMenuItemClickListener {
            this@NotificationsActivity.startActivity(
                Intent(this@NotificationsActivity, NotificationsSettingsActivity::class.java))
            return@setOnMenuItemClickListener true
        }

        return true
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the default back behaviour is skipped and only the
        // presenter decides what back does.
        presenter.onBackPressed()
    }

    override fun getPresenter(): BasePresenter<*> ?= null

    override fun update(viewModel: List<NotificationViewModel>?) {
        with(binding.notificationList) {
            // A null list is handled like an empty one: the list is cleared and the empty-state
            // panel is shown.
            if(viewModel.isNullOrEmpty()) {
                setList(emptyList<NotificationViewModel>()) { null }
                with(binding) {
                    clEmptyNotifications.visibility = View.VISIBLE
                }
            } else {
                binding.clEmptyNotifications.visibility = View.GONE
                setList(viewModel) { NotificationItemView(this@NotificationsActivity).apply { onRemoveClick { presenter.onNotificationRemoved(it) } } }
            }
        }
    }
}
