/*
 * Turns CommonModule's provideCountDown method into a Dagger Factory: create wraps a module
 * instance, and each get call asks that module for a CountDownInterface through the static
 * provideCountDown.
 */
package com.quanorex.android.common.common.di;

import com.quanorex.android.common.common.utils.timer.CountDownInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideCountDownFactory implements Factory<CountDownInterface> {
  private final CommonModule module;

  private CommonModule_ProvideCountDownFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CountDownInterface get() {
    return provideCountDown(module);
  }

  public static CommonModule_ProvideCountDownFactory create(CommonModule module) {
    return new CommonModule_ProvideCountDownFactory(module);
  }

  public static CountDownInterface provideCountDown(CommonModule instance) {
    // If the module returns null, the call fails here and the null never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCountDown());
  }
}
