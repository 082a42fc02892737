/*
 * Holds the shared Moshi instance and the helpers that carry values through navigation routes.
 * putArg serializes a value to JSON and URI-encodes it so it fits in a route string. getArg
 * decodes and parses it on the receiving side through the same moshi, so custom adapters and
 * polymorphic labels match on both ends. findArg reads a raw string argument from a back stack
 * entry, and getList parses a JSON array into a typed list.
 */
package com.quanorex.android.presentation.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.helpers.IsoOffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.LocalDateAdapter
import com.quanorex.android.common.common.helpers.LocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.NullToEmptyStringAdapter
import com.quanorex.android.common.common.helpers.OffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.ShortLocalDateTimeAdapter
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Built once, on first access. Moshi consults adapters in the order they are added, so the null
 * and date adapters take precedence over the reflective Kotlin factory. SummaryItem subtypes are
 * chosen by the moshiType field, and both VEHICLE_RENTAL and BOB decode to SummaryGenericItem.
 */
val moshi: Moshi by lazy {
    Moshi.Builder()
        .add(NullToEmptyStringAdapter())
        .add(LocalDateAdapter())
        .add(LocalDateTimeAdapter())
        .add(ShortLocalDateTimeAdapter())
        .add(OffsetDateTimeAdapter())
        .add(IsoOffsetDateTimeAdapter())
        .add(KotlinJsonAdapterFactory())
        .add(PolymorphicJsonAdapterFactory.of(AncillariesSummaryModel.SummaryItem::class.java, "moshiType")
            .withSubtype(AncillariesSummaryModel.SummarySeatItem::class.java, "SEAT")
            .withSubtype(AncillariesSummaryModel.SummaryItemBaggage::class.java, "BAGGAGE")
            .withSubtype(AncillariesSummaryModel.SummaryItemInsurance::class.java, "INSURANCE")
            .withSubtype(AncillariesSummaryModel.SummaryItemUpgrading::class.java, "UPGRADING")
            .withSubtype(AncillariesSummaryModel.SummaryGenericItem::class.java, "VEHICLE_RENTAL")
            .withSubtype(AncillariesSummaryModel.SummaryGenericItem::class.java, "BOB")
            .withSubtype(AncillariesSummaryModel.SummaryItemPreorder::class.java, "PREORDER")
            .withSubtype(AncillariesSummaryModel.SummaryItemSpecialBaggage::class.java, "SPECIAL_EQUIPMENT")
            .withSubtype(AncillariesSummaryModel.SummaryItemFlexibility::class.java, "FLEXIBILITY_ON_DEMAND")
            .withSubtype(AncillariesSummaryModel.SummaryItemSpecialMealsAncillary::class.java, "SPECIAL_MEALS")
            .withSubtype(AncillariesSummaryModel.SummaryItemPriorityBoarding::class.java, "PRIORITY_BOARDING")
        )
        .build()
}

/**
 * requireNotNull throws IllegalArgumentException when the entry has no arguments or no string
 * under arg.key; otherwise the string is cast to T.
 */
inline fun <reified T> NavBackStackEntry.findArg(arg: NavArgsKeys) =
    requireNotNull(arguments?.getString(arg.key)) as T

fun <T> getList(jsonArray: String, clazz: Class<T>): List<T>? {
    // Wraps clazz in a list type so each element is parsed as clazz: with clazz = Foo, "[{…},{…}]"
    // yields two Foo.
    val type = Types.newParameterizedType(MutableList::class.java, clazz)
    val adapter: JsonAdapter<List<T>> = moshi.adapter<List<T>>(type).lenient()
    // Lenient mode tolerates slightly malformed JSON; any parse error returns null.
    return try {
        adapter.fromJson(jsonArray)
    } catch (e: Exception) {
        return null
    }
}

inline fun <reified T> putArg(value: T): String {
    return try {
        // T::class.java is the erased class, so the adapter does not see the type arguments of a
        // generic T. A serialization error returns an empty string.
        Uri.encode(moshi.adapter(T::class.java).toJson(value))
    } catch (e: Exception) {
        ""
    }
}

inline fun <reified T> getArg(value: String): T? {
    return try {
        // Reverses putArg by URI-decoding before parsing; any failure returns null.
        moshi.adapter(T::class.java).fromJson(Uri.decode(value))
    } catch (e: Exception) {
        null
    }
}

@Deprecated("DELETE FUNCTION WHEN ALL CORE ARE MIGRATED TO IBERIA MODULE")
inline fun <reified T> putCoreArg(value: T): String {
    // Unlike putArg, serialization exceptions reach the caller.
    return Uri.encode(moshi.adapter(T::class.java).toJson(value))
}

/**
 * Registers the destination of navItem under its completeRoute pattern, with the arguments the
 * item declares.
 */
fun NavGraphBuilder.composable(
    navItem: NavItem,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composable(route = navItem.completeRoute, arguments = navItem.args, content = content)
