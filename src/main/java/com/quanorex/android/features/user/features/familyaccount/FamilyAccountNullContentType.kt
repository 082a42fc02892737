package com.quanorex.android.features.user.features.familyaccount

// Default content type: no explicit content type for any item.
object FamilyAccountNullContentType : Function1<Any?, Any?> {
    /**
     * Null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
