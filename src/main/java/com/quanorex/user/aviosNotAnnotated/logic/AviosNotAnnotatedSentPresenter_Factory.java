/*
 * Builds AviosNotAnnotatedSentPresenter objects from two injected providers, a view model builder
 * and an analytics manager. create wraps the providers in a new factory; get resolves both and
 * hands them to newInstance, which calls the presenter constructor, giving a fresh presenter on
 * each call.
 */
package com.quanorex.user.aviosNotAnnotated.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedSentViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AviosNotAnnotatedSentPresenter_Factory
    implements Factory<AviosNotAnnotatedSentPresenter> {
  private final Provider<AviosNotAnnotatedSentViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private AviosNotAnnotatedSentPresenter_Factory(
      Provider<AviosNotAnnotatedSentViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    // The providers are held unresolved until get is called.
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public AviosNotAnnotatedSentPresenter get() {
    // The view model builder comes first and the analytics manager second, matching the
    // constructor parameters.
    return newInstance(
        mViewModelBuilderProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static AviosNotAnnotatedSentPresenter_Factory create(
      Provider<AviosNotAnnotatedSentViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    return new AviosNotAnnotatedSentPresenter_Factory(
        mViewModelBuilderProvider, ibAnalyticsManagerProvider);
  }

  /** Proxies {@link AviosNotAnnotatedSentPresenter#AviosNotAnnotatedSentPresenter}. */
  public static AviosNotAnnotatedSentPresenter newInstance(
      AviosNotAnnotatedSentViewModelBuilder viewModelBuilder,
      IBAnalyticsManager ibAnalyticsManager) {
    // Usable directly when both dependencies are already available without providers.
    return new AviosNotAnnotatedSentPresenter(viewModelBuilder, ibAnalyticsManager);
  }
}
