/*
 * Lists four check-in status codes: CHECKED, CHECKABLE, UNCHECKABLE and UNKNOWN.
 */
package com.quanorex.android.domain.entities.home

enum class CheckinStatusCodeDomainModel {
    CHECKED,
    CHECKABLE,
    UNCHECKABLE,
    UNKNOWN
}
