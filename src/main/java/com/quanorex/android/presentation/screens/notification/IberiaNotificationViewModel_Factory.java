/*
 * Builds an IberiaNotificationViewModel from providers of a parameter service, a get-notifications
 * use case and an upsert-notification use case. get() takes one value from each provider and
 * passes them to newInstance, so every call makes a new view model. Whether those dependencies are
 * shared is left to the providers.
 */
package com.quanorex.android.presentation.screens.notification;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.notification.GetNotificationsUseCase;
import com.quanorex.android.domain.common.useCases.notification.UpsertNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IberiaNotificationViewModel_Factory implements Factory<IberiaNotificationViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<UpsertNotificationUseCase> upsertNotificationUseCaseProvider;

  private IberiaNotificationViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<UpsertNotificationUseCase> upsertNotificationUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.upsertNotificationUseCaseProvider = upsertNotificationUseCaseProvider;
  }

  @Override
  public IberiaNotificationViewModel get() {
    // Providers are asked in constructor order: parameter service, then the fetch use case, then
    // the upsert use case. The argument order of newInstance must stay in step with the view
    // model's constructor, since a mismatch of same-typed arguments would not be caught.
    return newInstance(parameterServiceProvider.get(), getNotificationsUseCaseProvider.get(), upsertNotificationUseCaseProvider.get());
  }

  public static IberiaNotificationViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<UpsertNotificationUseCase> upsertNotificationUseCaseProvider) {
    // create() only stores the providers. No provider is called until get() runs, so building the
    // factory costs nothing and cannot fail on a dependency.
    return new IberiaNotificationViewModel_Factory(parameterServiceProvider, getNotificationsUseCaseProvider, upsertNotificationUseCaseProvider);
  }

  public static IberiaNotificationViewModel newInstance(ParameterService parameterService,
      GetNotificationsUseCase getNotificationsUseCase,
      UpsertNotificationUseCase upsertNotificationUseCase) {
    return new IberiaNotificationViewModel(parameterService, getNotificationsUseCase, upsertNotificationUseCase);
  }
}
