/*
 * Supplies MenuOnBoardUiModelBuilder objects, which take no dependencies: create returns one
 * shared factory, and get calls newInstance to construct a fresh builder each time.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model;

import dagger.internal.Factory;

public final class MenuOnBoardUiModelBuilder_Factory implements Factory<MenuOnBoardUiModelBuilder> {
  @Override
  public MenuOnBoardUiModelBuilder get() {
    return newInstance();
  }

  public static MenuOnBoardUiModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuOnBoardUiModelBuilder newInstance() {
    return new MenuOnBoardUiModelBuilder();
  }

  /**
   * Lazily built single factory instance, created when create first loads this holder.
   */
  private static final class InstanceHolder {
    static final MenuOnBoardUiModelBuilder_Factory INSTANCE = new MenuOnBoardUiModelBuilder_Factory();
  }
}
