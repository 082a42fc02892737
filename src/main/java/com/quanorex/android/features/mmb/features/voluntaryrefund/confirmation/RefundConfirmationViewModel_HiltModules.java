/*
 * Registers RefundConfirmationViewModel in Hilt's view model maps. BindsModule places the view
 * model under its class key, and KeyModule adds that same key to the key set.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefundConfirmationViewModel_HiltModules {
  private RefundConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected concrete view model as a ViewModel value in the class-keyed map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RefundConfirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RefundConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RefundConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters. The value true carries no further meaning.
      return true;
    }
  }
}
