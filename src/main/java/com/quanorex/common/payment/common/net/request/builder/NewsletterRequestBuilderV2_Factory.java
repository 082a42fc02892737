/*
 * Supplies new NewsletterRequestBuilderV2 instances, which need no dependencies, through one
 * shared factory object.
 */
package com.quanorex.common.payment.common.net.request.builder;

import dagger.internal.Factory;

public final class NewsletterRequestBuilderV2_Factory implements Factory<NewsletterRequestBuilderV2> {
  @Override
  public NewsletterRequestBuilderV2 get() {
    return newInstance();
  }

  public static NewsletterRequestBuilderV2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsletterRequestBuilderV2 newInstance() {
    return new NewsletterRequestBuilderV2();
  }

  /**
   * The holder defers creating the shared factory until create() first touches it, relying on JVM
   * class initialization to run once.
   */
  private static final class InstanceHolder {
    private static final NewsletterRequestBuilderV2_Factory INSTANCE = new NewsletterRequestBuilderV2_Factory();
  }
}
