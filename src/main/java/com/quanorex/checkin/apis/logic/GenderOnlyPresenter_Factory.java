/*
 * Builds GenderOnlyPresenter instances for Dagger from eight providers, all of types that
 * ApisPresenter_Factory also uses, but in a different order. get resolves each provider and hands
 * the values to newInstance, which calls the presenter's constructor. create is a static way to
 * build the factory. Only providers are stored, so every get returns a new presenter, and sharing
 * of its dependencies depends on each provider's scope.
 */
package com.quanorex.checkin.apis.logic;

import com.quanorex.checkin.apis.logic.helpers.ApisErrorDialogHelper;
import com.quanorex.checkin.apis.logic.state.ApisPresenterStateBuilder;
import com.quanorex.checkin.apis.logic.viewModels.builders.ApisViewModelBuilder;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.managers.CommonsManager;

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
public final class GenderOnlyPresenter_Factory implements Factory<GenderOnlyPresenter> {
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<ApisErrorDialogHelper> apisErrorDialogHelperProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<ApisPresenterStateBuilder> apisPresenterStateBuilderProvider;

  private final Provider<ApisViewModelBuilder> apisViewModelBuilderProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  // The parameter order here, starting with checkinState and apisErrorDialogHelper, differs from
  // ApisPresenter_Factory, so argument lists cannot be copied between the two factories.
  public GenderOnlyPresenter_Factory(Provider<CheckinState> checkinStateProvider,
      Provider<ApisErrorDialogHelper> apisErrorDialogHelperProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<ApisPresenterStateBuilder> apisPresenterStateBuilderProvider,
      Provider<ApisViewModelBuilder> apisViewModelBuilderProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.apisErrorDialogHelperProvider = apisErrorDialogHelperProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.apisPresenterStateBuilderProvider = apisPresenterStateBuilderProvider;
    this.apisViewModelBuilderProvider = apisViewModelBuilderProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
  }

  @Override
  public GenderOnlyPresenter get() {
    // Each call requests all eight values in the presenter's parameter order and builds a new
    // GenderOnlyPresenter. The types are all distinct, so a misordered argument fails to compile
    // rather than misbinding.
    return newInstance(checkinStateProvider.get(), apisErrorDialogHelperProvider.get(), commonsManagerProvider.get(), checkinManagerProvider.get(), ancillariesManagerProvider.get(), apisPresenterStateBuilderProvider.get(), apisViewModelBuilderProvider.get(), postPassengerAcceptanceRequestBuilderProvider.get());
  }

  // Mirrors the constructor exactly and asks no provider for a value.
  public static GenderOnlyPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<ApisErrorDialogHelper> apisErrorDialogHelperProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<ApisPresenterStateBuilder> apisPresenterStateBuilderProvider,
      Provider<ApisViewModelBuilder> apisViewModelBuilderProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider) {
    return new GenderOnlyPresenter_Factory(checkinStateProvider, apisErrorDialogHelperProvider, commonsManagerProvider, checkinManagerProvider, ancillariesManagerProvider, apisPresenterStateBuilderProvider, apisViewModelBuilderProvider, postPassengerAcceptanceRequestBuilderProvider);
  }

  // Builds the presenter from ready values without providers; a change to the presenter's
  // constructor must be matched here, in get, in the constructor and in create.
  public static GenderOnlyPresenter newInstance(CheckinState checkinState,
      ApisErrorDialogHelper apisErrorDialogHelper, CommonsManager commonsManager,
      CheckinManager checkinManager, AncillariesManager ancillariesManager,
      ApisPresenterStateBuilder apisPresenterStateBuilder,
      ApisViewModelBuilder apisViewModelBuilder,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder) {
    return new GenderOnlyPresenter(checkinState, apisErrorDialogHelper, commonsManager, checkinManager, ancillariesManager, apisPresenterStateBuilder, apisViewModelBuilder, postPassengerAcceptanceRequestBuilder);
  }
}
