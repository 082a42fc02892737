/*
 * Runs a login with the stored credentials on a background coroutine and reports the outcome
 * through callbacks. The storage read and the login run on an IO coroutine. The result is then
 * handed to a new coroutine on Dispatchers.Main, so both callbacks run on the main thread. Domain
 * login errors become HttpClientError subclasses before failureCallback receives them.
 */
package com.quanorex.core.managers

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.data.user.ExpiredPasswordError
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.login.usecase.LogInUseCase
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.models.CredentialsError
import com.quanorex.core.net.models.EmailDuplicatedError
import com.quanorex.core.storage.UserStorageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Logs the user in again with the stored credentials and reports the result on the main thread.
 */
class UserCompleteManager @Inject constructor(
    private val userStorageService: UserStorageService,
    private val logInUseCase: LogInUseCase
) {

    private var successCallback: SuccessCallback<Unit>? = null
    private var failureCallback: FailureCallback? = null

    /**
     * Returns at once, and the result arrives later through one of the two callbacks.
     */
    fun execute(
        successCallback: SuccessCallback<Unit>,
        failureCallback: FailureCallback
    ) {
        this.successCallback = successCallback
        this.failureCallback = failureCallback
        CoroutineScope(Dispatchers.IO).launch {
            // If the stored credentials, or their name or secret, are missing, empty strings are
            // used, so the login is still attempted.
            val credentials = UserCredentials(
                userStorageService.userCredentials?.name.orEmpty(),
                userStorageService.userCredentials?.secret.orEmpty()
            )
            when (val result = logInUseCase.execute(credentials)) {
                is Either.Success -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        successCallback.apply(result.data)
                    }
                }

                is Either.Failure -> {
                    // Maps domain errors onto the client error types callers check for.
                    // Unauthorized and any unlisted error are reported the same way as
                    // InvalidCredential.
                    val error: HttpClientError = when (result.error) {
                        is IberiaCommonError.AuthError.UserBlocked -> {
                            // Lock type BP gives UserLockedError with TYPE.BP, and every other
                            // lock type gives TYPE.BT.
                            UserLockedError(if ((result.error as IberiaCommonError.AuthError.UserBlocked).type == IberiaCommonError.LockedType.BP) UserLockedError.TYPE.BP else UserLockedError.TYPE.BT)
                        }
                        IberiaCommonError.AuthError.InvalidCredential -> CredentialsError()
                        IberiaCommonError.AuthError.ExpiredPassword -> ExpiredPasswordError()
                        IberiaCommonError.AuthError.UserDuplicated -> EmailDuplicatedError()
                        IberiaCommonError.AuthError.Unauthorized -> CredentialsError()
                        else -> CredentialsError()
                    }
                    // Switches to Dispatchers.Main so the failure callback runs on the main
                    // thread, as the success callback does.
                    CoroutineScope(Dispatchers.Main).launch {
                        failureCallback.apply(error)
                    }
                }
            }
        }
    }
}
