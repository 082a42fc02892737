/*
 * Creates MenuOnBoardViewModel instances for Dagger from five providers: a ParameterService, a
 * MenuOnBoardUiModelBuilder, add and delete ancillary use cases, and an IBAnalyticsAncillaries.
 * create stores the providers, get resolves each one and passes the results to newInstance, and
 * newInstance calls the view model's constructor. Nothing is cached here, so every get gives a new
 * view model.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard;

import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.MenuOnBoardUiModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuOnBoardViewModel_Factory implements Factory<MenuOnBoardViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<MenuOnBoardUiModelBuilder> menuOnBoardUiModelBuilderProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  /**
   * Typed as IBAnalyticsAncillaries and passed into the constructor's analyticsManager parameter.
   */
  private final Provider<IBAnalyticsAncillaries> analyticsManagerProvider;

  /**
   * Private, so instances come only from create, and the providers are stored without checks and
   * first used in get.
   */
  private MenuOnBoardViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<MenuOnBoardUiModelBuilder> menuOnBoardUiModelBuilderProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<IBAnalyticsAncillaries> analyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.menuOnBoardUiModelBuilderProvider = menuOnBoardUiModelBuilderProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MenuOnBoardViewModel get() {
    // Resolves all five providers on each call, in the order the constructor takes them; if any
    // provider throws, creation stops before a view model exists.
    return newInstance(parameterServiceProvider.get(), menuOnBoardUiModelBuilderProvider.get(), addAncillaryUseCaseProvider.get(), deleteAncillaryUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  public static MenuOnBoardViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<MenuOnBoardUiModelBuilder> menuOnBoardUiModelBuilderProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<IBAnalyticsAncillaries> analyticsManagerProvider) {
    return new MenuOnBoardViewModel_Factory(parameterServiceProvider, menuOnBoardUiModelBuilderProvider, addAncillaryUseCaseProvider, deleteAncillaryUseCaseProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model from ready dependencies without any provider, and get funnels through
   * here so both paths share one constructor call.
   */
  public static MenuOnBoardViewModel newInstance(ParameterService parameterService,
      MenuOnBoardUiModelBuilder menuOnBoardUiModelBuilder,
      AddAncillaryUseCase addAncillaryUseCase,
      DeleteAncillaryUseCase deleteAncillaryUseCase,
      IBAnalyticsAncillaries analyticsManager) {
    return new MenuOnBoardViewModel(parameterService, menuOnBoardUiModelBuilder, addAncillaryUseCase, deleteAncillaryUseCase, analyticsManager);
  }
}
