/*
 * Hands the caller's Cipher to the preferences repository to read back the stored credentials as a
 * LoginCredentialModel. A null result and a thrown exception both end as the same
 * IberiaCoreError.None failure, so the caller cannot tell them apart.
 */
package com.quanorex.android.domain.common.useCases.login

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.cryptographic.LoginCredentialModel
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.crypto.Cipher
import javax.inject.Inject

class RetrieveCredentialsUseCase @Inject constructor(
  private val preferencesRepository: PreferencesRepository
) : UseCase<RetrieveCredentialsUseCase.Input, LoginCredentialModel>() {

  override suspend fun buildUseCase(input: Input): Either<LoginCredentialModel, IberiaError> =
    try {
      // A null return falls through the elvis operator to the failure branch, and only a non-null
      // model is wrapped as success.
      preferencesRepository.retrieveCredentials(input.cipher)?.let {
        eitherSuccess(it)
      } ?: eitherFailure(IberiaCoreError.None)
    } catch (exception: Exception) {
      eitherFailure(IberiaCoreError.None)
    }

  data class Input(val cipher: Cipher)
}
