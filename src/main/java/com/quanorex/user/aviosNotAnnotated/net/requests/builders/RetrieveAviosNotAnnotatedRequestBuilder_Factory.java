/*
 * Produces the retrieve-request builder. It needs no dependencies, so a single factory object
 * serves every caller.
 */
package com.quanorex.user.aviosNotAnnotated.net.requests.builders;

import dagger.internal.Factory;

public final class RetrieveAviosNotAnnotatedRequestBuilder_Factory implements Factory<RetrieveAviosNotAnnotatedRequestBuilder> {
  @Override
  public RetrieveAviosNotAnnotatedRequestBuilder get() {
    return newInstance();
  }

  public static RetrieveAviosNotAnnotatedRequestBuilder_Factory create() {
    // Hands back the same factory object each time. get() still builds a new request builder on
    // every call.
    return InstanceHolder.INSTANCE;
  }

  public static RetrieveAviosNotAnnotatedRequestBuilder newInstance() {
    return new RetrieveAviosNotAnnotatedRequestBuilder();
  }

  private static final class InstanceHolder {
    static final RetrieveAviosNotAnnotatedRequestBuilder_Factory INSTANCE = new RetrieveAviosNotAnnotatedRequestBuilder_Factory();
  }
}
