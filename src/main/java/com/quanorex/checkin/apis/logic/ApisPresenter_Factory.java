/*
 * Builds ApisPresenter instances for Dagger from thirteen providers covering check-in state,
 * network managers, request and view-model builders, an error dialog helper, localization, user
 * data and storage. get asks each provider for a value and hands the values to newInstance, which
 * calls the presenter's constructor. create is a static way to build the factory. The factory
 * holds only providers, so every get returns a new presenter, while whether its dependencies are
 * shared depends on how each provider is scoped.
 */
package com.quanorex.checkin.apis.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.apis.logic.helpers.ApisErrorDialogHelper;
import com.quanorex.checkin.apis.logic.state.ApisPresenterStateBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.ApisViewModelBuilder;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.checkin.requests.builders.PutSecurityRequestBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.net.requests.builder.SaveTravelInfoRequestBuilder;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApisPresenter_Factory implements Factory<ApisPresenter> {
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<ApisPresenterStateBuilder> presenterStateBuilderProvider;

  private final Provider<ApisViewModelBuilder> apisViewModelBuilderProvider;

  private final Provider<PutSecurityRequestBuilder> putSecurityRequestBuilderProvider;

  private final Provider<ApisErrorDialogHelper> apisErrorDialogHelperProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<SaveTravelInfoRequestBuilder> saveTravelInfoRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  // Only stores the providers; nothing is resolved until get, so a binding that cannot supply a
  // value shows up when a presenter is requested, not here.
  public ApisPresenter_Factory(Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<ApisPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<ApisViewModelBuilder> apisViewModelBuilderProvider,
      Provider<PutSecurityRequestBuilder> putSecurityRequestBuilderProvider,
      Provider<ApisErrorDialogHelper> apisErrorDialogHelperProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<SaveTravelInfoRequestBuilder> saveTravelInfoRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.presenterStateBuilderProvider = presenterStateBuilderProvider;
    this.apisViewModelBuilderProvider = apisViewModelBuilderProvider;
    this.putSecurityRequestBuilderProvider = putSecurityRequestBuilderProvider;
    this.apisErrorDialogHelperProvider = apisErrorDialogHelperProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.saveTravelInfoRequestBuilderProvider = saveTravelInfoRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
  }

  // Under Dagger's Factory contract this is called whenever an ApisPresenter is needed, and it
  // calls the constructor again each time.
  @Override
  public ApisPresenter get() {
    // Providers are called left to right in the presenter's parameter order, so any side effects
    // of their get calls run in that order. All thirteen types are distinct, so a swapped argument
    // fails to compile. Reordering the presenter's constructor therefore requires updating this
    // call, create, the constructor here and newInstance together.
    return newInstance(checkinStateProvider.get(), checkinManagerProvider.get(), commonsManagerProvider.get(), presenterStateBuilderProvider.get(), apisViewModelBuilderProvider.get(), putSecurityRequestBuilderProvider.get(), apisErrorDialogHelperProvider.get(), postPassengerAcceptanceRequestBuilderProvider.get(), localizationUtilsProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), saveTravelInfoRequestBuilderProvider.get(), ancillariesManagerProvider.get());
  }

  // Mirrors the constructor with the same argument order and adds no caching or checks, so two
  // calls give two independent factories over the same providers.
  public static ApisPresenter_Factory create(Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<ApisPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<ApisViewModelBuilder> apisViewModelBuilderProvider,
      Provider<PutSecurityRequestBuilder> putSecurityRequestBuilderProvider,
      Provider<ApisErrorDialogHelper> apisErrorDialogHelperProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<SaveTravelInfoRequestBuilder> saveTravelInfoRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider) {
    // Passes the providers through unchanged; no provider is asked for a value while the factory
    // is built.
    return new ApisPresenter_Factory(checkinStateProvider, checkinManagerProvider, commonsManagerProvider, presenterStateBuilderProvider, apisViewModelBuilderProvider, putSecurityRequestBuilderProvider, apisErrorDialogHelperProvider, postPassengerAcceptanceRequestBuilderProvider, localizationUtilsProvider, userManagerProvider, userStorageServiceProvider, saveTravelInfoRequestBuilderProvider, ancillariesManagerProvider);
  }

  // Builds the presenter directly from ready values without going through providers; each call
  // returns a new ApisPresenter.
  public static ApisPresenter newInstance(CheckinState checkinState,
      CheckinManager checkinManager, CommonsManager commonsManager,
      ApisPresenterStateBuilder presenterStateBuilder, ApisViewModelBuilder apisViewModelBuilder,
      PutSecurityRequestBuilder putSecurityRequestBuilder,
      ApisErrorDialogHelper apisErrorDialogHelper,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder,
      LocalizationUtils localizationUtils, UserManager userManager,
      UserStorageService userStorageService, SaveTravelInfoRequestBuilder saveTravelInfoRequestBuilder,
      AncillariesManager ancillariesManager) {
    // The argument order here fixes the order the presenter's constructor must declare, from
    // checkinState through ancillariesManager.
    return new ApisPresenter(checkinState, checkinManager, commonsManager, presenterStateBuilder, apisViewModelBuilder, putSecurityRequestBuilder, apisErrorDialogHelper, postPassengerAcceptanceRequestBuilder, localizationUtils, userManager, userStorageService, saveTravelInfoRequestBuilder, ancillariesManager);
  }
}
