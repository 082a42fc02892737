/*
 * Builds the form screen's VipLoungesInvitationFormViewModel for Dagger from six dependencies: the
 * send and cancel invitation use cases, the form validator, ParameterService,
 * SearchTripsConnectable and the invitations analytics. create() stores one Provider per
 * dependency. get() then asks each provider for an instance and passes them, in constructor order,
 * to newInstance, which calls the view model's constructor. Callers that already hold the
 * instances can use the static newInstance and skip the providers entirely.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form;

import com.quanorex.android.common.common.connect.SearchTripsConnectable;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.mmb.viplounges.usecases.CancelVipLoungesInvitationUseCase;
import com.quanorex.android.domain.mmb.viplounges.usecases.SendVipLoungesInvitationUseCase;
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VipLoungesInvitationFormViewModel_Factory implements Factory<VipLoungesInvitationFormViewModel> {
  private final Provider<SendVipLoungesInvitationUseCase> sendVipLoungesInvitationUseCaseProvider;

  private final Provider<CancelVipLoungesInvitationUseCase> cancelVipLoungesInvitationUseCaseProvider;

  private final Provider<VipLoungesInvitationFormValidator> validatorProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<SearchTripsConnectable> searchTripsConnectableProvider;

  /**
   * VipLoungesInvitationViewModel_Factory requests this same analytics type, so both invitation
   * screens report through VipLoungesInvitationsAnalytics.
   */
  private final Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider;

  /**
   * The constructor is private, so instances come only through create(); it just stores the
   * providers and resolves nothing.
   */
  private VipLoungesInvitationFormViewModel_Factory(
      Provider<SendVipLoungesInvitationUseCase> sendVipLoungesInvitationUseCaseProvider,
      Provider<CancelVipLoungesInvitationUseCase> cancelVipLoungesInvitationUseCaseProvider,
      Provider<VipLoungesInvitationFormValidator> validatorProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SearchTripsConnectable> searchTripsConnectableProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider) {
    this.sendVipLoungesInvitationUseCaseProvider = sendVipLoungesInvitationUseCaseProvider;
    this.cancelVipLoungesInvitationUseCaseProvider = cancelVipLoungesInvitationUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.searchTripsConnectableProvider = searchTripsConnectableProvider;
    this.vipLoungesInvitationsAnalyticsProvider = vipLoungesInvitationsAnalyticsProvider;
  }

  @Override
  public VipLoungesInvitationFormViewModel get() {
    // Each call resolves all six providers in parameter order and builds a new view model; if any
    // provider throws, the exception propagates and no view model is created.
    return newInstance(sendVipLoungesInvitationUseCaseProvider.get(), cancelVipLoungesInvitationUseCaseProvider.get(), validatorProvider.get(), parameterServiceProvider.get(), searchTripsConnectableProvider.get(), vipLoungesInvitationsAnalyticsProvider.get());
  }

  public static VipLoungesInvitationFormViewModel_Factory create(
      Provider<SendVipLoungesInvitationUseCase> sendVipLoungesInvitationUseCaseProvider,
      Provider<CancelVipLoungesInvitationUseCase> cancelVipLoungesInvitationUseCaseProvider,
      Provider<VipLoungesInvitationFormValidator> validatorProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SearchTripsConnectable> searchTripsConnectableProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider) {
    // The argument order must match the private constructor's parameter list; every Provider type
    // here differs, so a reordering fails to compile rather than silently swapping dependencies.
    return new VipLoungesInvitationFormViewModel_Factory(sendVipLoungesInvitationUseCaseProvider, cancelVipLoungesInvitationUseCaseProvider, validatorProvider, parameterServiceProvider, searchTripsConnectableProvider, vipLoungesInvitationsAnalyticsProvider);
  }

  public static VipLoungesInvitationFormViewModel newInstance(
      SendVipLoungesInvitationUseCase sendVipLoungesInvitationUseCase,
      CancelVipLoungesInvitationUseCase cancelVipLoungesInvitationUseCase,
      VipLoungesInvitationFormValidator validator, ParameterService parameterService,
      SearchTripsConnectable searchTripsConnectable,
      VipLoungesInvitationsAnalytics vipLoungesInvitationsAnalytics) {
    // Passes the instances straight to the VipLoungesInvitationFormViewModel constructor in the
    // order they were received.
    return new VipLoungesInvitationFormViewModel(sendVipLoungesInvitationUseCase, cancelVipLoungesInvitationUseCase, validator, parameterService, searchTripsConnectable, vipLoungesInvitationsAnalytics);
  }
}
