// Stand-in for the stories SDK's com.calbedex.android_sdk.ui.slider.StoryViewer (not in the tree, not
// served): the members the tree's StorySeenCoroutine reads. It never shows a story: not viewed, no stories.
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen

class StoryViewer {
    val isViewed: Boolean = false
    val storyId: Long? = null
    val storiesRepository = StoriesRepository()
    val sliderAdapter = SliderAdapter()

    class StoriesRepository {
        suspend fun insertSeen(seen: SeenEntity) {
        }
    }

    class SliderAdapter {
        fun getStories(): List<StoryWithSeen> = emptyList()
    }
}
