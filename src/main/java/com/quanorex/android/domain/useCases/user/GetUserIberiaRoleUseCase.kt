/*
 * Gives the user's role through the UseCase base class by turning the repository's Result into an
 * Either.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.user.UserRole
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetUserIberiaRoleUseCase @Inject constructor(
  private val userRepository: UserRepository
) : UseCase<Unit, UserRole>() {

  override suspend fun buildUseCase(input: Unit): Either<UserRole, IberiaError> =
    userRepository.getUserRole().run {
      // getOrThrow cannot throw here because the exception was just checked to be null. Any
      // failure is replaced by IberiaError.None, so the original cause is lost.
      if (exceptionOrNull() == null) { eitherSuccess(getOrThrow()) }
      else eitherFailure(IberiaError.None)
    }

}
