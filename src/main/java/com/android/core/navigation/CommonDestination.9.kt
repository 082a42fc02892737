package com.android.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.android.core.navigation.model.user.familyaccount.AcceptInvitationScreenModel
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * ============================================================================
 *  NAVIGATION DESTINATION INDEX
 * ============================================================================
 *
 *  Navigation destinations in a hierarchical, domain-driven structure.
 *
 *  --------------------------------------------------------------------------
 *  Navigation Structure:
 *  --------------------------------------------------------------------------
 *
 *  LEVEL 1: Top-Level Areas
 *    - The main sections of the application.
 *    - Example: UserArea.
 *
 *  LEVEL 2: Domains
 *    - Logical groupings or functional areas within an area.
 *    - Example: Within UserArea, we have `FamilyAccount`.
 *
 *  LEVEL 3: Routes & Models
 *    - The concrete destinations and their data contracts.
 *    - `[Name]Route`: The `@Serializable` class that defines the destination.
 *    - `[Name]ScreenModel`: The `@Serializable` class for navigation arguments.
 */


@Serializable
sealed class CommonDestination: NavDestination {
    /**
     * These objects only group routes by name. The destinations are the nested CommonDestination
     * subclasses.
     */
    object UserAreaRoutes {
        object FamilyAccount {
            @Serializable
            data class FamilyAccountHomeRoute(
                val screenModel: FamilyAccountScreenModel
            ) : CommonDestination() {
                companion object {
                    // The screen model travels as a JSON string argument.
                    val typeMap: Map<KType, NavType<FamilyAccountScreenModel>> = mapOf(
                        typeOf<FamilyAccountScreenModel>() to object : NavType<FamilyAccountScreenModel>(isNullableAllowed = false) {
                            // Returns null only when the key is absent. Malformed JSON throws
                            // instead.
                            override fun get(bundle: Bundle, key: String): FamilyAccountScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<FamilyAccountScreenModel>(it) }

                            // Json.decodeFromString throws a SerializationException on malformed
                            // or mismatched input.
                            override fun parseValue(value: String): FamilyAccountScreenModel =
                                Json.decodeFromString<FamilyAccountScreenModel>(value)

                            // Percent-encoding stops the JSON's quotes, braces and slashes from
                            // breaking the route string that carries this argument.
                            override fun serializeAsValue(value: FamilyAccountScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            // The bundle holds the raw JSON without percent-encoding, so get reads
                            // it back without decoding.
                            override fun put(bundle: Bundle, key: String, value: FamilyAccountScreenModel) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )

                    /**
                     * toRoute needs this same typeMap to rebuild screenModel. The destination must
                     * be registered with it too, or the custom type has no NavType.
                     */
                    fun from(savedStateHandle: SavedStateHandle) =
                        savedStateHandle.toRoute<FamilyAccountHomeRoute>(
                            typeMap = typeMap
                        )
                }
            }

            @Serializable
            data class AcceptInvitationRoute(
                val screenModel: AcceptInvitationScreenModel
            ) : CommonDestination() {
                companion object {
                    // The screen model travels as a JSON string argument.
                    val typeMap: Map<KType, NavType<AcceptInvitationScreenModel>> = mapOf(
                        typeOf<AcceptInvitationScreenModel>() to object : NavType<AcceptInvitationScreenModel>(isNullableAllowed = false) {
                            override fun get(bundle: Bundle, key: String): AcceptInvitationScreenModel? =
                                bundle.getString(key)?.let { Json.decodeFromString<AcceptInvitationScreenModel>(it) }

                            override fun parseValue(value: String): AcceptInvitationScreenModel =
                                Json.decodeFromString<AcceptInvitationScreenModel>(value)

                            // Encoded for the same reason as in FamilyAccountHomeRoute, so JSON
                            // characters cannot split the route.
                            override fun serializeAsValue(value: AcceptInvitationScreenModel): String =
                                Uri.encode(Json.encodeToString(value))

                            // Stored as plain JSON, matching the decode in get.
                            override fun put(bundle: Bundle, key: String, value: AcceptInvitationScreenModel) {
                                bundle.putString(key, Json.encodeToString(value))
                            }
                        }
                    )
                    /**
                     * Pass this typeMap here and where the destination is registered, so
                     * screenModel can be decoded.
                     */
                    fun from(savedStateHandle: SavedStateHandle) =
                        savedStateHandle.toRoute<AcceptInvitationRoute>(
                            typeMap = typeMap
                        )
                }
            }

            /**
             * Takes no arguments, so it needs no typeMap.
             */
            @Serializable
            data object ConfirmBirthRoute : CommonDestination()
        }
    }
}
