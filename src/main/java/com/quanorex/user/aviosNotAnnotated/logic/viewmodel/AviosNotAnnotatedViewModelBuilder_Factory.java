/*
 * Creates the view-model builder, which takes no arguments, so one shared factory object serves
 * all callers.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel;

import dagger.internal.Factory;

public final class AviosNotAnnotatedViewModelBuilder_Factory implements Factory<AviosNotAnnotatedViewModelBuilder> {
  @Override
  public AviosNotAnnotatedViewModelBuilder get() {
    return newInstance();
  }

  public static AviosNotAnnotatedViewModelBuilder_Factory create() {
    // Returns the same lazily created factory every time through the holder idiom. The JVM
    // initializes the holder class once, safely across threads, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AviosNotAnnotatedViewModelBuilder newInstance() {
    return new AviosNotAnnotatedViewModelBuilder();
  }

  private static final class InstanceHolder {
    static final AviosNotAnnotatedViewModelBuilder_Factory INSTANCE = new AviosNotAnnotatedViewModelBuilder_Factory();
  }
}
