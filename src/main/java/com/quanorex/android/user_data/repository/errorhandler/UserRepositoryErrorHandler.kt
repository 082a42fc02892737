/*
 * Maps thrown errors to IberiaError values for user operations: known CloudError codes become
 * specific UserIberiaError cases, and every other throwable goes to the shared
 * RepositoryErrorHandler.
 */
package com.quanorex.android.user_data.repository.errorhandler

import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.error.UserIberiaError
import com.quanorex.android.user_data.datasource.errorhandler.UserDataSourceException

object UserRepositoryErrorHandler : ErrorHandler<IberiaError> {

    override fun handle(e: Throwable): IberiaError = when {
        // A CloudError whose code is not one of the four listed yields EmptyError; it is not
        // passed on to RepositoryErrorHandler.
        e is UserDataSourceException.CloudError -> when (e.code) {
            "MEMBER_CORE_9009" -> UserIberiaError.AlreadyInAnotherFamilyAccount
            "MEMBER_CORE_9002" -> UserIberiaError.BelongsToFamilyAccount
            "MEMBER_CORE_9011" -> UserIberiaError.FrequentFlayerNumberError
            "MEMBER_BL_1009" -> UserIberiaError.AviosBalanceIncompatibleFamilyAccount
            else -> UserIberiaError.EmptyError
        }
        else -> RepositoryErrorHandler.handle(e)
    }

}
