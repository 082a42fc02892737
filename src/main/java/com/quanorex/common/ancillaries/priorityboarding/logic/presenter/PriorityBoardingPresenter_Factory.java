/*
 * Builds PriorityBoardingPresenter objects for Dagger from nine providers: ancillary state, the
 * view-model builder, the request builder, the ancillaries manager, two analytics objects,
 * localization, and the add and delete use cases. The constructor, or the static create(), only
 * stores the providers without resolving them. Only get() asks each provider for a value and
 * forwards the nine results, in the same order, to newInstance, which calls the presenter
 * constructor. Code that already holds the dependencies can call newInstance directly and bypass
 * the providers.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.presenter;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriorityBoardingPresenter_Factory implements Factory<PriorityBoardingPresenter> {
  private final Provider<SuitableForAncillariesState> hasAncillariesStateProvider;

  private final Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider;

  /**
   * Despite its name, this provider supplies the PutAncillariesRequestBuilder that get() passes
   * third to the presenter.
   */
  private final Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  public PriorityBoardingPresenter_Factory(
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    // These assignments only store references, and no provider is called until get(), so
    // dependencies are resolved lazily for each presenter.
    this.hasAncillariesStateProvider = hasAncillariesStateProvider;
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
    // Each call queries all nine providers once, left to right in Java's argument order, and
    // yields a new presenter. Whether the dependencies are shared across presenters depends on
    // what each provider returns. A null provider fails here with a NullPointerException, not when
    // the factory is built.
    return newInstance(hasAncillariesStateProvider.get(), priorityBoardingViewModelBuilderProvider.get(), putSpecialMealsRequestBuilderProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), localizationUtilsProvider.get(), deleteAncillaryUseCaseProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, producing a factory with identical provider wiring.
   */
  public static PriorityBoardingPresenter_Factory create(
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new PriorityBoardingPresenter_Factory(hasAncillariesStateProvider, priorityBoardingViewModelBuilderProvider, putSpecialMealsRequestBuilderProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, localizationUtilsProvider, deleteAncillaryUseCaseProvider, addAncillaryUseCaseProvider);
  }

  /**
   * This argument order is the contract with the presenter constructor. Adding or reordering a
   * dependency means changing this method, get(), the fields and create() together.
   */
  public static PriorityBoardingPresenter newInstance(
      SuitableForAncillariesState hasAncillariesState,
      PriorityBoardingViewModelBuilder priorityBoardingViewModelBuilder,
      PutAncillariesRequestBuilder putSpecialMealsRequestBuilder,
      AncillariesManager ancillariesManager, IBAnalyticsManager IBAnalyticsManager,
      IBAnalyticsManagerHelper IBAnalyticsManagerHelper, LocalizationUtils localizationUtils,
      DeleteAncillaryUseCase deleteAncillaryUseCase, AddAncillaryUseCase addAncillaryUseCase) {
    // The parameters IBAnalyticsManager and IBAnalyticsManagerHelper share their type names. In
    // this expression Java resolves each identifier to the parameter rather than the type, so the
    // instances themselves are passed.
    return new PriorityBoardingPresenter(hasAncillariesState, priorityBoardingViewModelBuilder, putSpecialMealsRequestBuilder, ancillariesManager, IBAnalyticsManager, IBAnalyticsManagerHelper, localizationUtils, deleteAncillaryUseCase, addAncillaryUseCase);
  }
}
