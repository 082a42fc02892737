/*
 * Binds AncillariesPriceBreakdownProvider as the implementation Dagger injects wherever the
 * ancillaries feature asks for a PriceBreakdownProvider.
 */
package com.quanorex.android.features.ancillaries.di

import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownProvider
import dagger.Binds
import dagger.Module

@Module
internal abstract class ProviderModule {

    @Binds
    abstract fun bindPriceBreakdownProvider(impl: AncillariesPriceBreakdownProvider): PriceBreakdownProvider
}
