package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherInfoScreenModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
sealed class CommonDestination : NavDestination {

    object UserAreaRoutes {
        @Serializable
        data class UserCardListRoute(val screenModel: UserCardListScreenModel) : CommonDestination() {
            companion object {
                /**
                 * toRoute needs this typeMap to rebuild the screen model; without it the custom
                 * argument type cannot be read.
                 */
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<UserCardListRoute>(typeMap = typeMap)

                // Screen models travel as JSON; only the URL form is Uri-encoded.
                val typeMap: Map<KType, NavType<UserCardListScreenModel>> =
                    mapOf(typeOf<UserCardListScreenModel>() to object : NavType<UserCardListScreenModel>(isNullableAllowed = false) {
                        override fun get(bundle: Bundle, key: String): UserCardListScreenModel? {
                            // A missing key gives null rather than an error, even though the type
                            // disallows null.
                            val string = bundle.getString(key) ?: return null
                            return Json.Default.decodeFromString(UserCardListScreenModel.serializer(), string)
                        }

                        // No Uri decoding happens here, so the value must arrive as plain JSON;
                        // malformed input throws from decodeFromString.
                        override fun parseValue(value: String): UserCardListScreenModel =
                            Json.Default.decodeFromString(UserCardListScreenModel.serializer(), value)

                        // The route is a URL, and JSON holds characters such as quotes, slashes, ?
                        // and &, so encoding keeps the model within one route argument.
                        override fun serializeAsValue(value: UserCardListScreenModel): String =
                            Uri.encode(Json.Default.encodeToString(UserCardListScreenModel.serializer(), value))

                        override fun put(bundle: Bundle, key: String, value: UserCardListScreenModel) {
                            // The Bundle copy stays unencoded, so get decodes it without
                            // Uri.decode; put and get must keep the same form.
                            bundle.putString(key, Json.Default.encodeToString(UserCardListScreenModel.serializer(), value))
                        }
                    })
            }
        }

        @Serializable
        data class VoucherInfoRoute(val screenModel: VoucherInfoScreenModel) : CommonDestination() {
            companion object {
                fun from(savedStateHandle: SavedStateHandle) =
                    savedStateHandle.toRoute<VoucherInfoRoute>(typeMap = typeMap)

                // Screen models travel as JSON; only the URL form is Uri-encoded.
                val typeMap: Map<KType, NavType<VoucherInfoScreenModel>> =
                    mapOf(typeOf<VoucherInfoScreenModel>() to object : NavType<VoucherInfoScreenModel>(isNullableAllowed = false) {
                        override fun get(bundle: Bundle, key: String): VoucherInfoScreenModel? {
                            val string = bundle.getString(key) ?: return null
                            return Json.Default.decodeFromString(VoucherInfoScreenModel.serializer(), string)
                        }

                        override fun parseValue(value: String): VoucherInfoScreenModel =
                            Json.Default.decodeFromString(VoucherInfoScreenModel.serializer(), value)

                        // Encoded for the URL for the same reason as the card list route.
                        override fun serializeAsValue(value: VoucherInfoScreenModel): String =
                            Uri.encode(Json.Default.encodeToString(VoucherInfoScreenModel.serializer(), value))

                        override fun put(bundle: Bundle, key: String, value: VoucherInfoScreenModel) {
                            bundle.putString(key, Json.Default.encodeToString(VoucherInfoScreenModel.serializer(), value))
                        }
                    })
            }
        }
    }

}
