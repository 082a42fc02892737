/*
 * Enumerates the three operations on a frequent companion: delete, save and update.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

enum class FrequentCompanionActionType {
    DELETE,
    SAVE,
    UPDATE
}
