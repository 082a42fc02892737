/*
 * Supplies UiPassengersFormMapper to Dagger by handing a list of
 * CommunityLargeFamilyNumberFormatMap entries from a provider to
 * CalculationModule.providesUiPassengerFormMapper. create stores the module and the list provider;
 * get resolves the list when called, builds through the static helper, and the helper throws if
 * the module returns null.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityLargeFamilyNumberFormatMap;
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersFormMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class CalculationModule_ProvidesUiPassengerFormMapperFactory implements Factory<UiPassengersFormMapper> {
  private final CalculationModule module;

  /**
   * The whole list is one dependency, obtained only when get runs and passed to the module as
   * returned, with no null or empty check in this class.
   */
  private final Provider<List<CommunityLargeFamilyNumberFormatMap>> communitiesLargeFamilyNumberFormatProvider;

  private CalculationModule_ProvidesUiPassengerFormMapperFactory(CalculationModule module,
      Provider<List<CommunityLargeFamilyNumberFormatMap>> communitiesLargeFamilyNumberFormatProvider) {
    this.module = module;
    this.communitiesLargeFamilyNumberFormatProvider = communitiesLargeFamilyNumberFormatProvider;
  }

  @Override
  public UiPassengersFormMapper get() {
    // The provider and the module method are both called on every request; nothing is cached.
    return providesUiPassengerFormMapper(module, communitiesLargeFamilyNumberFormatProvider.get());
  }

  public static CalculationModule_ProvidesUiPassengerFormMapperFactory create(
      CalculationModule module,
      Provider<List<CommunityLargeFamilyNumberFormatMap>> communitiesLargeFamilyNumberFormatProvider) {
    return new CalculationModule_ProvidesUiPassengerFormMapperFactory(module, communitiesLargeFamilyNumberFormatProvider);
  }

  public static UiPassengersFormMapper providesUiPassengerFormMapper(CalculationModule instance,
      List<CommunityLargeFamilyNumberFormatMap> communitiesLargeFamilyNumberFormat) {
    // checkNotNullFromProvides throws NullPointerException on a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.providesUiPassengerFormMapper(communitiesLargeFamilyNumberFormat));
  }
}
