/*
 * Builds a UserLocale from the language and country that LocaleInfo reports, reading both again on
 * every call.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.user.UserLocale
import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import javax.inject.Inject

class GetUserLocaleUseCase @Inject constructor(
    private val localeInfo: LocaleInfo
) {
    operator fun invoke(): UserLocale = UserLocale(localeInfo.language, localeInfo.country)
}
