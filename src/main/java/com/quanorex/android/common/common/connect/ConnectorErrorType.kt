/*
 * Lists connector failure kinds as a sealed hierarchy; every kind but CommonError is a singleton.
 */
package com.quanorex.android.common.common.connect

sealed class ConnectorErrorType {
    object SeatMapNotAvailable : ConnectorErrorType()
    object ServicesInMaintenanceMode : ConnectorErrorType()
    object PasswordExpired : ConnectorErrorType()
    object LockedUser : ConnectorErrorType()
    object SessionExpired : ConnectorErrorType()
    /**
     * Data class, so two CommonErrors with equal messages compare equal.
     */
    data class CommonError(val message: String) : ConnectorErrorType()
    object AfterUncheckingSomeSegmentsError : ConnectorErrorType()
    object GenericError : ConnectorErrorType()
}
