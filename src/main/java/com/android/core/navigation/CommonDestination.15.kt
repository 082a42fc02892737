package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.vouchers.VouchersScreenModel
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
sealed class CommonDestination : NavDestination {
public object UserAreaRoutes {
    @Serializable
    public data object VoucherSearchRoute : CommonDestination()

    @Serializable
    public data class VoucherMergedConfirmedRoute(
        public val code: String,
    ) : CommonDestination()

    @Serializable
    public data class VouchersRoute(
        public val screenModel: VouchersScreenModel,
    ) : CommonDestination() {
        public companion object {
            // Screen model travels as JSON in the bundle and URI-encoded JSON in the route
            public val typeMap: Map<KType, NavType<VouchersScreenModel>> = mapOf(
                    typeOf<VouchersScreenModel>() to object : NavType<VouchersScreenModel>(false) {
                        override fun get(bundle: Bundle, key: String): VouchersScreenModel? {
                            // A missing key yields null instead of throwing.
                            val string = bundle.getString(key) ?: return null
                            return Json.decodeFromString(VouchersScreenModel.serializer(), string)
                        }

                        override fun parseValue(value: String): VouchersScreenModel =
                            Json.decodeFromString(VouchersScreenModel.serializer(), value)

                        // Encoded because the JSON is embedded in the route string, where its
                        // quotes, braces and slashes would otherwise break route parsing.
                        override fun serializeAsValue(value: VouchersScreenModel): String =
                            Uri.encode(Json.encodeToString(VouchersScreenModel.serializer(), value))

                        override fun put(bundle: Bundle, key: String, value: VouchersScreenModel) {
                            // The bundle holds plain JSON with no URI encoding, so get decodes it
                            // directly.
                            bundle.putString(key, Json.encodeToString(VouchersScreenModel.serializer(), value))
                        }
                    }
                )

            /**
             * The same typeMap is required here; without it toRoute has no way to rebuild the
             * VouchersScreenModel argument.
             */
            public fun from(savedStateHandle: SavedStateHandle): VouchersRoute =
                savedStateHandle.toRoute<VouchersRoute>(typeMap)
        }
    }
}
}
