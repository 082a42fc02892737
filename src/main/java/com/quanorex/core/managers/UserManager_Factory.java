/*
 * Wires fifteen dependencies into a UserManager: DAOs for user, biometric, payment, commons,
 * invitations, bonds, AviosNotAnnotated and transactions data, plus storage and cache services, a
 * failure-interceptor factory, Gson, a tokenized-card use case, localization utilities and a
 * UserCompleteManager. create() captures one provider per dependency, and get() resolves them.
 * newInstance then passes them in the same order to the UserManager constructor. Several of these
 * types also feed the other factories here. Whether those objects are shared between managers is
 * therefore decided by the providers supplied, not by this class.
 */
package com.quanorex.core.managers;

import com.google.gson.Gson;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.payment.usecase.GetTokenizedCardUseCase;
import com.quanorex.common.payment.common.net.PaymentDao;
import com.quanorex.core.daos.BiometricDao;
import com.quanorex.core.daos.CommonsDao;
import com.quanorex.core.daos.UserDao;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.aviosNotAnnotated.daos.AviosNotAnnotatedDao;
import com.quanorex.user.bonds.daos.BondsDao;
import com.quanorex.user.common.net.UserFailureInterceptorFactory;
import com.quanorex.user.invitations.daos.InvitationsDao;
import com.quanorex.user.transactions.daos.TransactionsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for UserManager with fifteen dependencies. get() creates a new UserManager on
 * every call. Whether the dependencies themselves are shared depends on the providers passed to
 * create().
 */
public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<UserDao> userDaoProvider;

  /**
   * If this provider is a UserCompleteManager_Factory, each UserManager built here receives its
   * own new UserCompleteManager, which in turn resolves a UserStorageService and a LogInUseCase.
   */
  private final Provider<UserCompleteManager> userCompleteManagerProvider;

  private final Provider<BiometricDao> biometricDaoProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  /**
   * CommonsManager_Factory also takes a CommonsDao provider. The two managers share one CommonsDao
   * only when both factories are given providers that return the same instance.
   */
  private final Provider<CommonsDao> commonsDaoProvider;

  private final Provider<InvitationsDao> invitationsDaoProvider;

  private final Provider<BondsDao> bondsDaoProvider;

  private final Provider<AviosNotAnnotatedDao> aviosNotAnnotatedDaoProvider;

  private final Provider<TransactionsDao> transactionsDaoProvider;

  /**
   * Same dependency type that UserCompleteManager_Factory takes, so whether both hold one
   * UserStorageService again depends on the provider passed to each factory.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserFailureInterceptorFactory> userFailureInterceptorFactoryProvider;

  /**
   * Gson is also a CommonsManager_Factory dependency; a single shared Gson results only if both
   * factories are wired to providers returning the same object.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<GetTokenizedCardUseCase> getTokenizedCardUseCaseProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private; instances come only from create(). Parameter order matches create() and newInstance,
   * and each provider is stored unresolved until get() runs.
   */
  private UserManager_Factory(Provider<UserDao> userDaoProvider,
      Provider<UserCompleteManager> userCompleteManagerProvider,
      Provider<BiometricDao> biometricDaoProvider, Provider<PaymentDao> paymentDaoProvider, Provider<CommonsDao> commonsDaoProvider,
      Provider<InvitationsDao> invitationsDaoProvider, Provider<BondsDao> bondsDaoProvider,
      Provider<AviosNotAnnotatedDao> aviosNotAnnotatedDaoProvider,
      Provider<TransactionsDao> transactionsDaoProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserFailureInterceptorFactory> userFailureInterceptorFactoryProvider,
      Provider<Gson> gsonProvider, Provider<CacheService> cacheServiceProvider,
      Provider<GetTokenizedCardUseCase> getTokenizedCardUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.userDaoProvider = userDaoProvider;
    this.userCompleteManagerProvider = userCompleteManagerProvider;
    this.biometricDaoProvider = biometricDaoProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.commonsDaoProvider = commonsDaoProvider;
    this.invitationsDaoProvider = invitationsDaoProvider;
    this.bondsDaoProvider = bondsDaoProvider;
    this.aviosNotAnnotatedDaoProvider = aviosNotAnnotatedDaoProvider;
    this.transactionsDaoProvider = transactionsDaoProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userFailureInterceptorFactoryProvider = userFailureInterceptorFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.getTokenizedCardUseCaseProvider = getTokenizedCardUseCaseProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public UserManager get() {
    // All fifteen providers are resolved, left to right, before the constructor runs. If any
    // provider throws, no UserManager is built.
    return newInstance(userDaoProvider.get(), userCompleteManagerProvider.get(), biometricDaoProvider.get(), paymentDaoProvider.get(), commonsDaoProvider.get(), invitationsDaoProvider.get(), bondsDaoProvider.get(), aviosNotAnnotatedDaoProvider.get(), transactionsDaoProvider.get(), userStorageServiceProvider.get(), userFailureInterceptorFactoryProvider.get(), gsonProvider.get(), cacheServiceProvider.get(), getTokenizedCardUseCaseProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Static entry point for building the factory. It performs no checks, so a null provider only
   * fails with NullPointerException when get() calls it.
   */
  public static UserManager_Factory create(Provider<UserDao> userDaoProvider,
      Provider<UserCompleteManager> userCompleteManagerProvider,
      Provider<BiometricDao> biometricDaoProvider, Provider<PaymentDao> paymentDaoProvider, Provider<CommonsDao> commonsDaoProvider,
      Provider<InvitationsDao> invitationsDaoProvider, Provider<BondsDao> bondsDaoProvider,
      Provider<AviosNotAnnotatedDao> aviosNotAnnotatedDaoProvider,
      Provider<TransactionsDao> transactionsDaoProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserFailureInterceptorFactory> userFailureInterceptorFactoryProvider,
      Provider<Gson> gsonProvider, Provider<CacheService> cacheServiceProvider,
      Provider<GetTokenizedCardUseCase> getTokenizedCardUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new UserManager_Factory(userDaoProvider, userCompleteManagerProvider, biometricDaoProvider, paymentDaoProvider, commonsDaoProvider, invitationsDaoProvider, bondsDaoProvider, aviosNotAnnotatedDaoProvider, transactionsDaoProvider, userStorageServiceProvider, userFailureInterceptorFactoryProvider, gsonProvider, cacheServiceProvider, getTokenizedCardUseCaseProvider, localizationUtilsProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all fifteen objects; arguments
   * go straight to the constructor.
   */
  public static UserManager newInstance(UserDao userDao, UserCompleteManager userCompleteManager,
      BiometricDao biometricDao, PaymentDao paymentDao, CommonsDao commonsDao, InvitationsDao invitationsDao,
      BondsDao bondsDao, AviosNotAnnotatedDao aviosNotAnnotatedDao,
      TransactionsDao transactionsDao, UserStorageService userStorageService,
      UserFailureInterceptorFactory userFailureInterceptorFactory, Gson gson,
      CacheService cacheService, GetTokenizedCardUseCase getTokenizedCardUseCase,
      LocalizationUtils localizationUtils) {
    // The argument order here fixes the order in which UserManager's constructor must accept its
    // parameters.
    return new UserManager(userDao, userCompleteManager, biometricDao, paymentDao, commonsDao, invitationsDao, bondsDao, aviosNotAnnotatedDao, transactionsDao, userStorageService, userFailureInterceptorFactory, gson, cacheService, getTokenizedCardUseCase, localizationUtils);
  }
}
