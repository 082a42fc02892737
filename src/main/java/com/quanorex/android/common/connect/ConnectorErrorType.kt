/*
 * Lists connector failure kinds as singleton objects, except CommonError, which carries a message.
 */
package com.quanorex.android.common.connect

sealed class ConnectorErrorType {
    object PasswordExpired : ConnectorErrorType()
    object LockedUser : ConnectorErrorType()
    object ServicesInMaintenanceMode : ConnectorErrorType()
    object GenericError : ConnectorErrorType()
    object SessionExpired : ConnectorErrorType()
    object SeatMapNotAvailable : ConnectorErrorType()
    object AfterUncheckingSomeSegmentsError : ConnectorErrorType()
    /**
     * Being a data class, two instances with equal messages compare equal, unlike the object
     * variants.
     */
    data class CommonError(val message: String) : ConnectorErrorType()

}
