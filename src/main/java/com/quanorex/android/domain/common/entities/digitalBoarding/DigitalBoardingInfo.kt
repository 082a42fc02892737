/*
 * Declares an empty class that holds no state and has no behavior.
 */
package com.quanorex.android.domain.common.entities.digitalBoarding

class DigitalBoardingInfo
