/*
 * Stores trips-flow selections in one shared, mutable instance whose fields all start as null: the
 * flow id, the selected APIS passenger and aircheck documentation.
 */
package com.quanorex.android.common.state

import com.quanorex.android.domain.entities.security.AircheckSegmentsAndPassengersDetails
import com.quanorex.android.domain.entities.security.DigitalBoardingModel

class TripsSharedState private constructor(){

    var flowId: String? = null

    var selectedAPISPassengerId: String? = null
    var aircheckDocumentation: DigitalBoardingModel? = null
    var aircheckDocumentationDetail: AircheckSegmentsAndPassengersDetails? = null

    companion object{

        private var sharedState = TripsSharedState()

        fun getInstance() = sharedState

        /**
         * Swaps in a new instance rather than clearing fields, so earlier references keep their
         * old values.
         */
        fun resetState() {
            sharedState = TripsSharedState()
        }
    }

}
