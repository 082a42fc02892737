/*
 * Supplies a CheckinAndSeatManager by passing a CheckinManager, resolved at call time, to
 * CheckinModule.providesAncillariesManager. The static helper invokes the module and throws
 * NullPointerException if it returns null.
 */
package com.quanorex.core.di.modules;

import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.common.ancillaries.CheckinAndSeatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvidesAncillariesManagerFactory implements Factory<CheckinAndSeatManager> {
  private final CheckinModule module;

  private final Provider<CheckinManager> checkinManagerProvider;

  public CheckinModule_ProvidesAncillariesManagerFactory(CheckinModule module,
      Provider<CheckinManager> checkinManagerProvider) {
    this.module = module;
    this.checkinManagerProvider = checkinManagerProvider;
  }

  @Override
  public CheckinAndSeatManager get() {
    // Nothing is cached, so each call asks the provider for a CheckinManager and asks the module
    // for a new result.
    return providesAncillariesManager(module, checkinManagerProvider.get());
  }

  public static CheckinModule_ProvidesAncillariesManagerFactory create(CheckinModule module,
      Provider<CheckinManager> checkinManagerProvider) {
    return new CheckinModule_ProvidesAncillariesManagerFactory(module, checkinManagerProvider);
  }

  public static CheckinAndSeatManager providesAncillariesManager(CheckinModule instance,
      CheckinManager checkinManager) {
    // Returns the module's object unchanged when non-null. Throws NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAncillariesManager(checkinManager));
  }
}
