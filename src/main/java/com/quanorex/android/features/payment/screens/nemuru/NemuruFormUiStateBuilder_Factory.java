/*
 * Creates NemuruFormUiStateBuilder objects, which need no dependencies. create returns one shared
 * factory from a holder class that is initialized on first use, while each get call builds a new
 * builder through newInstance.
 */
package com.quanorex.android.features.payment.screens.nemuru;

import dagger.internal.Factory;

public final class NemuruFormUiStateBuilder_Factory implements Factory<NemuruFormUiStateBuilder> {
  @Override
  public NemuruFormUiStateBuilder get() {
    return newInstance();
  }

  public static NemuruFormUiStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NemuruFormUiStateBuilder newInstance() {
    return new NemuruFormUiStateBuilder();
  }

  private static final class InstanceHolder {
    static final NemuruFormUiStateBuilder_Factory INSTANCE = new NemuruFormUiStateBuilder_Factory();
  }
}
