// Stand-in for the stories SDK's story row (not in the tree, not served): the id and name read through
// StoryWithSeen.story by the app and the tree's StorySeenCoroutine.
package com.calbedex.android_sdk.db.entity

data class StoryEntity(val id: Long, val name: String?)
