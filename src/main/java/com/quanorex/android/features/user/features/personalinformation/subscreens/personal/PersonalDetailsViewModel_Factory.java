/*
 * Assembles PersonalDetailsViewModel for Dagger from five providers: parameter storage, screen
 * analytics, the UI mapper, and the get and save personal data use cases. create captures the
 * providers once, and nothing is built at that point. Each get then resolves all five and passes
 * them through newInstance to the constructor. The argument order in get, newInstance and the
 * constructor must stay aligned, so adding or moving a dependency means changing all three
 * together.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.user.profile.usecase.GetPersonalDataUseCase;
import com.quanorex.android.domain.user.profile.usecase.SavePersonalDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalDetailsViewModel_Factory implements Factory<PersonalDetailsViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<PersonalDetailsAnalytics> analyticsProvider;

  private final Provider<PersonalDetailsUiMapper> uiMapperProvider;

  private final Provider<GetPersonalDataUseCase> getPersonalDataUseCaseProvider;

  private final Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create. The providers are stored
   * unresolved so that no dependency is created before get runs.
   */
  private PersonalDetailsViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<PersonalDetailsAnalytics> analyticsProvider,
      Provider<PersonalDetailsUiMapper> uiMapperProvider,
      Provider<GetPersonalDataUseCase> getPersonalDataUseCaseProvider,
      Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.getPersonalDataUseCaseProvider = getPersonalDataUseCaseProvider;
    this.savePersonalDataUseCaseProvider = savePersonalDataUseCaseProvider;
  }

  @Override
  public PersonalDetailsViewModel get() {
    // Resolves the providers left to right in constructor order. Each call builds a new view
    // model, while sharing of the dependencies is decided by each provider's own scope.
    return newInstance(parameterServiceProvider.get(), analyticsProvider.get(), uiMapperProvider.get(), getPersonalDataUseCaseProvider.get(), savePersonalDataUseCaseProvider.get());
  }

  public static PersonalDetailsViewModel_Factory create(Provider<ParameterService> parameterServiceProvider,
      Provider<PersonalDetailsAnalytics> analyticsProvider,
      Provider<PersonalDetailsUiMapper> uiMapperProvider,
      Provider<GetPersonalDataUseCase> getPersonalDataUseCaseProvider,
      Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider) {
    return new PersonalDetailsViewModel_Factory(parameterServiceProvider, analyticsProvider, uiMapperProvider, getPersonalDataUseCaseProvider, savePersonalDataUseCaseProvider);
  }

  /**
   * A direct construction path that takes dependencies already resolved, in exactly the
   * constructor's parameter order.
   */
  public static PersonalDetailsViewModel newInstance(ParameterService parameterService,
      PersonalDetailsAnalytics analytics, PersonalDetailsUiMapper uiMapper,
      GetPersonalDataUseCase getPersonalDataUseCase,
      SavePersonalDataUseCase savePersonalDataUseCase) {
    return new PersonalDetailsViewModel(parameterService, analytics, uiMapper, getPersonalDataUseCase, savePersonalDataUseCase);
  }
}
