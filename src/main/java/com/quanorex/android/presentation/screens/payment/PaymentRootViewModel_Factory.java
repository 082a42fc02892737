/*
 * Builds PaymentRootViewModel instances for the dependency graph. A factory is made once through
 * create() with thirty-five providers, which it stores without calling. Each get() then asks every
 * provider for its current object in a fixed order and passes the results to newInstance(), which
 * calls the view model's constructor. The only state is the set of provider references, so one
 * factory can serve any number of get() calls. newInstance() is public too, so a caller that
 * already holds the dependencies can build the view model without any providers.
 */
package com.quanorex.android.presentation.screens.payment;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.analytics.cartmanager.CartManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.launch.GetLaunchTimesUseCase;
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase;
import com.quanorex.android.domain.common.useCases.order.AddPartnerDiscountUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.DeletePartnerDiscountUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.ModifyOnHoldUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetMercadoPagoFlagPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetMercadoPagoFlagPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserProfileCardsUseCase;
import com.quanorex.android.domain.common.useCases.user.PutNewsletterUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.payment.usecase.CreateIberiaPayCardDetailUseCase;
import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase;
import com.quanorex.android.domain.payment.usecase.GetCreditCardDCCUseCase;
import com.quanorex.android.domain.payment.usecase.GetCreditCardsFeeUseCase;
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy;
import com.quanorex.android.domain.payment.usecase.PollUntilPaymentIsCompletedUseCase;
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase;
import com.quanorex.android.domain.payment.usecase.PostAviosUseCase;
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase;
import com.quanorex.android.domain.payment.usecase.PostPaymentDetailUseCase;
import com.quanorex.android.domain.user.member.usecase.UpdateMemberInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * As a dagger.internal.Factory this is an unscoped provider, so each get() runs the construction
 * again and returns a new PaymentRootViewModel rather than a cached one. Any reuse of one view
 * model instance has to come from whatever holds the result, not from this class.
 */
public final class PaymentRootViewModel_Factory implements Factory<PaymentRootViewModel> {
  /**
   * Each of the thirty-five fields here holds the provider for one constructor argument, in the
   * same order as the view model's constructor parameters. They are final, set once in the
   * constructor, and read only in get(). Adding a dependency therefore means adding a field, a
   * constructor parameter and assignment, a create() parameter and argument, an argument in get(),
   * and a newInstance() parameter and argument, all at the same position. This first provider
   * supplies GetPaymentMethodsUseCaseLegacy, although its name leaves out both Get and Legacy.
   */
  private final Provider<GetPaymentMethodsUseCaseLegacy> paymentMethodsUseCaseProvider;

  private final Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  private final Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider;

  /**
   * Named for a voucher discount, this provider supplies DeleteVoucherUseCase, so searching for
   * the type name will not find this field.
   */
  private final Provider<DeleteVoucherUseCase> deleteVoucherDiscountUseCaseProvider;

  private final Provider<PostIssuePaymentUseCase> postIssuePaymentUseCaseProvider;

  private final Provider<PostPaymentDetailUseCase> postPaymentDetailUseCaseProvider;

  private final Provider<PostAFOPPaymentDetailUseCase> postAFOPPaymentDetailUseCaseProvider;

  private final Provider<PollUntilPaymentIsCompletedUseCase> pollUntilPaymentIsCompletedUseCaseProvider;

  private final Provider<PostAviosUseCase> postAviosUseCaseProvider;

  /**
   * Supplies GetUserProfileCardsUseCase under a shorter name without User, and the newInstance()
   * parameter uses the same shortened name.
   */
  private final Provider<GetUserProfileCardsUseCase> getProfileCardsUseCaseProvider;

  private final Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider;

  private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;

  private final Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider;

  private final Provider<AddPartnerDiscountUseCase> addPartnerDiscountUseCaseProvider;

  private final Provider<DeletePartnerDiscountUseCase> deletePartnerDiscountUseCaseProvider;

