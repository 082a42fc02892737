/*
 * Supplies a SpecialMealPresenter from CheckinModule.provideSpecialMealPresenter, fed by six
 * providers. The constructor and create only store the module and providers. get() resolves every
 * provider at call time and forwards the values in a fixed order to the static helper, which
 * invokes the module and rejects a null return. Each get() therefore runs the module method again,
 * with whatever instances the providers hand back at that moment.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.specialmeals.logic.builders.SpecialMealsViewModelBuilder;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealPresenter;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvideSpecialMealPresenterFactory implements Factory<SpecialMealPresenter> {
  /**
   * The module object shared by every get() call; the presenter is built by its method, not by
   * this class.
   */
  private final CheckinModule module;

  /**
   * The check-in state is read from its provider on each get(), not captured at construction. A
   * later get() therefore sees whatever state object the provider returns then.
   */
  private final Provider<CheckinState> stateProvider;

  private final Provider<SpecialMealsViewModelBuilder> specialMealsViewModelBuilderProvider;

  private final Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  /**
   * Stores its arguments without validation. Nulls are only detected when get() dereferences them.
   */
  public CheckinModule_ProvideSpecialMealPresenterFactory(CheckinModule module,
      Provider<CheckinState> stateProvider,
      Provider<SpecialMealsViewModelBuilder> specialMealsViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.specialMealsViewModelBuilderProvider = specialMealsViewModelBuilderProvider;
    this.putSpecialMealsRequestBuilderProvider = putSpecialMealsRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public SpecialMealPresenter get() {
    // The six values must follow the helper's parameter order. No two share a type, so a wrong
    // order would not compile.
    return provideSpecialMealPresenter(module, stateProvider.get(), specialMealsViewModelBuilderProvider.get(), putSpecialMealsRequestBuilderProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), addAncillaryUseCaseProvider.get());
  }

  public static CheckinModule_ProvideSpecialMealPresenterFactory create(CheckinModule module,
      Provider<CheckinState> stateProvider,
      Provider<SpecialMealsViewModelBuilder> specialMealsViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new CheckinModule_ProvideSpecialMealPresenterFactory(module, stateProvider, specialMealsViewModelBuilderProvider, putSpecialMealsRequestBuilderProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Callable with ready-made dependencies, bypassing the providers; this is what get() itself
   * uses.
   */
  public static SpecialMealPresenter provideSpecialMealPresenter(CheckinModule instance,
      CheckinState state,
      SpecialMealsViewModelBuilder specialMealsViewModelBuilder,
      PutAncillariesRequestBuilder putSpecialMealsRequestBuilder,
      AncillariesManager ancillariesManager, IBAnalyticsManager analyticsManager,
      AddAncillaryUseCase addAncillaryUseCase) {
    // Throws NullPointerException if the module method returns null, so a SpecialMealPresenter
    // from this factory is always non-null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSpecialMealPresenter(state, specialMealsViewModelBuilder, putSpecialMealsRequestBuilder, ancillariesManager, analyticsManager, addAncillaryUseCase));
  }
}
