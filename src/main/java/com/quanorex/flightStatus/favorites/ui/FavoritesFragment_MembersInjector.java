/*
 * Fills the presenter field of a FavoritesFragment from a stored provider. injectMembers fetches
 * one presenter per call and hands it to the static injectPresenter, which callers may also use
 * directly.
 */
package com.quanorex.flightStatus.favorites.ui;

import com.quanorex.flightStatus.favorites.logic.FavoritesPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesPresenter> presenterProvider;

  private FavoritesFragment_MembersInjector(Provider<FavoritesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(FavoritesFragment instance, FavoritesPresenter presenter) {
    // Writes straight to the field, so presenter must be visible inside this package; repeated
    // injection replaces any earlier presenter.
    instance.presenter = presenter;
  }
}