  private final Provider<ModifyOnHoldUseCase> modifyOnHoldUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<PutNewsletterUseCase> putNewsletterUseCaseProvider;

  /**
   * Utility objects come through providers just like the use cases, so the graph or a test can
   * swap what the view model receives without touching the view model.
   */
  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * Typed to IBAnalyticsManagerInterface, so the view model receives whatever implementation the
   * graph binds to that interface.
   */
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<GetCreditCardsFeeUseCase> getCreditCardsFeeUseCaseProvider;

  private final Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider;

  private final Provider<GetCreditCardDCCUseCase> getCreditCardDCCUseCaseProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * Supplies GetSurveyUrlUseCase under a name without the get prefix, matching the
   * surveyUrlUseCase parameter of newInstance().
   */
  private final Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider;

  private final Provider<SetMercadoPagoFlagPreferenceUseCase> setMercadoPagoFlagPreferenceUseCaseProvider;

  private final Provider<GetMercadoPagoFlagPreferenceUseCase> getMercadoPagoFlagPreferenceUseCaseProvider;

  private final Provider<CreateIberiaPayCardDetailUseCase> createIberiaPayCardDetailUseCaseProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider;

  private final Provider<UpdateMemberInfoUseCase> updateMemberInfoUseCaseProvider;

  /**
   * CartManager is the last argument both here and in the view model constructor. A dependency
   * appended after it must also go at the end of every parameter and argument list below.
   */
  private final Provider<CartManager> cartManagerProvider;

