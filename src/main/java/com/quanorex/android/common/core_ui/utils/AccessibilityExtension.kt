/*
 * Wraps single Compose semantics properties in Modifier extensions for accessibility services,
 * plus string helpers that make a screen reader voice text character by character. Most modifiers
 * add a non-merging semantics node, so each sets one property on the element it decorates.
 * accessibilityBlock merges children into one node, and accessibilityClear replaces the subtree's
 * semantics with an empty set.
 */
package com.quanorex.android.common.core_ui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex

/**
 * Merging descendants makes the children read as a single focusable element, and the optional
 * properties apply to that merged node.
 */
fun Modifier.accessibilityBlock(properties: SemanticsPropertyReceiver.() -> Unit = {}): Modifier {
    return semantics(mergeDescendants = true, properties = properties)
}

fun Modifier.accessibilityClear(): Modifier {
    // The empty block drops all semantics from this node and its children, so the whole subtree is
    // silent to accessibility services.
    return this.clearAndSetSemantics {  }
}

fun Modifier.accessibilityDescription(description:String):Modifier  {
    return this.semantics(mergeDescendants = false) {
        contentDescription = description
    }
}

fun Modifier.accessibilityHide():Modifier  {
    return this.semantics(mergeDescendants = false) {
       hideFromAccessibility()
    }
}

fun Modifier.accessibilityState(state:String):Modifier  {
    return this.semantics(mergeDescendants = false) {
        stateDescription= state
    }
}
fun Modifier.accessibilityGetFocused(shouldFocused: Boolean):Modifier  {
    return this.semantics(mergeDescendants = false) {
        focused = shouldFocused
    }
}
fun Modifier.accessibilityTabRole():Modifier  {
    return this.semantics(mergeDescendants = false) {
        role = Role.Tab
    }
}
fun Modifier.accessibilityBtnRole():Modifier  {
    return this.semantics(mergeDescendants = false) {
        role = Role.Button
    }
}
fun Modifier.accessibilityDropDownRole():Modifier  {
    return this.semantics(mergeDescendants = false) {
        role = Role.DropdownList
    }
}
fun Modifier.accessibilitySwitchRole():Modifier  {
    return this.semantics(mergeDescendants = false) {
        role = Role.Switch
    }
}
fun Modifier.accessibilityClick(clickDescription :String?=null ,onClick: () -> Unit):Modifier  {
    return this.semantics(mergeDescendants = false) {
        onClick(clickDescription) {
            onClick()
            // Returning true reports the action as handled.
            true
        }
    }
}

fun Modifier.accessibilityLongClick(clickDescription :String?=null ,onClick: () -> Unit):Modifier  {
    return this.semantics(mergeDescendants = false) {
        onLongClick(clickDescription) {
            onClick()
            true
        }
    }
}
/**
 * Marks this node as a group, so children's traversal indexes are ordered within it.
 */
fun Modifier.accessibilityGroupOrder():Modifier  {
    return this.semantics(mergeDescendants = false) {
        isTraversalGroup = true
    }
}
/**
 * Within a traversal group, nodes with lower index values are visited first.
 */
fun Modifier.accessibilityOrder(index:Float):Modifier  {
    return this.semantics(mergeDescendants = false) {
        traversalIndex =index
    }
}

fun Modifier.accessibilityAnnounceChange(): Modifier {
    return this.semantics(mergeDescendants = false) {
        // A polite live region announces content changes without interrupting speech already in
        // progress.
        liveRegion = LiveRegionMode.Polite
    }
}

fun String.transformForAccessibility(): String {
    // "123" becomes "1 2 3", so each character is spoken separately.
    return this.toCharArray().joinToString(" ")
}

fun String.transformWithIconForAccessibility(): String {
    // Each "[icon" marker becomes a comma before spacing, so "Pay[icon" gives "P a y ,".
    return this.replace("[" + "icon", ",").transformForAccessibility()
}
