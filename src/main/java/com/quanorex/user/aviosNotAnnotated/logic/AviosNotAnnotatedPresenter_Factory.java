/*
 * Builds AviosNotAnnotatedPresenter objects from four injected providers: user manager, view model
 * builder, analytics manager and the builder for the retrieve request. The factory stores the
 * providers at creation through create, the only entry point since the constructor is private.
 * Each get resolves all four providers and forwards the values, in constructor order, to
 * newInstance, which constructs the presenter. The static newInstance can also be called on its
 * own when the dependencies are already at hand.
 */
package com.quanorex.user.aviosNotAnnotated.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedViewModelBuilder;
import com.quanorex.user.aviosNotAnnotated.net.requests.builders.RetrieveAviosNotAnnotatedRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AviosNotAnnotatedPresenter_Factory
    implements Factory<AviosNotAnnotatedPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<AviosNotAnnotatedViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Supplies the request builder the presenter receives as its fourth constructor argument.
   */
  private final Provider<RetrieveAviosNotAnnotatedRequestBuilder>
          mRetrieveAviosNotAnnotatedRequestBuilderProvider;

  private AviosNotAnnotatedPresenter_Factory(
      Provider<UserManager> mUserManagerProvider,
      Provider<AviosNotAnnotatedViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<RetrieveAviosNotAnnotatedRequestBuilder>
              mRetrieveAviosNotAnnotatedRequestBuilderProvider) {
    // Keeps references only; no provider is invoked here, so any failure in resolving a dependency
    // surfaces later, at get.
    this.mUserManagerProvider = mUserManagerProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.mRetrieveAviosNotAnnotatedRequestBuilderProvider =
            mRetrieveAviosNotAnnotatedRequestBuilderProvider;
  }

  @Override
  public AviosNotAnnotatedPresenter get() {
    // Providers are resolved in the order user manager, view model builder, analytics manager,
    // request builder on every call, and that order matches the newInstance parameters; a new
    // presenter is made each time.
    return newInstance(
        mUserManagerProvider.get(),
        mViewModelBuilderProvider.get(),
        iBAnalyticsManagerProvider.get(),
        mRetrieveAviosNotAnnotatedRequestBuilderProvider.get());
  }

  /**
   * Wraps the given providers as they are, so the same provider objects are used for every
   * presenter this factory builds.
   */
  public static AviosNotAnnotatedPresenter_Factory create(
      Provider<UserManager> mUserManagerProvider,
      Provider<AviosNotAnnotatedViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<RetrieveAviosNotAnnotatedRequestBuilder>
              mRetrieveAviosNotAnnotatedRequestBuilderProvider) {
    return new AviosNotAnnotatedPresenter_Factory(
        mUserManagerProvider,
        mViewModelBuilderProvider,
        iBAnalyticsManagerProvider,
        mRetrieveAviosNotAnnotatedRequestBuilderProvider);
  }

  /** Proxies {@link AviosNotAnnotatedPresenter#AviosNotAnnotatedPresenter}. */
  public static AviosNotAnnotatedPresenter newInstance(
      UserManager userManager,
      AviosNotAnnotatedViewModelBuilder viewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager,
      RetrieveAviosNotAnnotatedRequestBuilder retrieveAviosNotAnnotatedRequestBuilder) {
    // Passes the four values straight through in the same positional order the constructor
    // declares.
    return new AviosNotAnnotatedPresenter(
        userManager,
        viewModelBuilder,
        iBAnalyticsManager,
        retrieveAviosNotAnnotatedRequestBuilder);
  }
}
