/*
 * Dagger factory for CabinLabelViewModelBuilder: create keeps the colour mapper provider, get
 * reads it on each call and hands it to newInstance, and newInstance runs the constructor.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.core.utils.CabinTypeColorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabinLabelViewModelBuilder_Factory implements Factory<CabinLabelViewModelBuilder> {
  private final Provider<CabinTypeColorMapper> cabinTypeColorMapperProvider;

  public CabinLabelViewModelBuilder_Factory(
      Provider<CabinTypeColorMapper> cabinTypeColorMapperProvider) {
    this.cabinTypeColorMapperProvider = cabinTypeColorMapperProvider;
  }

  /**
   * Each call returns a new builder, and the mapper it receives is whatever the provider yields at
   * that moment.
   */
  @Override
  public CabinLabelViewModelBuilder get() {
    return newInstance(cabinTypeColorMapperProvider.get());
  }

  public static CabinLabelViewModelBuilder_Factory create(
      Provider<CabinTypeColorMapper> cabinTypeColorMapperProvider) {
    return new CabinLabelViewModelBuilder_Factory(cabinTypeColorMapperProvider);
  }

  public static CabinLabelViewModelBuilder newInstance(
      CabinTypeColorMapper cabinTypeColorMapper) {
    return new CabinLabelViewModelBuilder(cabinTypeColorMapper);
  }
}
