/*
 * Builds the invitation list's VipLoungesInvitationViewModel for Dagger from ParameterService,
 * VipLoungesInvitationMapper and the invitations analytics. create() captures one Provider per
 * dependency, get() resolves them and forwards them to newInstance, and newInstance calls the
 * constructor. Each get() therefore returns a new view model. Unlike the form view model factory,
 * this one takes no use cases.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics;
import com.quanorex.android.features.mmb.features.viplounges.invitations.mapper.VipLoungesInvitationMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VipLoungesInvitationViewModel_Factory implements Factory<VipLoungesInvitationViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<VipLoungesInvitationMapper> vipLoungesInvitationMapperProvider;

  private final Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider;

  /**
   * The constructor is private, so only create() builds the factory, and nothing is resolved until
   * get() is called.
   */
  private VipLoungesInvitationViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<VipLoungesInvitationMapper> vipLoungesInvitationMapperProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.vipLoungesInvitationMapperProvider = vipLoungesInvitationMapperProvider;
    this.vipLoungesInvitationsAnalyticsProvider = vipLoungesInvitationsAnalyticsProvider;
  }

  @Override
  public VipLoungesInvitationViewModel get() {
    // Providers are resolved in constructor order on each call, so a provider that returns new
    // objects gives each view model its own mapper and analytics.
    return newInstance(parameterServiceProvider.get(), vipLoungesInvitationMapperProvider.get(), vipLoungesInvitationsAnalyticsProvider.get());
  }

  public static VipLoungesInvitationViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<VipLoungesInvitationMapper> vipLoungesInvitationMapperProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider) {
    return new VipLoungesInvitationViewModel_Factory(parameterServiceProvider, vipLoungesInvitationMapperProvider, vipLoungesInvitationsAnalyticsProvider);
  }

  /**
   * Can be called directly when all three instances are already at hand, bypassing the providers.
   */
  public static VipLoungesInvitationViewModel newInstance(ParameterService parameterService,
      VipLoungesInvitationMapper vipLoungesInvitationMapper,
      VipLoungesInvitationsAnalytics vipLoungesInvitationsAnalytics) {
    return new VipLoungesInvitationViewModel(parameterService, vipLoungesInvitationMapper, vipLoungesInvitationsAnalytics);
  }
}
