/*
 * Exposes the PriceBreakdownViewModel key string as a Dagger Factory. create returns a single
 * shared instance. get() delegates to the static provide(), which reads KeyModule.provide() and
 * rejects null.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceBreakdownViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating the shared factory until create() first touches it. The
   * JVM's class-initialization rules make that one-time construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
