/*
 * Assembles ContactInfoPresenter objects from eight dependencies, each reached through its own
 * provider field. create() only stores the providers; nothing is resolved until get(), which asks
 * every provider for a value in declaration order and passes the results to newInstance.
 * newInstance calls the presenter constructor, so each get() yields a new presenter, while whether
 * the dependencies themselves are shared is left to the providers. Because the constructor is
 * private, create() is the only way to obtain this factory.
 */
package com.quanorex.user.contactData.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder;
import com.quanorex.user.contactData.logic.viewModels.ContactInfoViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class ContactInfoPresenter_Factory implements Factory<ContactInfoPresenter> {
  /**
   * The provider fields are final and set once in the constructor; their declaration order mirrors
   * the argument order newInstance passes to the ContactInfoPresenter constructor.
   */
  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<ContactInfoViewModelBuilder> contactInfoViewModelBuilderProvider;

  private final Provider<ContactInfoValidator> contactInfoValidatorProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private ContactInfoPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ContactInfoViewModelBuilder> contactInfoViewModelBuilderProvider,
      Provider<ContactInfoValidator> contactInfoValidatorProvider,
      Provider<UserManager> userManagerProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.contactInfoViewModelBuilderProvider = contactInfoViewModelBuilderProvider;
    this.contactInfoValidatorProvider = contactInfoValidatorProvider;
    this.userManagerProvider = userManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.updateCustomerRequestBuilderProvider = updateCustomerRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public ContactInfoPresenter get() {
    // Providers are read on every call and never cached, so two get() calls receive the same
    // UserState or LocalizationUtils only if the providers themselves return shared ones.
    return newInstance(
        userStateProvider.get(),
        userStorageServiceProvider.get(),
        contactInfoViewModelBuilderProvider.get(),
        contactInfoValidatorProvider.get(),
        userManagerProvider.get(),
        localizationUtilsProvider.get(),
        updateCustomerRequestBuilderProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  public static ContactInfoPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ContactInfoViewModelBuilder> contactInfoViewModelBuilderProvider,
      Provider<ContactInfoValidator> contactInfoValidatorProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // No provider is invoked here; resolution is deferred until get() is called.
    return new ContactInfoPresenter_Factory(
        userStateProvider,
        userStorageServiceProvider,
        contactInfoViewModelBuilderProvider,
        contactInfoValidatorProvider,
        userManagerProvider,
        localizationUtilsProvider,
        updateCustomerRequestBuilderProvider,
        iBAnalyticsManagerProvider);
  }

  public static ContactInfoPresenter newInstance(UserState userState,
      UserStorageService userStorageService,
      ContactInfoViewModelBuilder contactInfoViewModelBuilder,
      ContactInfoValidator contactInfoValidator, UserManager userManager,
      LocalizationUtils localizationUtils,
      UpdateCustomerRequestBuilder updateCustomerRequestBuilder,
      IBAnalyticsManager IBAnalyticsManager) {
    // The eight values go straight to the ContactInfoPresenter constructor in the order they were
    // received, so adding or removing a dependency means changing the fields, the constructor,
    // create(), get() and this method together.
    return new ContactInfoPresenter(userState, userStorageService, contactInfoViewModelBuilder,
        contactInfoValidator, userManager, localizationUtils, updateCustomerRequestBuilder,
        IBAnalyticsManager);
  }
}
