/*
 * Supplies DynamicLinkUtils from UtilsModuleBinder. The create method stores the binder, and each
 * get call delegates to its provider method.
 */
package com.quanorex.core.di.modules;

import com.android.core.utils.DynamicLinkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModuleBinder_ProvidesDynamicLinkUtilsFactory
    implements Factory<DynamicLinkUtils> {
  private final UtilsModuleBinder module;

  private UtilsModuleBinder_ProvidesDynamicLinkUtilsFactory(UtilsModuleBinder module) {
    this.module = module;
  }

  @Override
  public DynamicLinkUtils get() {
    return providesDynamicLinkUtils(module);
  }

  public static UtilsModuleBinder_ProvidesDynamicLinkUtilsFactory create(UtilsModuleBinder module) {
    return new UtilsModuleBinder_ProvidesDynamicLinkUtilsFactory(module);
  }

  public static DynamicLinkUtils providesDynamicLinkUtils(UtilsModuleBinder instance) {
    // The module's result is checked for null, so a null return fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicLinkUtils());
  }
}
