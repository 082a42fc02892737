/*
 * Assembles GetPassengersInfoUseCase for Dagger from three other use cases: passenger security
 * info, countries and phone codes. Each dependency comes from its own provider, stored by create.
 * The get method resolves all three and passes them to newInstance, which calls the use case
 * constructor.
 */
package com.quanorex.android.domain.common.useCases.security;

import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPassengersInfoUseCase_Factory
  implements Factory<GetPassengersInfoUseCase>
{
  /**
   * Fields are declared in a different order from the constructor parameters; only the parameter
   * order of the constructor and newInstance matters for wiring.
   */
  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
  private final Provider<GetPassengersSecurityInfoUseCase> getPassengersSecurityInfoUseCaseProvider;
  private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;
  
  /**
   * Parameter order is security info, countries, then phone codes. The create, newInstance and get
   * methods all follow this order. Since the three provider types differ, passing them out of
   * order fails to compile rather than mixing them up silently.
   */
  private GetPassengersInfoUseCase_Factory(Provider<GetPassengersSecurityInfoUseCase> getPassengersSecurityInfoUseCaseProvider, Provider<GetCountriesUseCase> getCountriesUseCaseProvider, Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider)
  {
    this.getPassengersSecurityInfoUseCaseProvider = getPassengersSecurityInfoUseCaseProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
  }
  
  public static GetPassengersInfoUseCase_Factory create(Provider<GetPassengersSecurityInfoUseCase> getPassengersSecurityInfoUseCaseProvider, Provider<GetCountriesUseCase> getCountriesUseCaseProvider, Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider)
  {
    return new GetPassengersInfoUseCase_Factory(getPassengersSecurityInfoUseCaseProvider, getCountriesUseCaseProvider, getPhoneCodesUseCaseProvider);
  }
  
  public static GetPassengersInfoUseCase newInstance(GetPassengersSecurityInfoUseCase getPassengersSecurityInfoUseCase, GetCountriesUseCase getCountriesUseCase, GetPhoneCodesUseCase getPhoneCodesUseCase)
  {
    return new GetPassengersInfoUseCase(getPassengersSecurityInfoUseCase, getCountriesUseCase, getPhoneCodesUseCase);
  }
  
  @Override
  public GetPassengersInfoUseCase get()
  {
    // Java evaluates arguments left to right, so the providers are resolved in order: security
    // info first, then countries, then phone codes. All three resolve before the constructor runs.
    return newInstance(this.getPassengersSecurityInfoUseCaseProvider.get(), this.getCountriesUseCaseProvider.get(), this.getPhoneCodesUseCaseProvider.get());
  }
}
