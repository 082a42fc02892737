/*
 * Supplies NewInvitationPresenter objects from five providers: user manager, new-invitation
 * view-model builder, send-invitation request builder, new-invitation validator and analytics
 * manager. create wraps them without resolving anything. Each get asks every provider once, in
 * that order, and passes the five results to newInstance, which calls the presenter's constructor.
 * This factory alone in the package also supplies a validator.
 */
package com.quanorex.user.invitations.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.invitations.logic.validators.NewInvitationValidator;
import com.quanorex.user.invitations.logic.viewmodel.NewInvitationViewModelBuilder;
import com.quanorex.user.invitations.net.requests.builders.SendInvitationRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewInvitationPresenter_Factory implements Factory<NewInvitationPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<NewInvitationViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<SendInvitationRequestBuilder> mSendInvitationRequestBuilderProvider;

  // Provider for the validator the presenter receives; like the others it is called on each get,
  // so the validator may differ between presenters if its binding is unscoped.
  private final Provider<NewInvitationValidator> mValidatorProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private NewInvitationPresenter_Factory(Provider<UserManager> mUserManagerProvider,
      Provider<NewInvitationViewModelBuilder> mViewModelBuilderProvider,
      Provider<SendInvitationRequestBuilder> mSendInvitationRequestBuilderProvider,
      Provider<NewInvitationValidator> mValidatorProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.mSendInvitationRequestBuilderProvider = mSendInvitationRequestBuilderProvider;
    this.mValidatorProvider = mValidatorProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  // Builds a new presenter per call; nothing is cached in this factory, and a provider that throws
  // aborts the call with no presenter created.
  @Override
  public NewInvitationPresenter get() {
    return newInstance(mUserManagerProvider.get(), mViewModelBuilderProvider.get(), mSendInvitationRequestBuilderProvider.get(), mValidatorProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static NewInvitationPresenter_Factory create(
      Provider<UserManager> mUserManagerProvider,
      Provider<NewInvitationViewModelBuilder> mViewModelBuilderProvider,
      Provider<SendInvitationRequestBuilder> mSendInvitationRequestBuilderProvider,
      Provider<NewInvitationValidator> mValidatorProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new NewInvitationPresenter_Factory(mUserManagerProvider, mViewModelBuilderProvider, mSendInvitationRequestBuilderProvider, mValidatorProvider, iBAnalyticsManagerProvider);
  }

  // Static path that skips providers; arguments reach the constructor unchanged and in this order,
  // nulls included.
  public static NewInvitationPresenter newInstance(UserManager mUserManager,
      NewInvitationViewModelBuilder mViewModelBuilder,
      SendInvitationRequestBuilder mSendInvitationRequestBuilder,
      NewInvitationValidator mValidator, IBAnalyticsManager iBAnalyticsManager) {
    return new NewInvitationPresenter(mUserManager, mViewModelBuilder, mSendInvitationRequestBuilder, mValidator, iBAnalyticsManager);
  }
}
