/*
 * Serializable value holder of five nullable strings, any of which may be absent.
 */
package unnamed

import java.io.Serializable

data class StoryActionModel(
    val buttonType: String?,
    val id: String?,
    val tupleOne: String?,
    val tupleTwo: String?,
    val value: String?
): Serializable
