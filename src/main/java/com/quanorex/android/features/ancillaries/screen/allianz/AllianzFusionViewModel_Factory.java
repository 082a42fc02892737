/*
 * Builds AllianzFusionViewModel objects for Dagger and Hilt from nine dependency providers. These
 * cover parameters, countries, analytics, mapping, Allianz holder data, and adding or deleting
 * ancillaries. create stores the providers in a new factory. Each get call resolves all nine in
 * constructor order and hands them to newInstance. The AllianzFusionAnalytics argument is the type
 * built by AllianzFusionAnalytics_Factory.
 */
package com.quanorex.android.features.ancillaries.screen.allianz;

import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.allianz.ClearAllianzHolderDataUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.allianz.GetAllianzHolderDataUseCase;
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;
import com.quanorex.android.features.ancillaries.screen.allianz.mapper.AllianzFusionMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AllianzFusionViewModel_Factory implements Factory<AllianzFusionViewModel> {
  /**
   * ParameterService is the first constructor argument. All nine providers are stored once in the
   * constructor and never replaced.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  /**
   * Supplies the IBAnalyticsAncillaries instance, an analytics type separate from the
   * AllianzFusionAnalytics provider below. Both reach the view model.
   */
  private final Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider;

  private final Provider<AllianzFusionAnalytics> allianzFusionAnalyticsProvider;

  private final Provider<AllianzFusionMapper> mapperProvider;

  private final Provider<GetAllianzHolderDataUseCase> getAllianzHolderDataUseCaseProvider;

  private final Provider<ClearAllianzHolderDataUseCase> clearAllianzHolderDataUseCaseProvider;

  /**
   * The add and delete ancillary use cases are the last two arguments, after the Allianz holder
   * data pair.
   */
  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  /**
   * Private, so factories are only obtained through create. Every parameter is stored unchanged,
   * with no null checks.
   */
  private AllianzFusionViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider,
      Provider<AllianzFusionAnalytics> allianzFusionAnalyticsProvider,
      Provider<AllianzFusionMapper> mapperProvider,
      Provider<GetAllianzHolderDataUseCase> getAllianzHolderDataUseCaseProvider,
      Provider<ClearAllianzHolderDataUseCase> clearAllianzHolderDataUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.iBAnalyticsAncillariesProvider = iBAnalyticsAncillariesProvider;
    this.allianzFusionAnalyticsProvider = allianzFusionAnalyticsProvider;
    this.mapperProvider = mapperProvider;
    this.getAllianzHolderDataUseCaseProvider = getAllianzHolderDataUseCaseProvider;
    this.clearAllianzHolderDataUseCaseProvider = clearAllianzHolderDataUseCaseProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
  }

  @Override
  public AllianzFusionViewModel get() {
    // A new view model is constructed on every call, and this factory keeps no instance. Provider
    // calls run left to right, so an exception from one stops the rest from being resolved.
    return newInstance(parameterServiceProvider.get(), getCountriesUseCaseProvider.get(), iBAnalyticsAncillariesProvider.get(), allianzFusionAnalyticsProvider.get(), mapperProvider.get(), getAllianzHolderDataUseCaseProvider.get(), clearAllianzHolderDataUseCaseProvider.get(), addAncillaryUseCaseProvider.get(), deleteAncillaryUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call. The nine providers must be passed in the constructor's
   * order. Because all their types differ, passing them in the wrong order does not compile.
   */
  public static AllianzFusionViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider,
      Provider<AllianzFusionAnalytics> allianzFusionAnalyticsProvider,
      Provider<AllianzFusionMapper> mapperProvider,
      Provider<GetAllianzHolderDataUseCase> getAllianzHolderDataUseCaseProvider,
      Provider<ClearAllianzHolderDataUseCase> clearAllianzHolderDataUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider) {
    return new AllianzFusionViewModel_Factory(parameterServiceProvider, getCountriesUseCaseProvider, iBAnalyticsAncillariesProvider, allianzFusionAnalyticsProvider, mapperProvider, getAllianzHolderDataUseCaseProvider, clearAllianzHolderDataUseCaseProvider, addAncillaryUseCaseProvider, deleteAncillaryUseCaseProvider);
  }

  /**
   * The argument order mirrors the AllianzFusionViewModel constructor. Changing that constructor's
   * parameters means changing this signature, get and create together.
   */
  public static AllianzFusionViewModel newInstance(ParameterService parameterService,
      GetCountriesUseCase getCountriesUseCase, IBAnalyticsAncillaries iBAnalyticsAncillaries,
      AllianzFusionAnalytics allianzFusionAnalytics, AllianzFusionMapper mapper,
      GetAllianzHolderDataUseCase getAllianzHolderDataUseCase,
      ClearAllianzHolderDataUseCase clearAllianzHolderDataUseCase,
      AddAncillaryUseCase addAncillaryUseCase, DeleteAncillaryUseCase deleteAncillaryUseCase) {
    return new AllianzFusionViewModel(parameterService, getCountriesUseCase, iBAnalyticsAncillaries, allianzFusionAnalytics, mapper, getAllianzHolderDataUseCase, clearAllianzHolderDataUseCase, addAncillaryUseCase, deleteAncillaryUseCase);
  }
}
