package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.accountsettings.CommunicationPreferencesScreenModel
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
sealed class CommonDestination : NavDestination {

    object UserAreaRoutes {

        @Serializable
        data object CreditCardAddRoute : CommonDestination()

        object FamilyAccount

        @Serializable
        data object DeleteUserRoute : CommonDestination()

        @Serializable
        data object ConfirmDeleteUserRoute : CommonDestination()

        @Serializable
        data class CommunicationPreferencesRoute(
            val screenModel: CommunicationPreferencesScreenModel
        ): CommonDestination() {
            /**
             * The false passed to NavType disallows a null screen model for this route argument.
             */
            companion object {
                // Passes the screen model between destinations as a JSON string
                val typeMap: Map<KType, NavType<CommunicationPreferencesScreenModel>> = mapOf(
                    typeOf<CommunicationPreferencesScreenModel>() to object : NavType<CommunicationPreferencesScreenModel>(false) {
                        // Returns null when the bundle has no string under key.
                        override fun get(bundle: Bundle, key: String): CommunicationPreferencesScreenModel? =
                            bundle.getString(key)?.let { Json.decodeFromString<CommunicationPreferencesScreenModel>(it) }

                        // Malformed JSON makes decodeFromString throw rather than return null.
                        override fun parseValue(value: String): CommunicationPreferencesScreenModel =
                            Json.decodeFromString<CommunicationPreferencesScreenModel>(value)

                        // Uri.encode keeps JSON characters such as '/', '?' and '&' from breaking
                        // the route string. Put and get skip it because the Bundle holds the raw
                        // JSON text.
                        override fun serializeAsValue(value: CommunicationPreferencesScreenModel): String =
                            Uri.encode(Json.encodeToString(value))

                        override fun put(bundle: Bundle, key: String, value: CommunicationPreferencesScreenModel) {
                            bundle.putString(key, Json.encodeToString(value))
                        }
                    }
                )

                /**
                 * toRoute needs typeMap to rebuild the screen model field; without it the route
                 * cannot be decoded.
                 */
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<CommunicationPreferencesRoute>(typeMap)
            }
        }
    }
}
