/*
 * Error payload with an error code and a message, either of which may be null.
 */
package com.quanorex.android.user_data.dto.error

data class UserCloudServiceErrorDTO(val errorCode: String?, val message: String?)