  /**
   * Private, so create() is the only way to obtain a factory. The constructor stores each provider
   * as given and calls get() on none of them, so building the factory constructs no use case. It
   * also does no null checks: a null provider passed here shows up only later, as a
   * NullPointerException inside get().
   */
  private PaymentRootViewModel_Factory(
      Provider<GetPaymentMethodsUseCaseLegacy> paymentMethodsUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<DeleteVoucherUseCase> deleteVoucherDiscountUseCaseProvider,
      Provider<PostIssuePaymentUseCase> postIssuePaymentUseCaseProvider,
      Provider<PostPaymentDetailUseCase> postPaymentDetailUseCaseProvider,
      Provider<PostAFOPPaymentDetailUseCase> postAFOPPaymentDetailUseCaseProvider,
      Provider<PollUntilPaymentIsCompletedUseCase> pollUntilPaymentIsCompletedUseCaseProvider,
      Provider<PostAviosUseCase> postAviosUseCaseProvider,
      Provider<GetUserProfileCardsUseCase> getProfileCardsUseCaseProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<AddPartnerDiscountUseCase> addPartnerDiscountUseCaseProvider,
      Provider<DeletePartnerDiscountUseCase> deletePartnerDiscountUseCaseProvider,
      Provider<ModifyOnHoldUseCase> modifyOnHoldUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<PutNewsletterUseCase> putNewsletterUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetCreditCardsFeeUseCase> getCreditCardsFeeUseCaseProvider,
      Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider,
      Provider<GetCreditCardDCCUseCase> getCreditCardDCCUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<SetMercadoPagoFlagPreferenceUseCase> setMercadoPagoFlagPreferenceUseCaseProvider,
      Provider<GetMercadoPagoFlagPreferenceUseCase> getMercadoPagoFlagPreferenceUseCaseProvider,
      Provider<CreateIberiaPayCardDetailUseCase> createIberiaPayCardDetailUseCaseProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider,
      Provider<UpdateMemberInfoUseCase> updateMemberInfoUseCaseProvider,
      Provider<CartManager> cartManagerProvider) {
    // The assignments follow parameter order one to one. Leaving any of them out would not
    // compile, because every field is final and must be assigned here.
    this.paymentMethodsUseCaseProvider = paymentMethodsUseCaseProvider;
    this.deleteOrderUseCaseProvider = deleteOrderUseCaseProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.checkUserIsLoggedUseCaseProvider = checkUserIsLoggedUseCaseProvider;
    this.deleteVoucherDiscountUseCaseProvider = deleteVoucherDiscountUseCaseProvider;
    this.postIssuePaymentUseCaseProvider = postIssuePaymentUseCaseProvider;
    this.postPaymentDetailUseCaseProvider = postPaymentDetailUseCaseProvider;
    this.postAFOPPaymentDetailUseCaseProvider = postAFOPPaymentDetailUseCaseProvider;
    this.pollUntilPaymentIsCompletedUseCaseProvider = pollUntilPaymentIsCompletedUseCaseProvider;
    this.postAviosUseCaseProvider = postAviosUseCaseProvider;
    this.getProfileCardsUseCaseProvider = getProfileCardsUseCaseProvider;
    this.getStatesOfCountryUseCaseProvider = getStatesOfCountryUseCaseProvider;
    this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
    this.getImportOrderUseCaseProvider = getImportOrderUseCaseProvider;
    this.addPartnerDiscountUseCaseProvider = addPartnerDiscountUseCaseProvider;
    this.deletePartnerDiscountUseCaseProvider = deletePartnerDiscountUseCaseProvider;
    this.modifyOnHoldUseCaseProvider = modifyOnHoldUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.putNewsletterUseCaseProvider = putNewsletterUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.getCreditCardsFeeUseCaseProvider = getCreditCardsFeeUseCaseProvider;
    this.getCardTypeUseCaseProvider = getCardTypeUseCaseProvider;
    this.getCreditCardDCCUseCaseProvider = getCreditCardDCCUseCaseProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.surveyUrlUseCaseProvider = surveyUrlUseCaseProvider;
    this.setMercadoPagoFlagPreferenceUseCaseProvider = setMercadoPagoFlagPreferenceUseCaseProvider;
    this.getMercadoPagoFlagPreferenceUseCaseProvider = getMercadoPagoFlagPreferenceUseCaseProvider;
    this.createIberiaPayCardDetailUseCaseProvider = createIberiaPayCardDetailUseCaseProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.getLaunchTimesUseCaseProvider = getLaunchTimesUseCaseProvider;
    this.updateMemberInfoUseCaseProvider = updateMemberInfoUseCaseProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  /**
   * Each call asks every provider again and builds a new view model. Whether two view models share
   * a dependency instance depends on the scope behind that provider, which this class does not
   * control.
   */
  @Override
  public PaymentRootViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from the payment methods use case to the cart manager. If one of them throws, the providers
    // before it have already run and the ones after it are never called. No view model is created,
    // and the exception passes straight to the caller.
    return newInstance(paymentMethodsUseCaseProvider.get(), deleteOrderUseCaseProvider.get(), getCountriesUseCaseProvider.get(), checkUserIsLoggedUseCaseProvider.get(), deleteVoucherDiscountUseCaseProvider.get(), postIssuePaymentUseCaseProvider.get(), postPaymentDetailUseCaseProvider.get(), postAFOPPaymentDetailUseCaseProvider.get(), pollUntilPaymentIsCompletedUseCaseProvider.get(), postAviosUseCaseProvider.get(), getProfileCardsUseCaseProvider.get(), getStatesOfCountryUseCaseProvider.get(), getPhoneCodesUseCaseProvider.get(), getImportOrderUseCaseProvider.get(), addPartnerDiscountUseCaseProvider.get(), deletePartnerDiscountUseCaseProvider.get(), modifyOnHoldUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), putNewsletterUseCaseProvider.get(), validationUtilsProvider.get(), ibAnalyticsManagerProvider.get(), getCreditCardsFeeUseCaseProvider.get(), getCardTypeUseCaseProvider.get(), getCreditCardDCCUseCaseProvider.get(), localizationUtilsProvider.get(), remoteConfigurationProvider.get(), parameterServiceProvider.get(), surveyUrlUseCaseProvider.get(), setMercadoPagoFlagPreferenceUseCaseProvider.get(), getMercadoPagoFlagPreferenceUseCaseProvider.get(), createIberiaPayCardDetailUseCaseProvider.get(), iberiaNotificationManagerProvider.get(), getLaunchTimesUseCaseProvider.get(), updateMemberInfoUseCaseProvider.get(), cartManagerProvider.get());
  }

  /**
   * Static entry point that wires the factory into the graph. Each call returns a new factory with
   * no caching and passes the providers through unchanged. None of them is invoked here, so
   * create() has no side effects from the dependencies.
   */
  public static PaymentRootViewModel_Factory create(
      Provider<GetPaymentMethodsUseCaseLegacy> paymentMethodsUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<DeleteVoucherUseCase> deleteVoucherDiscountUseCaseProvider,
      Provider<PostIssuePaymentUseCase> postIssuePaymentUseCaseProvider,
      Provider<PostPaymentDetailUseCase> postPaymentDetailUseCaseProvider,
      Provider<PostAFOPPaymentDetailUseCase> postAFOPPaymentDetailUseCaseProvider,
      Provider<PollUntilPaymentIsCompletedUseCase> pollUntilPaymentIsCompletedUseCaseProvider,
      Provider<PostAviosUseCase> postAviosUseCaseProvider,
      Provider<GetUserProfileCardsUseCase> getProfileCardsUseCaseProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<AddPartnerDiscountUseCase> addPartnerDiscountUseCaseProvider,
      Provider<DeletePartnerDiscountUseCase> deletePartnerDiscountUseCaseProvider,
      Provider<ModifyOnHoldUseCase> modifyOnHoldUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<PutNewsletterUseCase> putNewsletterUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetCreditCardsFeeUseCase> getCreditCardsFeeUseCaseProvider,
      Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider,
      Provider<GetCreditCardDCCUseCase> getCreditCardDCCUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<SetMercadoPagoFlagPreferenceUseCase> setMercadoPagoFlagPreferenceUseCaseProvider,
      Provider<GetMercadoPagoFlagPreferenceUseCase> getMercadoPagoFlagPreferenceUseCaseProvider,
      Provider<CreateIberiaPayCardDetailUseCase> createIberiaPayCardDetailUseCaseProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider,
      Provider<UpdateMemberInfoUseCase> updateMemberInfoUseCaseProvider,
      Provider<CartManager> cartManagerProvider) {
    // The argument order must match the private constructor's parameter order exactly, since Java
    // binds arguments by position. Each position has a Provider with a different type argument,
    // and generic types are not interchangeable. Swapping two arguments therefore stops
    // compilation rather than miswiring silently.
    return new PaymentRootViewModel_Factory(paymentMethodsUseCaseProvider, deleteOrderUseCaseProvider, getCountriesUseCaseProvider, checkUserIsLoggedUseCaseProvider, deleteVoucherDiscountUseCaseProvider, postIssuePaymentUseCaseProvider, postPaymentDetailUseCaseProvider, postAFOPPaymentDetailUseCaseProvider, pollUntilPaymentIsCompletedUseCaseProvider, postAviosUseCaseProvider, getProfileCardsUseCaseProvider, getStatesOfCountryUseCaseProvider, getPhoneCodesUseCaseProvider, getImportOrderUseCaseProvider, addPartnerDiscountUseCaseProvider, deletePartnerDiscountUseCaseProvider, modifyOnHoldUseCaseProvider, getUserInfoUseCaseProvider, putNewsletterUseCaseProvider, validationUtilsProvider, ibAnalyticsManagerProvider, getCreditCardsFeeUseCaseProvider, getCardTypeUseCaseProvider, getCreditCardDCCUseCaseProvider, localizationUtilsProvider, remoteConfigurationProvider, parameterServiceProvider, surveyUrlUseCaseProvider, setMercadoPagoFlagPreferenceUseCaseProvider, getMercadoPagoFlagPreferenceUseCaseProvider, createIberiaPayCardDetailUseCaseProvider, iberiaNotificationManagerProvider, getLaunchTimesUseCaseProvider, updateMemberInfoUseCaseProvider, cartManagerProvider);
  }

  /**
   * Calls the view model's constructor directly with dependencies that are already resolved, and
   * get() goes through here so construction happens in one place. Because it is public and static,
   * a test or another injector can also build the view model from plain instances without any
   * providers. It passes every argument on as received, nulls included, and adds no checks of its
   * own.
   */
  public static PaymentRootViewModel newInstance(
      GetPaymentMethodsUseCaseLegacy paymentMethodsUseCase, DeleteOrderUseCase deleteOrderUseCase,
      GetCountriesUseCase getCountriesUseCase, CheckUserIsLoggedUseCase checkUserIsLoggedUseCase,
      DeleteVoucherUseCase deleteVoucherDiscountUseCase,
      PostIssuePaymentUseCase postIssuePaymentUseCase,
      PostPaymentDetailUseCase postPaymentDetailUseCase,
      PostAFOPPaymentDetailUseCase postAFOPPaymentDetailUseCase,
      PollUntilPaymentIsCompletedUseCase pollUntilPaymentIsCompletedUseCase,
      PostAviosUseCase postAviosUseCase, GetUserProfileCardsUseCase getProfileCardsUseCase,
      GetStatesOfCountryUseCase getStatesOfCountryUseCase,
      GetPhoneCodesUseCase getPhoneCodesUseCase, GetImportOrderUseCase getImportOrderUseCase,
      AddPartnerDiscountUseCase addPartnerDiscountUseCase,
      DeletePartnerDiscountUseCase deletePartnerDiscountUseCase,
      ModifyOnHoldUseCase modifyOnHoldUseCase, GetUserInfoUseCase getUserInfoUseCase,
      PutNewsletterUseCase putNewsletterUseCase, ValidationUtils validationUtils,
      IBAnalyticsManagerInterface ibAnalyticsManager,
      GetCreditCardsFeeUseCase getCreditCardsFeeUseCase, GetCardTypeUseCase getCardTypeUseCase,
      GetCreditCardDCCUseCase getCreditCardDCCUseCase, LocalizationUtils localizationUtils,
      RemoteConfiguration remoteConfiguration, ParameterService parameterService,
      GetSurveyUrlUseCase surveyUrlUseCase,
      SetMercadoPagoFlagPreferenceUseCase setMercadoPagoFlagPreferenceUseCase,
      GetMercadoPagoFlagPreferenceUseCase getMercadoPagoFlagPreferenceUseCase,
      CreateIberiaPayCardDetailUseCase createIberiaPayCardDetailUseCase,
      IberiaNotificationManager iberiaNotificationManager,
      GetLaunchTimesUseCase getLaunchTimesUseCase, UpdateMemberInfoUseCase updateMemberInfoUseCase,
      CartManager cartManager) {
    // The arguments follow the view model constructor's parameter order. When adding or removing a
    // dependency, keep this list, the parameter list above and the argument list in get() in the
    // same sequence.
    return new PaymentRootViewModel(paymentMethodsUseCase, deleteOrderUseCase, getCountriesUseCase, checkUserIsLoggedUseCase, deleteVoucherDiscountUseCase, postIssuePaymentUseCase, postPaymentDetailUseCase, postAFOPPaymentDetailUseCase, pollUntilPaymentIsCompletedUseCase, postAviosUseCase, getProfileCardsUseCase, getStatesOfCountryUseCase, getPhoneCodesUseCase, getImportOrderUseCase, addPartnerDiscountUseCase, deletePartnerDiscountUseCase, modifyOnHoldUseCase, getUserInfoUseCase, putNewsletterUseCase, validationUtils, ibAnalyticsManager, getCreditCardsFeeUseCase, getCardTypeUseCase, getCreditCardDCCUseCase, localizationUtils, remoteConfiguration, parameterService, surveyUrlUseCase, setMercadoPagoFlagPreferenceUseCase, getMercadoPagoFlagPreferenceUseCase, createIberiaPayCardDetailUseCase, iberiaNotificationManager, getLaunchTimesUseCase, updateMemberInfoUseCase, cartManager);
  }
}
