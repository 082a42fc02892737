/*
 * Asks the preferences repository to delete the stored credentials and reports the outcome as an
 * Either, with Unit on success.
 */
package com.quanorex.android.domain.common.useCases.login

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class DeleteCredentialsUseCase @Inject constructor(
  private val preferencesRepository: PreferencesRepository
) : UseCase<Unit, Unit>() {

  override suspend fun buildUseCase(input: Unit): Either<Unit, IberiaError> =
    try {
      preferencesRepository.deleteCredentials()
      eitherSuccess(Unit)
    } catch (exception: Exception) {
      // Any exception thrown by the delete is caught and turned into the same IberiaCoreError.None
      // failure, so callers get no detail about the cause.
      eitherFailure(IberiaCoreError.None)
    }
}
