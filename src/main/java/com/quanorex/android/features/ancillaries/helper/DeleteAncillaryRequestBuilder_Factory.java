/*
 * Supplies DeleteAncillaryRequestBuilder objects to Dagger without any dependencies. create hands
 * out one shared factory, whose get makes a new builder on each call.
 */
package com.quanorex.android.features.ancillaries.helper;

import dagger.internal.Factory;

public final class DeleteAncillaryRequestBuilder_Factory implements Factory<DeleteAncillaryRequestBuilder> {
  @Override
  public DeleteAncillaryRequestBuilder get() {
    return newInstance();
  }

  public static DeleteAncillaryRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteAncillaryRequestBuilder newInstance() {
    return new DeleteAncillaryRequestBuilder();
  }

  /**
   * The JVM initializes this holder exactly once, on the first access from create.
   */
  private static final class InstanceHolder {
    static final DeleteAncillaryRequestBuilder_Factory INSTANCE = new DeleteAncillaryRequestBuilder_Factory();
  }
}
