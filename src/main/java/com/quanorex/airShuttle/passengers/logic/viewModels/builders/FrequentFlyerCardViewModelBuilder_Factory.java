/*
 * Dagger factory for FrequentFlyerCardViewModelBuilder. On each get call, a LocalizationUtils is
 * taken from the stored provider and passed to newInstance, which constructs a new builder.
 * Because the constructor is private, the factory can be obtained only through create, which wraps
 * whatever provider it is given.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link FrequentFlyerCardViewModelBuilder} instances.
 */
public final class FrequentFlyerCardViewModelBuilder_Factory implements Factory<FrequentFlyerCardViewModelBuilder> {
    private final Provider<LocalizationUtils> localizationUtilsProvider;

    private FrequentFlyerCardViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
        this.localizationUtilsProvider = localizationUtilsProvider;
    }

    @Override
    public FrequentFlyerCardViewModelBuilder get() {
        // Each call yields a distinct builder; only the provider decides whether the localization
        // object is shared.
        return newInstance(localizationUtilsProvider.get());
    }

    public static FrequentFlyerCardViewModelBuilder_Factory create(Provider<LocalizationUtils> localizationUtilsProvider) {
        return new FrequentFlyerCardViewModelBuilder_Factory(localizationUtilsProvider);
    }

    public static FrequentFlyerCardViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
        return new FrequentFlyerCardViewModelBuilder(localizationUtils);
    }
}
