/*
 * Supplies BizumFormUiStateBuilder instances, which need no dependencies. create always returns
 * one shared factory from InstanceHolder, while each get() builds a new builder through
 * newInstance.
 */
package com.quanorex.android.features.payment.screens.bizum;

import dagger.internal.Factory;

public final class BizumFormUiStateBuilder_Factory implements Factory<BizumFormUiStateBuilder> {
  @Override
  public BizumFormUiStateBuilder get() {
    return newInstance();
  }

  public static BizumFormUiStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BizumFormUiStateBuilder newInstance() {
    return new BizumFormUiStateBuilder();
  }

  private static final class InstanceHolder {
    static final BizumFormUiStateBuilder_Factory INSTANCE = new BizumFormUiStateBuilder_Factory();
  }
}
