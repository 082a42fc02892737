/*
 * Supplies RowViewModelsFactory to Dagger. The factory has no dependencies, so create() returns
 * one shared instance kept in the holder class, while each get() builds a new
 * RowViewModelsFactory.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories;

import dagger.internal.Factory;

public final class RowViewModelsFactory_Factory implements Factory<RowViewModelsFactory> {
  @Override
  public RowViewModelsFactory get() {
    return newInstance();
  }

  public static RowViewModelsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RowViewModelsFactory newInstance() {
    return new RowViewModelsFactory();
  }

  private static final class InstanceHolder {
    private static final RowViewModelsFactory_Factory INSTANCE = new RowViewModelsFactory_Factory();
  }
}
