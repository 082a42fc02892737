/*
 * Supplies a BondMergeSelectViewModelBuilder to Dagger on each get call, built from a date helper
 * and a localization helper. create captures the two providers once. get resolves both in
 * parameter order and passes them to newInstance, the only constructor call here. If the builder's
 * constructor gains, loses or reorders a parameter, the fields, create and newInstance must all
 * change with it.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondMergeSelectViewModelBuilder_Factory implements Factory<BondMergeSelectViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Reached only through create, so the pair of providers never changes after construction.
   */
  private BondMergeSelectViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BondMergeSelectViewModelBuilder get() {
    // Each call resolves both providers afresh. Reuse of the helpers between builders is decided
    // by the providers' bindings.
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static BondMergeSelectViewModelBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BondMergeSelectViewModelBuilder_Factory(dateUtilsProvider, localizationUtilsProvider);
  }

  public static BondMergeSelectViewModelBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils) {
    return new BondMergeSelectViewModelBuilder(dateUtils, localizationUtils);
  }
}
