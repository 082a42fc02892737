package com.quanorex.android.domain.core.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught")
abstract class UseCase<in T, out R> protected constructor() {
    @Throws(IOException::class)
    protected abstract suspend fun buildUseCase(input: T): Either<R, IberiaError>

    /**
     * Any Throwable other than a cancellation thrown by buildUseCase is printed and turned into a failure holding
     * IberiaCoreError.None, so callers get an Either instead of an exception.
     */
    suspend fun execute(input: T): Either<R, IberiaError> {
        return try {
            buildUseCase(input)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            exception.printStackTrace()
            eitherFailure(IberiaCoreError.None)
        }
    }
}
