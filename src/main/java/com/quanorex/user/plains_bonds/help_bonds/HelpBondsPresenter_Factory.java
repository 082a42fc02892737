/*
 * Builds HelpBondsPresenter instances for Dagger from providers of localization utilities and an
 * analytics manager. create wraps the providers, and get resolves both and delegates to
 * newInstance, which calls the presenter's constructor.
 */
package com.quanorex.user.plains_bonds.help_bonds;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HelpBondsPresenter_Factory implements Factory<HelpBondsPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private HelpBondsPresenter_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Each call resolves both providers and constructs a new presenter, so the factory itself keeps
   * no presenter.
   */
  @Override
  public HelpBondsPresenter get() {
    return newInstance(localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static HelpBondsPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new HelpBondsPresenter_Factory(localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Arguments go to the constructor in the same order, localization first; reordering the
   * constructor's parameters means changing this call too.
   */
  public static HelpBondsPresenter newInstance(LocalizationUtils localizationUtils,
      IBAnalyticsManager iBAnalyticsManager) {
    return new HelpBondsPresenter(localizationUtils, iBAnalyticsManager);
  }
}
