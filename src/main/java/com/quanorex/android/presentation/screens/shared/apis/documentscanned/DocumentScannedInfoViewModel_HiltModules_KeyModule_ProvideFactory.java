/*
 * Supplies the KeyModule flag for DocumentScannedInfoViewModel through one shared factory. create
 * returns the instance held in the nested class, which the JVM initialises once, on first use,
 * without explicit locking.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned;

import dagger.internal.Factory;

public final class DocumentScannedInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true from KeyModule, so every call returns an equal Boolean.
    return provide();
  }

  public static DocumentScannedInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentScannedInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DocumentScannedInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentScannedInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
