/*
 * Builds LocalNotificationsManager objects for Dagger from an Android Context and a use case that
 * reports unread notifications. create stores both providers. Each get resolves them in that order
 * and passes them to newInstance, which constructs a new manager every time.
 */
package com.quanorex.notifications;

import android.content.Context;

import com.quanorex.android.domain.common.useCases.notification.HasNotificationsUnreadUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalNotificationsManager_Factory implements Factory<LocalNotificationsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<HasNotificationsUnreadUseCase> hasNotificationsUnreadUseCaseProvider;

  private LocalNotificationsManager_Factory(Provider<Context> contextProvider,
      Provider<HasNotificationsUnreadUseCase> hasNotificationsUnreadUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.hasNotificationsUnreadUseCaseProvider = hasNotificationsUnreadUseCaseProvider;
  }

  @Override
  public LocalNotificationsManager get() {
    // The Context is resolved first and the unread-notification use case second, matching the
    // constructor's parameter order.
    return newInstance(contextProvider.get(), hasNotificationsUnreadUseCaseProvider.get());
  }

  public static LocalNotificationsManager_Factory create(Provider<Context> contextProvider,
      Provider<HasNotificationsUnreadUseCase> hasNotificationsUnreadUseCaseProvider) {
    return new LocalNotificationsManager_Factory(contextProvider, hasNotificationsUnreadUseCaseProvider);
  }

  /**
   * Static path for callers that already have a Context and the use case, so no providers are
   * needed.
   */
  public static LocalNotificationsManager newInstance(Context context,
      HasNotificationsUnreadUseCase hasNotificationsUnreadUseCase) {
    return new LocalNotificationsManager(context, hasNotificationsUnreadUseCase);
  }
}
