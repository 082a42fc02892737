/*
 * Deletes the check-in session named by the input string through the check-in repository, then
 * reports success.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class DeleteCheckinSessionUseCase @Inject constructor(private val checkInRepository: CheckInRepository) :
    UseCase<String, Unit>() {

    override suspend fun buildUseCase(input: String): Either<Unit, IberiaError> {
        // Whatever deleteSession returns is ignored, so the caller always sees success once this
        // call returns normally.
        checkInRepository.deleteSession(input)

        return eitherSuccess(Unit)
    }

}
