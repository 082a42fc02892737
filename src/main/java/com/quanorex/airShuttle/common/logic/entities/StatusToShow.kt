/*
 * Lists the states a status can be shown in: checked, checkable, uncheckable or pending.
 */
package com.quanorex.airShuttle.common.logic.entities

enum class StatusToShow {
    CHECKED,
    CHECKABLE,
    UNCHECKABLE,
    PENDING
}
