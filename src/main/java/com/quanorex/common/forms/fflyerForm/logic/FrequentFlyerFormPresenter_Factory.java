/*
 * Builds frequent-flyer form presenters for Dagger. create stores eight providers, and each get
 * call asks every provider for one value in the presenter constructor's parameter order. It then
 * passes those values to newInstance, which calls the constructor with new. So every get returns a
 * distinct presenter, while whether the dependencies themselves are shared depends on the
 * providers supplied. newInstance is public and static, so code that already holds the eight
 * dependencies can build a presenter without any providers.
 */
package com.quanorex.common.forms.fflyerForm.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.common.forms.fflyerForm.logic.viewModels.FrequentFlyerFormViewModelBuilder;
import com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FrequentFlyerFormPresenter_Factory implements Factory<FrequentFlyerFormPresenter> {
    /**
     * Providers are resolved lazily: none is asked for a value until get runs.
     */
    private final Provider<TripsState> tripsStateProvider;

    private final Provider<LocalizationUtils> localizationUtilsProvider;

    private final Provider<TripsManager> tripsManagerProvider;

    private final Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider;

    /**
     * Same builder type that FrequentFlyerFormViewModelBuilder_Factory produces.
     */
    private final Provider<FrequentFlyerFormViewModelBuilder> frequentFlyerFormViewModelBuilderProvider;

    /**
     * Validation utilities go to the presenter directly and also into the view-model builder's
     * factory. Whether both receive the same object depends on the providers' scope.
     */
    private final Provider<ValidationUtils> validationUtilsProvider;

    private final Provider<CommonsManager> commonsManagerProvider;

    private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

    /**
     * The constructor is private, so create is the only way to obtain this factory. Storing the
     * providers has no side effects.
     */
    private FrequentFlyerFormPresenter_Factory(Provider<TripsState> tripsStateProvider,
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<TripsManager> tripsManagerProvider,
            Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
            Provider<FrequentFlyerFormViewModelBuilder> frequentFlyerFormViewModelBuilderProvider,
            Provider<ValidationUtils> validationUtilsProvider,
            Provider<CommonsManager> commonsManagerProvider,
            Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
        this.tripsStateProvider = tripsStateProvider;
        this.localizationUtilsProvider = localizationUtilsProvider;
        this.tripsManagerProvider = tripsManagerProvider;
        this.changeOrderContactInfoRequestBuilderProvider = changeOrderContactInfoRequestBuilderProvider;
        this.frequentFlyerFormViewModelBuilderProvider = frequentFlyerFormViewModelBuilderProvider;
        this.validationUtilsProvider = validationUtilsProvider;
        this.commonsManagerProvider = commonsManagerProvider;
        this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    }

    @Override
    public FrequentFlyerFormPresenter get() {
        // Eight provider calls happen on every invocation, in argument order. If any of them
        // throws, no presenter is constructed and the exception propagates.
        return newInstance(tripsStateProvider.get(), localizationUtilsProvider.get(), tripsManagerProvider.get(), changeOrderContactInfoRequestBuilderProvider.get(), frequentFlyerFormViewModelBuilderProvider.get(), validationUtilsProvider.get(), commonsManagerProvider.get(), ibAnalyticsManagerProvider.get());
    }

    /**
     * Wraps the providers without validating them; a null provider only fails once get calls it.
     */
    public static FrequentFlyerFormPresenter_Factory create(Provider<TripsState> tripsStateProvider,
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<TripsManager> tripsManagerProvider,
            Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
            Provider<FrequentFlyerFormViewModelBuilder> frequentFlyerFormViewModelBuilderProvider,
            Provider<ValidationUtils> validationUtilsProvider,
            Provider<CommonsManager> commonsManagerProvider,
            Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
        return new FrequentFlyerFormPresenter_Factory(tripsStateProvider, localizationUtilsProvider, tripsManagerProvider, changeOrderContactInfoRequestBuilderProvider, frequentFlyerFormViewModelBuilderProvider, validationUtilsProvider, commonsManagerProvider, ibAnalyticsManagerProvider);
    }

    public static FrequentFlyerFormPresenter newInstance(TripsState tripsState,
            LocalizationUtils localizationUtils, TripsManager tripsManager,
            ChangeOrderContactInfoRequestBuilder changeOrderContactInfoRequestBuilder,
            FrequentFlyerFormViewModelBuilder frequentFlyerFormViewModelBuilder,
            ValidationUtils validationUtils, CommonsManager commonsManager,
            IBAnalyticsManager ibAnalyticsManager) {
        // The argument order must match the presenter constructor's parameter order exactly. get
        // relies on this method rather than repeating the constructor call.
        return new FrequentFlyerFormPresenter(tripsState, localizationUtils, tripsManager, changeOrderContactInfoRequestBuilder, frequentFlyerFormViewModelBuilder, validationUtils, commonsManager, ibAnalyticsManager);
    }
}
