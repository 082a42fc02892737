/*
 * Dagger factory for BoardingPassViewModelBuilder. create wraps three providers, get pulls one
 * instance from each on every call, and newInstance passes them to the builder's constructor.
 */
package com.quanorex.common.boardingpass.logic.viewmodel;

import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassViewModelBuilder_Factory implements Factory<BoardingPassViewModelBuilder> {
    private final Provider<LocalizationUtils> localizationUtilsProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<EncodingUtils> encodingUtilsProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    private BoardingPassViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider, Provider<EncodingUtils> encodingUtilsProvider) {
        this.localizationUtilsProvider = localizationUtilsProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.encodingUtilsProvider = encodingUtilsProvider;
    }

    @Override
    public BoardingPassViewModelBuilder get() {
        // The order (localization, date, then encoding utilities) must match the constructor's
        // parameters, since newInstance passes them positionally.
        return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), encodingUtilsProvider.get());
    }

    public static BoardingPassViewModelBuilder_Factory create(Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider, Provider<EncodingUtils> encodingUtilsProvider) {
        return new BoardingPassViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, encodingUtilsProvider);
    }

    /**
     * Can also be called directly with ready instances, bypassing the providers.
     */
    public static BoardingPassViewModelBuilder newInstance(LocalizationUtils localizationUtils, DateUtils dateUtils, EncodingUtils encodingUtils) {
        return new BoardingPassViewModelBuilder(localizationUtils, dateUtils, encodingUtils);
    }
}
