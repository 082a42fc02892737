/*
 * Builds UiPassengersFormMapper objects for Dagger from a provider of a list of
 * CommunityLargeFamilyNumberFormatMap entries; get pulls the list and hands it to newInstance,
 * which calls the constructor.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers;

import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityLargeFamilyNumberFormatMap;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.List;

public final class UiPassengersFormMapper_Factory implements Factory<UiPassengersFormMapper> {
  private final Provider<List<CommunityLargeFamilyNumberFormatMap>> communitiesNumberFormatProvider;

  /**
   * Private, so a factory can be obtained only through create, which wires in the provider.
   */
  private UiPassengersFormMapper_Factory(
      Provider<List<CommunityLargeFamilyNumberFormatMap>> communitiesNumberFormatProvider) {
    this.communitiesNumberFormatProvider = communitiesNumberFormatProvider;
  }

  @Override
  public UiPassengersFormMapper get() {
    return newInstance(communitiesNumberFormatProvider.get());
  }

  public static UiPassengersFormMapper_Factory create(
      Provider<List<CommunityLargeFamilyNumberFormatMap>> communitiesNumberFormatProvider) {
    return new UiPassengersFormMapper_Factory(communitiesNumberFormatProvider);
  }

  /**
   * Static, so a caller that already holds the list can build the mapper without a factory or a
   * provider.
   */
  public static UiPassengersFormMapper newInstance(
      List<CommunityLargeFamilyNumberFormatMap> communitiesNumberFormat) {
    return new UiPassengersFormMapper(communitiesNumberFormat);
  }
}
