/*
 * Keeps the last 20 integer samples, dropping the oldest once full, and returns their rounded
 * mean.
 */
package com.lanvotro.instrument.internal;

import java.util.LinkedList;

public final class MovingAverage {
    private final LinkedList<Integer> samples;
    private final int capacity;

    public MovingAverage() {
        this.capacity = 20;
        this.samples = new LinkedList<>();
    }

    public final int average() {
        float sum = 0.0f;

        for (int value : samples) {
            sum += value;
        }

        // With no samples this is 0 divided by 0, which gives NaN, and Math.round turns NaN into
        // 0. For example, samples 1 and 2 give 1.5, which rounds to 2.
        return Math.round(sum / samples.size());
    }

    public final void add(int sample) {
        if (samples.size() == capacity)
            samples.poll();

        samples.offer(sample);
    }

    public final void clear() {
        samples.clear();
    }

    @Override
    public final String toString() {
        return samples.toString();
    }
}
