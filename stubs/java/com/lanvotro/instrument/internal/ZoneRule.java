package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ZoneRule (not in the tree): only what the package's own files call. */
public final class ZoneRule {
    private final String id;
    private final String className;
    private final String key;
    private final String text;
    private final String label;
    private final int[] path;
    private final ZoneAction action;

    public ZoneRule(String id, String className, String key, String text, String label, int[] path, ZoneAction action) {
        this.id = id == null ? "" : id;
        this.className = className == null ? "" : className;
        this.key = key == null ? "" : key;
        this.text = text == null ? "" : text;
        this.label = label == null ? "" : label;
        this.path = path == null ? new int[0] : path;
        this.action = action;
    }

    public final String getId() { return id; }
    public final String getClassName() { return className; }
    public final String getKey() { return key; }
    public final String getText() { return text; }
    public final String getLabel() { return label; }
    public final int[] getPath() { return path; }
    public final ZoneAction getAction() { return action; }
}
