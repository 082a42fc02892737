/*
 * Re-exposes the injected PriceBreakdownPresenter under @OnHoldQualifier, so on-hold screens
 * request it with that qualifier.
 */
package com.quanorex.core.di.modules

import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter
import dagger.Module
import dagger.Provides

@Module
class OnHoldModule {

    @Provides
    @OnHoldQualifier
    fun providesOnHoldPriceBreakdownPresenter(priceBreakdownPresenter: PriceBreakdownPresenter) : PriceBreakdownPresenter {
        return priceBreakdownPresenter
    }
}
