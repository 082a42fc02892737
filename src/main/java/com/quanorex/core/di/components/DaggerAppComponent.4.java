/*
 * Builds the user-area presenters, validators and view model builders by hand, as a dependency
 * graph in which each private getter creates one object with new and fills its constructor from
 * provider fields or from other getters. The outer DaggerAppComponent holds Provider fields for
 * app-wide services. The inner UserComponentImpl reads those fields and adds its own
 * userStateProvider, kept alongside the UserModule it was built with. A presenter getter rebuilds
 * its whole subtree on every call, so only objects returned by a provider's get() can be shared
 * between two presenters.
 */
package com.quanorex.core.di.components;

import com.google.gson.Gson;
import com.quanorex.booking.vouchers.dao.VoucherDao;
import com.quanorex.common.helpers.UserInfoPointsHelper;
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.di.modules.UserModule;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.net.interceptors.OauthInterceptor;
import com.quanorex.core.net.requests.builder.SaveBeneficiaryRequestBuilder;
import com.quanorex.core.net.requests.builder.SaveTravelInfoRequestBuilder;
import com.quanorex.core.services.cust.requests.builders.RegisterCustomerRequestBuilder;
import com.quanorex.core.services.cust.requests.builders.ShortRegisterRequestBuilder;
import com.quanorex.core.services.prlm.mbm.requests.builders.EnrollmentRequestBuilder;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.core.utils.NewFormValidatorUtils;
import com.quanorex.flightStatus.common.net.service.VoucherFlexService;
import com.quanorex.user.beneficiaries.logic.BeneficiariesPresenter;
import com.quanorex.user.beneficiaries.logic.BeneficiaryFormPresenter;
import com.quanorex.user.beneficiaries.logic.BeneficiaryFormValidator;
import com.quanorex.user.beneficiaries.logic.viewModels.BeneficiaryFormViewModelBuilder;
import com.quanorex.user.beneficiaries.logic.viewModels.NavigateToBeneficiaryViewModelBuilder;
import com.quanorex.user.changepass.logic.ChangePassPresenter;
import com.quanorex.user.changepass.logic.ChangePassValidator;
import com.quanorex.user.changepass.logic.viewmodel.ChangePassViewModelBuilder;
import com.quanorex.user.common.FingerprintUtils;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder;
import com.quanorex.user.common.net.requests.builder.UpdateMarketingPermissionsRequestBuilder;
import com.quanorex.user.contactData.logic.ContactInfoPresenter;
import com.quanorex.user.contactData.logic.ContactInfoValidator;
import com.quanorex.user.contactData.logic.viewModels.ContactInfoViewModelBuilder;
import com.quanorex.user.customercontactphones.logic.CustomerContactPhonesPresenter;
import com.quanorex.user.customercontactphones.logic.viewmodel.CustomerContactPhonesViewModelBuilder;
import com.quanorex.user.documents.logic.DocumentDetailPresenter;
import com.quanorex.user.documents.logic.DocumentsPresenter;
import com.quanorex.user.documents.logic.viewModels.DocumentDetailViewModelBuilder;
import com.quanorex.user.documents.logic.viewModels.NavigateToDocumentDetailViewModelBuilder;
import com.quanorex.user.forgotpass.logic.ForgotPassPresenter;
import com.quanorex.user.login.logic.LoginFormValidator;
import com.quanorex.user.login.logic.LoginPresenter;
import com.quanorex.user.login.logic.viewModel.LoginViewModelBuilder;
import com.quanorex.user.main.logic.ProfileMainPresenter;
import com.quanorex.user.main.logic.viewmodel.ProfileMainViewModelBuilder;
import com.quanorex.user.profilecard.logic.ProfileCardPresenter;
import com.quanorex.user.profilecard.logic.viewmodel.builder.ProfileCardViewModelBuilder;
import com.quanorex.user.register.logic.EnrollmentPresenter;
import com.quanorex.user.register.logic.EnrollmentPresenterStateBuilder;
import com.quanorex.user.register.logic.EnrollmentValidator;
import com.quanorex.user.register.logic.RegisterPresenter;
import com.quanorex.user.register.logic.RegisterPresenterStateBuilder;
import com.quanorex.user.register.logic.RegisterValidator;
import com.quanorex.user.register.logic.viewmodel.EnrollmentViewModelBuilder;
import com.quanorex.user.register.logic.viewmodel.RegisterViewModelBuilder;
import com.quanorex.user.registercomplete.logic.RegisterCompletePresenter;
import com.quanorex.user.storedcardform.logic.StoredCardFormPresenter;
import com.quanorex.user.storedcardform.logic.StoredCardFormValidator;
import com.quanorex.user.storedcardform.logic.viewModel.StoredCardFormViewModelBuilder;
import com.quanorex.user.storedcards.logic.StoredCardsPresenter;
import com.quanorex.user.storedcards.logic.viewModel.StoredCardsViewModelBuilder;
import com.quanorex.user.subscriptions.logic.SubscriptionsPresenter;
import com.quanorex.user.subscriptions.logic.viewmodel.SubscriptionsViewModelBuilder;
import com.quanorex.user.transactions.logic.TransactionsPresenter;
import com.quanorex.user.transactions.logic.adapter.TransactionsListAdapter;
import com.quanorex.user.transactions.logic.viewmodel.TransactionsViewModelBuilder;
import com.quanorex.user.transactions.net.builders.RetrieveTransactionsRequestBuilder;

