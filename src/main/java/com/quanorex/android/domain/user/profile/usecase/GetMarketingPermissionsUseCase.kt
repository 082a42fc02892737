/*
 * Loads the user's marketing permissions from the profile repository and returns them unchanged in
 * an Either, either as a success or as an IberiaError failure.
 */
package com.quanorex.android.domain.user.profile.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.profile.MyProfileRepository
import com.quanorex.android.domain.user.profile.entities.MarketingPermissionModel
import javax.inject.Inject

class GetMarketingPermissionsUseCase @Inject constructor(
    private val repository: MyProfileRepository
) : UseCase<Unit, List<MarketingPermissionModel>>() {

    override suspend fun buildUseCase(input: Unit): Either<List<MarketingPermissionModel>, IberiaError> {
        // The list is passed through as is, so an empty list counts as a success, not a failure;
        // failures are cast to IberiaError, so the repository has to fail with that type.
        return repository.getMarketingPermissions().fold(
            onSuccess = { permissions ->
                eitherSuccess(permissions)
            },

            onFailure = { exception ->
                eitherFailure(exception as IberiaError)
            }
        )
    }
}
