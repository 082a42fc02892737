// Stand-in for the stories SDK's com.calbedex.android_sdk.db.entity.SeenEntity (not in the tree, not served).
package com.calbedex.android_sdk.db.entity

data class SeenEntity(val storyId: Long)
