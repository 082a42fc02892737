/*
 * Supplies LargeFamilyInfoFormValidator objects, which need no dependencies. One shared factory is
 * returned by create, and each get builds a new validator.
 */
package com.quanorex.user.largeFamilyForm.logic;

import dagger.internal.Factory;

public final class LargeFamilyInfoFormValidator_Factory implements Factory<LargeFamilyInfoFormValidator> {
  @Override
  public LargeFamilyInfoFormValidator get() {
    return newInstance();
  }

  public static LargeFamilyInfoFormValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LargeFamilyInfoFormValidator newInstance() {
    return new LargeFamilyInfoFormValidator();
  }

  /**
   * Class initialization creates INSTANCE lazily and once, on the first create call, without any
   * locking here.
   */
  private static final class InstanceHolder {
    static final LargeFamilyInfoFormValidator_Factory INSTANCE = new LargeFamilyInfoFormValidator_Factory();
  }
}
