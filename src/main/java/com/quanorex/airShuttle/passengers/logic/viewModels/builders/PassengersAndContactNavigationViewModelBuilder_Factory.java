/*
 * Dagger factory for PassengersAndContactNavigationViewModelBuilder. It holds a provider for
 * LocalizationUtils and a provider for PassengerFormItemImageMapper. On each get call, it pulls
 * one object from each provider and passes both to newInstance, which constructs a new builder.
 * The factory is created only through the static create method, because its constructor is
 * private.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders;

import com.quanorex.airShuttle.passengers.logic.utils.PassengerFormItemImageMapper;
import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * @see PassengersAndContactNavigationViewModelBuilder
 */
public final class PassengersAndContactNavigationViewModelBuilder_Factory
        implements Factory<PassengersAndContactNavigationViewModelBuilder> {
    private final Provider<LocalizationUtils> localizationUtilsProvider;
    private final Provider<PassengerFormItemImageMapper> itemImageMapperProvider;

    private PassengersAndContactNavigationViewModelBuilder_Factory(
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<PassengerFormItemImageMapper> itemImageMapperProvider) {
        this.localizationUtilsProvider = localizationUtilsProvider;
        this.itemImageMapperProvider = itemImageMapperProvider;
    }

    @Override
    public PassengersAndContactNavigationViewModelBuilder get() {
        // Localization comes first and the image mapper second, matching the builder constructor's
        // parameter order.
        return newInstance(localizationUtilsProvider.get(), itemImageMapperProvider.get());
    }

    public static PassengersAndContactNavigationViewModelBuilder_Factory create(
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<PassengerFormItemImageMapper> itemImageMapperProvider) {
        // Each create call wraps the given providers in a new factory; nothing is cached at this
        // level.
        return new PassengersAndContactNavigationViewModelBuilder_Factory(localizationUtilsProvider, itemImageMapperProvider);
    }

    public static PassengersAndContactNavigationViewModelBuilder newInstance(
            LocalizationUtils localizationUtils, PassengerFormItemImageMapper itemImageMapper) {
        // Calls the builder's injected constructor directly, for callers that already hold both
        // dependencies.
        return new PassengersAndContactNavigationViewModelBuilder(localizationUtils, itemImageMapper);
    }
}
