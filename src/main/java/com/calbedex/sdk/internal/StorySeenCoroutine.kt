/*
 * Stores the story as seen only when an active viewer is showing that same story, then saves it
 * through the repository and broadcasts it on the event bus. Afterwards it reports the story as
 * finished to the SDK listener, with its index in the adapter.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.slider.StoryViewer

suspend fun storySeenCoroutine(viewer: StoryViewer, storyId: Long?) {
    // Only the story currently shown by an active viewer is stored as seen
    if (viewer.isViewed && storyId != null && storyId == viewer.storyId) {
        val seen = SeenEntity(storyId)
        viewer.storiesRepository.insertSeen(seen)
        EventBus.notifyStorySeen(seen)
    }

    // This runs even when the seen check fails. A null or unmatched id leaves get null, so no
    // finished callback fires.
    val get: StoryWithSeen? = viewer.sliderAdapter.getStories().firstOrNull { it.story.id == storyId }

    if (get != null) {
        CalbedexMe.getInstance().eventListener?.onStoryFinished(get,
            viewer.sliderAdapter.getStories().indexOf(get))
    }
}
