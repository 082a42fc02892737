/*
 * Creates DocumentDetailPresenter objects for Dagger from eight providers: the view-model builder,
 * user manager, user state, two request builders, commons manager, localization utilities and
 * analytics manager. create stores the providers. get() reads each of them once in that order and
 * passes the results to newInstance. newInstance calls the presenter's constructor with the same
 * order, so each get() yields a new presenter. The factory's only state is the provider fields,
 * which are final and never change after construction.
 */
package com.quanorex.user.documents.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.net.requests.builder.SaveTravelInfoRequestBuilder;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.documents.logic.viewModels.DocumentDetailViewModelBuilder;
import com.quanorex.user.documents.net.builders.TravelDocumentsRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentDetailPresenter_Factory implements Factory<DocumentDetailPresenter> {
  private final Provider<DocumentDetailViewModelBuilder> documentDetailFormBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<SaveTravelInfoRequestBuilder> saveTravelInfoRequestBuilderProvider;

  private final Provider<TravelDocumentsRequestBuilder> travelDocumentsRequestBuilderProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Stores the providers without calling them, so none of the eight dependencies is built until
   * get() runs.
   */
  private DocumentDetailPresenter_Factory(
      Provider<DocumentDetailViewModelBuilder> documentDetailFormBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<UserState> userStateProvider,
      Provider<SaveTravelInfoRequestBuilder> saveTravelInfoRequestBuilderProvider,
      Provider<TravelDocumentsRequestBuilder> travelDocumentsRequestBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.documentDetailFormBuilderProvider = documentDetailFormBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStateProvider = userStateProvider;
    this.saveTravelInfoRequestBuilderProvider = saveTravelInfoRequestBuilderProvider;
    this.travelDocumentsRequestBuilderProvider = travelDocumentsRequestBuilderProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public DocumentDetailPresenter get() {
    // Provider reads happen in argument order, left to right. If any provider throws, the
    // providers after it are not called and no presenter is created.
    return newInstance(documentDetailFormBuilderProvider.get(), userManagerProvider.get(), userStateProvider.get(), saveTravelInfoRequestBuilderProvider.get(), travelDocumentsRequestBuilderProvider.get(), commonsManagerProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * This is the entry point for obtaining a factory, because the constructor is private. Every
   * factory instance therefore comes through here, with the providers in this exact order.
   */
  public static DocumentDetailPresenter_Factory create(
      Provider<DocumentDetailViewModelBuilder> documentDetailFormBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<UserState> userStateProvider,
      Provider<SaveTravelInfoRequestBuilder> saveTravelInfoRequestBuilderProvider,
      Provider<TravelDocumentsRequestBuilder> travelDocumentsRequestBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new DocumentDetailPresenter_Factory(documentDetailFormBuilderProvider, userManagerProvider, userStateProvider, saveTravelInfoRequestBuilderProvider, travelDocumentsRequestBuilderProvider, commonsManagerProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Lets a caller that already holds the eight objects build a presenter without providers. The
   * arguments go to the constructor unchanged and in the same order.
   */
  public static DocumentDetailPresenter newInstance(
      DocumentDetailViewModelBuilder documentDetailFormBuilder, UserManager userManager,
      UserState userState, SaveTravelInfoRequestBuilder saveTravelInfoRequestBuilder,
      TravelDocumentsRequestBuilder travelDocumentsRequestBuilder, CommonsManager commonsManager,
      LocalizationUtils localizationUtils, IBAnalyticsManager iBAnalyticsManager) {
    return new DocumentDetailPresenter(documentDetailFormBuilder, userManager, userState, saveTravelInfoRequestBuilder, travelDocumentsRequestBuilder, commonsManager, localizationUtils, iBAnalyticsManager);
  }
}
