package com.quanorex.core.utils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class Sets {

    /**
     * A new, mutable set with the given items, in the order given.
     */
    @SafeVarargs
    public static <T> Set<T> of(T... items) {
        Set<T> set = new LinkedHashSet<>();
        if (items != null) set.addAll(Arrays.asList(items));
        return set;
    }
}
