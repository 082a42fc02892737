/*
 * Supplies FavoritesPresenter objects to a Dagger graph from nine providers that the factory holds
 * for its whole life. Callers get a factory only through create, which stores the providers
 * unchanged. Each later get call pulls one value from every provider and passes them to
 * newInstance, which runs the presenter constructor. newInstance can also be called directly with
 * ready-made dependencies, skipping the providers. The only state is the final provider fields, so
 * every get builds a new presenter, while whether its dependencies are shared between presenters
 * depends only on what each provider returns.
 */
package com.quanorex.flightStatus.favorites.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;
import com.quanorex.flightStatus.common.net.FlightStatusManager;
import com.quanorex.flightStatus.detail.logic.viewmodel.DetailViewModelBuilder;
import com.quanorex.flightStatus.favorites.logic.viewmodel.FavoritesViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  /**
   * All nine provider fields are final and assigned once in the constructor, so one factory always
   * delegates to the same providers.
   */
  private final Provider<FavoritesViewModelBuilder> favoritesViewModelBuilderProvider;

  private final Provider<DetailViewModelBuilder> detailViewModelBuilderProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<FlightStatusManager> flightStatusManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider;

  /**
   * Private, so the only way in is create; the providers are stored as given, without null checks,
   * so a null provider only surfaces as a NullPointerException when get dereferences it.
   */
  private FavoritesPresenter_Factory(Provider<FavoritesViewModelBuilder> favoritesViewModelBuilderProvider,
      Provider<DetailViewModelBuilder> detailViewModelBuilderProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    this.favoritesViewModelBuilderProvider = favoritesViewModelBuilderProvider;
    this.detailViewModelBuilderProvider = detailViewModelBuilderProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.flightStatusManagerProvider = flightStatusManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.getPendingFlownSavedOrdersUseCaseProvider = getPendingFlownSavedOrdersUseCaseProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // Each provider is asked exactly once per call, left to right in constructor order, before the
    // presenter exists; if any provider throws, the exception propagates and no presenter is
    // built.
    return newInstance(favoritesViewModelBuilderProvider.get(), detailViewModelBuilderProvider.get(), flightStatusStateProvider.get(), flightStatusManagerProvider.get(), userStorageServiceProvider.get(), iBAnalyticsManagerProvider.get(), localizationUtilsProvider.get(), dateUtilsProvider.get(), getPendingFlownSavedOrdersUseCaseProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor; because all nine element types
   * differ, passing them in a different order fails to compile rather than wiring the wrong
   * dependency.
   */
  public static FavoritesPresenter_Factory create(
      Provider<FavoritesViewModelBuilder> favoritesViewModelBuilderProvider,
      Provider<DetailViewModelBuilder> detailViewModelBuilderProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    return new FavoritesPresenter_Factory(favoritesViewModelBuilderProvider, detailViewModelBuilderProvider, flightStatusStateProvider, flightStatusManagerProvider, userStorageServiceProvider, iBAnalyticsManagerProvider, localizationUtilsProvider, dateUtilsProvider, getPendingFlownSavedOrdersUseCaseProvider);
  }

  /**
   * The parameter order must match the FavoritesPresenter constructor exactly, since both get and
   * outside callers rely on this method to forward arguments one to one.
   */
  public static FavoritesPresenter newInstance(FavoritesViewModelBuilder favoritesViewModelBuilder,
      DetailViewModelBuilder detailViewModelBuilder, FlightStatusState flightStatusState,
      FlightStatusManager flightStatusManager, UserStorageService userStorageService,
      IBAnalyticsManager IBAnalyticsManager, LocalizationUtils localizationUtils,
      DateUtils dateUtils,
      GetPendingFlownSavedOrdersUseCase getPendingFlownSavedOrdersUseCase) {
    // A new presenter is created on every call; nothing is cached here, so any sharing must come
    // from the caller or the providers.
    return new FavoritesPresenter(favoritesViewModelBuilder, detailViewModelBuilder, flightStatusState, flightStatusManager, userStorageService, IBAnalyticsManager, localizationUtils, dateUtils, getPendingFlownSavedOrdersUseCase);
  }
}
