/*
 * Indexes impression entries two ways. A WeakHashMap keys them by their live view object, so a
 * collected view drops out without an explicit remove. A ConcurrentHashMap keys them by zone id,
 * and only that map drives getAll and isEmpty. add, rebind, remove and detach keep the two maps in
 * step, while detach keeps the entry under its id but unlinks it from its view.
 */
package com.lanvotro.instrument.internal;

import java.util.Collection;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ImpressionCache {
    private final WeakHashMap<Object, ImpressionEntry> viewMap;
    private final ConcurrentHashMap<String, ImpressionEntry> idMap;

    public ImpressionCache() {
        this.viewMap = new WeakHashMap<>();
        this.idMap = new ConcurrentHashMap<>();
    }

    public final ImpressionEntry getByObject(Object obj) {
        return this.viewMap.get(obj);
    }

    public final ImpressionEntry getById(String str) {
        return this.idMap.get(str);
    }

    public final Collection<ImpressionEntry> getAll() {
        return this.idMap.values();
    }

    public final void add(ImpressionEntry impressionEntry) {
        Object obj = impressionEntry.getRef().getTarget();
        // An entry whose view has already been collected goes into neither map.
        if (obj != null) {
            this.viewMap.put(obj, impressionEntry);
            this.idMap.put(impressionEntry.getId(), impressionEntry);
        }
    }

    /**
     * An unknown id does nothing. Otherwise the old view key is removed before the new one is put,
     * so the entry stays reachable under one view only.
     */
    public final void rebind(String str, ViewRef viewRef) {
        ImpressionEntry impressionEntry = this.idMap.get(str);
        if (impressionEntry != null) {
            Object old = impressionEntry.getRef().getTarget();
            impressionEntry.setRef(viewRef);
            this.viewMap.remove(old);
            this.viewMap.put(viewRef.getTarget(), impressionEntry);
        }
    }

    public final void clear() {
        this.viewMap.clear();
        this.idMap.clear();
    }

    public final void remove(ImpressionEntry impressionEntry) {
        Object obj = impressionEntry.getRef().getTarget();
        String id = impressionEntry.getId();
        this.viewMap.remove(obj);
        this.idMap.remove(id);
    }

    public final void detach(ImpressionEntry impressionEntry) {
        Object obj = impressionEntry.getRef().getTarget();
        String key = impressionEntry.getRef().getKey();
        this.viewMap.remove(obj);
        // The replacement reference has no target but keeps the old key, so the entry can still be
        // found by id and by key.
        impressionEntry.setRef(new ViewRef(key));
    }

    public final boolean isEmpty() {
        return this.idMap.isEmpty();
    }
}
