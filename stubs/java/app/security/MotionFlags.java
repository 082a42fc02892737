// Stand-in for the Akamai BMP SDK's shared motion flag that app.security.MotionSensorMonitor reads and
// clears (not in the tree, not served): 1 asks for the next motion sample at once.
package app.security;

final class MotionFlags {

    static int immediateUpdate = 0;

    private MotionFlags() {
    }
}
