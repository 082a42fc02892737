/*
 * Binds ConfirmationPresenter through TripsModule, which receives an MMBConfirmationPresenter
 * resolved from its provider. The module's result becomes the binding after a null check. The
 * OnHoldModule factory of the same method name follows an identical pattern with the same input
 * type but delegates to OnHoldModule.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.confirmation.logic.ConfirmationPresenter;
import com.quanorex.common.payment.confirmation.logic.MMBConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesOnHoldConfirmationPresenterFactory
    implements Factory<ConfirmationPresenter> {
  private final TripsModule module;

  private final Provider<MMBConfirmationPresenter> mMBConfirmationPresenterProvider;

  public TripsModule_ProvidesOnHoldConfirmationPresenterFactory(
      TripsModule module,
      Provider<MMBConfirmationPresenter> mMBConfirmationPresenterProvider) {
    this.module = module;
    this.mMBConfirmationPresenterProvider = mMBConfirmationPresenterProvider;
  }

  /**
   * The provider is resolved on every call before the module method runs, and nothing is cached
   * here.
   */
  @Override
  public ConfirmationPresenter get() {
    return providesOnHoldConfirmationPresenter(
        module, mMBConfirmationPresenterProvider.get());
  }

  public static TripsModule_ProvidesOnHoldConfirmationPresenterFactory create(
      TripsModule module,
      Provider<MMBConfirmationPresenter> mMBConfirmationPresenterProvider) {
    return new TripsModule_ProvidesOnHoldConfirmationPresenterFactory(
        module, mMBConfirmationPresenterProvider);
  }

  /**
   * A null return from the module throws a NullPointerException with the message below instead of
   * passing null on.
   */
  public static ConfirmationPresenter providesOnHoldConfirmationPresenter(
      TripsModule instance, MMBConfirmationPresenter mMBConfirmationPresenter) {
    return Preconditions.checkNotNull(
        instance.providesOnHoldConfirmationPresenter(mMBConfirmationPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
