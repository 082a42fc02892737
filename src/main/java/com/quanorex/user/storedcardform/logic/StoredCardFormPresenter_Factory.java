/*
 * Creates StoredCardFormPresenter instances for Dagger from nine providers: UserState,
 * UserManager, PaymentMethodsManager, CommonsManager, LocalizationUtils, StoredCardFormValidator,
 * StoredCardFormViewModelBuilder, SaveCreditCardRequestBuilder and IBAnalyticsManager. get() reads
 * every provider in that order and forwards the results to newInstance, which calls the
 * presenter's nine-argument constructor in the same order. create wraps providers in a new
 * factory, while newInstance skips providers and takes ready values.
 */
package com.quanorex.user.storedcardform.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.storedcardform.logic.viewModel.StoredCardFormViewModelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoredCardFormPresenter_Factory implements Factory<StoredCardFormPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * If this provider is StoredCardFormValidator_Factory, each presenter built here gets its own
   * new validator.
   */
  private final Provider<StoredCardFormValidator> storedCardFormValidatorProvider;

  private final Provider<StoredCardFormViewModelBuilder> storedCardFormViewModelBuilderProvider;

  private final Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Only stores the nine providers. None of them is read until get() runs.
   */
  public StoredCardFormPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<StoredCardFormValidator> storedCardFormValidatorProvider,
      Provider<StoredCardFormViewModelBuilder> storedCardFormViewModelBuilderProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.storedCardFormValidatorProvider = storedCardFormValidatorProvider;
    this.storedCardFormViewModelBuilderProvider = storedCardFormViewModelBuilderProvider;
    this.saveCreditCardRequestBuilderProvider = saveCreditCardRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public StoredCardFormPresenter get() {
    // All nine providers are read on each call, so building one presenter also fetches or builds
    // every dependency. If any provider throws, no presenter is created.
    return newInstance(userStateProvider.get(), userManagerProvider.get(), paymentMethodsManagerProvider.get(), commonsManagerProvider.get(), localizationUtilsProvider.get(), storedCardFormValidatorProvider.get(), storedCardFormViewModelBuilderProvider.get(), saveCreditCardRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Returns a new factory each time. StoredCardFormValidator_Factory, by contrast, hands back one
   * shared instance.
   */
  public static StoredCardFormPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<StoredCardFormValidator> storedCardFormValidatorProvider,
      Provider<StoredCardFormViewModelBuilder> storedCardFormViewModelBuilderProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new StoredCardFormPresenter_Factory(userStateProvider, userManagerProvider, paymentMethodsManagerProvider, commonsManagerProvider, localizationUtilsProvider, storedCardFormValidatorProvider, storedCardFormViewModelBuilderProvider, saveCreditCardRequestBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Parameters follow the same order as the fields and the presenter's constructor, so a presenter
   * can be built from hand-picked values without any provider.
   */
  public static StoredCardFormPresenter newInstance(UserState userState, UserManager userManager,
      PaymentMethodsManager paymentMethodsManager, CommonsManager commonsManager,
      LocalizationUtils localizationUtils, StoredCardFormValidator storedCardFormValidator,
      StoredCardFormViewModelBuilder storedCardFormViewModelBuilder,
      SaveCreditCardRequestBuilder saveCreditCardRequestBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new StoredCardFormPresenter(userState, userManager, paymentMethodsManager, commonsManager, localizationUtils, storedCardFormValidator, storedCardFormViewModelBuilder, saveCreditCardRequestBuilder, iBAnalyticsManager);
  }
}
