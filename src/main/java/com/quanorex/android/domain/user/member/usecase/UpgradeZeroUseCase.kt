package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.member.EnrolledZeroModel
import com.quanorex.android.domain.common.entities.member.UpgradeZeroModel
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.member.MemberRepository
import javax.inject.Inject

/**
 * Sends an UpgradeZeroModel to MemberRepository.upgradeZero and converts the Result into an Either
 * holding the EnrolledZeroModel, the same model type that Zero enrollment returns.
 */
class UpgradeZeroUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
) : UseCase<UpgradeZeroModel, EnrolledZeroModel>() {

    /**
     * fold maps both branches without throwing on success. The failure branch casts to
     * IberiaCommonError, which assumes the repository only fails with that type; any other
     * throwable would surface as a ClassCastException.
     */
    override suspend fun buildUseCase(input: UpgradeZeroModel): Either<EnrolledZeroModel, IberiaError> = memberRepository
        .upgradeZero(upgrade = input).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaCommonError).eitherFailure() },
        )
}
