package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ViewNode (not in the tree): only what the package's own files call. */
import java.util.ArrayList;
import java.util.List;

public class ViewNode {
    public final String className;
    private final Object view;
    private final String id;
    private final String text;
    private ViewNode parent;
    private final List<ViewNode> children = new ArrayList<>();

    public ViewNode(Object view, String className, String id, String text) {
        this.view = view;
        this.className = className == null ? "" : className;
        this.id = id == null ? "" : id;
        this.text = text == null ? "" : text;
    }

    public final void addChild(ViewNode child) {
        child.parent = this;
        children.add(child);
    }

    public final Object getView() { return view; }

    public final String getId() { return id; }

    public final String getText() { return text; }

    public final ViewNode getParent() { return parent; }

    public final List<ViewNode> getChildren() { return children; }
}
