/*
 * Depth-limited, depth-first search for the first non-empty label text in a view subtree, checking
 * a node before its children.
 */
package com.lanvotro.instrument.internal;

public final class TextFinder {
    public final String findText(ViewNode node, int depth) {
        // Depth counts levels including this one: 1 checks only the node itself, while 5 reaches
        // four levels below it.
        if (depth <= 0) {
            return "";
        }
        if (node instanceof DomNode.TextNode) {
            String text = ((DomNode.TextNode) node).getLabelText();
            if (!StringUtils2.isEmpty(text)) {
                return text;
            }
        }
        var children = node.getChildren();
        for (var child : children) {
            String text = findText(child, depth - 1);
            if (!StringUtils2.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }
}
