/*
 * Dagger factory for ContactInfoCardsViewModelBuilder. On each get call, a LocalizationUtils is
 * taken from the stored provider and passed to newInstance, which constructs a new builder.
 * Because the constructor is private, the factory can be obtained only through create, which wraps
 * whatever provider it is given.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link ContactInfoCardsViewModelBuilder} instances.
 */
public final class ContactInfoCardsViewModelBuilder_Factory implements Factory<ContactInfoCardsViewModelBuilder> {
    private final Provider<LocalizationUtils> localizationUtilsProvider;

    private ContactInfoCardsViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
        this.localizationUtilsProvider = localizationUtilsProvider;
    }

    @Override
    public ContactInfoCardsViewModelBuilder get() {
        // Each call yields a distinct builder; only the provider decides whether the localization
        // object is shared.
        return newInstance(localizationUtilsProvider.get());
    }

    public static ContactInfoCardsViewModelBuilder_Factory create(Provider<LocalizationUtils> localizationUtilsProvider) {
        return new ContactInfoCardsViewModelBuilder_Factory(localizationUtilsProvider);
    }

    public static ContactInfoCardsViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
        return new ContactInfoCardsViewModelBuilder(localizationUtils);
    }
}
