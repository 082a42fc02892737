/*
 * Builds AncillariesViewModel instances for Dagger by holding one Provider for each of the view
 * model's 29 dependencies. create() stores the providers once. Each later get() call pulls a value
 * from every provider and hands them to newInstance(), which calls the view model constructor. The
 * Provider, not this class, decides whether a dependency is shared or created fresh on each get().
 * The same argument order runs through the fields, the constructor, get(), create() and
 * newInstance(), and keeping those five lists in step is the main rule when a dependency is added
 * or removed.
 */
package com.quanorex.android.features.ancillaries.screen.list;

import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries;
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.analytics.cartmanager.CartManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAllAncillariesUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillaryAndAncillarySummaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.allianz.ClearAllianzHolderDataUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.handbagrisk.PostHandbagAtRiskUseCase;
import com.quanorex.android.domain.common.useCases.booking.ancillaries.GetAncillaryAndAncillarySummaryForBkiUseCase;
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillaryAndAncillarySummaryForCkiUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.ModifyOnHoldUseCase;
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetAdditionalInformationUseCase;
import com.quanorex.android.domain.common.useCases.payment.CheckExpressCheckoutAvailabilityUseCase;
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.payment.usecase.CheckNewPaymentAvailableAndGetPaymentMethodsUseCase;
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy;
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase;
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase;
import com.quanorex.android.features.ancillaries.analytics.ViewItemListFromAncillariesSummaryMapper;
import com.quanorex.android.features.ancillaries.helper.DeleteAncillaryRequestBuilder;
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownProvider;
import com.quanorex.android.features.ancillaries.screen.list.mapper.AncillaryItemMapper;
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets the dependency graph ask for an AncillariesViewModel without knowing
 * its constructor. The class holds no state beyond the final provider fields, so one instance can
 * serve repeated get() calls.
 */
public final class AncillariesViewModel_Factory implements Factory<AncillariesViewModel> {
  /**
   * Each field below holds a Provider, not the dependency itself, so nothing is resolved until
   * get() runs; every field is final and set once in the constructor.
   */
  private final Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<ModifyOnHoldUseCase> modifyOnHoldUseCaseProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider;

  /**
   * The Bki and Cki variants sit next to the plain GetAncillaryAndAncillarySummaryUseCase below;
   * the three are distinct types, and each has its own provider and its own argument slot.
   */
  private final Provider<GetAncillaryAndAncillarySummaryForBkiUseCase> getAncillariesAndAncillarySummaryForBkiUseCaseProvider;

  private final Provider<GetAncillaryAndAncillarySummaryForCkiUseCase> getAncillariesAndAncillarySummaryForCkiUseCaseProvider;

  private final Provider<GetAncillaryAndAncillarySummaryUseCase> getAncillaryAndAncillarySummaryUseCaseProvider;

  /**
   * This legacy payment methods use case and CheckNewPaymentAvailableAndGetPaymentMethodsUseCase
   * at the end of the list are both passed to the view model; neither replaces the other in this
   * file.
   */
  private final Provider<GetPaymentMethodsUseCaseLegacy> getPaymentMethodsUseCaseLegacyProvider;

  private final Provider<GetAdditionalInformationUseCase> getAdditionalInformationUseCaseProvider;

  /**
   * One of five dependencies imported from the features packages rather than domain or common. The
   * others are the price breakdown provider, the item mapper, the express checkout analytics and
   * the view item list mapper.
   */
  private final Provider<DeleteAncillaryRequestBuilder> deleteAncillaryRequestBuilderProvider;

  private final Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider;

  private final Provider<DeleteAllAncillariesUseCase> deleteAllAncillariesUseCaseProvider;

  /**
   * The field name differs from its type, BuildAndGetPointsSummaryUseCase, and newInstance() also
   * calls the value getPointsSummaryUseCase.
   */
  private final Provider<BuildAndGetPointsSummaryUseCase> getPointsSummaryUseCaseProvider;

