/*
 * Dagger factory that creates ChangeOrderContactInfoRequestBuilder through its no-argument
 * constructor. get() and newInstance() each return a new builder, while create() returns the
 * single factory instance held by the nested holder class, which is built on first use.
 */
package com.quanorex.core.services.orm.requests.builders;

import dagger.internal.Factory;

public final class ChangeOrderContactInfoRequestBuilder_Factory implements Factory<ChangeOrderContactInfoRequestBuilder> {
  @Override
  public ChangeOrderContactInfoRequestBuilder get() {
    return newInstance();
  }

  public static ChangeOrderContactInfoRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeOrderContactInfoRequestBuilder newInstance() {
    return new ChangeOrderContactInfoRequestBuilder();
  }

  private static final class InstanceHolder {
    static final ChangeOrderContactInfoRequestBuilder_Factory INSTANCE = new ChangeOrderContactInfoRequestBuilder_Factory();
  }
}
