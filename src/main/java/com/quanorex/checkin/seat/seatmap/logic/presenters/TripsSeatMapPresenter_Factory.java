/*
 * Dagger factory that creates TripsSeatMapPresenter objects from nine providers, the first giving
 * the TripsState. Storing the providers in the constructor defers all dependency work; on each get
 * the factory resolves every provider once, in parameter order, and forwards the results to
 * newInstance, which calls the presenter constructor. The dependency order matches the booking
 * factory apart from the leading state type, while the check-in factory places the
 * AncillariesManager later. Each get returns a separate presenter.
 */
package com.quanorex.checkin.seat.seatmap.logic.presenters;

import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsSeatMapPresenter_Factory implements Factory<TripsSeatMapPresenter> {
    /**
     * Provides the trips state passed as the presenter's first argument.
     */
    private final Provider<TripsState> tripsStateProvider;

    private final Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider;

    private final Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider;

    /**
     * Fourth in line here, as in the booking factory, so get and newInstance keep the ancillaries
     * manager ahead of the request builder.
     */
    private final Provider<AncillariesManager> ancillariesManagerProvider;

    private final Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider;

    private final Provider<SeatSelectionHelper> seatSelectionHelperProvider;

    private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

    private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

    private final Provider<SeatMapPricer> pricerProvider;

    /**
     * Only keeps references; no provider is called until get, so creating the factory does not
     * construct any dependency.
     */
    public TripsSeatMapPresenter_Factory(Provider<TripsState> tripsStateProvider,
            Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
            Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
            Provider<AncillariesManager> ancillariesManagerProvider,
            Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider,
            Provider<SeatSelectionHelper> seatSelectionHelperProvider,
            Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
            Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
            Provider<SeatMapPricer> pricerProvider) {
        this.tripsStateProvider = tripsStateProvider;
        this.seatMapPresenterStateBuilderProvider = seatMapPresenterStateBuilderProvider;
        this.seatMapViewModelFactoryProvider = seatMapViewModelFactoryProvider;
        this.ancillariesManagerProvider = ancillariesManagerProvider;
        this.putAncillariesRequestBuilderProvider = putAncillariesRequestBuilderProvider;
        this.seatSelectionHelperProvider = seatSelectionHelperProvider;
        this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
        this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
        this.pricerProvider = pricerProvider;
    }

    @Override
    public TripsSeatMapPresenter get() {
        // Each provider is queried exactly once per call, left to right; because the parameter
        // types are distinct, a swapped argument fails compilation instead of passing the wrong
        // object.
        return newInstance(tripsStateProvider.get(), seatMapPresenterStateBuilderProvider.get(), seatMapViewModelFactoryProvider.get(), ancillariesManagerProvider.get(), putAncillariesRequestBuilderProvider.get(), seatSelectionHelperProvider.get(), iBAnalyticsManagerProvider.get(), addAncillaryUseCaseProvider.get(), pricerProvider.get());
    }

    /**
     * Returns a fresh factory on each call; PutSecurityRequestBuilder_Factory differs by handing
     * back one held instance, since it needs no providers.
     */
    public static TripsSeatMapPresenter_Factory create(Provider<TripsState> tripsStateProvider,
            Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
            Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
            Provider<AncillariesManager> ancillariesManagerProvider,
            Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider,
            Provider<SeatSelectionHelper> seatSelectionHelperProvider,
            Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
            Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
            Provider<SeatMapPricer> pricerProvider) {
        return new TripsSeatMapPresenter_Factory(tripsStateProvider, seatMapPresenterStateBuilderProvider, seatMapViewModelFactoryProvider, ancillariesManagerProvider, putAncillariesRequestBuilderProvider, seatSelectionHelperProvider, iBAnalyticsManagerProvider, addAncillaryUseCaseProvider, pricerProvider);
    }

    /**
     * Direct construction path from resolved values, shared with get so the presenter is built the
     * same way with or without providers.
     */
    public static TripsSeatMapPresenter newInstance(TripsState tripsState,
            SeatMapPresenterStateBuilder seatMapPresenterStateBuilder,
            SeatMapViewModelFactory seatMapViewModelFactory, AncillariesManager ancillariesManager,
            PutAncillariesRequestBuilder putAncillariesRequestBuilder,
            SeatSelectionHelper seatSelectionHelper, IBAnalyticsManager iBAnalyticsManager,
            AddAncillaryUseCase addAncillaryUseCase, SeatMapPricer pricer) {
        // The argument list follows the TripsSeatMapPresenter constructor; any change to that
        // constructor needs the same change here and in get.
        return new TripsSeatMapPresenter(tripsState, seatMapPresenterStateBuilder, seatMapViewModelFactory, ancillariesManager, putAncillariesRequestBuilder, seatSelectionHelper, iBAnalyticsManager, addAncillaryUseCase, pricer);
    }
}
