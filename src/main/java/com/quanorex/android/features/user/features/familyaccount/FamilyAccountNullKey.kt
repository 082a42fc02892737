package com.quanorex.android.features.user.features.familyaccount

// Default item key: no explicit key for any item.
object FamilyAccountNullKey : Function1<Any?, Any?> {
    /**
     * One shared instance whose result never depends on the item.
     */
    override fun invoke(item: Any?): Any? = null
}
