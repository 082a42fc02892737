/*
 * Supplies FamilyAccountDataSourceImpl objects to Dagger by passing a FamilyAccountService, a
 * FamilyAccountInvitationCloudService and a UserSecurityDataSourceErrorHandler into its
 * constructor. The constructor is private, so instances of the factory come only from create,
 * which just keeps the three providers. Each get() call resolves all three providers at that
 * moment and delegates to newInstance. newInstance is the single place that calls the data source
 * constructor, so get() and direct callers of newInstance build the object the same way.
 */
package com.quanorex.android.user_data.datasource.familyaccount;

import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler;
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountInvitationCloudService;
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FamilyAccountDataSourceImpl_Factory implements Factory<FamilyAccountDataSourceImpl> {
  private final Provider<FamilyAccountService> serviceProvider;

  private final Provider<FamilyAccountInvitationCloudService> invitationCloudServiceProvider;

  private final Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private FamilyAccountDataSourceImpl_Factory(Provider<FamilyAccountService> serviceProvider,
      Provider<FamilyAccountInvitationCloudService> invitationCloudServiceProvider,
      Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.invitationCloudServiceProvider = invitationCloudServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public FamilyAccountDataSourceImpl get() {
    // Providers are queried in argument order (service, then invitation service, then error
    // handler), and a new data source is returned on every call.
    return newInstance(serviceProvider.get(), invitationCloudServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static FamilyAccountDataSourceImpl_Factory create(Provider<FamilyAccountService> serviceProvider,
      Provider<FamilyAccountInvitationCloudService> invitationCloudServiceProvider,
      Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new FamilyAccountDataSourceImpl_Factory(serviceProvider, invitationCloudServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static FamilyAccountDataSourceImpl newInstance(FamilyAccountService service,
      FamilyAccountInvitationCloudService invitationCloudService,
      UserSecurityDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new FamilyAccountDataSourceImpl(service, invitationCloudService, remoteDataSourceErrorHandler);
  }
}
