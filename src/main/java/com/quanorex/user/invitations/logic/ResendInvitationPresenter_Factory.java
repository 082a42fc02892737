/*
 * Supplies ResendInvitationPresenter objects from three providers: user manager, resend view-model
 * builder and resend-invitation request builder. create stores them without calling them. Each get
 * resolves the three in that order and hands them to newInstance, which invokes the presenter's
 * constructor. It takes no analytics manager, unlike the details presenter factory that shares the
 * resend request builder type.
 */
package com.quanorex.user.invitations.logic;

import com.quanorex.core.managers.UserManager;
import com.quanorex.user.invitations.logic.viewmodel.ResendInvitationViewModelBuilder;
import com.quanorex.user.invitations.net.requests.builders.ResendInvitationRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResendInvitationPresenter_Factory implements Factory<ResendInvitationPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ResendInvitationViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<ResendInvitationRequestBuilder> mResendInvitationRequestBuilderProvider;

  private ResendInvitationPresenter_Factory(Provider<UserManager> mUserManagerProvider,
      Provider<ResendInvitationViewModelBuilder> mViewModelBuilderProvider,
      Provider<ResendInvitationRequestBuilder> mResendInvitationRequestBuilderProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.mResendInvitationRequestBuilderProvider = mResendInvitationRequestBuilderProvider;
  }

  // Every call yields a new presenter; the three dependencies are fetched afresh from their
  // providers each time, in declaration order.
  @Override
  public ResendInvitationPresenter get() {
    return newInstance(mUserManagerProvider.get(), mViewModelBuilderProvider.get(), mResendInvitationRequestBuilderProvider.get());
  }

  public static ResendInvitationPresenter_Factory create(
      Provider<UserManager> mUserManagerProvider,
      Provider<ResendInvitationViewModelBuilder> mViewModelBuilderProvider,
      Provider<ResendInvitationRequestBuilder> mResendInvitationRequestBuilderProvider) {
    return new ResendInvitationPresenter_Factory(mUserManagerProvider, mViewModelBuilderProvider, mResendInvitationRequestBuilderProvider);
  }

  // Forwards its arguments positionally and unchecked, so callers can build the presenter from
  // ready values.
  public static ResendInvitationPresenter newInstance(UserManager mUserManager,
      ResendInvitationViewModelBuilder mViewModelBuilder,
      ResendInvitationRequestBuilder mResendInvitationRequestBuilder) {
    return new ResendInvitationPresenter(mUserManager, mViewModelBuilder, mResendInvitationRequestBuilder);
  }
}
