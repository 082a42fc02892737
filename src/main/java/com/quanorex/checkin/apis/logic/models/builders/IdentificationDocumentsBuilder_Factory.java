/*
 * Dagger factory for IdentificationDocumentsBuilder with no dependencies. create shares one
 * factory instance, and get and newInstance construct a new builder on every call.
 */
package com.quanorex.checkin.apis.logic.models.builders;

import dagger.internal.Factory;

public final class IdentificationDocumentsBuilder_Factory
    implements Factory<IdentificationDocumentsBuilder> {
  @Override
  public IdentificationDocumentsBuilder get() {
    return newInstance();
  }

  public static IdentificationDocumentsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentificationDocumentsBuilder newInstance() {
    return new IdentificationDocumentsBuilder();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder class only when create first reads INSTANCE, which gives one
     * factory without explicit locking.
     */
    private static final IdentificationDocumentsBuilder_Factory INSTANCE =
        new IdentificationDocumentsBuilder_Factory();
  }
}
