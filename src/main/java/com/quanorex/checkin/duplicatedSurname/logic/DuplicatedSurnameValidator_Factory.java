/*
 * Supplies DuplicatedSurnameValidator objects to Dagger. The validator takes no dependencies, so
 * all callers share one factory object, yet get() still constructs a new validator every time.
 */
package com.quanorex.checkin.duplicatedSurname.logic;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DuplicatedSurnameValidator_Factory implements Factory<DuplicatedSurnameValidator> {
  @Override
  public DuplicatedSurnameValidator get() {
    return newInstance();
  }

  public static DuplicatedSurnameValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DuplicatedSurnameValidator newInstance() {
    return new DuplicatedSurnameValidator();
  }

  // The holder class is initialised once, the first time create() reads INSTANCE, so every
  // create() call returns that same factory.
  private static final class InstanceHolder {
    static final DuplicatedSurnameValidator_Factory INSTANCE = new DuplicatedSurnameValidator_Factory();
  }
}
