/*
 * Assembles MembersRemoteDataSourceImpl for Dagger from six collaborators: the MembersServiceV2,
 * AglService, ZeroMembersService and AglProgrammesService dependencies, plus two error handlers, a
 * MembersDataSourceErrorHandler and a RemoteDataSourceErrorHandler. create only records the six
 * providers. Each get() call resolves all of them and passes the results to newInstance, which
 * calls the data source constructor, so a new data source is built per call. The constructor takes
 * its arguments by position, so the order used in get() and newInstance must match the
 * constructor's parameter list.
 */
package com.quanorex.android.user_data.datasource.member;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.user_data.datasource.member.error.MembersDataSourceErrorHandler;
import com.quanorex.android.user_data.services.member.MembersServiceV2;
import com.quanorex.android.user_data.services.member.agl.AglProgrammesService;
import com.quanorex.android.user_data.services.member.agl.AglService;
import com.quanorex.android.user_data.services.zero.ZeroMembersService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MembersRemoteDataSourceImpl_Factory implements Factory<MembersRemoteDataSourceImpl> {
  private final Provider<MembersServiceV2> serviceV2Provider;

  private final Provider<AglService> serviceAglV2Provider;

  private final Provider<ZeroMembersService> memberZeroProvider;

  private final Provider<MembersDataSourceErrorHandler> membersDataSourceErrorHandlerProvider;

  /**
   * Kept separate from the members-specific handler above; both handlers reach the constructor, as
   * its fourth and fifth arguments.
   */
  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private final Provider<AglProgrammesService> programmesServiceProvider;

  private MembersRemoteDataSourceImpl_Factory(Provider<MembersServiceV2> serviceV2Provider,
      Provider<AglService> serviceAglV2Provider,
      Provider<ZeroMembersService> memberZeroProvider,
      Provider<MembersDataSourceErrorHandler> membersDataSourceErrorHandlerProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider,
      Provider<AglProgrammesService> programmesServiceProvider) {
    this.serviceV2Provider = serviceV2Provider;
    this.serviceAglV2Provider = serviceAglV2Provider;
    this.memberZeroProvider = memberZeroProvider;
    this.membersDataSourceErrorHandlerProvider = membersDataSourceErrorHandlerProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
    this.programmesServiceProvider = programmesServiceProvider;
  }

  @Override
  public MembersRemoteDataSourceImpl get() {
    // All six providers are resolved left to right at call time. If one provider throws,
    // construction stops before the constructor runs and before any later provider is queried.
    return newInstance(serviceV2Provider.get(), serviceAglV2Provider.get(), memberZeroProvider.get(), membersDataSourceErrorHandlerProvider.get(), remoteDataSourceErrorHandlerProvider.get(), programmesServiceProvider.get());
  }

  public static MembersRemoteDataSourceImpl_Factory create(
      Provider<MembersServiceV2> serviceV2Provider, Provider<AglService> serviceAglV2Provider,
      Provider<ZeroMembersService> memberZeroProvider,
      Provider<MembersDataSourceErrorHandler> membersDataSourceErrorHandlerProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider,
      Provider<AglProgrammesService> programmesServiceProvider) {
    return new MembersRemoteDataSourceImpl_Factory(serviceV2Provider, serviceAglV2Provider, memberZeroProvider, membersDataSourceErrorHandlerProvider, remoteDataSourceErrorHandlerProvider, programmesServiceProvider);
  }

  /**
   * Because it is static, the data source can also be built without any providers by passing the
   * six dependencies directly.
   */
  public static MembersRemoteDataSourceImpl newInstance(MembersServiceV2 serviceV2,
      AglService serviceAglV2, ZeroMembersService memberZero,
      MembersDataSourceErrorHandler membersDataSourceErrorHandler,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler,
      AglProgrammesService programmesService) {
    return new MembersRemoteDataSourceImpl(serviceV2, serviceAglV2, memberZero, membersDataSourceErrorHandler, remoteDataSourceErrorHandler, programmesService);
  }
}
