/*
 * Exposes KeyModule.provide as a Dagger factory. Both get() and the static provide() forward to
 * KeyModule.provide, which returns true. create() hands back a single shared instance from a
 * holder class that is loaded the first time it is used.
 */
package com.quanorex.android.features.mmb.features.invoice.request;

import dagger.internal.Factory;

public final class InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceRequestScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