import javax.inject.Provider;

/*
 * Wires the user-related presenters, view model builders and request builders
 * from the shared providers and the per-user component state.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the disk cache service. getProfileMainPresenter reads it twice, once through
   * getProfileMainViewModelBuilder and once directly, and whether both reads return one object
   * depends on how this provider is bound.
   */
  private Provider<DiskCacheService> diskCacheServiceProvider;

  /**
   * Read by getProfileMainPresenter alone within UserComponentImpl.
   */
  private Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  /**
   * Read by most builders and presenters. Every get() happens while a graph is being built, so
   * each object keeps whatever instance the provider returned at that moment.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Passed to the presenters that take a CommonsManager, such as login, enrollment, stored cards,
   * documents, transactions, beneficiary form and profile main.
   */
  private Provider<CommonsManager> commonsManagerProvider;

  /**
   * Read only by getLoginViewModelBuilder. The validators instead receive a fresh
   * FormValidatorUtils built with new, which is a different class.
   */
  private Provider<NewFormValidatorUtils> newFormValidatorUtilsProvider;

  /**
   * Read only by getLoginPresenter and getRegisterPresenter.
   */
  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Read only by the login, enrollment and profile main presenters.
   */
  private Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  /**
   * Read only by getVoucherDao, so each VoucherDao receives the service this provider returns on
   * that call.
   */
  private Provider<VoucherFlexService> provideVoucherFlexService$iberiaFusion_productionReleaseProvider;

  /**
   * Read only by getProfileMainPresenter.
   */
  private Provider<OauthInterceptor> oauthInterceptorProvider;
  /**
   * Read only by getUserInfoPointsHelper.
   */
  private Provider<Gson> providesGsonObjectProvider;

  /**
   * Per-user graph: combines the outer provider fields with userStateProvider. Every getter
   * constructs new objects, and userStateProvider.get() is called once for each place that needs a
   * UserState.
   */
  private final class UserComponentImpl implements UserComponent {
    private final UserModule userModule;

    /**
     * Dereferenced without a null check by many getters, so it must be assigned before any getter
     * is called.
     */
    private Provider<UserState> userStateProvider;

    /**
     * Stores the module before calling initialize, so the field is already set while initialize
     * runs. No getter should be used until this constructor returns.
     */
    private UserComponentImpl(UserModule userModuleParam) {
      this.userModule = userModuleParam;
      initialize(userModuleParam);
    }

    /**
     * Builds a new VoucherDao on each call. LoginPresenter and ProfileMainPresenter therefore each
     * hold their own instance, even though both instances come from the same service provider.
     */
    private VoucherDao getVoucherDao() {
      return new VoucherDao(provideVoucherFlexService$iberiaFusion_productionReleaseProvider.get(), getCallbackSplitter());
    }

    /**
     * Wraps the result of getUserStorageService. getProfileMainPresenter ends up with two separate
     * FingerprintUtils: one passed directly and one inside ProfileMainViewModelBuilder.
     */
    private FingerprintUtils getFingerprintUtils() {
      return new FingerprintUtils(getUserStorageService());
    }

    /**
     * Uses the older FormValidatorUtils, while getLoginViewModelBuilder uses the provided
     * NewFormValidatorUtils, so field rules for the login form come from two different utility
     * classes.
     */
    private LoginFormValidator getLoginFormValidator() {
      return new LoginFormValidator(new FormValidatorUtils());
    }

    private LoginViewModelBuilder getLoginViewModelBuilder() {
      return new LoginViewModelBuilder(newFormValidatorUtilsProvider.get());
    }

    /**
     * Used by the login, profile main and contact info presenters. Each call creates a separate
     * builder over the result of getUserStorageService.
     */
    private UpdateCustomerRequestBuilder getUpdateCustomerRequestBuilder() {
      return new UpdateCustomerRequestBuilder(getUserStorageService());
    }

    /**
     * Java evaluates these fourteen arguments left to right, so userStateProvider.get() runs first
     * and the marketing provider last. If an earlier getter throws, the later ones never run. A
     * new DMPEventLogger and a new VoucherDao are made for each presenter built.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(userStateProvider.get(), getUserManager(), commonsManagerProvider.get(), getUserStorageService(), localizationUtilsProvider.get(), networkUtilsProvider.get(), iBAnalyticsManagerProvider.get(), getFingerprintUtils(), new DMPEventLogger(), getLoginFormValidator(), getLoginViewModelBuilder(), getUpdateCustomerRequestBuilder(), getVoucherDao(), iBSalesforceMarketingProvider.get());
    }

    /**
     * Takes a bare FormValidatorUtils rather than a dedicated validator class, unlike the login
     * and register screens.
     */
    private ForgotPassPresenter getForgotPassPresenter() {
      return new ForgotPassPresenter(localizationUtilsProvider.get(), getUserManager(), new FormValidatorUtils(), iBAnalyticsManagerProvider.get());
    }

    private RegisterViewModelBuilder getRegisterViewModelBuilder() {
      return new RegisterViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Gets its own userStateProvider.get() result, separate from the one RegisterPresenter
     * receives directly. Building one RegisterPresenter therefore calls get() twice.
     */
    private RegisterValidator getRegisterValidator() {
      return new RegisterValidator(new FormValidatorUtils(), userStateProvider.get());
    }

    /**
     * RegisterPresenterStateBuilder and RegisterCustomerRequestBuilder take no dependencies and
     * are created inline. getDateUtils and getUserStorageService are called once each here,
     * directly.
     */
    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter(getRegisterViewModelBuilder(), new RegisterPresenterStateBuilder(), localizationUtilsProvider.get(), getDateUtils(), getUserStorageService(), networkUtilsProvider.get(), getRegisterValidator(), userStateProvider.get(), getUserManager(), new RegisterCustomerRequestBuilder(), iBAnalyticsManagerProvider.get());
    }

    private EnrollmentViewModelBuilder getEnrollmentViewModelBuilder() {
      return new EnrollmentViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Same pattern as the register validator: gets user state and a fresh FormValidatorUtils,
     * though in the opposite parameter order.
     */
    private EnrollmentValidator getEnrollmentValidator() {
      return new EnrollmentValidator(userStateProvider.get(), new FormValidatorUtils());
    }

    /**
     * Twelve arguments. ShortRegisterRequestBuilder and EnrollmentRequestBuilder are created
     * inline with no dependencies, and userStateProvider.get() runs twice, once inside
     * getEnrollmentValidator and once directly.
     */
    private EnrollmentPresenter getEnrollmentPresenter() {
      return new EnrollmentPresenter(getEnrollmentViewModelBuilder(), new EnrollmentPresenterStateBuilder(), localizationUtilsProvider.get(), getDateUtils(), getUserStorageService(), getEnrollmentValidator(), userStateProvider.get(), commonsManagerProvider.get(), getUserManager(), new ShortRegisterRequestBuilder(), new EnrollmentRequestBuilder(), iBSalesforceMarketingProvider.get());
    }

    /**
     * Receives a user state alongside localization, unlike most builders here, which take
     * localization alone or localization with date utils.
     */
    private StoredCardsViewModelBuilder getStoredCardsViewModelBuilder() {
      return new StoredCardsViewModelBuilder(localizationUtilsProvider.get(), userStateProvider.get());
    }

    private StoredCardsPresenter getStoredCardsPresenter() {
      return new StoredCardsPresenter(getUserManager(), commonsManagerProvider.get(), getStoredCardsViewModelBuilder(), userStateProvider.get(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Creates a new CurrencyUtils for each builder. Date utils come from getDateUtils.
     */
    private StoredCardFormViewModelBuilder getStoredCardFormViewModelBuilder() {
      return new StoredCardFormViewModelBuilder(localizationUtilsProvider.get(), new CurrencyUtils(), getDateUtils());
    }

    /**
     * The only getter that calls getPaymentMethodsManager. StoredCardFormValidator and
     * SaveCreditCardRequestBuilder are built inline without arguments.
     */
    private StoredCardFormPresenter getStoredCardFormPresenter() {
      return new StoredCardFormPresenter(userStateProvider.get(), getUserManager(), getPaymentMethodsManager(), commonsManagerProvider.get(), localizationUtilsProvider.get(), new StoredCardFormValidator(), getStoredCardFormViewModelBuilder(), new SaveCreditCardRequestBuilder(), iBAnalyticsManagerProvider.get());
    }

    private DocumentDetailViewModelBuilder getDocumentDetailViewModelBuilder() {
      return new DocumentDetailViewModelBuilder(localizationUtilsProvider.get(), getDateUtils());
    }

    /**
     * Takes date utils. Together with getDocumentDetailViewModelBuilder, building one
     * DocumentDetailPresenter calls getDateUtils twice.
     */
    private SaveTravelInfoRequestBuilder getSaveTravelInfoRequestBuilder() {
      return new SaveTravelInfoRequestBuilder(getDateUtils());
    }

    private DocumentDetailPresenter getDocumentDetailPresenter() {
      return new DocumentDetailPresenter(getDocumentDetailViewModelBuilder(), getUserManager(), userStateProvider.get(), getSaveTravelInfoRequestBuilder(), commonsManagerProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
    }

    private NavigateToDocumentDetailViewModelBuilder getNavigateToDocumentDetailViewModelBuilder() {
      return new NavigateToDocumentDetailViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Gets the navigation builder rather than the detail builder. The detail screen is wired
     * separately through getDocumentDetailPresenter.
     */
    private DocumentsPresenter getDocumentsPresenter() {
      return new DocumentsPresenter(userStateProvider.get(), getNavigateToDocumentDetailViewModelBuilder(), getUserManager(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Combines localization, the Gson from the provider and getFileUtils. A new helper is built
     * for each ProfileCardViewModelBuilder and each ProfileMainViewModelBuilder.
     */
    private UserInfoPointsHelper getUserInfoPointsHelper() {
      return new UserInfoPointsHelper(localizationUtilsProvider.get(), providesGsonObjectProvider.get(), getFileUtils());
    }

    private ProfileCardViewModelBuilder getProfileCardViewModelBuilder() {
      return new ProfileCardViewModelBuilder(getUserStorageService(), localizationUtilsProvider.get(), getUserInfoPointsHelper(), getDateUtils());
    }

    /**
     * Calls getUserStorageService and getFileUtils directly, and again inside
     * getProfileCardViewModelBuilder, so those getters run twice per presenter.
     */
    private ProfileCardPresenter getProfileCardPresenter() {
      return new ProfileCardPresenter(getUserManager(), getUserStorageService(), getFileUtils(), getProfileCardViewModelBuilder());
    }

    /**
     * Depends only on user state.
     */
    private RegisterCompletePresenter getRegisterCompletePresenter() {
      return new RegisterCompletePresenter(userStateProvider.get());
    }

    private NavigateToBeneficiaryViewModelBuilder getNavigateToBeneficiaryViewModelBuilder() {
      return new NavigateToBeneficiaryViewModelBuilder(localizationUtilsProvider.get());
    }

    private BeneficiariesPresenter getBeneficiariesPresenter() {
      return new BeneficiariesPresenter(userStateProvider.get(), getNavigateToBeneficiaryViewModelBuilder(), localizationUtilsProvider.get(), getUserManager(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Mirrors the other form validators: a fresh FormValidatorUtils and nothing else.
     */
    private ChangePassValidator getChangePassValidator() {
      return new ChangePassValidator(new FormValidatorUtils());
    }

    private ChangePassViewModelBuilder getChangePassViewModelBuilder() {
      return new ChangePassViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Eight arguments, including getFingerprintUtils, so this presenter holds its own
     * FingerprintUtils over the result of getUserStorageService.
     */
    private ChangePassPresenter getChangePassPresenter() {
      return new ChangePassPresenter(localizationUtilsProvider.get(), getUserManager(), getUserStorageService(), getChangePassValidator(), getChangePassViewModelBuilder(), iBAnalyticsManagerProvider.get(), getFingerprintUtils(), userStateProvider.get());
    }

    private TransactionsViewModelBuilder getTransactionsViewModelBuilder() {
      return new TransactionsViewModelBuilder(getUserStorageService(), getDateUtils());
    }

    /**
     * RetrieveTransactionsRequestBuilder is built inline. Date utils reach this presenter only
     * through getTransactionsViewModelBuilder.
     */
    private TransactionsPresenter getTransactionsPresenter() {
      return new TransactionsPresenter(getUserManager(), localizationUtilsProvider.get(), commonsManagerProvider.get(), getTransactionsViewModelBuilder(), new RetrieveTransactionsRequestBuilder(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Depends only on getDateUtils and is built apart from any presenter.
     */
    private TransactionsListAdapter getTransactionsListAdapter() {
      return new TransactionsListAdapter(getDateUtils());
    }

    private SubscriptionsViewModelBuilder getSubscriptionsViewModelBuilder() {
      return new SubscriptionsViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * UpdateMarketingPermissionsRequestBuilder is built inline with no dependencies.
     */
    private SubscriptionsPresenter getSubscriptionsPresenter() {
      return new SubscriptionsPresenter(getUserManager(), userStateProvider.get(), getUserStorageService(), getSubscriptionsViewModelBuilder(), new UpdateMarketingPermissionsRequestBuilder(), iBAnalyticsManagerProvider.get());
    }

    private CustomerContactPhonesViewModelBuilder getCustomerContactPhonesViewModelBuilder() {
      return new CustomerContactPhonesViewModelBuilder(userStateProvider.get());
    }

    /**
     * Calls userStateProvider.get() twice: once inside getCustomerContactPhonesViewModelBuilder
     * and once directly.
     */
    private CustomerContactPhonesPresenter getCustomerContactPhonesPresenter() {
      return new CustomerContactPhonesPresenter(getCustomerContactPhonesViewModelBuilder(), userStateProvider.get());
    }

    private BeneficiaryFormViewModelBuilder getBeneficiaryFormViewModelBuilder() {
      return new BeneficiaryFormViewModelBuilder(localizationUtilsProvider.get(), getDateUtils());
    }

    /**
     * A fresh FormValidatorUtils for each validator, as in the other form validators.
     */
    private BeneficiaryFormValidator getBeneficiaryFormValidator() {
      return new BeneficiaryFormValidator(new FormValidatorUtils());
    }

    /**
     * SaveBeneficiaryRequestBuilder is built inline. The validator and view model builder each
     * come from their own getter call.
     */
    private BeneficiaryFormPresenter getBeneficiaryFormPresenter() {
      return new BeneficiaryFormPresenter(commonsManagerProvider.get(), getUserManager(), userStateProvider.get(), getBeneficiaryFormViewModelBuilder(), new SaveBeneficiaryRequestBuilder(), getBeneficiaryFormValidator(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
    }

    /**
     * The only getter that calls getStorageService. It takes eight dependencies, including both
     * storage getters, a points helper and a FingerprintUtils.
     */
    private ProfileMainViewModelBuilder getProfileMainViewModelBuilder() {
      return new ProfileMainViewModelBuilder(localizationUtilsProvider.get(), getDateUtils(), getStorageService(), diskCacheServiceProvider.get(), getUserStorageService(), getUserInfoPointsHelper(), userStateProvider.get(), getFingerprintUtils());
    }

    /**
     * The largest graph here, with fifteen arguments. Tracing getUserStorageService: one direct
     * argument, two calls inside getProfileMainViewModelBuilder (directly and through
     * getFingerprintUtils), one inside getUpdateCustomerRequestBuilder and one in the direct
     * getFingerprintUtils, so five calls per presenter.
     */
    private ProfileMainPresenter getProfileMainPresenter() {
      return new ProfileMainPresenter(getUserStorageService(), getProfileMainViewModelBuilder(), getUpdateCustomerRequestBuilder(), getUserManager(), userStateProvider.get(), commonsManagerProvider.get(), localizationUtilsProvider.get(), getFingerprintUtils(), new DMPEventLogger(), iBAnalyticsManagerProvider.get(), iBSalesforceMarketingProvider.get(), oauthInterceptorProvider.get(), completeBookingSearchCacheManagerProvider.get(), getVoucherDao(), diskCacheServiceProvider.get());
    }

    private ContactInfoViewModelBuilder getContactInfoViewModelBuilder() {
      return new ContactInfoViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Fresh FormValidatorUtils, same shape as the change-password and beneficiary validators.
     */
    private ContactInfoValidator getContactInfoValidator() {
      return new ContactInfoValidator(new FormValidatorUtils());
    }

    /**
     * Eight arguments. It shares the update-customer request builder type with login and profile
     * main, but this call creates a separate instance.
     */
    private ContactInfoPresenter getContactInfoPresenter() {
      return new ContactInfoPresenter(userStateProvider.get(), getUserStorageService(), getContactInfoViewModelBuilder(), getContactInfoValidator(), getUserManager(), localizationUtilsProvider.get(), getUpdateCustomerRequestBuilder(), iBAnalyticsManagerProvider.get());
    }
  }
}
