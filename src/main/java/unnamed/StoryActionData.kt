/*
 * Serializable pairing of a type string with its action model, compared by value.
 */
package unnamed

import java.io.Serializable

data class StoryActionData(
    val type: String,
    val data: StoryActionModel
): Serializable
