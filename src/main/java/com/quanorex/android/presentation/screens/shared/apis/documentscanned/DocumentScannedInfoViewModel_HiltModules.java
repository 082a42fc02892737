/*
 * Registers DocumentScannedInfoViewModel with Hilt's view model maps through two nested modules
 * that share the same lazy class key. KeyModule puts a true flag into the key set map, which marks
 * the class as one that Hilt may create by injection. BindsModule exposes the injected instance as
 * a plain ViewModel in the map Hilt reads when a screen asks for it.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentScannedInfoViewModel_HiltModules {
  private DocumentScannedInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentScannedInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentScannedInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentScannedInfoViewModel vm);
  }
}
