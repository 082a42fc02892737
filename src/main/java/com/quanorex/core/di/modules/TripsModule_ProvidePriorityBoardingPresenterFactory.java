/*
 * Supplies a PriorityBoardingPresenter to Dagger, assembled by TripsModule from nine
 * collaborators: the TripsState, a view model builder, a request builder, the AncillariesManager,
 * two analytics objects, LocalizationUtils and the delete and add ancillary use cases. Every
 * collaborator is held as a Provider and resolved only inside get(), which hands the results to
 * the static method in the same order the module method declares them. The static method performs
 * the module call and the non-null check, and create() wires the ten constructor arguments.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder;
import com.quanorex.common.ancillaries.priorityboarding.logic.presenter.PriorityBoardingPresenter;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only the module reference and the providers are stored, so constructing this factory touches
 * none of the presenter's dependencies.
 */
public final class TripsModule_ProvidePriorityBoardingPresenterFactory implements Factory<PriorityBoardingPresenter> {
  private final TripsModule module;

  private final Provider<TripsState> stateProvider;

  private final Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider;

  /**
   * Typed as a provider of PutAncillariesRequestBuilder; the special-meals wording in the name
   * does not narrow what it supplies, and get() passes it as the module's third argument.
   */
  private final Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  /**
   * Each argument is stored unchanged; the constructor does not check for null providers, so a
   * null one only surfaces as an exception when get() calls it.
   */
  public TripsModule_ProvidePriorityBoardingPresenterFactory(TripsModule module,
      Provider<TripsState> stateProvider,
      Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.priorityBoardingViewModelBuilderProvider = priorityBoardingViewModelBuilderProvider;
    this.putSpecialMealsRequestBuilderProvider = putSpecialMealsRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.iBAnalyticsManagerHelperProvider = iBAnalyticsManagerHelperProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public PriorityBoardingPresenter get() {
    // The nine providers are resolved left to right in one expression on every call, so their own
    // construction runs in that order, and a failure in any of them aborts the call before the
    // module is reached; nothing is kept between calls.
    return providePriorityBoardingPresenter(module, stateProvider.get(), priorityBoardingViewModelBuilderProvider.get(), putSpecialMealsRequestBuilderProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), localizationUtilsProvider.get(), deleteAncillaryUseCaseProvider.get(), addAncillaryUseCaseProvider.get());
  }

  public static TripsModule_ProvidePriorityBoardingPresenterFactory create(TripsModule module,
      Provider<TripsState> stateProvider,
      Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    // Equivalent to the public constructor, taking the same ten arguments in the same order.
    return new TripsModule_ProvidePriorityBoardingPresenterFactory(module, stateProvider, priorityBoardingViewModelBuilderProvider, putSpecialMealsRequestBuilderProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, localizationUtilsProvider, deleteAncillaryUseCaseProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can build the presenter without any providers, for
   * example when a caller holds the nine objects directly.
   */
  public static PriorityBoardingPresenter providePriorityBoardingPresenter(TripsModule instance,
      TripsState state, PriorityBoardingViewModelBuilder priorityBoardingViewModelBuilder,
      PutAncillariesRequestBuilder putSpecialMealsRequestBuilder,
      AncillariesManager ancillariesManager, IBAnalyticsManager iBAnalyticsManager,
      IBAnalyticsManagerHelper iBAnalyticsManagerHelper, LocalizationUtils localizationUtils,
      DeleteAncillaryUseCase deleteAncillaryUseCase, AddAncillaryUseCase addAncillaryUseCase) {
    // If the module's providing method returns null, checkNotNullFromProvides throws
    // NullPointerException instead of letting a null presenter be injected.
    return Preconditions.checkNotNullFromProvides(instance.providePriorityBoardingPresenter(state, priorityBoardingViewModelBuilder, putSpecialMealsRequestBuilder, ancillariesManager, iBAnalyticsManager, iBAnalyticsManagerHelper, localizationUtils, deleteAncillaryUseCase, addAncillaryUseCase));
  }
}
