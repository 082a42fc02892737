package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.companions.UpsertFrequentCompanionScreenModel
import com.android.core.navigation.model.user.usercards.UpsertCardScreenModel
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Navigation destinations. The user-area routes each carry a screen model, a navigation
 * type map for it and a lookup from a saved state handle.
 */
@Serializable
sealed class CommonDestination : NavDestination {

    object UserAreaRoutes {

        @Serializable
        data class UpsertCardRoute(
            val screenModel: UpsertCardScreenModel
        ) : CommonDestination() {
            companion object {
                // Screen models travel through the navigation arguments as JSON strings.
                val typeMap: Map<KType, NavType<UpsertCardScreenModel>> =
                    mapOf(
                        typeOf<UpsertCardScreenModel>() to
                            object : NavType<UpsertCardScreenModel>(isNullableAllowed = false) {
                                // A missing key yields null instead of failing. A value that is
                                // present but is not valid JSON for the model throws from the
                                // default Json instance.
                                override fun get(bundle: Bundle, key: String): UpsertCardScreenModel? {
                                    val string = bundle.getString(key) ?: return null
                                    return Json.decodeFromString(UpsertCardScreenModel.serializer(), string)
                                }

                                // This receives the argument as it appears in the route, after the
                                // escaping from serializeAsValue has been undone. That is why it
                                // decodes the JSON without calling Uri.decode.
                                override fun parseValue(value: String): UpsertCardScreenModel {
                                    return Json.decodeFromString(UpsertCardScreenModel.serializer(), value)
                                }

                                // The JSON text holds characters such as braces, quotes and
                                // slashes that would break the route string, so it is URI-encoded
                                // here.
                                override fun serializeAsValue(value: UpsertCardScreenModel): String {
                                    return Uri.encode(Json.encodeToString(UpsertCardScreenModel.serializer(), value))
                                }

                                // A Bundle needs no URI escaping, so the raw JSON is stored. get
                                // reads it back with no Uri.decode step.
                                override fun put(bundle: Bundle, key: String, value: UpsertCardScreenModel) {
                                    bundle.putString(key, Json.encodeToString(UpsertCardScreenModel.serializer(), value))
                                }
                            }
                    )

                /**
                 * toRoute needs this type map to rebuild screenModel from the saved arguments.
                 * Without it the custom-typed field cannot be read.
                 */
                fun from(savedStateHandle: SavedStateHandle): UpsertCardRoute {
                    return savedStateHandle.toRoute<UpsertCardRoute>(typeMap = typeMap)
                }
            }
        }

        @Serializable
        data class UpsertFrequentCompanionRoute(
            val screenModel: UpsertFrequentCompanionScreenModel
        ) : CommonDestination() {
            companion object {
                // Screen models travel through the navigation arguments as JSON strings.
                val typeMap: Map<KType, NavType<UpsertFrequentCompanionScreenModel>> =
                    mapOf(
                        typeOf<UpsertFrequentCompanionScreenModel>() to
                            object : NavType<UpsertFrequentCompanionScreenModel>(
                                isNullableAllowed = false
                            ) {
                                override fun get(bundle: Bundle, key: String): UpsertFrequentCompanionScreenModel? {
                                    val string = bundle.getString(key) ?: return null
                                    return Json.decodeFromString(
                                        UpsertFrequentCompanionScreenModel.serializer(),
                                        string
                                    )
                                }

                                override fun parseValue(value: String): UpsertFrequentCompanionScreenModel {
                                    return Json.decodeFromString(
                                        UpsertFrequentCompanionScreenModel.serializer(),
                                        value
                                    )
                                }

                                // The JSON is URI-encoded here for the same reason as in
                                // UpsertCardRoute, and parseValue likewise decodes the JSON
                                // without calling Uri.decode.
                                override fun serializeAsValue(value: UpsertFrequentCompanionScreenModel): String {
                                    return Uri.encode(
                                        Json.encodeToString(UpsertFrequentCompanionScreenModel.serializer(), value)
                                    )
                                }

                                override fun put(
                                    bundle: Bundle,
                                    key: String,
                                    value: UpsertFrequentCompanionScreenModel
                                ) {
                                    bundle.putString(
                                        key,
                                        Json.encodeToString(UpsertFrequentCompanionScreenModel.serializer(), value)
                                    )
                                }
                            }
                    )

                /**
                 * The saved arguments are read back through the JSON NavType in typeMap.
                 */
                fun from(savedStateHandle: SavedStateHandle): UpsertFrequentCompanionRoute {
                    return savedStateHandle.toRoute<UpsertFrequentCompanionRoute>(typeMap = typeMap)
                }
            }
        }

    }
}
