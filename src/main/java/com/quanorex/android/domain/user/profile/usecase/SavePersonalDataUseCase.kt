/*
 * Saves personal data through the profile repository, picking a plain or a sensitive save by a
 * flag, and returns Unit or an IberiaError in an Either.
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

class SavePersonalDataUseCase @Inject constructor(
    private val repository: MyProfileRepository
) : UseCase<SavePersonalDataUseCase.Input, Unit>() {
    /**
     * token and code default to null and are only read when includesSensitiveData is true.
     */
    data class Input(
        val personalDataModel: PersonalDataModel,
        val includesSensitiveData: Boolean,
        val token: String? = null,
        val code: String? = null
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        return (if (!input.includesSensitiveData) {
            repository.savePersonalData(input.personalDataModel)
        } else {
            // A null token or code is sent as an empty string rather than skipping the call.
            repository.saveSensitivePersonalData(input.personalDataModel, input.token.orEmpty(), input.code.orEmpty())
        }).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }
}
