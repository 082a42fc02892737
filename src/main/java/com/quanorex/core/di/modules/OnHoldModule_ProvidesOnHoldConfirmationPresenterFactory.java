/*
 * Binds ConfirmationPresenter through OnHoldModule, which receives an MMBConfirmationPresenter
 * resolved from its provider. The module's result becomes the binding after a null check.
 * TripsModule_ProvidesOnHoldConfirmationPresenterFactory follows the same shape with the same
 * input type but delegates to TripsModule instead.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.confirmation.logic.ConfirmationPresenter;
import com.quanorex.common.payment.confirmation.logic.MMBConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnHoldModule_ProvidesOnHoldConfirmationPresenterFactory
    implements Factory<ConfirmationPresenter> {
  private final OnHoldModule module;

  private final Provider<MMBConfirmationPresenter> mMBConfirmationPresenterProvider;

  public OnHoldModule_ProvidesOnHoldConfirmationPresenterFactory(
      OnHoldModule module,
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

  public static OnHoldModule_ProvidesOnHoldConfirmationPresenterFactory create(
      OnHoldModule module,
      Provider<MMBConfirmationPresenter> mMBConfirmationPresenterProvider) {
    return new OnHoldModule_ProvidesOnHoldConfirmationPresenterFactory(
        module, mMBConfirmationPresenterProvider);
  }

  /**
   * A null return from the module throws a NullPointerException with the message below instead of
   * passing null on.
   */
  public static ConfirmationPresenter providesOnHoldConfirmationPresenter(
      OnHoldModule instance, MMBConfirmationPresenter mMBConfirmationPresenter) {
    return Preconditions.checkNotNull(
        instance.providesOnHoldConfirmationPresenter(mMBConfirmationPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