  /**
   * Spelled deleteOrderUserCaseProvider here and in create(), while the newInstance() parameter is
   * deleteOrderUseCase. Only position links them, so renaming one does not require renaming the
   * other.
   */
  private final Provider<DeleteOrderUseCase> deleteOrderUserCaseProvider;

  private final Provider<PostHandbagAtRiskUseCase> postHandbagAtRiskUseCaseProvider;

  /**
   * RemoteConfiguration is resolved 18th in get() like any other dependency, so the instance is
   * obtained when each view model is built, not when the factory is created.
   */
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Holds a Provider of AncillariesPriceBreakdownProvider, so calling get() on it returns that
   * provider object itself, which newInstance() passes on under the same name
   * priceBreakdownProvider.
   */
  private final Provider<AncillariesPriceBreakdownProvider> priceBreakdownProvider;

  private final Provider<ClearAllianzHolderDataUseCase> clearAllianzHolderDataUseCaseProvider;

  private final Provider<CheckExpressCheckoutAvailabilityUseCase> checkExpressCheckoutAvailabilityUseCaseProvider;

  private final Provider<PostIssuePaymentUseCase> postIssuePaymentUseCaseProvider;

  private final Provider<PostAFOPPaymentDetailUseCase> postAFOPPaymentDetailUseCaseProvider;

  private final Provider<AncillaryItemMapper> ancillariesItemMapperProvider;

  private final Provider<ExpressCheckoutAnalytics> expressCheckoutAnalyticsProvider;

  /**
   * The name says analytics summary, but the type is ViewItemListFromAncillariesSummaryMapper; the
   * instance passed on is that mapper.
   */
  private final Provider<ViewItemListFromAncillariesSummaryMapper> analyticsAncillarySummaryProvider;

  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Last in every argument list, and its name differs from its type,
   * CheckNewPaymentAvailableAndGetPaymentMethodsUseCase. A new dependency appended after it must
   * be added at the end of all five lists.
   */
  private final Provider<CheckNewPaymentAvailableAndGetPaymentMethodsUseCase> checkPaymentMethodsAndContextUseCaseProvider;

