/*
 * Builds NewAviosNotAnnotatedPresenter objects from six injected providers: user manager,
 * localization utilities, analytics manager, view model builder, the builder for the send request
 * and a validator. create is the only way to make the factory, since its constructor is private,
 * and it stores the providers unchanged. Each call to get resolves all six providers in
 * constructor order and passes the values to newInstance, which constructs the presenter, so every
 * get yields a new presenter. newInstance can also be called alone by code that already holds the
 * six values.
 */
package com.quanorex.user.aviosNotAnnotated.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.aviosNotAnnotated.logic.validators.NewAviosNotAnnotatedValidator;
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.NewAviosNotAnnotatedViewModelBuilder;
import com.quanorex.user.aviosNotAnnotated.net.requests.builders.SendAviosNotAnnotatedRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewAviosNotAnnotatedPresenter_Factory
    implements Factory<NewAviosNotAnnotatedPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<NewAviosNotAnnotatedViewModelBuilder> mViewModelBuilderProvider;

  /**
   * Supplies the request builder the presenter receives as its fifth argument.
   */
  private final Provider<SendAviosNotAnnotatedRequestBuilder>
          mSendAviosNotAnnotatedRequestBuilderProvider;

  /**
   * Supplies the validator the presenter receives as its last argument.
   */
  private final Provider<NewAviosNotAnnotatedValidator> mValidatorProvider;

  private NewAviosNotAnnotatedPresenter_Factory(
      Provider<UserManager> mUserManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<NewAviosNotAnnotatedViewModelBuilder> mViewModelBuilderProvider,
      Provider<SendAviosNotAnnotatedRequestBuilder> mSendAviosNotAnnotatedRequestBuilderProvider,
      Provider<NewAviosNotAnnotatedValidator> mValidatorProvider) {
    // Only references are kept here; resolving dependencies, and any failure in doing so, is
    // deferred to get.
    this.mUserManagerProvider = mUserManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.mSendAviosNotAnnotatedRequestBuilderProvider = mSendAviosNotAnnotatedRequestBuilderProvider;
    this.mValidatorProvider = mValidatorProvider;
  }

  @Override
  public NewAviosNotAnnotatedPresenter get() {
    // Each provider is called once per get and the results go to newInstance in the same order as
    // its parameters; whether repeated calls return shared or new dependency objects is up to each
    // provider.
    return newInstance(
        mUserManagerProvider.get(),
        localizationUtilsProvider.get(),
        iBAnalyticsManagerProvider.get(),
        mViewModelBuilderProvider.get(),
        mSendAviosNotAnnotatedRequestBuilderProvider.get(),
        mValidatorProvider.get());
  }

  public static NewAviosNotAnnotatedPresenter_Factory create(
      Provider<UserManager> mUserManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<NewAviosNotAnnotatedViewModelBuilder> mViewModelBuilderProvider,
      Provider<SendAviosNotAnnotatedRequestBuilder> mSendAviosNotAnnotatedRequestBuilderProvider,
      Provider<NewAviosNotAnnotatedValidator> mValidatorProvider) {
    // The same provider objects are reused for every presenter this factory creates.
    return new NewAviosNotAnnotatedPresenter_Factory(
        mUserManagerProvider,
        localizationUtilsProvider,
        iBAnalyticsManagerProvider,
        mViewModelBuilderProvider,
        mSendAviosNotAnnotatedRequestBuilderProvider,
        mValidatorProvider);
  }

  /** Proxies {@link NewAviosNotAnnotatedPresenter#NewAviosNotAnnotatedPresenter}. */
  public static NewAviosNotAnnotatedPresenter newInstance(
      UserManager mUserManager,
      LocalizationUtils localizationUtils,
      IBAnalyticsManager iBAnalyticsManager,
      NewAviosNotAnnotatedViewModelBuilder mViewModelBuilder,
      SendAviosNotAnnotatedRequestBuilder mSendAviosNotAnnotatedRequestBuilder,
      NewAviosNotAnnotatedValidator mValidator) {
    // Arguments are forwarded in the constructor's positional order: user manager, localization,
    // analytics, view model builder, send request builder, validator.
    return new NewAviosNotAnnotatedPresenter(
        mUserManager,
        localizationUtils,
        iBAnalyticsManager,
        mViewModelBuilder,
        mSendAviosNotAnnotatedRequestBuilder,
        mValidator);
  }
}
