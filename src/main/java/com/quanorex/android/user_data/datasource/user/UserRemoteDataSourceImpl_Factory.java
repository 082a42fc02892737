/*
 * Creates UserRemoteDataSourceImpl instances for Dagger by gathering six dependencies: three user
 * service bindings, a zero members service, a members service and a remote error handler. create
 * stores one provider per dependency. Each get call reads them all and forwards the values, in the
 * same order, through newInstance to the constructor.
 */
package com.quanorex.android.user_data.datasource.user;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.user_data.services.member.MembersServiceV2;
import com.quanorex.android.user_data.services.user.UserService;
import com.quanorex.android.user_data.services.user.UserServiceV3;
import com.quanorex.android.user_data.services.zero.ZeroMembersService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  private final Provider<UserService> userServiceProvider;

  /**
   * Has the same type as userServiceProvider, so the compiler cannot catch the two being swapped;
   * the constructor tells them apart only by position.
   */
  private final Provider<UserService> userServiceV2Provider;

  private final Provider<UserServiceV3> userServiceV3Provider;

  private final Provider<ZeroMembersService> zeroServiceProvider;

  private final Provider<MembersServiceV2> memberServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private UserRemoteDataSourceImpl_Factory(Provider<UserService> userServiceProvider,
      Provider<UserService> userServiceV2Provider, Provider<UserServiceV3> userServiceV3Provider,
      Provider<ZeroMembersService> zeroServiceProvider,
      Provider<MembersServiceV2> memberServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userServiceV2Provider = userServiceV2Provider;
    this.userServiceV3Provider = userServiceV3Provider;
    this.zeroServiceProvider = zeroServiceProvider;
    this.memberServiceProvider = memberServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // Order matters here because the first two arguments are both UserService; passing them the
    // other way round would still compile but would give the data source the wrong service in each
    // slot.
    return newInstance(userServiceProvider.get(), userServiceV2Provider.get(), userServiceV3Provider.get(), zeroServiceProvider.get(), memberServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(
      Provider<UserService> userServiceProvider, Provider<UserService> userServiceV2Provider,
      Provider<UserServiceV3> userServiceV3Provider,
      Provider<ZeroMembersService> zeroServiceProvider,
      Provider<MembersServiceV2> memberServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new UserRemoteDataSourceImpl_Factory(userServiceProvider, userServiceV2Provider, userServiceV3Provider, zeroServiceProvider, memberServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Takes plain instances, letting code that already holds all six dependencies build the data
   * source without providers; userService and userServiceV2 must stay in this order.
   */
  public static UserRemoteDataSourceImpl newInstance(UserService userService,
      UserService userServiceV2, UserServiceV3 userServiceV3, ZeroMembersService zeroService,
      MembersServiceV2 memberService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new UserRemoteDataSourceImpl(userService, userServiceV2, userServiceV3, zeroService, memberService, remoteDataSourceErrorHandler);
  }
}
