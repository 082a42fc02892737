/*
 * Exposes the user repository's Iberia Pass info lookup as a plain (non-suspending) call. It turns
 * the repository's Kotlin Result into the domain Either, so callers branch on the info or an
 * IberiaError.
 */
package com.quanorex.android.domain.common.useCases.home.iberiapass

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCaseInterface

import javax.inject.Inject

class GetIberiaPassInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
) : UseCaseInterface {

    operator fun invoke(): Either<IberiaPassUrlInfo, IberiaError> {
        // fold unwraps the Result once: the value becomes the success side, and the failure is
        // cast to IberiaCommonError to fill the error side, which assumes the repository fails
        // only with that type.
        return userRepository.getIberiaPassInfo().fold(
            onSuccess = {
                eitherSuccess(it)
            },
            onFailure = {
                eitherFailure(it as IberiaCommonError)
            }
        )
    }
}
