/*
 * State record serializable by both kotlinx and Java; id and picker key use actualCode, while
 * label, toString and picker text use description, with null read as empty.
 */
package com.quanorex.core.services.loc.responses.entities

import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.SelectableItem
import kotlinx.serialization.Serializable

@Serializable
data class State(
    val code: String? = null,
    val normalizedCode: String? = null,
    val description: String? = null
) : SelectableItem, java.io.Serializable {
    constructor(code: String, description: String) : this(
        code, null, description
    )

    /**
     * Uses the one string as both code and description.
     */
    constructor(state: String) : this(state, null, state)

    // Prefers the normalized code, falling back to the raw code
    val actualCode: String
        get() = normalizedCode ?: code.orEmpty()

    override val id: String get() = actualCode
    override val label: String get() = description.orEmpty()

    override fun toString(): String {
        return description.orEmpty()
    }

    fun toPickerSelectable(): PickerSelectable {
        return PickerSelectable(actualCode, this, description.orEmpty(), false)
    }

    override val originalReference: Any get() = this
}