  /**
   * Private, so instances come only from create(). It takes the 29 providers in the same order as
   * the fields and neither checks for null nor calls get(), so building the factory never touches
   * a dependency.
   */
  private AncillariesViewModel_Factory(
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ModifyOnHoldUseCase> modifyOnHoldUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForBkiUseCase> getAncillariesAndAncillarySummaryForBkiUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForCkiUseCase> getAncillariesAndAncillarySummaryForCkiUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryUseCase> getAncillaryAndAncillarySummaryUseCaseProvider,
      Provider<GetPaymentMethodsUseCaseLegacy> getPaymentMethodsUseCaseLegacyProvider,
      Provider<GetAdditionalInformationUseCase> getAdditionalInformationUseCaseProvider,
      Provider<DeleteAncillaryRequestBuilder> deleteAncillaryRequestBuilderProvider,
      Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider,
      Provider<DeleteAllAncillariesUseCase> deleteAllAncillariesUseCaseProvider,
      Provider<BuildAndGetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUserCaseProvider,
      Provider<PostHandbagAtRiskUseCase> postHandbagAtRiskUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<AncillariesPriceBreakdownProvider> priceBreakdownProvider,
      Provider<ClearAllianzHolderDataUseCase> clearAllianzHolderDataUseCaseProvider,
      Provider<CheckExpressCheckoutAvailabilityUseCase> checkExpressCheckoutAvailabilityUseCaseProvider,
      Provider<PostIssuePaymentUseCase> postIssuePaymentUseCaseProvider,
      Provider<PostAFOPPaymentDetailUseCase> postAFOPPaymentDetailUseCaseProvider,
      Provider<AncillaryItemMapper> ancillariesItemMapperProvider,
      Provider<ExpressCheckoutAnalytics> expressCheckoutAnalyticsProvider,
      Provider<ViewItemListFromAncillariesSummaryMapper> analyticsAncillarySummaryProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<CheckNewPaymentAvailableAndGetPaymentMethodsUseCase> checkPaymentMethodsAndContextUseCaseProvider) {
    // Plain assignments in declaration order. A null provider is stored as it is and fails only
    // later, when get() dereferences it.
    this.checkUserIsLoggedUseCaseProvider = checkUserIsLoggedUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.modifyOnHoldUseCaseProvider = modifyOnHoldUseCaseProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
    this.getAncillarySummaryUseCaseProvider = getAncillarySummaryUseCaseProvider;
    this.getAncillariesAndAncillarySummaryForBkiUseCaseProvider = getAncillariesAndAncillarySummaryForBkiUseCaseProvider;
    this.getAncillariesAndAncillarySummaryForCkiUseCaseProvider = getAncillariesAndAncillarySummaryForCkiUseCaseProvider;
    this.getAncillaryAndAncillarySummaryUseCaseProvider = getAncillaryAndAncillarySummaryUseCaseProvider;
    this.getPaymentMethodsUseCaseLegacyProvider = getPaymentMethodsUseCaseLegacyProvider;
    this.getAdditionalInformationUseCaseProvider = getAdditionalInformationUseCaseProvider;
    this.deleteAncillaryRequestBuilderProvider = deleteAncillaryRequestBuilderProvider;
    this.iBAnalyticsAncillariesProvider = iBAnalyticsAncillariesProvider;
    this.deleteAllAncillariesUseCaseProvider = deleteAllAncillariesUseCaseProvider;
    this.getPointsSummaryUseCaseProvider = getPointsSummaryUseCaseProvider;
    this.deleteOrderUserCaseProvider = deleteOrderUserCaseProvider;
    this.postHandbagAtRiskUseCaseProvider = postHandbagAtRiskUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.priceBreakdownProvider = priceBreakdownProvider;
    this.clearAllianzHolderDataUseCaseProvider = clearAllianzHolderDataUseCaseProvider;
    this.checkExpressCheckoutAvailabilityUseCaseProvider = checkExpressCheckoutAvailabilityUseCaseProvider;
    this.postIssuePaymentUseCaseProvider = postIssuePaymentUseCaseProvider;
    this.postAFOPPaymentDetailUseCaseProvider = postAFOPPaymentDetailUseCaseProvider;
    this.ancillariesItemMapperProvider = ancillariesItemMapperProvider;
    this.expressCheckoutAnalyticsProvider = expressCheckoutAnalyticsProvider;
    this.analyticsAncillarySummaryProvider = analyticsAncillarySummaryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.checkPaymentMethodsAndContextUseCaseProvider = checkPaymentMethodsAndContextUseCaseProvider;
  }

