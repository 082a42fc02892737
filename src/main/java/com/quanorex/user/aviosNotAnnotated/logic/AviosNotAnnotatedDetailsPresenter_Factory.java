/*
 * Builds AviosNotAnnotatedDetailsPresenter objects from three injected providers. The factory
 * keeps one provider per constructor argument; each call to get asks every provider for a value
 * and passes the three values, in constructor order, to newInstance, which calls the presenter
 * constructor. Callers obtain a factory only through create, because the constructor is private.
 */
package com.quanorex.user.aviosNotAnnotated.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedDetailsViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AviosNotAnnotatedDetailsPresenter_Factory
    implements Factory<AviosNotAnnotatedDetailsPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AviosNotAnnotatedDetailsViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private AviosNotAnnotatedDetailsPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AviosNotAnnotatedDetailsViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // Only stores the providers; nothing is resolved until get runs, so building the factory has
    // no side effects on its dependencies.
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public AviosNotAnnotatedDetailsPresenter get() {
    // All three providers are asked again on every call, so whether two presenters share a
    // LocalizationUtils, view model builder or analytics manager depends on what those providers
    // return, not on this factory.
    return newInstance(
        localizationUtilsProvider.get(),
        mViewModelBuilderProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  public static AviosNotAnnotatedDetailsPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AviosNotAnnotatedDetailsViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new AviosNotAnnotatedDetailsPresenter_Factory(
        localizationUtilsProvider, mViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  /** Proxies {@link AviosNotAnnotatedDetailsPresenter#AviosNotAnnotatedDetailsPresenter}. */
  public static AviosNotAnnotatedDetailsPresenter newInstance(
      LocalizationUtils localizationUtils,
      AviosNotAnnotatedDetailsViewModelBuilder viewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    // Lets code that already holds the three values build a presenter directly, skipping the
    // providers.
    return new AviosNotAnnotatedDetailsPresenter(
        localizationUtils, viewModelBuilder, iBAnalyticsManager);
  }
}
