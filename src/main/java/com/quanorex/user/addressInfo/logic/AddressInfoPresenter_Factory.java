/*
 * Builds AddressInfoPresenter objects under Dagger's Factory contract. The presenter's seven
 * constructor arguments are held as Providers. get asks each Provider for a value and hands all
 * seven to newInstance, which calls the presenter's constructor. create is the public way to make
 * the factory, because its constructor is private, and newInstance lets code that already holds
 * the arguments skip the providers.
 */
package com.quanorex.user.addressInfo.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.user.profile.usecase.SavePersonalDataUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.user.addressInfo.logic.viewmodel.AddressInfoViewModelBuilder;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressInfoPresenter_Factory implements Factory<AddressInfoPresenter> {
  // There is one Provider per presenter constructor parameter, listed in the same order the
  // constructor takes them.
  private final Provider<UserState> userStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<AddressInfoViewModelBuilder> addressInfoViewModelBuilderProvider;

  // The validator and the save use case are supplied like any other argument, and this class never
  // checks them or any other value for null.
  private final Provider<AddressInfoValidator> addressInfoValidatorProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider;

  private AddressInfoPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<AddressInfoViewModelBuilder> addressInfoViewModelBuilderProvider,
      Provider<AddressInfoValidator> addressInfoValidatorProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider) {
    this.userStateProvider = userStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.addressInfoViewModelBuilderProvider = addressInfoViewModelBuilderProvider;
    this.addressInfoValidatorProvider = addressInfoValidatorProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.savePersonalDataUseCaseProvider = savePersonalDataUseCaseProvider;
  }

  @Override
  public AddressInfoPresenter get() {
    // Every get call reads each provider once, from left to right in parameter order, and builds a
    // fresh presenter with new. Whether two presenters share an argument depends on what each
    // provider returns. An exception from any provider stops construction before the constructor
    // runs.
    return newInstance(userStateProvider.get(), localizationUtilsProvider.get(), commonsManagerProvider.get(), addressInfoViewModelBuilderProvider.get(), addressInfoValidatorProvider.get(), iBAnalyticsManagerProvider.get(), savePersonalDataUseCaseProvider.get());
  }

  public static AddressInfoPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<AddressInfoViewModelBuilder> addressInfoViewModelBuilderProvider,
      Provider<AddressInfoValidator> addressInfoValidatorProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider) {
    // Stores the seven providers without calling them, so nothing is resolved until get is
    // invoked.
    return new AddressInfoPresenter_Factory(userStateProvider, localizationUtilsProvider, commonsManagerProvider, addressInfoViewModelBuilderProvider, addressInfoValidatorProvider, iBAnalyticsManagerProvider, savePersonalDataUseCaseProvider);
  }

  public static AddressInfoPresenter newInstance(UserState userState,
      LocalizationUtils localizationUtils, CommonsManager commonsManager,
      AddressInfoViewModelBuilder addressInfoViewModelBuilder,
      AddressInfoValidator addressInfoValidator, IBAnalyticsManager iBAnalyticsManager,
      SavePersonalDataUseCase savePersonalDataUseCase) {
    // Passes the arguments straight through in the order the constructor declares them.
    return new AddressInfoPresenter(userState, localizationUtils, commonsManager, addressInfoViewModelBuilder, addressInfoValidator, iBAnalyticsManager, savePersonalDataUseCase);
  }
}