  /**
   * Each call returns a new AncillariesViewModel, because newInstance() always runs the
   * constructor; any sharing happens only inside the providers.
   */
  @Override
  public AncillariesViewModel get() {
    // Java evaluates arguments left to right, so checkUserIsLoggedUseCaseProvider.get() runs first
    // and checkPaymentMethodsAndContextUseCaseProvider.get() runs 29th. If any provider throws,
    // the ones after it are not called and no view model is built. Because the 29 parameter types
    // of newInstance() all differ, putting two of these calls in the wrong order is a type error
    // rather than a silent swap.
    return newInstance(checkUserIsLoggedUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), modifyOnHoldUseCaseProvider.get(), parameterServiceProvider.get(), deleteAncillaryUseCaseProvider.get(), getAncillarySummaryUseCaseProvider.get(), getAncillariesAndAncillarySummaryForBkiUseCaseProvider.get(), getAncillariesAndAncillarySummaryForCkiUseCaseProvider.get(), getAncillaryAndAncillarySummaryUseCaseProvider.get(), getPaymentMethodsUseCaseLegacyProvider.get(), getAdditionalInformationUseCaseProvider.get(), deleteAncillaryRequestBuilderProvider.get(), iBAnalyticsAncillariesProvider.get(), deleteAllAncillariesUseCaseProvider.get(), getPointsSummaryUseCaseProvider.get(), deleteOrderUserCaseProvider.get(), postHandbagAtRiskUseCaseProvider.get(), remoteConfigurationProvider.get(), priceBreakdownProvider.get(), clearAllianzHolderDataUseCaseProvider.get(), checkExpressCheckoutAvailabilityUseCaseProvider.get(), postIssuePaymentUseCaseProvider.get(), postAFOPPaymentDetailUseCaseProvider.get(), ancillariesItemMapperProvider.get(), expressCheckoutAnalyticsProvider.get(), analyticsAncillarySummaryProvider.get(), analyticsManagerProvider.get(), cartManagerProvider.get(), checkPaymentMethodsAndContextUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring. It only forwards the providers to the private constructor, so a
   * factory built here resolves nothing until its get() is called.
   */
  public static AncillariesViewModel_Factory create(
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ModifyOnHoldUseCase> modifyOnHoldUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForBkiUseCase> getAncillariesAndAncillarySummaryForBkiUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForCkiUseCase> getAncillariesAndAncillarySummaryForCkiUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryUseCase> getAncillaryAndAncillarySummaryUseCaseProvider,
      Provider<GetPaymentMethodsUseCaseLegacy> getPaymentMethodsUseCaseLegacyProvider,
      Provider<GetAdditionalInformationUseCase> getAdditionalInformationUseCaseProvider,
      Provider<DeleteAncillaryRequestBuilder> deleteAncillaryRequestBuilderProvider,
      Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider,
      Provider<DeleteAllAncillariesUseCase> deleteAllAncillariesUseCaseProvider,
      Provider<BuildAndGetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUserCaseProvider,
      Provider<PostHandbagAtRiskUseCase> postHandbagAtRiskUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<AncillariesPriceBreakdownProvider> priceBreakdownProvider,
      Provider<ClearAllianzHolderDataUseCase> clearAllianzHolderDataUseCaseProvider,
      Provider<CheckExpressCheckoutAvailabilityUseCase> checkExpressCheckoutAvailabilityUseCaseProvider,
      Provider<PostIssuePaymentUseCase> postIssuePaymentUseCaseProvider,
      Provider<PostAFOPPaymentDetailUseCase> postAFOPPaymentDetailUseCaseProvider,
      Provider<AncillaryItemMapper> ancillariesItemMapperProvider,
      Provider<ExpressCheckoutAnalytics> expressCheckoutAnalyticsProvider,
      Provider<ViewItemListFromAncillariesSummaryMapper> analyticsAncillarySummaryProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<CheckNewPaymentAvailableAndGetPaymentMethodsUseCase> checkPaymentMethodsAndContextUseCaseProvider) {
    // Argument order must match the constructor's parameter list exactly; for example, the 19th
    // argument, priceBreakdownProvider, fills the 19th parameter and is assigned to the 19th
    // field.
    return new AncillariesViewModel_Factory(checkUserIsLoggedUseCaseProvider, getUserInfoUseCaseProvider, modifyOnHoldUseCaseProvider, parameterServiceProvider, deleteAncillaryUseCaseProvider, getAncillarySummaryUseCaseProvider, getAncillariesAndAncillarySummaryForBkiUseCaseProvider, getAncillariesAndAncillarySummaryForCkiUseCaseProvider, getAncillaryAndAncillarySummaryUseCaseProvider, getPaymentMethodsUseCaseLegacyProvider, getAdditionalInformationUseCaseProvider, deleteAncillaryRequestBuilderProvider, iBAnalyticsAncillariesProvider, deleteAllAncillariesUseCaseProvider, getPointsSummaryUseCaseProvider, deleteOrderUserCaseProvider, postHandbagAtRiskUseCaseProvider, remoteConfigurationProvider, priceBreakdownProvider, clearAllianzHolderDataUseCaseProvider, checkExpressCheckoutAvailabilityUseCaseProvider, postIssuePaymentUseCaseProvider, postAFOPPaymentDetailUseCaseProvider, ancillariesItemMapperProvider, expressCheckoutAnalyticsProvider, analyticsAncillarySummaryProvider, analyticsManagerProvider, cartManagerProvider, checkPaymentMethodsAndContextUseCaseProvider);
  }

  /**
   * Takes already resolved instances instead of providers, so a caller that holds the dependencies
   * can build the view model directly. In this file only get() calls it, passing the value each
   * provider returns at that moment.
   */
  public static AncillariesViewModel newInstance(
      CheckUserIsLoggedUseCase checkUserIsLoggedUseCase, GetUserInfoUseCase getUserInfoUseCase,
      ModifyOnHoldUseCase modifyOnHoldUseCase, ParameterService parameterService,
      DeleteAncillaryUseCase deleteAncillaryUseCase,
      GetAncillarySummaryUseCase getAncillarySummaryUseCase,
      GetAncillaryAndAncillarySummaryForBkiUseCase getAncillariesAndAncillarySummaryForBkiUseCase,
      GetAncillaryAndAncillarySummaryForCkiUseCase getAncillariesAndAncillarySummaryForCkiUseCase,
      GetAncillaryAndAncillarySummaryUseCase getAncillaryAndAncillarySummaryUseCase,
      GetPaymentMethodsUseCaseLegacy getPaymentMethodsUseCaseLegacy,
      GetAdditionalInformationUseCase getAdditionalInformationUseCase,
      DeleteAncillaryRequestBuilder deleteAncillaryRequestBuilder,
      IBAnalyticsAncillaries iBAnalyticsAncillaries,
      DeleteAllAncillariesUseCase deleteAllAncillariesUseCase,
      BuildAndGetPointsSummaryUseCase getPointsSummaryUseCase, DeleteOrderUseCase deleteOrderUseCase,
      PostHandbagAtRiskUseCase postHandbagAtRiskUseCase,
      RemoteConfiguration remoteConfiguration, AncillariesPriceBreakdownProvider priceBreakdownProvider,
      ClearAllianzHolderDataUseCase clearAllianzHolderDataUseCase,
      CheckExpressCheckoutAvailabilityUseCase checkExpressCheckoutAvailabilityUseCase,
      PostIssuePaymentUseCase postIssuePaymentUseCase,
      PostAFOPPaymentDetailUseCase postAFOPPaymentDetailUseCase,
      AncillaryItemMapper ancillariesItemMapper,
      ExpressCheckoutAnalytics expressCheckoutAnalytics,
      ViewItemListFromAncillariesSummaryMapper analyticsAncillarySummary,
      IBAnalyticsManagerInterface analyticsManager, CartManager cartManager,
      CheckNewPaymentAvailableAndGetPaymentMethodsUseCase checkPaymentMethodsAndContextUseCase) {
    // Forwards all 29 values by position to the AncillariesViewModel constructor, with no checks,
    // so a null argument reaches the constructor unchanged. The parameter names here drop the
    // Provider suffix, except priceBreakdownProvider, which keeps it because its type is
    // AncillariesPriceBreakdownProvider.
    return new AncillariesViewModel(checkUserIsLoggedUseCase, getUserInfoUseCase, modifyOnHoldUseCase, parameterService, deleteAncillaryUseCase, getAncillarySummaryUseCase, getAncillariesAndAncillarySummaryForBkiUseCase, getAncillariesAndAncillarySummaryForCkiUseCase, getAncillaryAndAncillarySummaryUseCase, getPaymentMethodsUseCaseLegacy, getAdditionalInformationUseCase, deleteAncillaryRequestBuilder, iBAnalyticsAncillaries, deleteAllAncillariesUseCase, getPointsSummaryUseCase, deleteOrderUseCase, postHandbagAtRiskUseCase, remoteConfiguration, priceBreakdownProvider, clearAllianzHolderDataUseCase, checkExpressCheckoutAvailabilityUseCase, postIssuePaymentUseCase, postAFOPPaymentDetailUseCase, ancillariesItemMapper, expressCheckoutAnalytics, analyticsAncillarySummary, analyticsManager, cartManager, checkPaymentMethodsAndContextUseCase);
  }
}
