/*
 * Supplies new DiscountPresenterStateBuilder objects. Because the builder has no dependencies,
 * create() always returns one shared factory instance.
 */
package com.quanorex.common.payment.discounts.logic.state;

import dagger.internal.Factory;

public final class DiscountPresenterStateBuilder_Factory
    implements Factory<DiscountPresenterStateBuilder> {
  @Override
  public DiscountPresenterStateBuilder get() {
    return newInstance();
  }

  public static DiscountPresenterStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountPresenterStateBuilder newInstance() {
    return new DiscountPresenterStateBuilder();
  }

  /**
   * Class initialization builds INSTANCE once, on the first create() call, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final DiscountPresenterStateBuilder_Factory INSTANCE =
        new DiscountPresenterStateBuilder_Factory();
  }
}
