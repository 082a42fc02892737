/*
 * Collects accelerometer and gyroscope readings on a dedicated handler thread and publishes them
 * to observers as MotionSample objects. register opens both sensors and resets the sampling state.
 * onSensorChanged stores the latest reading from each sensor and passes accelerometer values
 * through applyLowPass, which keeps only the fast-changing part. Once every registered sensor has
 * reported and at least MOTION_INTERVAL ms have passed (or an immediate update is flagged), it
 * emits one sample and waits for fresh readings again. unregister releases the sensors and the
 * thread, and reports no failure to the listener.
 */
package app.security;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.SDKInitFailure;

import java.util.Observable;

class MotionSensorMonitor extends Observable implements SensorEventListener {
    /**
     * Minimum gap in milliseconds between two published samples, unless
     * MotionFlags.immediateUpdate equals 1.
     */
    public static final int MOTION_INTERVAL = 100;
    private static final int flagOne = 1;
    /**
     * Constant used in applyLowPass to weigh the previous filter output against the new reading.
     */
    private static final float lowPassAlpha = 0.18f;
    static String logTag;
    static String registerStatusPrefix;
    static String registerStatusSeparator;
    static String sensorThreadName;
    static String lowAccuracyMessage;
    static String sensorErrorMessage;
    static String registerFailureMessage;
    static String constructorErrorMessage;
    static String sensorServiceName;
    static String motionSensorFailureKey;
    public static int flowStateA = 5690;
    public static int flowStateB = 2736;
    private static final String emptyString = "";

    /**
     * Uptime of the last published sample, or of register; the gap from it both throttles
     * publication and is sent with each sample.
     */
    private long lastEventTime = 0;
    private boolean accelRegistered = false;
    private boolean gyroRegistered = false;
    /**
     * A ready flag is true once its sensor has delivered a reading since the last sample; register
     * and each publication set it to true for a sensor that is not registered, so a missing sensor
     * never blocks output.
     */
    private boolean gyroReady = false;
    private boolean accelReady = false;
    private boolean dataUnreliable = false;

    private float accelX = -1;
    private float accelY = -1;
    private float accelZ = -1;
    private float filteredX = -1;
    private float filteredY = -1;
    private float filteredZ = -1;
    private float gyroX = -1;
    private float gyroY = -1;
    private float gyroZ = -1;
    /**
     * System.nanoTime at register, stored as a float and used as the start of the average sample
     * period.
     */
    private float startNanos = 0;

    /**
     * Running low-pass output for x, y and z, carried across calls and never reset by register.
     */
    private final float[] lowPassState = {0, 0, 0};
    private int sampleCount = 0;
    /**
     * True until the first sample after register has been published, and passed inside that
     * sample.
     */
    private boolean firstEvent = true;
    private final InitFailureListener failureListener;

    private HandlerThread sensorThread;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor gyroscope;

    static {
        initStrings(false);
    }

    /**
     * Fills the static message strings from StringDecoder; the static initializer runs it once
     * when the class loads.
     */
    public static void initStrings(boolean force) {
        if (force) {
            initStrings(false);
        }

        MotionSensorMonitor.sensorServiceName = StringDecoder.decode(emptyString);
        MotionSensorMonitor.motionSensorFailureKey = StringDecoder.decode(emptyString);
        MotionSensorMonitor.registerFailureMessage = StringDecoder.decode(emptyString);
        MotionSensorMonitor.logTag = StringDecoder.decode(emptyString);
        MotionSensorMonitor.registerStatusPrefix = StringDecoder.decode(emptyString);
        MotionSensorMonitor.sensorThreadName = StringDecoder.decode(emptyString);
        MotionSensorMonitor.constructorErrorMessage = StringDecoder.decode(emptyString);
        MotionSensorMonitor.lowAccuracyMessage = StringDecoder.decode(emptyString);
        MotionSensorMonitor.registerStatusSeparator = StringDecoder.decode(emptyString);
        MotionSensorMonitor.sensorErrorMessage = StringDecoder.decode(emptyString);
    }

