/*
 * Builds ContactInfoPresenter objects for Dagger through its Factory interface, holding nine
 * providers. create wraps them in a factory, get resolves each provider and forwards the values to
 * newInstance, and newInstance calls the presenter constructor. Unlike the air-shuttle factory, it
 * takes CheckinState instead of the air-shuttle state and none of the three accept-and-navigate
 * use cases. Locale here comes after NewsletterRequestBuilder, not before the storage service.
 */
package com.quanorex.checkin.presenters;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.ui.viewModels.factories.ContactInfoViewModelFactory;
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Locale;

public final class ContactInfoPresenter_Factory implements Factory<ContactInfoPresenter> {
  /**
   * The check-in state provider; of the nine dependencies, it is the only one the air-shuttle
   * factory does not also take.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ContactInfoViewModelFactory> contactInfoViewModelFactoryProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider;

  /**
   * Eighth constructor argument here, while in the air-shuttle factory locale comes before the
   * storage service; each order follows its own presenter constructor.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so only create builds instances; it stores the nine providers without calling any of
   * them.
   */
  private ContactInfoPresenter_Factory(
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ContactInfoViewModelFactory> contactInfoViewModelFactoryProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider,
      Provider<Locale> localeProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contactInfoViewModelFactoryProvider = contactInfoViewModelFactoryProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.newsletterRequestBuilderProvider = newsletterRequestBuilderProvider;
    this.localeProvider = localeProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Resolves the nine providers left to right on every call and hands the values to newInstance;
   * an exception from any provider stops creation.
   */
  @Override
  public ContactInfoPresenter get() {
    // Argument order must match newInstance's parameters, which mirror the presenter constructor.
    return newInstance(
        checkinStateProvider.get(),
        checkinManagerProvider.get(),
        userManagerProvider.get(),
        contactInfoViewModelFactoryProvider.get(),
        localizationUtilsProvider.get(),
        userStorageServiceProvider.get(),
        newsletterRequestBuilderProvider.get(),
        localeProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without null checks, so a null
   * provider fails only when get calls it.
   */
  public static ContactInfoPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ContactInfoViewModelFactory> contactInfoViewModelFactoryProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider,
      Provider<Locale> localeProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new ContactInfoPresenter_Factory(
        checkinStateProvider,
        checkinManagerProvider,
        userManagerProvider,
        contactInfoViewModelFactoryProvider,
        localizationUtilsProvider,
        userStorageServiceProvider,
        newsletterRequestBuilderProvider,
        localeProvider,
        iBAnalyticsManagerProvider);
  }

  /**
   * Builds a presenter directly from resolved values, skipping providers; the last parameter
   * reuses the name of its type.
   */
  public static ContactInfoPresenter newInstance(
      CheckinState checkinState,
      CheckinManager checkinManager,
      UserManager userManager,
      ContactInfoViewModelFactory contactInfoViewModelFactory,
      LocalizationUtils localizationUtils,
      UserStorageService userStorageService,
      NewsletterRequestBuilder newsletterRequestBuilder,
      Locale locale,
      IBAnalyticsManager IBAnalyticsManager) {
    // A new presenter is constructed on each call; nothing is cached, so every get gives a
    // distinct object.
    return new ContactInfoPresenter(
        checkinState,
        checkinManager,
        userManager,
        contactInfoViewModelFactory,
        localizationUtils,
        userStorageService,
        newsletterRequestBuilder,
        locale,
        IBAnalyticsManager);
  }
}
