// Stand-in for the Akamai BMP SDK's motion sample that app.security.MotionSensorMonitor hands its
// observers (not in the tree, not served): the raw and low-pass filtered accelerometer values, the
// gyroscope values, the event time, the update kind (2 forced, 1 timed), whether it is the first
// sample and the time since the previous one.
package app.security;

final class MotionSample {

    final float accelX, accelY, accelZ;
    final float filteredX, filteredY, filteredZ;
    final float gyroX, gyroY, gyroZ;
    final long time;
    final int kind;
    final boolean first;
    final long sinceLast;

    MotionSample(float accelX, float accelY, float accelZ, float filteredX, float filteredY, float filteredZ,
            float gyroX, float gyroY, float gyroZ, long time, int kind, boolean first, long sinceLast) {
        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;
        this.filteredX = filteredX;
        this.filteredY = filteredY;
        this.filteredZ = filteredZ;
        this.gyroX = gyroX;
        this.gyroY = gyroY;
        this.gyroZ = gyroZ;
        this.time = time;
        this.kind = kind;
        this.first = first;
        this.sinceLast = sinceLast;
    }
}
