package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.quanorex.android.domain.common.entities.user.User
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
sealed class CommonDestination : NavDestination {

    @Serializable
    data object SecurityOtpValidationRoute : CommonDestination()

    object SettingsRoutes {

        @Serializable
        data object CurrencySettingRoute : CommonDestination()

        @Serializable
        data object SettingsRoute : CommonDestination()
    }

    @Serializable
    data object TransitionRoute : CommonDestination()

    object UserAreaRoutes {

        @Serializable
        data object AccountInfoRoute : CommonDestination()

        @Serializable
        data object AccountSettingsRoute : CommonDestination()

        @Serializable
        data class ChangePasswordRoute(val user: User) : CommonDestination() {

            companion object {
                // Navigation type that carries the user as a JSON string.
                val typeMap: Map<KType, NavType<User>> = mapOf(
                    typeOf<User>() to object : NavType<User>(false) {
                        // Returns null only when the key is absent; malformed JSON makes
                        // decodeFromString throw.
                        override fun get(bundle: Bundle, key: String): User? {
                            val string = bundle.getString(key)
                            if (string != null) {
                                return Json.decodeFromString(User.serializer(), string)
                            }
                            return null
                        }

                        override fun parseValue(value: String): User {
                            return Json.decodeFromString(User.serializer(), value)
                        }

                        override fun serializeAsValue(value: User): String {
                            // URI-encoded because the JSON becomes part of the route string, where
                            // characters such as "/", "?" or "&" would break it.
                            return Uri.encode(Json.encodeToString(User.serializer(), value))
                        }

                        override fun put(bundle: Bundle, key: String, value: User) {
                            // The bundle holds the plain JSON, so get decodes it without URI
                            // decoding; put and get must stay symmetric.
                            bundle.putString(key, Json.encodeToString(User.serializer(), value))
                        }
                    }
                )

                /**
                 * Without this typeMap, toRoute has no NavType for User and cannot rebuild the
                 * route.
                 */
                fun from(savedStateHandle: SavedStateHandle): ChangePasswordRoute {
                    return savedStateHandle.toRoute<ChangePasswordRoute>(typeMap)
                }
            }
        }
    }
}
