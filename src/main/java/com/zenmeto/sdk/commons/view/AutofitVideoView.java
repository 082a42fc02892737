package com.zenmeto.sdk.commons.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The view fills whatever space its parent offers, and scaleToFit then shrinks one axis to restore
 * the video's aspect ratio. Playback is driven from onPrepared, with the view hidden until the
 * first frame renders.
 */
@SuppressWarnings("all")
public class AutofitVideoView extends VideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    private LoadListener loadListener;
    private FinishListener finishListener;

    /**
     * Create a new AutofitVideoView
     *
     * @param context Context which it will be attached to
     */
    public AutofitVideoView(Context context) {
        super(context);
        this.context = context;
    }

    public AutofitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AutofitVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void start() {
        setBackgroundColor(0xFFFFFFFF);
        setAlpha(0);
        setOnPreparedListener(this);
    }

    /**
     * Videos whose aspect ratio is at least as wide as the view's keep full width and shrink
     * vertically; narrower videos keep full height and shrink horizontally. For example, a
     * 1920x1080 video in a 1080x1920 view gives
     * scaleY = (1080*1080/1920)/1920 ≈ 0.32. The pivot is centred, so it shrinks toward the
     * middle.
     */
    public void scaleToFit(MediaPlayer mediaPlayer) {
        int mVideoWidth = mediaPlayer.getVideoWidth();
        int mVideoHeight = mediaPlayer.getVideoHeight();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        if ((long) mVideoWidth * height >= (long) mVideoHeight * width) {
            scaleY = ((float) mVideoHeight * width / mVideoWidth) / height;
        } else {
            scaleX = ((float) mVideoWidth * height / mVideoHeight) / width;
        }
        int pivotPointX = width / 2;
        int pivotPointY = height / 2;
        setScaleX(scaleX);
        setScaleY(scaleY);
        setPivotX(pivotPointX);
        setPivotY(pivotPointY);
    }

    /**
     * Set the load listener
     *
     * @param loadListener load listener
     */
    public void setOnLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // Clears the white cover so the video surface can show through once it becomes visible.
        setBackgroundColor(0x00000000);
        scaleToFit(mediaPlayer);
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    // The view turns opaque and listeners fire only when a frame has actually been
                    // rendered, not at preparation.
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                        mediaPlayer.setOnCompletionListener(AutofitVideoView.this);
                        AutofitVideoView.this.setAlpha(1);
                        if (loadListener != null) {
                            AutofitVideoView.this.loadListener.onVideoReady();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // While looping is on, the player never reaches onCompletion.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * LoadListener
     */
    public interface LoadListener {
        /**
         * Method called when a video is ready to display
         */
        void onVideoReady();
    }

    public interface FinishListener {

    }
}
