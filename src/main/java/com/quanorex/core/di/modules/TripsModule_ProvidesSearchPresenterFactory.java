/*
 * Serves SearchPresenter bindings by pulling a TripSearchPresenter from its provider and passing
 * it to TripsModule.providesSearchPresenter, which picks the object returned. Each get() repeats
 * both steps, since the factory stores only the module and the provider.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.search.logic.SearchPresenter;
import com.quanorex.common.search.logic.TripSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesSearchPresenterFactory implements Factory<SearchPresenter> {
  private final TripsModule module;

  private final Provider<TripSearchPresenter> tripSearchPresenterProvider;

  public TripsModule_ProvidesSearchPresenterFactory(TripsModule module,
      Provider<TripSearchPresenter> tripSearchPresenterProvider) {
    this.module = module;
    this.tripSearchPresenterProvider = tripSearchPresenterProvider;
  }

  @Override
  public SearchPresenter get() {
    return providesSearchPresenter(module, tripSearchPresenterProvider.get());
  }

  public static TripsModule_ProvidesSearchPresenterFactory create(TripsModule module,
      Provider<TripSearchPresenter> tripSearchPresenterProvider) {
    return new TripsModule_ProvidesSearchPresenterFactory(module, tripSearchPresenterProvider);
  }

  public static SearchPresenter providesSearchPresenter(TripsModule instance,
      TripSearchPresenter tripSearchPresenter) {
    // Null from the module is rejected with a NullPointerException, so a SearchPresenter obtained
    // through here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchPresenter(tripSearchPresenter));
  }
}
