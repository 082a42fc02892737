/*
 * Shows the reels widget and routes SDK events back to the caller. On ON_CREATE it installs an
 * event listener on the CalbedexMe singleton. The listener turns action JSON into StoryActionData
 * and dispatches buttons and likes, reports opened story names, and maps load results onto
 * onFinishLoading. It then renders CalbedexMeReels with two fixed list ids.
 */
package com.quanorex.android.common.core_ui.storifyme

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.quanorex.android.common.core_ui.model.ActionType
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.CalbedexMeEventListener
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import org.json.JSONObject
import unnamed.StoryActionData

@Composable
fun ListOfReels(
    modifier: Modifier = Modifier,
    lang: String,
    customerId: String,
    showAsGrid: Boolean,
    showLikesOnly: Boolean,
    onFinishLoading: (Boolean) -> Unit,
    onUserAction: (schemeUrl: String, category: String) -> Unit,
    onLikeToggle: (like: Boolean, storyId: String) -> Unit,
    onReelClicked: (reelName: String) -> Unit
) {

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Registered only on ON_CREATE, on the shared CalbedexMe instance, so every
                // widget's events reach these callbacks.
                CalbedexMe.getInstance().setEventListener(object: CalbedexMeEventListener() {
                    override fun onAction(type: String, data: JSONObject) {
                        Log.d("CalbedexMe", "onAction() $type: $data")
                        try {
                            // The SDK's JSONObject is turned into a string so Gson can map it to
                            // StoryActionData. Any exception while parsing or dispatching is only
                            // logged below.
                            val action = Gson().fromJson(data.toString(), StoryActionData::class.java)
                            // Action types other than button, like and unlike are ignored without
                            // a log beyond the one above.
                            when (action.type) {
                                // A null scheme URL or category is passed on as an empty string.
                                ActionType.BUTTON.type -> onUserAction(action.data.tupleOne.orEmpty(), action.data.tupleTwo.orEmpty())
                                // Like and unlike share one callback and are told apart by the
                                // boolean. A missing story id arrives as an empty string.
                                ActionType.LIKE_STORY.type -> onLikeToggle(true, action.data.id.orEmpty())
                                ActionType.UNLIKE_STORY.type -> onLikeToggle(false, action.data.id.orEmpty())
                            }
                        } catch (e: Exception) {
                            Log.d("CalbedexMe", "onAction() exception: $e")
                        }
                    }

                    override fun onStoryOpened(story: StoryWithSeen, index: Int) {
                        super.onStoryOpened(story, index)
                        // The story name is lowercased and null becomes empty, e.g. "Summer Sale"
                        // gives "summer sale".
                        onReelClicked(story.story.name.orEmpty().lowercase())
                    }

                    override fun onStoryShared(story: StoryWithSeen) {
                        Log.d("CalbedexMe", "onStoryShared() $story")
                    }

                    override fun onFail(error: CalbedexMeError) {
                        // Any failure reports false, the same result as a load that returned no
                        // stories.
                        onFinishLoading(false)
                    }

                    override fun onLoad(widgetId: Long, stories: List<StoryWithSeen>) {
                        // The result is true only if at least one story came back. widgetId is
                        // ignored, so grid and horizontal loads report the same way.
                        onFinishLoading(stories.isNotEmpty())
                    }
                })
            }
            else -> {}
        }

    }

    // Both list IDs are always passed; CalbedexMeReels picks one from showAsGrid.
    CalbedexMeReels(
        modifier = modifier,
        horizontalListId = 7907,
        gridListId = 7933,
        customerId = customerId,
        lang = lang,
        showAsGrid = showAsGrid,
        showLikesOnly = showLikesOnly
    )
}
