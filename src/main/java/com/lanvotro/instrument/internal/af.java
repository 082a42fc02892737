/*
 * Keeps a table from a view key to the set of capture categories registered for it. a(String,
 * String, JSONArray) turns short format codes into categories and stores them under a name.
 * a(View) looks a view up first by its jy.a key and then by its simple class name. A built-in
 * PreviewView entry with the Hierarchy category is present from construction and is put back by
 * every reset.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class af implements ib {
    /**
     * Live lookup table, read by a(View) and written by registration and reset. A later
     * registration under the same key replaces the earlier mapping.
     */
    private final Map<String, a_2> a;
    /**
     * Unmodifiable default entries, copied into the live table on construction and after every
     * clear so they survive resets.
     */
    private final Map<String, a_2> b_4;

    enum b {
        LAYOUT,
        Text,
        Click,
        Hierarchy,
        Scroll,
        Visibility,
        All
    }

    public af() {
        a = new HashMap<>();
        b_4 = Collections.singletonMap("PreviewView",
                new a_2("", "PreviewView", b.Hierarchy));
        a.putAll(b_4);
    }

    final a_2 a(View view) {
        if (view != null) {
            a_2 mapping = a.get(jy.a(view));
            if (mapping == null) {
                // Falls back to the simple class name, so a mapping registered by class name still
                // matches when the jy.a key has no entry. Returns null when neither key matches.
                mapping = a.get(view.getClass().getSimpleName());
            }
            return mapping;
        }
        return null;
    }

    @Override
    public final void a() {
        // Clearing first drops all registered mappings. A registration keyed "PreviewView"
        // overrides the default only until the next reset.
        a.clear();
        a.putAll(b_4);
    }

    /**
     * Registers a mapping for the given formats, keyed by the package name,
     * or by the class name when the package name is empty.
     */
    public final void a(String packageName, String className, JSONArray formats) {
        Set<b> visibilities = new HashSet<>();
        if(formats != null) {
            for (int i = 0; i < formats.length(); ++i) {
                String format = formats.optString(i);
                b category;
                switch (format) {
                    // Unknown codes are skipped, so ["t", "c", "x"] yields {Text, Click}, and a
                    // repeated code adds nothing extra because the set ignores duplicates.
                    default:
                        continue; // unknown format don't process them;
                    case "l":
                        category = b.LAYOUT;
                        break;
                    case "t":
                        category = b.Text;
                        break;
                    case "c":
                        category = b.Click;
                        break;
                    case "s":
                        category = b.Scroll;
                        break;
                    case "v":
                        category = b.Visibility;
                        break;
                    case "h":
                        category = b.Hierarchy;
                        break;
                    case "all":
                        category = b.All;
                        break;
                }
                visibilities.add(category);
            }
        }
        // A null, empty or all-unknown format list registers nothing and leaves any existing entry
        // for the key in place.
        if(!visibilities.isEmpty()) {
            a_2 mapping = new a_2(packageName, className, visibilities);
            if (!jy.a(packageName)) {
                a.put(packageName, mapping);
            } else if (!jy.a(className)) {
                a.put(className, mapping);
            }
        }
    }

    final boolean b() {
        // Stays true until some registration is stored under exactly the key "AbsListView".
        return !a.containsKey("AbsListView");
    }

    /**
     * Holds one registration: b is the package name, c is the class name, and a is its own copy of
     * the categories.
     */
    final static class a_2 {
        private String b;
        private String c;
        Set<b> a;

        a_2(String _packageName, String _className, b category) {
            b = _packageName;
            c = _className;
            a = new HashSet<>();
            a.add(category);
        }

        a_2(String _packageName, String _className, Set<b> _visibilities) {
            b = _packageName;
            c = _className;
            a = new HashSet<>();
            a.addAll(_visibilities);
        }

        @Override
        public final String toString() {
            return b + ' ' + c + ' ' + a;
        }
    }
}
