/*
 * Produces InvitationSentPresenter objects from a single view-model builder provider; create wraps
 * the provider, and each get resolves it once and passes the result to the presenter's constructor
 * through newInstance.
 */
package com.quanorex.user.invitations.logic;

import com.quanorex.user.invitations.logic.viewmodel.InvitationSentViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvitationSentPresenter_Factory implements Factory<InvitationSentPresenter> {
  private final Provider<InvitationSentViewModelBuilder> mViewModelBuilderProvider;

  private InvitationSentPresenter_Factory(
      Provider<InvitationSentViewModelBuilder> mViewModelBuilderProvider) {
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
  }

  // A new presenter per call; the builder it receives is whatever the provider yields at that
  // moment, fresh or shared.
  @Override
  public InvitationSentPresenter get() {
    return newInstance(mViewModelBuilderProvider.get());
  }

  public static InvitationSentPresenter_Factory create(
      Provider<InvitationSentViewModelBuilder> mViewModelBuilderProvider) {
    return new InvitationSentPresenter_Factory(mViewModelBuilderProvider);
  }

  public static InvitationSentPresenter newInstance(
      InvitationSentViewModelBuilder mViewModelBuilder) {
    return new InvitationSentPresenter(mViewModelBuilder);
  }
}
