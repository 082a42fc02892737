package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class t, not in the tree: only what the package's own files call. */
import androidx.compose.ui.node.LayoutNode;

final class t {
    /** Wraps a layout node; other objects have no wrapper here. */
    static gq<?> a(Object node) {
        return node instanceof LayoutNode ? new ac((LayoutNode) node) : null;
    }
}
