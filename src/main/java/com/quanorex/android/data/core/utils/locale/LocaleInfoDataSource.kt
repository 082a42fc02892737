package com.quanorex.android.data.core.utils.locale

import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import java.util.Locale
import javax.inject.Inject

/**
 * LocaleInfo read from the device default Locale at each access; empty parts stay empty.
 */
class LocaleInfoDataSource @Inject constructor() : LocaleInfo {

    override val language: String
        get() = Locale.getDefault().language

    override val country: String
        get() = Locale.getDefault().country
}
