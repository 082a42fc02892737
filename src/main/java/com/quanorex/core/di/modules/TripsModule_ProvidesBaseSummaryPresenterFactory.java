/*
 * Builds the BaseSummaryPresenter binding by passing an MMBSummaryPresenter to TripsModule. The
 * create method keeps the module and a provider for the presenter. Each get call resolves the
 * presenter first and then lets the module return the BaseSummaryPresenter.
 */
package com.quanorex.core.di.modules;

import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.booking.summary.logic.MMBSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripsModule_ProvidesBaseSummaryPresenterFactory
    implements Factory<BaseSummaryPresenter> {
  private final TripsModule module;

  /**
   * This is a Provider and not an instance, so the presenter is looked up only when get runs, and
   * again on each call.
   */
  private final Provider<MMBSummaryPresenter> mmbSummaryPresenterProvider;

  private TripsModule_ProvidesBaseSummaryPresenterFactory(TripsModule module,
      Provider<MMBSummaryPresenter> mmbSummaryPresenterProvider) {
    this.module = module;
    this.mmbSummaryPresenterProvider = mmbSummaryPresenterProvider;
  }

  @Override
  public BaseSummaryPresenter get() {
    // The presenter is resolved before the module is called, so any failure in building it
    // surfaces here.
    return providesBaseSummaryPresenter(module, mmbSummaryPresenterProvider.get());
  }

  public static TripsModule_ProvidesBaseSummaryPresenterFactory create(TripsModule module,
      Provider<MMBSummaryPresenter> mmbSummaryPresenterProvider) {
    return new TripsModule_ProvidesBaseSummaryPresenterFactory(module, mmbSummaryPresenterProvider);
  }

  public static BaseSummaryPresenter providesBaseSummaryPresenter(TripsModule instance,
      MMBSummaryPresenter mmbSummaryPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseSummaryPresenter(mmbSummaryPresenter));
  }
}
