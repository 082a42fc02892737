/*
 * Maps user card categories to label strings and card images, and two-letter card type codes to
 * drawable logos for display. The two category getters cover the same eight categories with no
 * else branch. The two code functions share a fallback to ic_card_none and differ only in the
 * drawable chosen for CA.
 */
package com.quanorex.android.common.core_ui.utils.helpers.domain.user

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.domain.common.entities.user.User

/**
 * With no else branch, a new Category value will not compile until it has a label here and an
 * image in cardImageResource.
 */
val User.Category.cardLevelNameResourceId: Int
    @StringRes get() {
        return when (this) {
            User.Category.Clasica -> CommonR.string.label_card_level_clasica
            User.Category.Plata -> CommonR.string.label_card_level_plata
            User.Category.Oro -> CommonR.string.label_card_level_oro
            User.Category.Platino -> CommonR.string.label_card_level_platino
            User.Category.PlatinoPrime -> CommonR.string.label_card_level_platino_prime
            User.Category.Infinita -> CommonR.string.label_card_level_infinita
            User.Category.Infinitaprime -> CommonR.string.label_card_level_infinita_prime
            User.Category.IsKid -> CommonR.string.label_card_level_kids
        }
    }

/**
 * Keep this in step with cardLevelNameResourceId; both must cover the same categories.
 */
val User.Category.cardImageResource: Int
    @DrawableRes get() {
        return when (this) {
            User.Category.Clasica -> CommonR.drawable.img_user_card_clasica
            User.Category.Plata -> CommonR.drawable.img_user_card_plata
            User.Category.Oro -> CommonR.drawable.img_user_card_oro
            User.Category.Platino -> CommonR.drawable.img_user_card_platino
            User.Category.PlatinoPrime -> CommonR.drawable.img_user_card_platino_prime
            User.Category.Infinita -> CommonR.drawable.img_user_card_infinita
            User.Category.Infinitaprime -> CommonR.drawable.img_user_card_infinita_prime
            User.Category.IsKid -> CommonR.drawable.img_user_card_kids
        }
    }

/**
 * Matching is exact and case-sensitive, so an empty string, a lowercase code or an unlisted code
 * all return ic_card_none.
 */
fun getCardIconResourceForType(type: String): Int {
    return when (type) {
        "AX" -> R.drawable.ic_logo_american
        "DC" -> R.drawable.ic_logo_diners
        "TP" -> R.drawable.ic_logo_uatp
        "UP" -> R.drawable.ic_logo_union_pay
        "VI" -> R.drawable.ic_logo_visa
        "CA" -> R.drawable.ic_logo_mastercard
        "CB" -> R.drawable.ic_logo_carteblanche
        else -> R.drawable.ic_card_none
    }
}

/**
 * Same as getCardIconResourceForType except CA, which gives ic_card_mastercard instead of
 * ic_logo_mastercard; add any new code to both functions.
 */
fun getCardLogoResourceForType(type: String): Int {
    return when (type) {
        "AX" -> R.drawable.ic_logo_american
        "DC" -> R.drawable.ic_logo_diners
        "TP" -> R.drawable.ic_logo_uatp
        "UP" -> R.drawable.ic_logo_union_pay
        "VI" -> R.drawable.ic_logo_visa
        "CA" -> R.drawable.ic_card_mastercard
        "CB" -> R.drawable.ic_logo_carteblanche
        else -> R.drawable.ic_card_none
    }
}
