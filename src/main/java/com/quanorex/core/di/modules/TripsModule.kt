/*
 * Provides TripsState through the StateStore cache, as the other flow modules do. It also binds
 * MMBSummaryPresenter and TripsFlexibilitySelectionPresenter to their base types under
 * @TripsQualifier. That qualifier keeps the trips flexibility binding apart from the check-in one
 * of the same type.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.booking.summary.logic.BaseSummaryPresenter
import com.quanorex.booking.summary.logic.MMBSummaryPresenter
import com.quanorex.common.StateStore
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionPresenter
import com.quanorex.common.ancillaries.flexibility.logic.TripsFlexibilitySelectionPresenter
import com.quanorex.core.managers.UserManager
import com.quanorex.trips.common.logic.TripsState
import dagger.Module
import dagger.Provides

@Module
class TripsModule {

    /**
     * userManager and remoteConfiguration are only used when no state is stored yet. Later calls
     * return the stored instance and ignore both arguments.
     */
    @Provides
    fun providesState(userManager: UserManager, remoteConfiguration : RemoteConfiguration): TripsState {
        // Reuse the shared trips state if one already exists
        val tripsState = StateStore.tripsState
        if (tripsState != null) {
            return tripsState
        }
        val state = TripsState(userManager, remoteConfiguration)
        StateStore.tripsState = state
        return state
    }

    @Provides
    @TripsQualifier
    fun providesBaseSummaryPresenter(mmbSummaryPresenter : MMBSummaryPresenter) : BaseSummaryPresenter {
        return mmbSummaryPresenter
    }

    @Provides
    @TripsQualifier
    fun providesFlexibilityPresenter(presenter: TripsFlexibilitySelectionPresenter): FlexibilitySelectionPresenter {
        return presenter
    }
}
