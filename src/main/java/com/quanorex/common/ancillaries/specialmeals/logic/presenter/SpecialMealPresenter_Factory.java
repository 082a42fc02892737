/*
 * Builds SpecialMealPresenter objects for Dagger from six providers: ancillary state, the
 * special-meals view-model builder, the ancillaries request builder, the ancillaries manager,
 * analytics and the add-ancillary use case. Construction or create() only stores the providers.
 * get() resolves each one and passes the six values, in field order, to newInstance, which invokes
 * the presenter constructor. Callers that already have the dependencies can use newInstance and
 * skip the providers.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.presenter;

import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.specialmeals.logic.builders.SpecialMealsViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialMealPresenter_Factory implements Factory<SpecialMealPresenter> {
  private final Provider<SuitableForAncillariesState> hasAncillariesStateProvider;

  private final Provider<SpecialMealsViewModelBuilder> specialMealsViewModelBuilderProvider;

  private final Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  public SpecialMealPresenter_Factory(
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<SpecialMealsViewModelBuilder> specialMealsViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    // Only references are stored here, and no provider's get() runs until this factory's get() is
    // called.
    this.hasAncillariesStateProvider = hasAncillariesStateProvider;
    this.specialMealsViewModelBuilderProvider = specialMealsViewModelBuilderProvider;
    this.putSpecialMealsRequestBuilderProvider = putSpecialMealsRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public SpecialMealPresenter get() {
    // Six provider lookups happen on every call, in left-to-right argument order, and each call
    // returns a new presenter. A null provider stored earlier throws a NullPointerException here.
    return newInstance(hasAncillariesStateProvider.get(), specialMealsViewModelBuilderProvider.get(), putSpecialMealsRequestBuilderProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static SpecialMealPresenter_Factory create(
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<SpecialMealsViewModelBuilder> specialMealsViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new SpecialMealPresenter_Factory(hasAncillariesStateProvider, specialMealsViewModelBuilderProvider, putSpecialMealsRequestBuilderProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, addAncillaryUseCaseProvider);
  }

  public static SpecialMealPresenter newInstance(
      SuitableForAncillariesState hasAncillariesState,
      SpecialMealsViewModelBuilder specialMealsViewModelBuilder,
      PutAncillariesRequestBuilder putSpecialMealsRequestBuilder,
      AncillariesManager ancillariesManager, IBAnalyticsManager IBAnalyticsManager,
      AddAncillaryUseCase addAncillaryUseCase) {
    // The IBAnalyticsManager parameter shares its type's name. As an expression the identifier
    // means the parameter, so the constructor receives the manager instance.
    return new SpecialMealPresenter(hasAncillariesState, specialMealsViewModelBuilder, putSpecialMealsRequestBuilder, ancillariesManager, IBAnalyticsManager, addAncillaryUseCase);
  }
}
