package com.quanorex.android.common.common.analytics

/**
 * Screen ids 440 to 444 follow the order availability, passengers, ancillaries, checkout,
 * confirmation. All values are distinct and must stay so.
 */
object QuantumEvents {

    //Counter CKI
    const val CKI_SURVEY_COUNTER = 838

    //Rating CKI
    const val CKI_SURVEY_RATING = 837

    //Typeform CKI
    const val CKI_SURVEY_TYPEFORM = 841

    //Availability Screen
    const val AVAILABILITY = 440

    //Passenger Screen
    const val PASSENGERS_PROCESS = 441
    //Ancillary Screen
    const val ANCILLARIES_PROCESS = 442

    //Checkout Screen
    const val PURCHASE_PROCESS = 443
    //Confirmation Screen
    const val PURCHASE_FINISH = 444



    //BKI
    //Rating BKI
    const val BKI_SURVEY_RATING = 753

    //Counter BKI
    const val BKI_SURVEY_COUNTER = 757

    //Typeform BKI
    const val BKI_SURVEY_TYPEFORM = 758
}
