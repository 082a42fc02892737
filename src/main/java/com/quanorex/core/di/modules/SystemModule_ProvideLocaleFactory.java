/*
 * Supplies Dagger with a Locale taken from SystemModule. Each get call goes back to the module.
 */
package com.quanorex.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

/**
 * This class only wraps {@link SystemModule#provideLocale()} to be able to include
 * it to dagger
 */
public final class SystemModule_ProvideLocaleFactory implements Factory<Locale> {

  private final SystemModule module;

  private SystemModule_ProvideLocaleFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideLocale(module);
  }

  public static SystemModule_ProvideLocaleFactory create(SystemModule module) {
    return new SystemModule_ProvideLocaleFactory(module);
  }

  public static Locale provideLocale(SystemModule instance) {
    // A null Locale from the module fails here with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLocale());
  }
}
