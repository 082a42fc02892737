/*
 * Holds one named entry with a source string, a timestamp, a type number and an array of short
 * ids, and renders it two ways. toString writes name, source and timestamp with tag suffixes, then
 * the names IdNameResolver returns for the ids. appendTo writes a type letter and the name, then
 * the positions in a caller's index array whose values are among the ids, as hex padded to the
 * width hexWidth gives.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class ProbeEntry {

    public ProbeEntry(String name, String results, short[] previousSizeXored, long timestamp, int version) {
        this.name = name;
        this.type = version;
        // Stores the caller's array itself, not a copy, so later changes to it show in both
        // outputs.
        this.ids = previousSizeXored;
        this.source = results;
        this.timestamp = timestamp;
    }

    @Nonnull
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append(name);
        out.append(":n;");
        out.append(source);
        out.append(":s;");
        out.append(timestamp);
        out.append(":p");
        String[] sorted_ = IdNameResolver.getInstance().namesFor(ids);
        // A null result from the resolver leaves the output ending at ":p".
        if(null != sorted_) {
            for (String str : sorted_) {
                out.append(";");
                out.append(str);
            }
        }

        return out.toString();
    }

    /**
     * Returns the hex digit count of arrayLength, that is ceil(bitLength/4): for 16, nlz is 27,
     * 35-27=8 and 8/4=2; for 15 it is 1; for 0 it is 0.
     */
    static int hexWidth(int arrayLength) {
        final int BITS_PER_HCHAR = 4;
        final int INT_SIZE = 32 + 3;
        return (INT_SIZE - Integer.numberOfLeadingZeros(arrayLength))/BITS_PER_HCHAR;
    }

    final String name;
    final int type;
    final String source;
    private final short[] ids;
    private final long timestamp;

    // Appends the zero-padded hex position of every entry of indexes that is one of ids
    final void appendTo(@Nonnull StringBuilder out, @Nullable short[] indexes) {
        out.append(type > 0 ? "r" : "i");
        out.append(":");
        if(null != name) {
            out.append(name);
        }

        String stringbuilder;
        int i, size;
        if(null != indexes) {
            out.append(":");
            if(null != ids) {
                size = ProbeEntry.hexWidth(indexes.length);
                for (i = 0; i < indexes.length; i++) {
                    // binarySearch needs ids sorted ascending, or matches may be missed.
                    if (Arrays.binarySearch(ids, indexes[i]) >= 0) {
                        stringbuilder = Integer.toHexString(i);
                        // Because i < indexes.length, hex(i) never has more than size digits and
                        // size is at most 8, so the pad length stays in 0..8; with 20 indexes,
                        // size is 2 and i=3 gives "03".
                        out.append("00000000".substring(0, size - stringbuilder.length()));
                        out.append(stringbuilder);
                    }
                }
            }
        }
    }
}
