/*
 * Renders incoming WebRTC frames and sends a throttled subset of them for analysis in the
 * background. renderFrame wraps each frame, draws it through the parent renderer, then submits a
 * task to a thread pool. That task runs processFrame only when no other analysis is running and at
 * least analizeFrequency milliseconds have passed since the last recorded analysis. processFrame
 * turns the frame into a vision Frame with its rotation mapped, passes it to the
 * FrameAnalysisListener and records the time. The pool is shut down when the view is detached and
 * recreated when it is attached again.
 */
package com.zenmeto.sdk.webrtc.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.util.AttributeSet;

import com.google.android.gms.vision.Frame;
import com.zenmeto.sdk.logger.AppLogger;
import com.zenmeto.sdk.webrtc.frame.AnalyzableFrame;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.webrtc.VideoRenderer;

public class CameraPreview extends CustomSurfaceViewRenderer {

    private static final String logTag = "CameraPreview";

    /**
     * Guards both lastAnalyzedTs and the analyzing flag, so the check-and-set in the analysis task
     * is atomic.
     */
    private final Object lastAnalyzedLock = new Object();
    private long lastAnalyzedTs = 0;
    /**
     * True while one processFrame call is running, which keeps analyses from overlapping even
     * though the pool has many threads.
     */
    private boolean analyzing;
    private Context context;
    private FrameAnalysisListener cameraPreviewListener;
    /**
     * Volatile because onAttachedToWindow replaces the pool while renderFrame reads it from the
     * rendering thread. Tasks that arrive while another analysis is running return right away, so
     * the 30 threads mostly serve short-lived tasks.
     */
    private volatile ExecutorService analysisExecutor = Executors.newFixedThreadPool(30);
    private final Object capturedLock = new Object();
    private boolean captured;

    /**
     * Each mutable field has its own lock, so reading the frequency never waits on the captured
     * flag or the timestamp.
     */
    private final Object analizeFrequencyLock = new Object();
    private int analizeFrequency = 1000;

    public boolean isCaptured() {
        synchronized (capturedLock) {
            return captured;
        }
    }

    public void setCaptured(boolean captured) {
        synchronized (capturedLock) {
            this.captured = captured;
        }
    }

    public long getLastAnalyzedTs() {
        synchronized (lastAnalyzedLock) {
            return lastAnalyzedTs;
        }
    }

    public void setLastAnalyzedTs(long lastAnalyzedTs) {
        synchronized (lastAnalyzedLock) {
            this.lastAnalyzedTs = lastAnalyzedTs;
        }
    }

    public int getAnalizeFrequency() {
        synchronized (analizeFrequencyLock) {
            return analizeFrequency;
        }
    }

    public void setAnalizeFrequency(int analizeFrequency) {
        synchronized (analizeFrequencyLock) {
            this.analizeFrequency = analizeFrequency;
        }
    }

    public FrameAnalysisListener getCameraPreviewListener() {
        return cameraPreviewListener;
    }

    public void setCameraPreviewListener(FrameAnalysisListener cameraPreviewListener) {
        this.cameraPreviewListener = cameraPreviewListener;
    }

    public CameraPreview(Context context) {
        super(context);
        this.context = context;
        this.captured = false;
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.captured = false;
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        final AnalyzableFrame analyzableFrame = new AnalyzableFrame(frame);
        super.renderFrame(frame);
        try {
            analysisExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    System.err.println("frecuencia -> " + getAnalizeFrequency());
                    synchronized (lastAnalyzedLock) {
                        // For example, with a frequency of 1000 and the last analysis recorded at
                        // 10000 ms, a task at 10600 ms is skipped because 600 < 1000, while one at
                        // 11100 ms goes ahead. The timestamp is set only after the listener
                        // returns, so the interval is measured from the end of the previous
                        // analysis.
                        if (analyzing || System.currentTimeMillis() - lastAnalyzedTs < getAnalizeFrequency()) {
                            return;
                        }
                        analyzing = true;
                    }
                    try {
                        processFrame(analyzableFrame);
                    } finally {
                        synchronized (lastAnalyzedLock) {
                            analyzing = false;
                        }
                    }
                }
            });
        } catch (RejectedExecutionException ex) {
            // Thrown when the pool has been shut down after detaching; the frame has still been
            // drawn and is only skipped for analysis.
            AppLogger.getInstance().debug(logTag, ex.toString());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces the pool after a detach-and-reattach cycle, because a shut-down executor
        // rejects every new task.
        if (analysisExecutor.isShutdown()) {
            analysisExecutor = Executors.newFixedThreadPool(30);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdown lets tasks already queued finish but rejects new ones, which renderFrame
        // catches.
        analysisExecutor.shutdown();
        super.onDetachedFromWindow();
    }

    private void processFrame(AnalyzableFrame analyzableFrame) {
        // Build a vision frame from the rendered frame and hand it to the listener
        if (!analyzableFrame.isValid() || isCaptured()) {
            return;
        }
        int width = analyzableFrame.getWidth();
        int height = analyzableFrame.getHeight();
        Long timestamp = System.currentTimeMillis();
        // The same id is stored on the wrapper and on the vision Frame, so the listener can match
        // the two.
        int frameId = timestamp.hashCode();
        int orientation = Frame.ROTATION_0;
        switch (analyzableFrame.getRotationDegree()) {
            case 90: {
                orientation = Frame.ROTATION_90;
                break;
            }
            case -90:
            case 270: {
                orientation = Frame.ROTATION_270;
                break;
            }
            case 180:
            case -180: {
                orientation = Frame.ROTATION_180;
                break;
            }
            // Negative angles map to the same quarter turn as their positive equivalents: -270 is
            // 90 and -90 is 270. Any angle not listed, including 0, keeps ROTATION_0.
            case -270: {
                orientation = Frame.ROTATION_90;
                break;
            }
            default: {
                break;
            }
        }

        analyzableFrame.setId(frameId);
        // Only the first plane of the frame is passed as image data, declared as NV16 with the
        // wrapper's width and height.
        Frame frame = new Frame.Builder()
                .setImageData(analyzableFrame.getPlanes()[0], width, height, ImageFormat.NV16)
                .setRotation(orientation)
                .setId(frameId)
                .setTimestampMillis(timestamp)
                .build();
        try {
            // Reading the field once means a concurrent setCameraPreviewListener(null) cannot null
            // it between the check and the call.
            FrameAnalysisListener listener = cameraPreviewListener;
            if (listener != null) {
                listener.onFrameAnalyzed(frameId, frame, analyzableFrame);
            }
            // If the listener throws a NullPointerException, this line is skipped, so the next
            // eligible frame is analyzed without waiting out the interval.
            setLastAnalyzedTs(System.currentTimeMillis());
        } catch (NullPointerException ex) {
            AppLogger.getInstance().debug(logTag, ex.toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Called on an analysis pool thread, not on the rendering or UI thread, and never for two
     * frames at once.
     */
    public interface FrameAnalysisListener {
        void onFrameAnalyzed(int frameId, Frame frame, AnalyzableFrame analyzableFrame);
    }
}
