/*
 * Supplies a Tealium instance to Dagger by resolving a Context from its provider and handing it to
 * the companion module's provideTealium, rejecting a null result.
 */
package com.quanorex.core.di.modules;

import android.content.Context;

import com.tealium.core.Tealium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_Companion_ProvideTealiumFactory implements Factory<Tealium> {
  private final Provider<Context> contextProvider;

  private AnalyticsModule_Companion_ProvideTealiumFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Tealium get() {
    return provideTealium(contextProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideTealiumFactory create(
      Provider<Context> contextProvider) {
    return new AnalyticsModule_Companion_ProvideTealiumFactory(contextProvider);
  }

  public static Tealium provideTealium(Context context) {
    // Throws NullPointerException if the companion method returns null, so callers never receive a
    // null Tealium from this binding.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideTealium(context));
  }
}
