/*
 * Returns contentType applied to items[index], so index must lie within the list's bounds.
 */
package com.quanorex.android.features.user.features.familyaccount

class FamilyAccountContentTypeLambda2(
    private val contentType: (Any?) -> Any?, private val items: List<Any?>,
) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
