/*
 * Passes an identification, a password and a Cipher to the preferences repository to be stored,
 * and returns Unit on success.
 */
package com.quanorex.android.domain.common.useCases.login

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.crypto.Cipher
import javax.inject.Inject

class StoreCredentialsUseCase @Inject constructor(
  private val preferencesRepository: PreferencesRepository
) : UseCase<StoreCredentialsUseCase.Input, Unit>() {

  override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
    try {
      preferencesRepository.storeCredentials(
        identification = input.identification,
        password = input.password,
        cipher = input.cipher
      )
      // This line is reached only when storeCredentials returns without throwing.
      eitherSuccess(Unit)
    } catch (exception: Exception) {
      // Every exception maps to IberiaCoreError.None whatever its type, so the cause is dropped
      // here.
      eitherFailure(IberiaCoreError.None)
    }

  /**
   * The three values are forwarded as given, and none of them is checked for emptiness before
   * being stored.
   */
  data class Input(val identification: String, val password: String, val cipher: Cipher)
}
