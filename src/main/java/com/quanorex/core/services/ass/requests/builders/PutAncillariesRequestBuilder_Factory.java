/*
 * Supplies PutAncillariesRequestBuilder instances to Dagger from one shared factory object, and
 * each get() call builds a new builder with its no-argument constructor.
 */
package com.quanorex.core.services.ass.requests.builders;

import dagger.internal.Factory;

public final class PutAncillariesRequestBuilder_Factory implements Factory<PutAncillariesRequestBuilder> {
  @Override
  public PutAncillariesRequestBuilder get() {
    return newInstance();
  }

  public static PutAncillariesRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PutAncillariesRequestBuilder newInstance() {
    return new PutAncillariesRequestBuilder();
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to create(), and JVM class initialization
   * makes it a single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PutAncillariesRequestBuilder_Factory INSTANCE = new PutAncillariesRequestBuilder_Factory();
  }
}
