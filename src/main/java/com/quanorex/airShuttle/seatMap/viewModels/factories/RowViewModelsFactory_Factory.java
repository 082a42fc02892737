/*
 * Dagger factory for RowViewModelsFactory, which needs no dependencies.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories;

import dagger.internal.Factory;

public final class RowViewModelsFactory_Factory implements Factory<RowViewModelsFactory> {
  @Override
  public RowViewModelsFactory get() {
    return new RowViewModelsFactory();
  }

  public static RowViewModelsFactory_Factory create() {
      // Returns one shared factory, created lazily by the holder class on first access. get still
      // builds a new RowViewModelsFactory on each call.
      return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link RowViewModelsFactory#RowViewModelsFactory()}. */
  public static RowViewModelsFactory newInstance() {
    return new RowViewModelsFactory();
  }

  private static final class InstanceHolder {
    static final RowViewModelsFactory_Factory INSTANCE = new RowViewModelsFactory_Factory();
  }
}
