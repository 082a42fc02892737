package com.quanorex.android.common.common.utils

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only the application Context, so this singleton never keeps an Activity alive. Strings are
 * resolved from that context.
 */
@Singleton
class StringProvider
@Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Provides the string according to the id received in the parameter
     * @param stringResId
     * @return String
     */
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)
}
