// Stand-in for the Akamai BMP SDK's init-failure callback that app.security.MotionSensorMonitor
// reports to (not in the tree, not served).
package app.security;

import com.cyberfend.cyfsecurity.SDKInitFailure;

interface InitFailureListener {

    void onInitFailure(String key, SDKInitFailure failure);
}
