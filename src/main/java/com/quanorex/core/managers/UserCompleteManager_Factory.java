/*
 * Dagger factory for UserCompleteManager, built from a UserStorageService and a LogInUseCase.
 * create() keeps both providers; get() resolves them and passes the results to newInstance, so
 * each call yields a new UserCompleteManager.
 */
package com.quanorex.core.managers;

import com.quanorex.android.domain.user.login.usecase.LogInUseCase;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCompleteManager_Factory implements Factory<UserCompleteManager> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private UserCompleteManager_Factory(Provider<UserStorageService> userStorageServiceProvider,
      Provider<LogInUseCase> logInUseCaseProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
  }

  @Override
  public UserCompleteManager get() {
    // Providers are resolved in argument order, storage service first; if either throws, nothing
    // is constructed.
    return newInstance(userStorageServiceProvider.get(), logInUseCaseProvider.get());
  }

  public static UserCompleteManager_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LogInUseCase> logInUseCaseProvider) {
    return new UserCompleteManager_Factory(userStorageServiceProvider, logInUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static UserCompleteManager newInstance(UserStorageService userStorageService,
      LogInUseCase logInUseCase) {
    return new UserCompleteManager(userStorageService, logInUseCase);
  }
}
