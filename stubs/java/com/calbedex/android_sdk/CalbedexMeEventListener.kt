// Stand-in for the stories SDK's com.calbedex.android_sdk.CalbedexMeEventListener (not in the tree, not
// served): the callbacks the app overrides and the tree's StorySeenCoroutine calls. All do nothing by default.
package com.calbedex.android_sdk

import com.calbedex.android_sdk.db.relation.StoryWithSeen
import org.json.JSONObject

abstract class CalbedexMeEventListener {
    open fun onAction(type: String, data: JSONObject) {}

    open fun onStoryOpened(story: StoryWithSeen, index: Int) {}

    open fun onStoryFinished(story: StoryWithSeen, index: Int) {}

    open fun onStoryShared(story: StoryWithSeen) {}

    open fun onFail(error: CalbedexMeError) {}

    open fun onLoad(widgetId: Long, stories: List<StoryWithSeen>) {}
}
