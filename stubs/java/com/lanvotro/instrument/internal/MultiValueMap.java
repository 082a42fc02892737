package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal MultiValueMap (not in the tree): only what the package's own files call. */
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MultiValueMap<K, V> {
    private final Map<K, Set<V>> map = new LinkedHashMap<>();

    public final void put(K key, V value) {
        map.computeIfAbsent(key, k -> new HashSet<>()).add(value);
    }

    /** Never null: an absent key gives an empty set. */
    public final Set<V> get(K key) {
        Set<V> values = map.get(key);
        return values == null ? new HashSet<>() : values;
    }

    public final Set<K> keys() { return map.keySet(); }

    public final void putAll(MultiValueMap<K, V> other) {
        for (Map.Entry<K, Set<V>> e : other.map.entrySet()) {
            for (V v : e.getValue()) {
                put(e.getKey(), v);
            }
        }
    }
}
