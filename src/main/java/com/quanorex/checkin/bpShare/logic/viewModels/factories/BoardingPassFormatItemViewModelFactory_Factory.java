/*
 * Supplies BoardingPassFormatItemViewModelFactory instances through Dagger's Factory interface.
 * create returns one shared Factory kept in a holder class that is initialised on first access.
 * get and newInstance build a new BoardingPassFormatItemViewModelFactory on every call, since that
 * class takes no dependencies.
 */
package com.quanorex.checkin.bpShare.logic.viewModels.factories;

import dagger.internal.Factory;

public final class BoardingPassFormatItemViewModelFactory_Factory implements Factory<BoardingPassFormatItemViewModelFactory> {
  @Override
  public BoardingPassFormatItemViewModelFactory get() {
    return newInstance();
  }

  public static BoardingPassFormatItemViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoardingPassFormatItemViewModelFactory newInstance() {
    return new BoardingPassFormatItemViewModelFactory();
  }

  private static final class InstanceHolder {
    static final BoardingPassFormatItemViewModelFactory_Factory INSTANCE = new BoardingPassFormatItemViewModelFactory_Factory();
  }
}
