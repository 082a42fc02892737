/*
 * Supplies PaymentWithProfileCardsValidator instances through one shared, stateless factory:
 * create() returns a single lazily built factory, and each get() call builds a fresh validator
 * through newInstance().
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic.utils;

import dagger.internal.Factory;

public final class PaymentWithProfileCardsValidator_Factory implements Factory<PaymentWithProfileCardsValidator> {
    @Override
    public PaymentWithProfileCardsValidator get() {
        return newInstance();
    }

    public static PaymentWithProfileCardsValidator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentWithProfileCardsValidator newInstance() {
        return new PaymentWithProfileCardsValidator();
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE only when create() first touches this class, so
     * the single shared factory needs no locking.
     */
    private static final class InstanceHolder {
        private static final PaymentWithProfileCardsValidator_Factory INSTANCE = new PaymentWithProfileCardsValidator_Factory();
    }
}
