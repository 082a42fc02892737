/*
 * Supplies the view-model key string from KeyModule through one shared factory. create returns the
 * holder's single instance, and both get and provide route through checkNotNullFromProvides, which
 * rejects a null result.
 */
package com.quanorex.android.presentation.screens.voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoucherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java does not initialise this nested holder class until create first reads INSTANCE, so the
   * single factory is built on first use.
   */
  private static final class InstanceHolder {
    private static final VoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
