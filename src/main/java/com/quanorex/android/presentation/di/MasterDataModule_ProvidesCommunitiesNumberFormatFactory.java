/*
 * Supplies the list of CommunityLargeFamilyNumberFormatMap entries to a Dagger graph by delegating
 * to MasterDataModule. The factory is built through create and holds the module and a
 * LocalizationUtils provider. On each get it pulls a LocalizationUtils from that provider, passes
 * it to the module's method, and null-checks the result before returning it.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityLargeFamilyNumberFormatMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class MasterDataModule_ProvidesCommunitiesNumberFormatFactory implements Factory<List<CommunityLargeFamilyNumberFormatMap>> {
  private final MasterDataModule module;

  /**
   * This provider is read only inside get, not at create time, so a LocalizationUtils is requested
   * each time a list is built.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private MasterDataModule_ProvidesCommunitiesNumberFormatFactory(MasterDataModule module,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.module = module;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public List<CommunityLargeFamilyNumberFormatMap> get() {
    return providesCommunitiesNumberFormat(module, localizationUtilsProvider.get());
  }

  public static MasterDataModule_ProvidesCommunitiesNumberFormatFactory create(MasterDataModule module,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new MasterDataModule_ProvidesCommunitiesNumberFormatFactory(module, localizationUtilsProvider);
  }

  public static List<CommunityLargeFamilyNumberFormatMap> providesCommunitiesNumberFormat(MasterDataModule instance,
      LocalizationUtils localizationUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommunitiesNumberFormat(localizationUtils));
  }
}
