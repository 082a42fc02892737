/*
 * Hands Dagger ViewItemListFromAncillariesSummaryMapper objects that need no dependencies. create
 * returns one shared factory, and each get call goes through newInstance to build a fresh mapper.
 */
package com.quanorex.android.features.ancillaries.analytics;

import dagger.internal.Factory;

public final class ViewItemListFromAncillariesSummaryMapper_Factory implements Factory<ViewItemListFromAncillariesSummaryMapper> {
  @Override
  public ViewItemListFromAncillariesSummaryMapper get() {
    return newInstance();
  }

  public static ViewItemListFromAncillariesSummaryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewItemListFromAncillariesSummaryMapper newInstance() {
    return new ViewItemListFromAncillariesSummaryMapper();
  }

  /**
   * Lazy holder, so the shared factory is built only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final ViewItemListFromAncillariesSummaryMapper_Factory INSTANCE = new ViewItemListFromAncillariesSummaryMapper_Factory();
  }
}
