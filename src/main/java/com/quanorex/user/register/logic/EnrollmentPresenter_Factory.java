/*
 * Builds EnrollmentPresenter objects for Dagger from fourteen dependency providers, covering
 * view-model and state builders, validation, storage, user management, three request builders,
 * analytics and marketing. create captures the providers. Each get call resolves all fourteen and
 * hands them to newInstance, which invokes the presenter constructor. No provider is touched until
 * get runs. The static newInstance also lets callers construct a presenter directly from values
 * already built.
 */
package com.quanorex.user.register.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.prlm.mbm.requests.builders.EnrollmentRequestBuilder;
import com.quanorex.core.services.prlm.mbm.requests.builders.EnrollmentRequestZeroBuilder;
import com.quanorex.core.services.pzmm.mbm.requests.builders.UpgradeRequestBuilder;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.register.logic.viewmodel.EnrollmentViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnrollmentPresenter_Factory implements Factory<EnrollmentPresenter> {
  /**
   * These providers mirror the EnrollmentPresenter constructor parameters one to one and in the
   * same order. Adding a constructor parameter means adding a field here, a constructor argument,
   * and matching entries in create, get and newInstance.
   */
  private final Provider<EnrollmentViewModelBuilder> enrollmentViewModelBuilderProvider;

  private final Provider<EnrollmentPresenterStateBuilder> enrollmentPresenterStateBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<EnrollmentValidator> enrollmentValidatorProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The three request builder providers have different types, so Dagger resolves each of them from
   * its own binding.
   */
  private final Provider<EnrollmentRequestBuilder> enrollmentRequestBuilderProvider;

  private final Provider<UpgradeRequestBuilder> upgradeRequestBuilderProvider;

  private final Provider<EnrollmentRequestZeroBuilder> enrollmentRequestZeroBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  /**
   * Private, so create is the only entry point; the constructor stores references and queries no
   * provider.
   */
  private EnrollmentPresenter_Factory(
      Provider<EnrollmentViewModelBuilder> enrollmentViewModelBuilderProvider,
      Provider<EnrollmentPresenterStateBuilder> enrollmentPresenterStateBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<EnrollmentValidator> enrollmentValidatorProvider,
      Provider<UserState> userStateProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<EnrollmentRequestBuilder> enrollmentRequestBuilderProvider,
      Provider<UpgradeRequestBuilder> upgradeRequestBuilderProvider,
      Provider<EnrollmentRequestZeroBuilder> enrollmentRequestZeroBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider) {
    // Assignments map one to one onto the parameters; a swapped pair would not compile, because
    // every field has a distinct provider type.
    this.enrollmentViewModelBuilderProvider = enrollmentViewModelBuilderProvider;
    this.enrollmentPresenterStateBuilderProvider = enrollmentPresenterStateBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.enrollmentValidatorProvider = enrollmentValidatorProvider;
    this.userStateProvider = userStateProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.enrollmentRequestBuilderProvider = enrollmentRequestBuilderProvider;
    this.upgradeRequestBuilderProvider = upgradeRequestBuilderProvider;
    this.enrollmentRequestZeroBuilderProvider = enrollmentRequestZeroBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.ibSalesforceMarketingProvider = ibSalesforceMarketingProvider;
  }

  /**
   * Every call constructs a separate presenter, querying the providers left to right. With
   * unscoped bindings each presenter gets its own builders, validator and so on, while scoped
   * bindings hand the same object to every presenter. A provider that throws stops construction,
   * and no presenter is made.
   */
  @Override
  public EnrollmentPresenter get() {
    return newInstance(enrollmentViewModelBuilderProvider.get(), enrollmentPresenterStateBuilderProvider.get(), localizationUtilsProvider.get(), dateUtilsProvider.get(), userStorageServiceProvider.get(), enrollmentValidatorProvider.get(), userStateProvider.get(), storageServiceProvider.get(), userManagerProvider.get(), enrollmentRequestBuilderProvider.get(), upgradeRequestBuilderProvider.get(), enrollmentRequestZeroBuilderProvider.get(), iBAnalyticsManagerProvider.get(), ibSalesforceMarketingProvider.get());
  }

  /**
   * Makes a new factory per call, so two calls with the same providers give two factories that
   * still share whatever the providers return.
   */
  public static EnrollmentPresenter_Factory create(
      Provider<EnrollmentViewModelBuilder> enrollmentViewModelBuilderProvider,
      Provider<EnrollmentPresenterStateBuilder> enrollmentPresenterStateBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<EnrollmentValidator> enrollmentValidatorProvider,
      Provider<UserState> userStateProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<EnrollmentRequestBuilder> enrollmentRequestBuilderProvider,
      Provider<UpgradeRequestBuilder> upgradeRequestBuilderProvider,
      Provider<EnrollmentRequestZeroBuilder> enrollmentRequestZeroBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider) {
    return new EnrollmentPresenter_Factory(enrollmentViewModelBuilderProvider, enrollmentPresenterStateBuilderProvider, localizationUtilsProvider, dateUtilsProvider, userStorageServiceProvider, enrollmentValidatorProvider, userStateProvider, storageServiceProvider, userManagerProvider, enrollmentRequestBuilderProvider, upgradeRequestBuilderProvider, enrollmentRequestZeroBuilderProvider, iBAnalyticsManagerProvider, ibSalesforceMarketingProvider);
  }

  /**
   * Parameter order matches the EnrollmentPresenter constructor; all fourteen types are distinct,
   * so swapping two arguments is a compile error rather than a silent mix-up.
   */
  public static EnrollmentPresenter newInstance(
      EnrollmentViewModelBuilder enrollmentViewModelBuilder,
      EnrollmentPresenterStateBuilder enrollmentPresenterStateBuilder,
      LocalizationUtils localizationUtils, DateUtils dateUtils,
      UserStorageService userStorageService, EnrollmentValidator enrollmentValidator,
      UserState userState, StorageService storageService, UserManager userManager,
      EnrollmentRequestBuilder enrollmentRequestBuilder,
      UpgradeRequestBuilder upgradeRequestBuilder,
      EnrollmentRequestZeroBuilder enrollmentRequestZeroBuilder,
      IBAnalyticsManager iBAnalyticsManager, IBSalesforceMarketing ibSalesforceMarketing) {
    // No checks happen here; whatever values are passed, null included, go straight to the
    // constructor.
    return new EnrollmentPresenter(enrollmentViewModelBuilder, enrollmentPresenterStateBuilder, localizationUtils, dateUtils, userStorageService, enrollmentValidator, userState, storageService, userManager, enrollmentRequestBuilder, upgradeRequestBuilder, enrollmentRequestZeroBuilder, iBAnalyticsManager, ibSalesforceMarketing);
  }
}
