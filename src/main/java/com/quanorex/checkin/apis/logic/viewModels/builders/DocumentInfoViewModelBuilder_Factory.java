/*
 * Supplies DocumentInfoViewModelBuilder instances. The builder has no dependencies, so get()
 * simply constructs a new one on each call.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import dagger.internal.Factory;

public final class DocumentInfoViewModelBuilder_Factory implements Factory<DocumentInfoViewModelBuilder> {
  @Override
  public DocumentInfoViewModelBuilder get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory object, because the factory holds no fields.
   */
  public static DocumentInfoViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentInfoViewModelBuilder newInstance() {
    return new DocumentInfoViewModelBuilder();
  }

  /**
   * The JVM runs this holder's static initializer only on its first use, so the shared factory is
   * created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final DocumentInfoViewModelBuilder_Factory INSTANCE = new DocumentInfoViewModelBuilder_Factory();
  }
}
