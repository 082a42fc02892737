/*
 * Supplies DuplicatedSurnameViewModelBuilder objects to Dagger. The builder needs no dependencies,
 * so create() always returns one shared factory, but each get() or newInstance() call constructs a
 * fresh builder.
 */
package com.quanorex.checkin.duplicatedSurname.logic.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DuplicatedSurnameViewModelBuilder_Factory implements Factory<DuplicatedSurnameViewModelBuilder> {
  @Override
  public DuplicatedSurnameViewModelBuilder get() {
    return newInstance();
  }

  public static DuplicatedSurnameViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DuplicatedSurnameViewModelBuilder newInstance() {
    return new DuplicatedSurnameViewModelBuilder();
  }

  // INSTANCE is built once, when create() first touches this holder class, and is reused by every
  // later create() call.
  private static final class InstanceHolder {
    static final DuplicatedSurnameViewModelBuilder_Factory INSTANCE = new DuplicatedSurnameViewModelBuilder_Factory();
  }
}
