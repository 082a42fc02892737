/*
 * Builds the forgotten-password presenter from six dependencies. The factory keeps one Provider
 * for each constructor argument, and create is where they are wired in. Each get() call asks every
 * provider for a value and hands the six values to newInstance, which calls the presenter
 * constructor. newInstance can also be called directly with ready objects when no providers are
 * involved. The argument order is the same in the fields, create, get and newInstance, and it has
 * to stay in step with the presenter constructor.
 */
package com.quanorex.user.forgotten_password.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.forgotten_password.logic.view_model.ForgottenPasswordViewModelBuilder;
import com.quanorex.user.forgotten_password.net.requests.builders.RequestResetPasswordBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgottenPasswordPresenter_Factory implements Factory<ForgottenPasswordPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ForgottenPasswordValidator> forgotPasswordValidatorProvider;

  private final Provider<ForgottenPasswordViewModelBuilder> forgottenPasswordViewModelBuilderProvider;

  private final Provider<RequestResetPasswordBuilder> resetPasswordRequestBuilderProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * The constructor is private, so instances come only from create. The providers are stored
   * exactly as given, with no null check here.
   */
  private ForgottenPasswordPresenter_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<ForgottenPasswordValidator> forgotPasswordValidatorProvider,
      Provider<ForgottenPasswordViewModelBuilder> forgottenPasswordViewModelBuilderProvider,
      Provider<RequestResetPasswordBuilder> resetPasswordRequestBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.forgotPasswordValidatorProvider = forgotPasswordValidatorProvider;
    this.forgottenPasswordViewModelBuilderProvider = forgottenPasswordViewModelBuilderProvider;
    this.resetPasswordRequestBuilderProvider = resetPasswordRequestBuilderProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public ForgottenPasswordPresenter get() {
    // Every call reads each provider again and builds a new presenter for each get(). Whether the
    // dependencies inside it are shared or fresh depends on how each provider was set up.
    return newInstance(
        userManagerProvider.get(),
        forgotPasswordValidatorProvider.get(),
        forgottenPasswordViewModelBuilderProvider.get(),
        resetPasswordRequestBuilderProvider.get(),
        userStorageServiceProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  public static ForgottenPasswordPresenter_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<ForgottenPasswordValidator> forgotPasswordValidatorProvider,
      Provider<ForgottenPasswordViewModelBuilder> forgottenPasswordViewModelBuilderProvider,
      Provider<RequestResetPasswordBuilder> resetPasswordRequestBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new ForgottenPasswordPresenter_Factory(
        userManagerProvider,
        forgotPasswordValidatorProvider,
        forgottenPasswordViewModelBuilderProvider,
        resetPasswordRequestBuilderProvider,
        userStorageServiceProvider,
        iBAnalyticsManagerProvider);
  }

  /**
   * Takes the dependencies in the same order as the presenter constructor. Any change to that
   * constructor's signature has to be mirrored here and in get().
   */
  public static ForgottenPasswordPresenter newInstance(UserManager userManager,
      ForgottenPasswordValidator forgotPasswordValidator,
      ForgottenPasswordViewModelBuilder forgottenPasswordViewModelBuilder,
      RequestResetPasswordBuilder resetPasswordRequestBuilder,
      UserStorageService userStorageService, IBAnalyticsManager iBAnalyticsManager) {
    return new ForgottenPasswordPresenter(userManager, forgotPasswordValidator, forgottenPasswordViewModelBuilder, resetPasswordRequestBuilder, userStorageService, iBAnalyticsManager);
  }
}
