/*
 * Produces the send-request builder. It has no dependencies, so one shared factory object is
 * enough.
 */
package com.quanorex.user.aviosNotAnnotated.net.requests.builders;

import dagger.internal.Factory;

public final class SendAviosNotAnnotatedRequestBuilder_Factory implements Factory<SendAviosNotAnnotatedRequestBuilder> {
  @Override
  public SendAviosNotAnnotatedRequestBuilder get() {
    return newInstance();
  }

  public static SendAviosNotAnnotatedRequestBuilder_Factory create() {
    // The holder class creates the shared factory on first use; later calls reuse it without
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static SendAviosNotAnnotatedRequestBuilder newInstance() {
    return new SendAviosNotAnnotatedRequestBuilder();
  }

  private static final class InstanceHolder {
    static final SendAviosNotAnnotatedRequestBuilder_Factory INSTANCE = new SendAviosNotAnnotatedRequestBuilder_Factory();
  }
}
