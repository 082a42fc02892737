/*
 * Creates frequent-flyer form view-model builders from a localization provider and a validation
 * provider. get reads both providers on each call and passes the values to newInstance.
 * newInstance builds a fresh builder with new every time.
 */
package com.quanorex.common.forms.fflyerForm.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FrequentFlyerFormViewModelBuilder_Factory implements Factory<FrequentFlyerFormViewModelBuilder> {
    private final Provider<LocalizationUtils> localizationUtilsProvider;

    private final Provider<ValidationUtils> validationUtilsProvider;

    /**
     * The constructor is private; instances come only from create, which stores both providers
     * unchecked.
     */
    private FrequentFlyerFormViewModelBuilder_Factory(
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<ValidationUtils> validationUtilsProvider) {
        this.localizationUtilsProvider = localizationUtilsProvider;
        this.validationUtilsProvider = validationUtilsProvider;
    }

    @Override
    public FrequentFlyerFormViewModelBuilder get() {
        // Localization is fetched before validation. If the first provider throws, the second is
        // never asked.
        return newInstance(localizationUtilsProvider.get(), validationUtilsProvider.get());
    }

    public static FrequentFlyerFormViewModelBuilder_Factory create(
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<ValidationUtils> validationUtilsProvider) {
        return new FrequentFlyerFormViewModelBuilder_Factory(localizationUtilsProvider, validationUtilsProvider);
    }

    /**
     * Can be called directly when both dependencies are already at hand, bypassing the providers.
     */
    public static FrequentFlyerFormViewModelBuilder newInstance(
            LocalizationUtils localizationUtils, ValidationUtils validationUtils) {
        return new FrequentFlyerFormViewModelBuilder(localizationUtils, validationUtils);
    }
}
