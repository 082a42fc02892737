/*
 * Supplies a PriorityBoardingPresenter by delegating to
 * CheckinModule.providePriorityBoardingPresenter. The constructor only stores the module and nine
 * providers, and nothing is resolved at that point. get() pulls one value from each provider and
 * passes them, in a fixed order, to the static providePriorityBoardingPresenter helper. That
 * helper calls the module and rejects a null result, so all construction logic for the presenter
 * sits in the module. create and the public static helper let callers build the factory, or the
 * presenter itself, without going through get().
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder;
import com.quanorex.common.ancillaries.priorityboarding.logic.presenter.PriorityBoardingPresenter;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvidePriorityBoardingPresenterFactory implements Factory<PriorityBoardingPresenter> {
  /**
   * The same module object serves every get() call on this factory, so all presenters it yields
   * come from one CheckinModule instance.
   */
  private final CheckinModule module;

  /**
   * Providers are kept unresolved so each dependency is looked up only when get() runs. Whether a
   * lookup yields a fresh or a shared object depends on how that type is bound, not on this class.
   */
  private final Provider<CheckinState> stateProvider;

  private final Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider;

  private final Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  /**
   * Stores the arguments without any check. A null module or provider surfaces only later, as a
   * NullPointerException inside get().
   */
  public CheckinModule_ProvidePriorityBoardingPresenterFactory(CheckinModule module,
      Provider<CheckinState> stateProvider,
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

  /**
   * This class caches nothing. Each call resolves all nine providers again and builds a new result
   * through the module, so any reuse of one presenter has to come from scoping elsewhere.
   */
  @Override
  public PriorityBoardingPresenter get() {
    // The values must be passed in exactly the order of the helper's parameter list. Every type
    // here is distinct, so a reordering would fail to compile rather than silently swap arguments.
    return providePriorityBoardingPresenter(module, stateProvider.get(), priorityBoardingViewModelBuilderProvider.get(), putSpecialMealsRequestBuilderProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), localizationUtilsProvider.get(), deleteAncillaryUseCaseProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, for wiring code that needs a factory object
   * rather than a presenter.
   */
  public static CheckinModule_ProvidePriorityBoardingPresenterFactory create(CheckinModule module,
      Provider<CheckinState> stateProvider,
      Provider<PriorityBoardingViewModelBuilder> priorityBoardingViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putSpecialMealsRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new CheckinModule_ProvidePriorityBoardingPresenterFactory(module, stateProvider, priorityBoardingViewModelBuilderProvider, putSpecialMealsRequestBuilderProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, localizationUtilsProvider, deleteAncillaryUseCaseProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Usable directly when all nine dependencies are already in hand, skipping the providers
   * entirely. The result is still checked for null.
   */
  public static PriorityBoardingPresenter providePriorityBoardingPresenter(CheckinModule instance,
      CheckinState state,
      PriorityBoardingViewModelBuilder priorityBoardingViewModelBuilder,
      PutAncillariesRequestBuilder putSpecialMealsRequestBuilder,
      AncillariesManager ancillariesManager, IBAnalyticsManager analyticsManager,
      IBAnalyticsManagerHelper analyticsManagerHelper, LocalizationUtils localizationUtils,
      DeleteAncillaryUseCase deleteAncillaryUseCase, AddAncillaryUseCase addAncillaryUseCase) {
    // Dagger's checkNotNullFromProvides returns the module's result unchanged when it is non-null.
    // It throws NullPointerException when the module returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePriorityBoardingPresenter(state, priorityBoardingViewModelBuilder, putSpecialMealsRequestBuilder, ancillariesManager, analyticsManager, analyticsManagerHelper, localizationUtils, deleteAncillaryUseCase, addAncillaryUseCase));
  }
}
