/*
 * Produces AviosNotAnnotatedListAdapter objects, which need no dependencies.
 */
package com.quanorex.user.aviosNotAnnotated.logic.adapter;

import dagger.internal.Factory;

public final class AviosNotAnnotatedListAdapter_Factory
    implements Factory<AviosNotAnnotatedListAdapter> {
  @Override
  public AviosNotAnnotatedListAdapter get() {
    return newInstance();
  }

  public static AviosNotAnnotatedListAdapter_Factory create() {
    // Every call returns the one shared factory held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link AviosNotAnnotatedListAdapter#AviosNotAnnotatedListAdapter}. */
  public static AviosNotAnnotatedListAdapter newInstance() {
    return new AviosNotAnnotatedListAdapter();
  }

  /**
   * The nested class is initialized on first access, so the single factory instance is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final AviosNotAnnotatedListAdapter_Factory INSTANCE =
        new AviosNotAnnotatedListAdapter_Factory();
  }
}
