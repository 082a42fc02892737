/*
 * Builds the insurance presenter for the check-in flow. It passes CheckinState and the same
 * injected collaborators straight to InsurancePresenter and adds nothing of its own.
 */
package com.quanorex.common.ancillaries.insurance.logic

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import javax.inject.Inject

/**
 * The constructor mirrors the one in the booking presenter in parameter order. If the
 * InsurancePresenter signature changes, both subclasses must change together.
 */
class CheckinInsurancePresenter @Inject constructor(
	state: CheckinState,
	insuranceViewModelBuilder: InsuranceViewModelBuilder,
	insuranceValidator: InsuranceValidator,
	putInsuranceRequestBuilder: PutInsuranceRequestBuilder,
	localizationUtils: LocalizationUtils,
	ancillariesManager: AncillariesManager,
	manager: IBAnalyticsManager,
	helper: IBAnalyticsManagerHelper,
	deleteAncillaryUseCase: DeleteAncillaryUseCase,
	addAncillaryUseCase: AddAncillaryUseCase
) : InsurancePresenter(state, insuranceViewModelBuilder, insuranceValidator, putInsuranceRequestBuilder, localizationUtils, ancillariesManager, manager, helper, deleteAncillaryUseCase, addAncillaryUseCase) {
}
