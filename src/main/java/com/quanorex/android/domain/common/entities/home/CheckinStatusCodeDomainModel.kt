/*
 * Enumerates the four check-in status codes that CheckinStatusDomainModel carries.
 */
package com.quanorex.android.domain.common.entities.home

enum class CheckinStatusCodeDomainModel {
    CHECKED,
    CHECKABLE,
    UNCHECKABLE,
    UNKNOWN
}
