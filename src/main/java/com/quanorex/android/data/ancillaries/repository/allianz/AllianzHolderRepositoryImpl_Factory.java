/*
 * Builds a repository that takes no dependencies, so create returns one shared factory instead of
 * allocating a new one.
 */
package com.quanorex.android.data.ancillaries.repository.allianz;

import dagger.internal.Factory;

public final class AllianzHolderRepositoryImpl_Factory
    implements Factory<AllianzHolderRepositoryImpl> {
  @Override
  public AllianzHolderRepositoryImpl get() {
    return newInstance();
  }

  public static AllianzHolderRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllianzHolderRepositoryImpl newInstance() {
    return new AllianzHolderRepositoryImpl();
  }

  /**
   * The JVM loads this holder class only on the first create call, so INSTANCE is initialised
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final AllianzHolderRepositoryImpl_Factory INSTANCE = new AllianzHolderRepositoryImpl_Factory();
  }
}
