/*
 * Builds a ClaimDetailsPresenter for Dagger by taking a view model builder and an analytics
 * manager from two providers and handing them to the presenter's constructor. The providers are
 * held from create onward, and each get asks both of them again, so whether two presenters share a
 * dependency depends only on how those providers are scoped.
 */
package com.quanorex.user.claims.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.claims.logic.viewmodel.ClaimDetailsViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClaimDetailsPresenter_Factory implements Factory<ClaimDetailsPresenter> {
  private final Provider<ClaimDetailsViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private ClaimDetailsPresenter_Factory(
      Provider<ClaimDetailsViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public ClaimDetailsPresenter get() {
    // Each call builds a new presenter, and the view model builder is requested before the
    // analytics manager, matching the constructor's argument order.
    return newInstance(mViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static ClaimDetailsPresenter_Factory create(
      Provider<ClaimDetailsViewModelBuilder> mViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new ClaimDetailsPresenter_Factory(mViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a presenter without providers; get
   * goes through here, so both paths construct the same way.
   */
  public static ClaimDetailsPresenter newInstance(
      ClaimDetailsViewModelBuilder mViewModelBuilder, IBAnalyticsManager iBAnalyticsManager) {
    return new ClaimDetailsPresenter(mViewModelBuilder, iBAnalyticsManager);
  }
}