    /**
     * If getSystemService throws, the error is logged and reported and sensorManager stays null.
     */
    public MotionSensorMonitor(Application app, InitFailureListener listener) {
        this.failureListener = listener;
        try {
            this.sensorManager = (SensorManager) app.getSystemService(MotionSensorMonitor.sensorServiceName);
        } catch (Exception exc) {
            AppLogger.e(MotionSensorMonitor.logTag, MotionSensorMonitor.constructorErrorMessage, exc);
            ErrorReporter.logException(exc);
        }
    }

    /**
     * Updates the low-pass state with the reading and returns the reading minus that state,
     * zeroing any NaN or infinite axis. For example, 50 samples over 1 s give a period of 0.02,
     * alpha 0.18/(0.18+0.02)=0.9, and a constant input slowly loses its share of the output.
     */
    private float[] applyLowPass(float[] arr) {
        float nanoTime = (float) System.nanoTime();

        int SAMPLE_COUNT = this.sampleCount + 1;
        this.sampleCount = SAMPLE_COUNT;
        // Despite the name, this is elapsed seconds divided by sample count, the average time
        // between accelerometer readings.
        float samplingFreq = 1.0f / (SAMPLE_COUNT / ((nanoTime - this.startNanos) / 1000000000.0f));
        float lowPassFreq = lowPassAlpha;

        // A NaN or infinite period is treated as 0, which makes alpha 1 and leaves the low-pass
        // state unchanged for this reading.
        if (Float.isNaN(samplingFreq) || Float.isInfinite(samplingFreq)) {
            samplingFreq = 0.0f;
        }

        float alpha = (lowPassFreq) / (lowPassFreq + samplingFreq);

        this.lowPassState[0] = (alpha * this.lowPassState[0]) + (1.0f - alpha) * arr[0];
        this.lowPassState[1] = (alpha * this.lowPassState[1]) + (1.0f - alpha) * arr[1];
        this.lowPassState[2] = (alpha * this.lowPassState[2]) + (1.0f - alpha) * arr[2];

        // Obfuscation guard driven by flowStateB and flowStateA; inert while they keep their initial values.
        if ((flowStateB ^ 0xab0) != 0) {
            while (true) {
                int state = flowStateB;
                int next = state + 117;
                if (next == 266) {
                    while (true) {
                        flowStateB = flowStateB * 21 + state;
                    }
                }
                if (next != 97) {
                    continue;
                }
                while (true) {
                    flowStateB = (flowStateB * 99 ^ 0xf8a) >> 124;
                    if ((flowStateA ^ 0x163a) != 0) {
                        while (true) {
                            int stateA = flowStateA;
                            int nextA = stateA + 143;
                            if (nextA == 215) {
                                flowStateA = stateA % 22 ^ 0x985;
                                break;
                            }
                            if (nextA == 447) {
                                flowStateA = (stateA + stateA) % 73;
                                continue;
                            }
                            if (nextA == 42 || nextA == 272) {
                                if (nextA == 42) {
                                    flowStateA = (stateA ^ 0x14ee) * 115;
                                }
                                while (true) {
                                    flowStateA = flowStateA % 71 ^ 0xfba;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Subtracting the low-pass part keeps only quick changes in the reading.
        float[] filtered = new float[]{0, 0, 0};
        filtered[0] = arr[0] - this.lowPassState[0];
        filtered[1] = arr[1] - this.lowPassState[1];
        filtered[2] = arr[2] - this.lowPassState[2];

        if (Float.isNaN(filtered[0]) || Float.isInfinite(filtered[0])) {
            filtered[0] = 0.0f;
        }
        if (Float.isNaN(filtered[1]) || Float.isInfinite(filtered[1])) {
            filtered[1] = 0.0f;
        }
        if (Float.isNaN(filtered[2]) || Float.isInfinite(filtered[2])) {
            filtered[2] = 0.0f;
        }
        return filtered;
    }

    public boolean isDataUnreliable() {
        return dataUnreliable;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            long currentTime = SystemClock.uptimeMillis();
            // Latches on the first unreliable event; only unregister clears it.
            if (!dataUnreliable && event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                AppLogger.w(logTag, lowAccuracyMessage);
                dataUnreliable = true;
            }
            // Readings from a sensor that did not register are ignored and do not set its ready
            // flag.
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                if (gyroRegistered) {
                    gyroX = event.values[0];
                    gyroY = event.values[1];
                    gyroZ = event.values[2];
                    gyroReady = true;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && accelRegistered) {
                accelX = event.values[0];
                accelY = event.values[1];
                accelZ = event.values[2];
                // Raw and filtered values are both kept, then all six are negated before
                // publication.
                float[] lowPassValues = applyLowPass(event.values);
                filteredX = lowPassValues[0];
                filteredY = lowPassValues[1];
                filteredZ = lowPassValues[2];
                // Invert accelerometer values
                accelX *= -1;
                accelY *= -1;
                accelZ *= -1;
                filteredX *= -1;
                filteredY *= -1;
                filteredZ *= -1;
                accelReady = true;
            }
            // Requires readings from every registered sensor; for example, with MOTION_INTERVAL
            // 100 a pair completed 60 ms after the last sample waits unless the immediate flag is
            // 1.
            if (gyroReady && accelReady && ((currentTime - lastEventTime >= MOTION_INTERVAL || MotionFlags.immediateUpdate == flagOne))) {
                long timeSinceLastEvent = currentTime - lastEventTime;
                lastEventTime = currentTime;
                // Any non-zero flag marks the sample as type 2 instead of 1, and the flag is
                // cleared so it applies to only one sample.
                boolean forceUpdate = MotionFlags.immediateUpdate != 0;
                MotionFlags.immediateUpdate = 0;
                setChanged();
                notifyObservers(new MotionSample(accelX, accelY, accelZ, filteredX, filteredY, filteredZ, gyroX, gyroY, gyroZ, lastEventTime, forceUpdate ? 2 : 1, firstEvent, timeSinceLastEvent));
                // Resets readiness so the next sample needs fresh readings from each registered
                // sensor.
                gyroReady = !gyroRegistered;
                accelReady = !accelRegistered;
                firstEvent = false;
            }
        } catch (Exception e) {
            AppLogger.w(logTag, sensorErrorMessage, e);
            ErrorReporter.logException(e);
        }
    }

    /**
     * Returns false when neither sensor registers, after notifying the listener and releasing what
     * was set up; otherwise resets timing and counters and returns true.
     */
    boolean register() {
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorThread = new HandlerThread(sensorThreadName);
        sensorThread.start();
        // Listener callbacks are delivered on this thread's looper instead of the caller's thread.
        Handler handler = new Handler(sensorThread.getLooper());
        accelRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, handler);
        gyroRegistered = sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME, handler);
        AppLogger.i(logTag, (registerStatusPrefix + gyroRegistered + registerStatusSeparator + accelRegistered));
        if (!accelRegistered && !gyroRegistered) {
            AppLogger.e(logTag, registerFailureMessage);
            if (failureListener != null) {
                failureListener.onInitFailure(motionSensorFailureKey, SDKInitFailure.MOTION_SENSOR_FAILURE);
            }
            unregister();
            return false;
        } else {
            // Sensors that failed to register count as ready from the start, so one working sensor
            // is enough to produce samples.
            accelReady = !accelRegistered;
            gyroReady = !gyroRegistered;
            lastEventTime = SystemClock.uptimeMillis();
            startNanos = System.nanoTime();
            sampleCount = 0;
            firstEvent = true;
            return true;
        }
    }

    /**
     * Unregisters only the sensors marked registered and clears their flags, so calling it twice
     * does no harm.
     */
    public void unregister() {
        if (gyroRegistered) {
            sensorManager.unregisterListener(this, gyroscope);
            gyroRegistered = false;
        }
        if (accelRegistered) {
            sensorManager.unregisterListener(this, accelerometer);
            accelRegistered = false;
        }
        // Clears the unreliable flag so a later registration starts fresh.
        dataUnreliable = false;
        // quitSafely lets messages already queued on the sensor thread run before its looper
        // stops.
        if (sensorThread != null && sensorThread.isAlive()) {
            sensorThread.quitSafely();
            // Obfuscation guard driven by flowStateB; inert while it keeps its initial value.
            if ((flowStateB ^ 0xab0) != 0) {
                while (true) {
                    int state = flowStateB;
                    int next = state + 39;
                    if (next == 257) {
                        flowStateB = (state + state) % 53;
                        return;
                    }
                    if (next == 2 || next == 97) {
                        if (next == 2) {
                            flowStateB = state % 22 % 125;
                        }
                        while (true) {
                            flowStateB = flowStateB % 26 % 78;
                        }
                    }
                }
            }
        }
    }
}
