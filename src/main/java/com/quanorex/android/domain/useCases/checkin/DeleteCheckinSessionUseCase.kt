/*
 * Deletes the check-in session named by the String input through the check-in repository and
 * reports Unit as the success value of an Either.
 */
package com.quanorex.android.domain.useCases.checkin

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.checkin.CheckInRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class DeleteCheckinSessionUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository,
) : UseCase<String, Unit>() {
    override suspend fun buildUseCase(input: String): Either<Unit, IberiaError> {
        // Success follows whenever deleteSession returns. Nothing in this method catches an error
        // from that call, so a thrown one leaves the method instead of becoming a Failure.
        checkInRepository.deleteSession(input)
        return eitherSuccess(Unit)
    }
}
