package com.quanorex.android.domain.useCases

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.entities.error.IberiaError
import java.io.IOException
import java.util.concurrent.CancellationException

// T is the input used to build the use case.
abstract class UseCase<in T, out R> {

    /**
     * Any Throwable from buildUseCase other than cancellation is caught and mapped to IberiaError.None, so callers only
     * ever get an Either back.
     */
    suspend fun execute(input: T): Either<R, IberiaError> {
        return try {
            buildUseCase(input)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            eitherFailure(IberiaError.None)
        }
    }
    /**
     * Declares IOException for Java callers.
     */
    @Throws(IOException::class)
    protected abstract suspend fun buildUseCase(input: T): Either<R, IberiaError>

}
