/*
 * Sends a whole updated list of marketing permission models to the profile repository in one call.
 * The outcome is folded into the domain Either, with Unit on success and an IberiaError on
 * failure.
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

class UpdateMarketingPermissionsUseCase @Inject constructor(
    private val repository: MyProfileRepository
) : UseCase<UpdateMarketingPermissionsUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        // Inside run the list is the receiver, so `this` on the next line is the list, and the
        // inner return exits buildUseCase.
        input.updatedListMktPermissions.run {
            return repository.updateMarketingPermissions(this)
                .fold(
                    onSuccess = { eitherSuccess(it) },
                    onFailure = { eitherFailure(it as IberiaError) }
                )
        }
    }

    /**
     * The list is forwarded as given, so an empty list is sent too.
     */
    data class Input(val updatedListMktPermissions: List<MarketingPermissionModel>)
}
