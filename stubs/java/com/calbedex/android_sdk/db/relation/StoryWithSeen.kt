// Stand-in for the stories SDK's com.calbedex.android_sdk.db.relation.StoryWithSeen (not in the tree, not
// served): a story with its seen record.
package com.calbedex.android_sdk.db.relation

import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity

data class StoryWithSeen(val story: StoryEntity, val seen: SeenEntity?)
