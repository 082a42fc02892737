/*
 * Declares the hook a component implements to inject a FavoritesFragment.
 */
package com.quanorex.flightStatus.favorites.ui;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
