/*
 * Reads the stored launch count from the launch repository and returns it as an Int. It reports
 * IberiaCoreError.None when nothing usable is stored.
 */
package com.quanorex.android.domain.common.useCases.launch

import com.quanorex.android.domain.common.repository.launch.LaunchRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetLaunchTimesUseCase @Inject constructor(
    private val launchRepository: LaunchRepository
) : UseCase<Unit, Int>() {

    override suspend fun buildUseCase(input: Unit): Either<Int, IberiaError> {
        // A failed lookup gives null and an empty value skips the early return, so both fall
        // through to the failure below; a stored "3" returns success 3.
        launchRepository.getLaunchTimes().getOrNull()?.let { launchTimes ->
            if (launchTimes.isNotEmpty()) return eitherSuccess(launchTimes.toInt())
        }
        return eitherFailure(IberiaCoreError.None)
    }

}
