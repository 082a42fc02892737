/*
 * The five kinds of marketing permission that a MarketingPermissionModel can refer to.
 */
package com.quanorex.android.domain.user.profile.entities

enum class MktPermissionType{
    MAGAZINE,
    COMMERCIAL_CAMPAIGN,
    NEWSLETTER,
    SURVEYS,
    QUALITY_COMMITMENT
}
