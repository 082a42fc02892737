/*
 * Supplies InvitationDetailsPresenter objects on demand from four providers: the user manager,
 * details view-model builder, resend-invitation request builder and analytics manager. create
 * wraps the providers without calling them. Each get resolves all four in that fixed order and
 * hands the results to newInstance, which calls the presenter's constructor. The same resend
 * request builder type is also given to ResendInvitationPresenter through its own factory.
 */
package com.quanorex.user.invitations.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.invitations.logic.viewmodel.InvitationDetailsViewModelBuilder;
import com.quanorex.user.invitations.net.requests.builders.ResendInvitationRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvitationDetailsPresenter_Factory implements Factory<InvitationDetailsPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<InvitationDetailsViewModelBuilder> mViewModelBuilderProvider;

  private final Provider<ResendInvitationRequestBuilder> mResendInvitationRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  // Only stores the providers; nothing is resolved at construction time.
  private InvitationDetailsPresenter_Factory(Provider<UserManager> mUserManagerProvider,
      Provider<InvitationDetailsViewModelBuilder> mViewModelBuilderProvider,
      Provider<ResendInvitationRequestBuilder> mResendInvitationRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
    this.mResendInvitationRequestBuilderProvider = mResendInvitationRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  // Never caches the presenter: every call builds a new one, though the dependencies inside may be
  // shared if their bindings are scoped.
  @Override
  public InvitationDetailsPresenter get() {
    return newInstance(mUserManagerProvider.get(), mViewModelBuilderProvider.get(), mResendInvitationRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static InvitationDetailsPresenter_Factory create(
      Provider<UserManager> mUserManagerProvider,
      Provider<InvitationDetailsViewModelBuilder> mViewModelBuilderProvider,
      Provider<ResendInvitationRequestBuilder> mResendInvitationRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new InvitationDetailsPresenter_Factory(mUserManagerProvider, mViewModelBuilderProvider, mResendInvitationRequestBuilderProvider, iBAnalyticsManagerProvider);
  }

  // Passes arguments positionally to the constructor, so their order here must stay in step with
  // the presenter's constructor signature; values are not checked for null.
  public static InvitationDetailsPresenter newInstance(UserManager mUserManager,
      InvitationDetailsViewModelBuilder mViewModelBuilder,
      ResendInvitationRequestBuilder mResendInvitationRequestBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new InvitationDetailsPresenter(mUserManager, mViewModelBuilder, mResendInvitationRequestBuilder, iBAnalyticsManager);
  }
}
