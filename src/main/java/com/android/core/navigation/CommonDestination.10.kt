package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
sealed class CommonDestination : NavDestination {

    /**
     * This is only a grouping object and is not serializable. The nested routes are the
     * destinations.
     */
    object UserAreaRoutes {
        object FamilyAccount {
            @Serializable
            data class SendInvitationRoute(
                val isFirstInvitation: Boolean
            ) : CommonDestination()
        }

        @Serializable
        data class FrequentCompanionsRoute(
            val screenModel: FrequentCompanionsScreenModel
        ) : CommonDestination() {
            companion object {
                // The screen model travels through navigation arguments as JSON.
                val typeMap = mapOf(
                    typeOf<FrequentCompanionsScreenModel>() to object : NavType<FrequentCompanionsScreenModel>(isNullableAllowed = false) {
                        // Returns null when the key is absent. A malformed string throws from the
                        // JSON decoder instead.
                        override fun get(bundle: Bundle, key: String): FrequentCompanionsScreenModel? =
                            bundle.getString(key)?.let {
                                Json.decodeFromString(FrequentCompanionsScreenModel.serializer(), it)
                            }

                        override fun parseValue(value: String): FrequentCompanionsScreenModel =
                            Json.decodeFromString(FrequentCompanionsScreenModel.serializer(), value)

                        // The JSON is placed inside the route URI, so it is URI-encoded here.
                        // Unescaped quotes, braces or slashes would break route matching.
                        override fun serializeAsValue(value: FrequentCompanionsScreenModel): String =
                            Uri.encode(Json.encodeToString(FrequentCompanionsScreenModel.serializer(), value))

                        // The bundle holds the raw JSON without URI encoding, which is the form
                        // get decodes.
                        override fun put(bundle: Bundle, key: String, value: FrequentCompanionsScreenModel) {
                            bundle.putString(key, Json.encodeToString(FrequentCompanionsScreenModel.serializer(), value))
                        }
                    }
                )

                /**
                 * toRoute needs this same typeMap to rebuild the screen model. Without it, the
                 * custom argument type cannot be decoded.
                 */
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<FrequentCompanionsRoute>(typeMap)
            }
        }

        @Deprecated("This is only for LegacyView screens, for any composable screen use GenericOtpScreen in Features:Common")
        @Serializable
        data object OtpValidation : CommonDestination()

        @Serializable
        data object PersonalDetailRoute : CommonDestination()

        @Serializable
        data object PlansAndVouchersRoute : CommonDestination()

    }
}
