/*
 * Supplies UserState from UserModule, with no other dependencies. Each get call asks the module
 * again.
 */
package com.quanorex.core.di.modules;

import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesStateFactory implements Factory<UserState> {
  private final UserModule module;

  private UserModule_ProvidesStateFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserState get() {
    return providesState(module);
  }

  public static UserModule_ProvidesStateFactory create(UserModule module) {
    return new UserModule_ProvidesStateFactory(module);
  }

  public static UserState providesState(UserModule instance) {
    // If the module returns null, this throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesState());
  }
}
