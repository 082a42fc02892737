/*
 * Produces BondsViewModelBuilder objects for Dagger from providers of date utilities, localization
 * utilities and user storage. get resolves the three providers in that order and delegates to
 * newInstance, which passes them to the builder's constructor.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondsViewModelBuilder_Factory implements Factory<BondsViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Private; instances are made through create, which keeps the providers unresolved until get is
   * called.
   */
  private BondsViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  /**
   * Each call yields a new BondsViewModelBuilder, so builder state is not shared between callers
   * through this factory.
   */
  @Override
  public BondsViewModelBuilder get() {
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static BondsViewModelBuilder_Factory create(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new BondsViewModelBuilder_Factory(dateUtilsProvider, localizationUtilsProvider, userStorageServiceProvider);
  }

  /**
   * Argument order matches the builder's constructor: dates, localization, storage.
   */
  public static BondsViewModelBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils, UserStorageService userStorageService) {
    return new BondsViewModelBuilder(dateUtils, localizationUtils, userStorageService);
  }
}
