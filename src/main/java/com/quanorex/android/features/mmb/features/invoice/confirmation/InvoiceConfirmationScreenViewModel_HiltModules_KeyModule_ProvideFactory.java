/*
 * Wraps the invoice KeyModule key-set entry as a Dagger factory. get boxes the true from
 * KeyModule.provide, and create hands back the single shared instance.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation;

import dagger.internal.Factory;

public final class InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceConfirmationScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is created once, when this class is first initialized by a create
   * call.
   */
  private static final class InstanceHolder {
    static final InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
