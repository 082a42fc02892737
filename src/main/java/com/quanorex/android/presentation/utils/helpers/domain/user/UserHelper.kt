/*
 * Maps user categories to card level label and card image resources, and maps two-letter card type
 * codes to drawables for card icons and logos. The two Category `when` expressions have no else
 * branch, so adding a Category value will not compile until a branch is added here. The two code
 * tables are string matches: they are exact and case-sensitive, and an unknown code falls back to
 * ic_card_none.
 */
package com.quanorex.android.presentation.utils.helpers.domain.user

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quanorex.android.domain.entities.user.User.Category
import com.quanorex.android.presentation.R

@get:StringRes
internal val Category.cardLevelNameResourceId: Int
    get() = when (this) {
        Category.Clasica -> R.string.label_card_level_clasica
        Category.Plata -> R.string.label_card_level_plata
        Category.Oro -> R.string.label_card_level_oro
        Category.Platino -> R.string.label_card_level_platino
        Category.Infinita -> R.string.label_card_level_infinita
        Category.Infinitaprime -> R.string.label_card_level_infinita_prime
    }

@get:DrawableRes
internal val Category.cardImageResource: Int
    get() = when (this) {
        Category.Clasica -> R.drawable.ic_ibplus_clasica
        Category.Plata -> R.drawable.ic_ibplus_plata
        Category.Oro -> R.drawable.ic_ibplus_oro
        Category.Platino -> R.drawable.ic_ibplus_platino
        Category.Infinita -> R.drawable.ic_ibplus_infinita
        Category.Infinitaprime -> R.drawable.ic_ibplus_infinita_prime
    }

/**
 * For example, "VI" yields ic_logo_visa, while "vi" or "XX" yields ic_card_none.
 */
@DrawableRes
internal fun getCardIconResourceForType(type: String): Int =
    when (type) {
        "AX" -> R.drawable.ic_logo_american
        "DC" -> R.drawable.ic_logo_diners
        "TP" -> R.drawable.ic_logo_uatp
        "UP" -> R.drawable.ic_logo_union_pay
        "VI" -> R.drawable.ic_logo_visa
        "CA" -> R.drawable.ic_logo_mastercard
        "CB" -> R.drawable.ic_logo_carteblanche
        else -> R.drawable.ic_card_none
    }

/**
 * Same code table as getCardIconResourceForType except "CA", which yields ic_card_mastercard here
 * rather than ic_logo_mastercard.
 */
@DrawableRes
internal fun getCardLogoResourceForType(type: String): Int =
    when (type) {
        "AX" -> R.drawable.ic_logo_american
        "DC" -> R.drawable.ic_logo_diners
        "TP" -> R.drawable.ic_logo_uatp
        "UP" -> R.drawable.ic_logo_union_pay
        "VI" -> R.drawable.ic_logo_visa
        "CA" -> R.drawable.ic_card_mastercard
        "CB" -> R.drawable.ic_logo_carteblanche
        else -> R.drawable.ic_card_none
    }
