/*
 * Supplies AllianzFusionMapper through its no-argument constructor; create returns one shared
 * factory created on first use, while get and newInstance build a new mapper on every call.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.mapper;

import dagger.internal.Factory;

public final class AllianzFusionMapper_Factory implements Factory<AllianzFusionMapper> {
  @Override
  public AllianzFusionMapper get() {
    return newInstance();
  }

  public static AllianzFusionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllianzFusionMapper newInstance() {
    return new AllianzFusionMapper();
  }

  private static final class InstanceHolder {
    static final AllianzFusionMapper_Factory INSTANCE = new AllianzFusionMapper_Factory();
  }
}
