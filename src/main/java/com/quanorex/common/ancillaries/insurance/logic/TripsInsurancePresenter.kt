/*
 * Binds the shared insurance presenter to the trips flow. It adds no behaviour of its own and only
 * lets the injector build an InsurancePresenter whose state is a TripsState.
 */
package com.quanorex.common.ancillaries.insurance.logic

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Each dependency is handed unchanged, in the same order, to the parent constructor. Any change to
 * InsurancePresenter's parameters must be made here as well.
 */
class TripsInsurancePresenter @Inject constructor(
    state: TripsState,
    insuranceViewModelBuilder: InsuranceViewModelBuilder,
    insuranceValidator: InsuranceValidator,
    putInsuranceRequestBuilder: PutInsuranceRequestBuilder,
    localizationUtils: LocalizationUtils,
    ancillariesManager: AncillariesManager,
    analyticsManager: IBAnalyticsManager,
    analyticsManagerHelper: IBAnalyticsManagerHelper,
    deleteAncillaryUseCase: DeleteAncillaryUseCase,
    addAncillaryUseCase: AddAncillaryUseCase
) : InsurancePresenter(
    state,
    insuranceViewModelBuilder,
    insuranceValidator,
    putInsuranceRequestBuilder,
    localizationUtils,
    ancillariesManager,
    analyticsManager,
    analyticsManagerHelper,
    deleteAncillaryUseCase,
    addAncillaryUseCase
)
