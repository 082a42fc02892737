/*
 * Reads two values from the preferences repository, an identification string and a byte array, and
 * returns them together in Output. If either read throws, the whole result becomes an
 * IberiaCoreError.None failure, so no partial Output is ever returned.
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

class HasBiometricCredentialsSavedUseCase @Inject constructor(
  private val preferencesRepository: PreferencesRepository
) : UseCase<Unit, HasBiometricCredentialsSavedUseCase.Output>() {

  override suspend fun buildUseCase(input: Unit): Either<Output, IberiaError> =
    try {
      val identification = preferencesRepository.hasBiometricCredentialsSaved()
      val iv = preferencesRepository.retrieveBiometricIv()
      eitherSuccess(
        Output(identification = identification, iv = iv)
      )
    } catch (exception: Exception) {
      eitherFailure(IberiaCoreError.None)
    }

  /**
   * Both fields are nullable and passed through unchanged, so a success can still hold nulls that
   * the caller must check.
   */
  data class Output(val identification: String?, val iv: ByteArray?)
}
