/*
 * Produces DocumentsPresenter objects for Dagger from four providers: user state, a
 * NavigateToDocumentDetailViewModelBuilder, the user manager and the analytics manager. Each get()
 * reads every provider once and builds a new presenter through newInstance. The factory itself
 * holds only those providers.
 */
package com.quanorex.user.documents.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.documents.logic.viewModels.NavigateToDocumentDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentsPresenter_Factory implements Factory<DocumentsPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<NavigateToDocumentDetailViewModelBuilder> documentsBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private DocumentsPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<NavigateToDocumentDetailViewModelBuilder> documentsBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.documentsBuilderProvider = documentsBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public DocumentsPresenter get() {
    // Arguments are evaluated left to right, so userStateProvider is read first. An exception from
    // any provider stops the call before the constructor runs.
    return newInstance(userStateProvider.get(), documentsBuilderProvider.get(), userManagerProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since its constructor is private. The providers
   * are kept as passed and read later in get().
   */
  public static DocumentsPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<NavigateToDocumentDetailViewModelBuilder> documentsBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new DocumentsPresenter_Factory(userStateProvider, documentsBuilderProvider, userManagerProvider, iBAnalyticsManagerProvider);
  }

  /**
   * A direct construction path that skips the providers and follows the constructor's parameter
   * order.
   */
  public static DocumentsPresenter newInstance(UserState userState,
      NavigateToDocumentDetailViewModelBuilder documentsBuilder, UserManager userManager,
      IBAnalyticsManager iBAnalyticsManager) {
    return new DocumentsPresenter(userState, documentsBuilder, userManager, iBAnalyticsManager);
  }
}
