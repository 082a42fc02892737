/*
 * Fetches the languages dictionary in the device's language.
 */
package com.quanorex.android.user_data.services.member.agl

import com.quanorex.android.user_data.dto.member.DictionaryLanguagesDTO
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Header

interface AglProgrammesService {

    @GET("IBP/dictionaries/LANGUAGES")
    suspend fun getLanguages(@Header("Accept-Language") acceptLanguage: String = Locale.getDefault().toString().substring(0, 2)): DictionaryLanguagesDTO
}
