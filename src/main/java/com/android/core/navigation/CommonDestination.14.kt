package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.vouchers.VoucherMergeConfirmationScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
sealed class CommonDestination : NavDestination {

    // =========================================================
    // User
    // =========================================================
    object UserAreaRoutes {

        // -------------------------
        // Vouchers: マージ
        // -------------------------

        @Serializable
        data class VoucherMergeRoute(
            val screenModel: VoucherMergeScreenModel,
        ) : CommonDestination() {
            companion object {
                // Screen models travel as JSON strings, URL-encoded when placed in a route.
                val typeMap: Map<KType, NavType<VoucherMergeScreenModel>> =
                    mapOf(
                        typeOf<VoucherMergeScreenModel>() to object :
                            NavType<VoucherMergeScreenModel>(isNullableAllowed = false) {
                            // Returns null only when the key is absent; malformed JSON throws
                            // instead of yielding null.
                            override fun get(bundle: Bundle, key: String): VoucherMergeScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<VoucherMergeScreenModel>(it) }

                            // The default Json rejects properties the model doesn't declare, so a
                            // route built from a newer model shape fails to parse.
                            override fun parseValue(value: String): VoucherMergeScreenModel =
                                Json.decodeFromString(value)

                            // Percent-encoding keeps JSON characters such as '/', '?' and '&' from
                            // splitting the route string into extra path or query parts.
                            override fun serializeAsValue(value: VoucherMergeScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            // Bundles store the raw JSON string; only the route form is
                            // percent-encoded, so get decodes it as JSON directly.
                            override fun put(bundle: Bundle, key: String, value: VoucherMergeScreenModel) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )

                /**
                 * toRoute needs this typeMap to rebuild the screenModel argument; without it the
                 * custom type can't be read back from saved state.
                 */
                fun from(savedStateHandle: SavedStateHandle): VoucherMergeRoute =
                    savedStateHandle.toRoute<VoucherMergeRoute>(typeMap)
            }
        }

        @Serializable
        data class VoucherMergeConfirmationRoute(
            val screenModel: VoucherMergeConfirmationScreenModel,
        ) : CommonDestination() {
            /**
             * Same codec shape as VoucherMergeRoute, for the confirmation model.
             */
            companion object {
                // Screen models travel as JSON strings, URL-encoded when placed in a route.
                val typeMap: Map<KType, NavType<VoucherMergeConfirmationScreenModel>> =
                    mapOf(
                        typeOf<VoucherMergeConfirmationScreenModel>() to object :
                            NavType<VoucherMergeConfirmationScreenModel>(isNullableAllowed = false) {
                            override fun get(bundle: Bundle, key: String): VoucherMergeConfirmationScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<VoucherMergeConfirmationScreenModel>(it) }

                            override fun parseValue(value: String): VoucherMergeConfirmationScreenModel =
                                Json.decodeFromString(value)

                            override fun serializeAsValue(value: VoucherMergeConfirmationScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            override fun put(
                                bundle: Bundle,
                                key: String,
                                value: VoucherMergeConfirmationScreenModel,
                            ) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )

                /**
                 * Pass this route's own typeMap; the other route's map covers a different model
                 * type.
                 */
                fun from(savedStateHandle: SavedStateHandle): VoucherMergeConfirmationRoute =
                    savedStateHandle.toRoute<VoucherMergeConfirmationRoute>(typeMap)
            }
        }
    }
}
