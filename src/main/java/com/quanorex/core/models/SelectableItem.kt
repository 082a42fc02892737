/*
 * Read-only contract for an item that exposes an id, a label and an optional source object.
 */
package com.quanorex.core.models

interface SelectableItem {
    val id: String
    val label: String
    val originalReference: Any?
}
