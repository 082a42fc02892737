/*
 * Maps the profile repository's personal-data outcome onto the domain Either, with no filtering or
 * transformation of the model.
 */
package com.quanorex.android.domain.user.profile.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.profile.MyProfileRepository
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import javax.inject.Inject

/**
 * Use case for getting the user's personal data
 */
class GetPersonalDataUseCase @Inject constructor(
    private val repository: MyProfileRepository
) : UseCase<Unit, PersonalDataModel>() {

    /**
     * The input is Unit because nothing parameterises the lookup; a failure is relayed only as an
     * IberiaError, so the repository has to fail with that type.
     */
    override suspend fun buildUseCase(input: Unit): Either<PersonalDataModel, IberiaError> =
        repository.getPersonalData().fold(
            { eitherSuccess(it) },
            { eitherFailure(it as IberiaError) }
        )

}
