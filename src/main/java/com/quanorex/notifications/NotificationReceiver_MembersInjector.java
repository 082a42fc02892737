/*
 * Injects the upsert-notification use case into a NotificationReceiver. create stores the
 * provider. injectMembers takes one use case from the provider per call and assigns it to the
 * receiver's field through the static setter.
 */
package com.quanorex.notifications;

import com.quanorex.android.domain.common.useCases.notification.UpsertNotificationUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final Provider<UpsertNotificationUseCase> upsertNotificationUseCaseProvider;

  private NotificationReceiver_MembersInjector(
      Provider<UpsertNotificationUseCase> upsertNotificationUseCaseProvider) {
    this.upsertNotificationUseCaseProvider = upsertNotificationUseCaseProvider;
  }

  public static MembersInjector<NotificationReceiver> create(
      Provider<UpsertNotificationUseCase> upsertNotificationUseCaseProvider) {
    return new NotificationReceiver_MembersInjector(upsertNotificationUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    // The field is filled only when injectMembers runs, so receiver code that reads
    // upsertNotificationUseCase needs injection to have happened first.
    injectUpsertNotificationUseCase(instance, upsertNotificationUseCaseProvider.get());
  }

  public static void injectUpsertNotificationUseCase(NotificationReceiver instance,
      UpsertNotificationUseCase upsertNotificationUseCase) {
    instance.upsertNotificationUseCase = upsertNotificationUseCase;
  }
}
