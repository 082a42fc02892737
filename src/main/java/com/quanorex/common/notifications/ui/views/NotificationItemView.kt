/*
 * Shows one notification row from a NotificationViewModel and passes row taps and remove taps to
 * handlers that the caller supplies. Both handlers read the model stored by the latest bind, so
 * bind must run before either click can fire. The listeners can be set before or after bind,
 * because they look up the model only when clicked.
 */
package com.quanorex.common.notifications.ui.views

import android.content.Context
import android.view.LayoutInflater
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewNotificationBinding
import com.quanorex.common.notifications.logic.viewModel.NotificationViewModel
import com.quanorex.core.ui.base.ImpItemView

class NotificationItemView(context: Context) : ImpItemView<NotificationViewModel, ItemViewNotificationBinding>(context) {

    private lateinit var model: NotificationViewModel

    override fun inflateAndBindView(): ItemViewNotificationBinding = ItemViewNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: NotificationViewModel) = with(binding) {
        // The model is stored so the click handlers pass the item currently shown, not the one
        // that was present when they were registered.
        this@NotificationItemView.model = model

        notificationDate.text = model.date
        notificationContent.text = model.content
        model.apply {
            if (read) notificationTitle.setTextAppearance(R.style.WarmGray2Text)
        }
        notificationTitle.text = model.title
    }

    fun onRemoveClick(onRemoveClick: (NotificationViewModel) -> (Unit)) {
        binding.rightContainer.setOnClickListener {
            onRemoveClick.invoke(model)
        }
    }

    fun onItemClick(onItemClick: (NotificationViewModel) -> (Unit)) {
        binding.notificationContainer.setOnClickListener {
            onItemClick.invoke(model)
        }
    }
}
