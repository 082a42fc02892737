package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.plans.PlansScreenModel
import com.quanorex.android.domain.common.entities.user.User
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
sealed class CommonDestination() : NavDestination {
    object UserAreaRoutes {
        @Serializable
        data class PlansRoute(val screenModel: PlansScreenModel) : CommonDestination() {
            companion object {
                // Passes the screen model as a JSON navigation argument.
                val typeMap: Map<KType, NavType<PlansScreenModel>> = mapOf(
                    typeOf<PlansScreenModel>() to object : NavType<PlansScreenModel>(isNullableAllowed = false) {
                        // Returns null when the key is absent. Malformed JSON throws from
                        // decodeFromString instead.
                        override fun get(bundle: Bundle, key: String): PlansScreenModel? =
                            bundle.getString(key)?.let { Json.decodeFromString<PlansScreenModel>(it) }

                        override fun parseValue(value: String): PlansScreenModel =
                            Json.decodeFromString<PlansScreenModel>(value)

                        // The JSON is placed inside the route string, so it is URI-escaped here.
                        // parseValue receives it already unescaped and reads plain JSON.
                        override fun serializeAsValue(value: PlansScreenModel): String =
                            Uri.encode(Json.encodeToString(value))

                        // Bundle values skip URI escaping, so put and get exchange raw JSON and
                        // must stay symmetric with each other.
                        override fun put(bundle: Bundle, key: String, value: PlansScreenModel) {
                            bundle.putString(key, Json.encodeToString(value))
                        }
                    }
                )

                /**
                 * toRoute cannot rebuild the PlansScreenModel argument without this typeMap. The
                 * same map must be given where the route is registered.
                 */
                fun from(savedStateHandle: SavedStateHandle): PlansRoute =
                    savedStateHandle.toRoute<PlansRoute>(typeMap = typeMap)
            }
        }

        @Serializable
        data class SecurityAndLoginRoute(val user: User) : CommonDestination() {
            companion object {
                // Passes the user as a JSON navigation argument.
                val typeMap: Map<KType, NavType<User>> = mapOf(
                    typeOf<User>() to object : NavType<User>(isNullableAllowed = false) {
                        override fun get(bundle: Bundle, key: String): User? =
                            bundle.getString(key)?.let { Json.decodeFromString<User>(it) }

                        override fun parseValue(value: String): User =
                            Json.decodeFromString<User>(value)

                        // The encoding matches PlansRoute: URI-escaped in the route, raw JSON in
                        // the Bundle.
                        override fun serializeAsValue(value: User): String =
                            Uri.encode(Json.encodeToString(value))

                        override fun put(bundle: Bundle, key: String, value: User) {
                            bundle.putString(key, Json.encodeToString(value))
                        }
                    }
                )

                fun from(savedStateHandle: SavedStateHandle): SecurityAndLoginRoute =
                    savedStateHandle.toRoute<SecurityAndLoginRoute>(typeMap = typeMap)
            }
        }

        /**
         * Carries no arguments, so it needs no typeMap.
         */
        @Serializable
        data object TravelPreferencesRoute : CommonDestination()
    }
}
