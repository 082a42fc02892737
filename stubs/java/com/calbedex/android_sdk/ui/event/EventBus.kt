// Stand-in for the stories SDK's com.calbedex.android_sdk.ui.event.EventBus (not in the tree, not served):
// notifyStorySeen as the tree's StorySeenCoroutine calls it. There are no subscribers.
package com.calbedex.android_sdk.ui.event

import com.calbedex.android_sdk.db.entity.SeenEntity

object EventBus {
    fun notifyStorySeen(seen: SeenEntity) {
    }
}
