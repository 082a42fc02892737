// Stand-in for the stories SDK's com.calbedex.android_sdk.repository.mapper.Mapper (not in the tree, not
// served): the interface the tree's WidgetMapper implements.
package com.calbedex.android_sdk.repository.mapper

internal interface Mapper<R, E> {
    fun fromRemote(r: R): E
}
