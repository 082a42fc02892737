/*
 * Builds ForgottenUsernamePresenter objects for Dagger. create wraps two providers, and each get
 * call resolves both and passes the values to newInstance, which calls the presenter constructor.
 * Whether repeated get calls share one UserManager depends on how the providers are bound.
 */
package com.quanorex.user.forgotten_username.logic;

import com.quanorex.core.managers.UserManager;
import com.quanorex.user.forgotten_username.logic.view_model.ForgottenUsernameViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgottenUsernamePresenter_Factory implements Factory<ForgottenUsernamePresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ForgottenUsernameViewModelBuilder> viewModelBuilderProvider;

  /**
   * Private, so factories come only from create. The providers are stored without being called, so
   * no dependency is resolved until get.
   */
  private ForgottenUsernamePresenter_Factory(Provider<UserManager> mUserManagerProvider,
      Provider<ForgottenUsernameViewModelBuilder> viewModelBuilderProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.viewModelBuilderProvider = viewModelBuilderProvider;
  }

  @Override
  public ForgottenUsernamePresenter get() {
    // Providers are resolved in constructor parameter order, the user manager first and then the
    // view model builder.
    return newInstance(mUserManagerProvider.get(), viewModelBuilderProvider.get());
  }

  public static ForgottenUsernamePresenter_Factory create(
      Provider<UserManager> mUserManagerProvider,
      Provider<ForgottenUsernameViewModelBuilder> viewModelBuilderProvider) {
    return new ForgottenUsernamePresenter_Factory(mUserManagerProvider, viewModelBuilderProvider);
  }

  public static ForgottenUsernamePresenter newInstance(UserManager mUserManager,
      ForgottenUsernameViewModelBuilder viewModelBuilder) {
    return new ForgottenUsernamePresenter(mUserManager, viewModelBuilder);
  }
}
