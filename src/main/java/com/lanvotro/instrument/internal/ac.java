/*
 * Wraps a Compose LayoutNode so it can be walked like other nodes. a() finds the node's parent, or
 * at the root its AndroidComposeView owner; b() passes that result to t.a; c() hands back the node
 * itself.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ac implements gq {

    private final LayoutNode a;

    ac(LayoutNode layoutNode) {
        this.a = layoutNode;
    }

    @Override
    public final p.b a(boolean isVisible) {
        return new p.a_2(
                a,
                isVisible);
    }

    @Override
    public final Object a() {
        LayoutNode parent = a == null ? null : (LayoutNode) an.a(a, "getParent");
        // A detached node yields null. An attached node with no parent returns its owner only when
        // that owner is an AndroidComposeView, and otherwise also yields null.
        if (a.isAttached()) {
            if (parent != null) {
                return parent;
            } else {
                Object owner = a == null ? null : an.a(a, "getOwner");
                if (owner instanceof AndroidComposeView) {
                    return owner;
                }
            }
        }
        return null;
    }

    @Override
    public final gq<?> b() {
        return t.a(a());
    }

    @Override
    public final Object c() {
        return a;
    }
}
