/*
 * Class with only an empty constructor and no state or behavior.
 */
package com.lanvotro.instrument.internal;

public final class UnusedPlaceholder {

    public UnusedPlaceholder() {

    }
}
