package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal DomNode (not in the tree): only what the package's own files call. */
public final class DomNode {
    public static class TextNode extends ViewNode {
        private final String labelText;

        public TextNode(Object view, String className, String id, String labelText) {
            super(view, className, id, labelText);
            this.labelText = labelText;
        }

        public final String getLabelText() { return labelText; }
    }
}
