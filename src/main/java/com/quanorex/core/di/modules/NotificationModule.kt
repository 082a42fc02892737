/*
 * Supplies IberiaNotificationManager as a LocalNotificationsManager built from the application
 * context and the unread-notifications use case. The provider is unscoped, so each injection
 * constructs a new manager.
 */
package com.quanorex.core.di.modules

import android.content.Context
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.domain.common.useCases.notification.HasNotificationsUnreadUseCase
import com.quanorex.notifications.LocalNotificationsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class NotificationModule {

    @Provides
    fun provideIberiaNotificationManager(
        @ApplicationContext context: Context,
        hasNotificationsUnreadUseCase: HasNotificationsUnreadUseCase
    ) : IberiaNotificationManager {
        return LocalNotificationsManager(context, hasNotificationsUnreadUseCase)
    }
}
