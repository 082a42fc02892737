/*
 * Supplies InvitationsPresenter objects from five providers: user manager, user state, invitations
 * view-model builder, retrieve-invitations request builder and analytics manager. Only create
 * builds the factory, storing the providers untouched. Each get resolves the five in that order
 * and passes them to newInstance, which forwards them positionally to the presenter's constructor.
 * Unlike the other invitation presenter factories here, this one also takes a UserState.
 */
package com.quanorex.user.invitations.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.invitations.logic.viewmodel.InvitationsViewModelBuilder;
import com.quanorex.user.invitations.net.requests.builders.RetrieveInvitationsRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvitationsPresenter_Factory implements Factory<InvitationsPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<InvitationsViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<RetrieveInvitationsRequestBuilder> mRetrieveInvitationsRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  // Stores the five providers only; it is private so that instances come through create.
  private InvitationsPresenter_Factory(Provider<UserManager> mUserManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<InvitationsViewModelBuilder> mViewModelBuilderProvider,
      Provider<RetrieveInvitationsRequestBuilder> mRetrieveInvitationsRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.userStateProvider = userStateProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.mRetrieveInvitationsRequestBuilderProvider = mRetrieveInvitationsRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  // Resolution is eager and ordered: all five providers are called on every get, so a failing
  // provider stops the build before the presenter exists and before any later provider runs.
  @Override
  public InvitationsPresenter get() {
    return newInstance(mUserManagerProvider.get(), userStateProvider.get(), mViewModelBuilderProvider.get(), mRetrieveInvitationsRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static InvitationsPresenter_Factory create(Provider<UserManager> mUserManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<InvitationsViewModelBuilder> mViewModelBuilderProvider,
      Provider<RetrieveInvitationsRequestBuilder> mRetrieveInvitationsRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new InvitationsPresenter_Factory(mUserManagerProvider, userStateProvider, mViewModelBuilderProvider, mRetrieveInvitationsRequestBuilderProvider, iBAnalyticsManagerProvider);
  }

  // Usable without providers, for example to build the presenter from values already at hand;
  // arguments go straight to the constructor with no checks.
  public static InvitationsPresenter newInstance(UserManager mUserManager, UserState userState,
      InvitationsViewModelBuilder mViewModelBuilder,
      RetrieveInvitationsRequestBuilder mRetrieveInvitationsRequestBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new InvitationsPresenter(mUserManager, userState, mViewModelBuilder, mRetrieveInvitationsRequestBuilder, iBAnalyticsManager);
  }
}
