/*
 * Mutable record of one sample: wall time, elapsed time, label and count.
 */
package com.dalsalio.TrustDefender.internal;

final class SampleRecord {
    long timeMillis = 0L;
    long elapsedMillis = 0L;
    String label = "";
    int count = 0;
}
