/*
 * Builds CheckinContactDataPresenter instances for Dagger from fourteen providers. They cover
 * check-in state, validation, view-model and request builders, an ancillaries use case, parameter
 * storage, localization, user, analytics and remote configuration. create() stores the providers
 * in a new factory, and get() resolves each one in field declaration order and passes the results
 * to newInstance(), which calls the presenter constructor. No dependency is fetched while the
 * factory is built, only when a presenter is requested. The factory keeps no other state, so each
 * presenter's dependencies are shared or fresh exactly as their provider bindings decide.
 */
package com.quanorex.checkin.contactData.logic;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAnyAncillariesAvailableForCkiUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterStateBuilder;
import com.quanorex.checkin.contactData.logic.uitls.CheckinContactDataValidator;
import com.quanorex.checkin.contactData.logic.viewModels.CheckinContactDataViewModelBuilder;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinContactDataPresenter_Factory implements Factory<CheckinContactDataPresenter> {
  /**
   * CheckinConfirmationPresenter_Factory injects the same CheckinState type. Whether both
   * presenters see one object depends on that provider's binding, not on either factory.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<CheckinContactDataViewModelBuilder> checkinContactDataViewModelBuilderProvider;

  private final Provider<CheckinContactDataValidator> checkinContactDataValidatorProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  /**
   * Builder dependencies such as this one are resolved once per get(), so each presenter keeps
   * whatever builder object it was handed.
   */
  private final Provider<CheckinContactDataPresenterStateBuilder> checkinContactDataPresenterStateBuilderProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  /**
   * The field name differs from its type: this provider supplies an
   * UpdateAdditionalInfoRequestBuilder, which is passed to the presenter as
   * additionalInfoRequestBuilder.
   */
  private final Provider<UpdateAdditionalInfoRequestBuilder> additionalInfoRequestBuilderProvider;

  private final Provider<GetAnyAncillariesAvailableForCkiUseCase> getAnyAncillariesAvailableForCkiUseCaseProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * LocalizationUtils and IBAnalyticsManager are also dependencies of the confirmation presenter.
   * The analytics provider field here is spelled ibAnalyticsManagerProvider rather than
   * iBAnalyticsManagerProvider, but its type is the same.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  /**
   * RemoteConfiguration here is a different type from the RemoteConfigurationService used by the
   * confirmation presenter factory.
   */
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Private, so create() is the only route to a factory. The constructor only assigns fields and
   * calls no provider.
   */
  private CheckinContactDataPresenter_Factory(
      Provider<CheckinState> checkinStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinContactDataViewModelBuilder> checkinContactDataViewModelBuilderProvider,
      Provider<CheckinContactDataValidator> checkinContactDataValidatorProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CheckinContactDataPresenterStateBuilder> checkinContactDataPresenterStateBuilderProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<UpdateAdditionalInfoRequestBuilder> additionalInfoRequestBuilderProvider,
      Provider<GetAnyAncillariesAvailableForCkiUseCase> getAnyAncillariesAvailableForCkiUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    // Assignment order has no effect. The order that matters is the argument order in get() and
    // newInstance().
    this.checkinStateProvider = checkinStateProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.checkinContactDataViewModelBuilderProvider = checkinContactDataViewModelBuilderProvider;
    this.checkinContactDataValidatorProvider = checkinContactDataValidatorProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.checkinContactDataPresenterStateBuilderProvider = checkinContactDataPresenterStateBuilderProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
    this.additionalInfoRequestBuilderProvider = additionalInfoRequestBuilderProvider;
    this.getAnyAncillariesAvailableForCkiUseCaseProvider = getAnyAncillariesAvailableForCkiUseCaseProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public CheckinContactDataPresenter get() {
    // Every call resolves all fourteen providers and builds a new presenter. Arguments are
    // evaluated left to right, so if one provider throws, the ones after it are never asked and no
    // presenter is returned.
    return newInstance(
        checkinStateProvider.get(),
        commonsManagerProvider.get(),
        checkinContactDataViewModelBuilderProvider.get(),
        checkinContactDataValidatorProvider.get(),
        checkinManagerProvider.get(),
        checkinContactDataPresenterStateBuilderProvider.get(),
        postPassengerAcceptanceRequestBuilderProvider.get(),
        additionalInfoRequestBuilderProvider.get(),
        getAnyAncillariesAvailableForCkiUseCaseProvider.get(),
        parameterServiceProvider.get(),
        localizationUtilsProvider.get(),
        userManagerProvider.get(),
        ibAnalyticsManagerProvider.get(),
        remoteConfigurationProvider.get());
  }

  /**
   * Parameter order matches the private constructor. Callers pass providers positionally, so
   * reordering these parameters means updating every caller.
   */
  public static CheckinContactDataPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinContactDataViewModelBuilder> checkinContactDataViewModelBuilderProvider,
      Provider<CheckinContactDataValidator> checkinContactDataValidatorProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CheckinContactDataPresenterStateBuilder> checkinContactDataPresenterStateBuilderProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<UpdateAdditionalInfoRequestBuilder> additionalInfoRequestBuilderProvider,
      Provider<GetAnyAncillariesAvailableForCkiUseCase> getAnyAncillariesAvailableForCkiUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new CheckinContactDataPresenter_Factory(
        checkinStateProvider,
        commonsManagerProvider,
        checkinContactDataViewModelBuilderProvider,
        checkinContactDataValidatorProvider,
        checkinManagerProvider,
        checkinContactDataPresenterStateBuilderProvider,
        postPassengerAcceptanceRequestBuilderProvider,
        additionalInfoRequestBuilderProvider,
        getAnyAncillariesAvailableForCkiUseCaseProvider,
        parameterServiceProvider,
        localizationUtilsProvider,
        userManagerProvider,
        ibAnalyticsManagerProvider,
        remoteConfigurationProvider);
  }

  /**
   * Static entry that builds a presenter from already-resolved dependencies and skips providers
   * entirely. get() is a thin wrapper over it.
   */
  public static CheckinContactDataPresenter newInstance(CheckinState checkinState,
      CommonsManager commonsManager, CheckinContactDataViewModelBuilder checkinContactDataViewModelBuilder,
      CheckinContactDataValidator checkinContactDataValidator, CheckinManager checkinManager,
      CheckinContactDataPresenterStateBuilder checkinContactDataPresenterStateBuilder,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder,
      UpdateAdditionalInfoRequestBuilder additionalInfoRequestBuilder,
      GetAnyAncillariesAvailableForCkiUseCase getAnyAncillariesAvailableForCkiUseCase,
      ParameterService parameterService, LocalizationUtils localizationUtils,
      UserManager userManager, IBAnalyticsManager ibAnalyticsManager,
      RemoteConfiguration remoteConfiguration) {
    // Arguments are positional and must follow the presenter constructor's parameter order. Adding
    // a dependency means adding a field, a constructor parameter, a create() parameter, a get()
    // argument and a parameter here.
    return new CheckinContactDataPresenter(checkinState, commonsManager, checkinContactDataViewModelBuilder, checkinContactDataValidator, checkinManager, checkinContactDataPresenterStateBuilder, postPassengerAcceptanceRequestBuilder, additionalInfoRequestBuilder, getAnyAncillariesAvailableForCkiUseCase, parameterService, localizationUtils, userManager, ibAnalyticsManager, remoteConfiguration);
  }
}
