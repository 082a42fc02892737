/*
 * Dagger factory for PassengerInfoCardViewModelBuilder, which needs three collaborators: a
 * passenger type mapper, localization utilities and date utilities. The factory keeps one provider
 * for each of them. On each get call, it resolves all three and passes them to newInstance, which
 * constructs a new builder. The static create method is the only entry point, because the
 * constructor is private.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.PassengerTypeMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link PassengerInfoCardViewModelBuilder} instances.
 */
public final class PassengerInfoCardViewModelBuilder_Factory implements Factory<PassengerInfoCardViewModelBuilder> {
    private final Provider<PassengerTypeMapper> passengerTypeMapperProvider;
    private final Provider<LocalizationUtils> localizationUtilsProvider;
    private final Provider<DateUtils> dateUtilsProvider;

    private PassengerInfoCardViewModelBuilder_Factory(
        Provider<PassengerTypeMapper> passengerTypeMapperProvider,
        Provider<LocalizationUtils> localizationUtilsProvider,
        Provider<DateUtils> dateUtilsProvider) {
        this.passengerTypeMapperProvider = passengerTypeMapperProvider;
        this.localizationUtilsProvider = localizationUtilsProvider;
        this.dateUtilsProvider = dateUtilsProvider;
    }

    @Override
    public PassengerInfoCardViewModelBuilder get() {
        // The providers are resolved in the same order as the builder's constructor parameters
        // (type mapper, localization, dates), and each call produces a separate builder.
        return newInstance(
            passengerTypeMapperProvider.get(),
            localizationUtilsProvider.get(),
            dateUtilsProvider.get());
    }

    /**
     * Arguments must be given in the order type mapper, localization, date utils, because all
     * three are positional parameters of different types that the private constructor stores one
     * to one.
     */
    public static PassengerInfoCardViewModelBuilder_Factory create(
        Provider<PassengerTypeMapper> passengerTypeMapperProvider,
        Provider<LocalizationUtils> localizationUtilsProvider,
        Provider<DateUtils> dateUtilsProvider) {
        return new PassengerInfoCardViewModelBuilder_Factory(passengerTypeMapperProvider, localizationUtilsProvider, dateUtilsProvider);
    }

    public static PassengerInfoCardViewModelBuilder newInstance(PassengerTypeMapper passengerTypeMapper,
                                                                LocalizationUtils localizationUtils, DateUtils dateUtils) {
        // Lets callers that already hold the three dependencies build the object directly, without
        // going through providers.
        return new PassengerInfoCardViewModelBuilder(passengerTypeMapper, localizationUtils, dateUtils);
    }
}
