/*
 * Registers a callback for AnimatedContent layouts that reports their states to the collector from
 * ft.a().W(). For a matching measure policy it reaches transitionState through rootScope. It
 * passes that object's currentState$delegate field and the callback to k.a. The callback compares
 * the current state it receives with the scope's target state.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;
import androidx.navigation.NavBackStackEntry;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class ah {

    public static void a(cz layoutInfo, LayoutNode layoutNode) {
        try {
            // Any other measure policy is ignored. A null f, or a missing field, throws into the
            // outer catch, which drops it.
            if (layoutInfo.f.equals("AnimatedContentMeasurePolicy")) {
                Object rootScope = an.b(layoutNode.getMeasurePolicy(), "rootScope", "transition");
                if (rootScope != null) {
                    Object transitionState = an.b(rootScope, "transitionState");
                    if (transitionState != null) {
                        Field field = transitionState.getClass().getDeclaredField("currentState$delegate");
                        // Only a weak reference and the node's hash are captured, so the callback
                        // does not keep the scope or the node alive. Once the scope has been
                        // collected, the callback does nothing.
                        final WeakReference rootScopeRef = new WeakReference<>(rootScope);
                        final int layoutNodeHash = layoutNode.hashCode();

                        k.a(transitionState, field, currentState -> {
                            try {
                                Object rootScope1 = rootScopeRef.get();
                                if (rootScope1 != null) {
                                    Object targetState = an.a(rootScope1, "getTargetState");
                                    // Counts as navigation only when q.d() is true and both states
                                    // are NavBackStackEntry instances.
                                    boolean isNavigation = (q.d() && currentState instanceof NavBackStackEntry && targetState instanceof NavBackStackEntry);
                                    gd collector = ft.a().W();
                                    fx transition = new fx(
                                            layoutNodeHash,
                                            currentState,
                                            targetState,
                                            isNavigation
                                    );
                                    if (currentState == null || currentState.equals(targetState)) {
                                        // same state or not initialized: Content
                                        collector.b(transition);
                                    } else {
                                        // differing states and non-null: Transition
                                        collector.a(transition);
                                    }
                                }
                            } catch (Throwable ignored) {
                                // don't propagate to client code
                            }
                        });
                    }
                }
            }
        } catch (Throwable ignored) {
            // don't propagate to client code
        }
    }
}
