/*
 * Fills the injectable fields of PaymentWithProfileCardsActivity from three providers.
 * injectMembers() sets the two fields declared on the base activity through
 * BaseActivity_MembersInjector, then sets the activity's own presenter field. The static
 * injectPresenter() lets a caller set the presenter directly, without a provider.
 */
package com.quanorex.common.payment.paymentWithProfileCards.ui;

import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWithProfileCardsActivity_MembersInjector implements MembersInjector<PaymentWithProfileCardsActivity> {
    private final Provider<UserStorageService> userStorageServiceProvider;

    private final Provider<CacheService> cacheServiceProvider;

    private final Provider<PaymentWithProfileCardsPresenter> presenterProvider;

    public PaymentWithProfileCardsActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
                                                           Provider<CacheService> cacheServiceProvider,
                                                           Provider<PaymentWithProfileCardsPresenter> presenterProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentWithProfileCardsActivity> create(
            Provider<UserStorageService> userStorageServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<PaymentWithProfileCardsPresenter> presenterProvider) {
        return new PaymentWithProfileCardsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PaymentWithProfileCardsActivity instance) {
        // Base-class fields are set first, then the subclass's presenter. Each provider is asked
        // for a value once per injectMembers() call, so the providers alone decide whether
        // activity instances share a presenter.
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must be visible to this package. No null check is
     * made, so a null presenter is stored as given.
     */
    public static void injectPresenter(PaymentWithProfileCardsActivity instance,
                                       PaymentWithProfileCardsPresenter presenter) {
        instance.presenter = presenter;
    }
}
