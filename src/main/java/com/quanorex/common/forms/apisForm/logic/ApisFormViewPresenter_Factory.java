/*
 * Creates ApisFormViewPresenter instances for dependency injection from eight providers. They
 * supply the trips state, the commons and check-in managers, the user manager, the form view model
 * and presenter-state builders, localization utilities and a PutSecurityRequestBuilderK. get
 * resolves every provider and passes the values to newInstance, which calls the presenter
 * constructor, so each get produces a separate presenter. create wraps the constructor, and
 * newInstance builds a presenter from ready values without any providers.
 */
package com.quanorex.common.forms.apisForm.logic;

import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PutSecurityRequestBuilderK;
import com.quanorex.common.forms.apisForm.logic.presenterState.ApisFormPresenterStateBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.ApisFormViewModelBuilder;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApisFormViewPresenter_Factory implements Factory<ApisFormViewPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ApisFormViewModelBuilder> apisFormViewModelBuilderProvider;

  /**
   * The field name leaves out the word Form from its type ApisFormPresenterStateBuilder; both
   * refer to the presenter-state builder passed as the sixth constructor argument.
   */
  private final Provider<ApisFormPresenterStateBuilder> apisPresenterStateBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<PutSecurityRequestBuilderK> putSecurityRequestBuilderProvider;

  /**
   * The constructor only stores the providers and resolves nothing until get is called, so
   * building the factory does not ask for any of its dependencies.
   */
  public ApisFormViewPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ApisFormViewModelBuilder> apisFormViewModelBuilderProvider,
      Provider<ApisFormPresenterStateBuilder> apisPresenterStateBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PutSecurityRequestBuilderK> putSecurityRequestBuilderProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.apisFormViewModelBuilderProvider = apisFormViewModelBuilderProvider;
    this.apisPresenterStateBuilderProvider = apisPresenterStateBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.putSecurityRequestBuilderProvider = putSecurityRequestBuilderProvider;
  }

  @Override
  public ApisFormViewPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field-declaration
    // order, and an exception from one provider stops the later ones from being asked.
    return newInstance(tripsStateProvider.get(), commonsManagerProvider.get(), checkinManagerProvider.get(), userManagerProvider.get(), apisFormViewModelBuilderProvider.get(), apisPresenterStateBuilderProvider.get(), localizationUtilsProvider.get(), putSecurityRequestBuilderProvider.get());
  }

  public static ApisFormViewPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ApisFormViewModelBuilder> apisFormViewModelBuilderProvider,
      Provider<ApisFormPresenterStateBuilder> apisPresenterStateBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PutSecurityRequestBuilderK> putSecurityRequestBuilderProvider) {
    return new ApisFormViewPresenter_Factory(tripsStateProvider, commonsManagerProvider, checkinManagerProvider, userManagerProvider, apisFormViewModelBuilderProvider, apisPresenterStateBuilderProvider, localizationUtilsProvider, putSecurityRequestBuilderProvider);
  }

  public static ApisFormViewPresenter newInstance(TripsState tripsState,
      CommonsManager commonsManager, CheckinManager checkinManager, UserManager userManager,
      ApisFormViewModelBuilder apisFormViewModelBuilder,
      ApisFormPresenterStateBuilder apisPresenterStateBuilder,
      LocalizationUtils localizationUtils,
      PutSecurityRequestBuilderK putSecurityRequestBuilder) {
    // Arguments pass straight through in the same eight positions with no null checks, so a null
    // dependency reaches the presenter constructor unchanged.
    return new ApisFormViewPresenter(tripsState, commonsManager, checkinManager, userManager, apisFormViewModelBuilder, apisPresenterStateBuilder, localizationUtils, putSecurityRequestBuilder);
  }
}
