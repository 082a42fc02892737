/*
 * Registers VoucherMergeConfirmationViewModel with Hilt's view model maps using two Dagger modules
 * that share one lazy class key. KeyModule puts the class into the key set, and BindsModule maps
 * the same key to the injected view model typed as ViewModel.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherMergeConfirmationViewModel_HiltModules {
  private VoucherMergeConfirmationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoucherMergeConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, because the key-set entry signals membership only.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declared abstract because Dagger implements the binding itself, so no method body is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoucherMergeConfirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoucherMergeConfirmationViewModel vm);
  }
}
