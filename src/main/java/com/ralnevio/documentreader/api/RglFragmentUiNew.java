/*
 * Hosts the camera overlay for document scanning. It inflates one of three layouts by the
 * orientation code read in getBundle, rotates that layout when the device is portrait but the code
 * is not 0, and routes button taps, custom-layer taps and touches on the focus overlay to
 * UICallbacks. Most customization setters only store a field that takes effect on the next
 * drawFrame. drawFrame runs updateOverlayFrameView, which sizes the frame, may shift it together
 * with the status, progress and animation views, then hands the clipped rectangle to the preview
 * mask and the camera shift to the one-shot readyFrame consumer. Page-turn and assist animations
 * report start and end through onAnimationShowing, and a running card flip blocks the assist
 * animation through mPageTurning.
 */
package com.ralnevio.documentreader.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;

import com.ralnevio.common.customization.CustomUiUtil;
import com.ralnevio.common.enums.LayoutOrientation;
import com.ralnevio.documentreader.api.enums.CustomizationColor;
import com.ralnevio.documentreader.api.enums.CustomizationImage;
import com.ralnevio.documentreader.api.enums.CustomizationMatrix;
import com.ralnevio.documentreader.api.enums.CustomizationScaleType;
import com.ralnevio.documentreader.api.enums.CustomizationTiming;
import com.ralnevio.documentreader.api.internal.helpers.AnimationHelper;
import com.ralnevio.documentreader.api.internal.helpers.CameraFrameHelper;
import com.ralnevio.documentreader.api.internal.helpers.ProgressBarViewHelper;
import com.ralnevio.documentreader.api.internal.helpers.StatusTextViewHelper;
import com.ralnevio.documentreader.api.internal.utils.DrawRectangleView;
import com.ralnevio.documentreader.api.internal.utils.HologramRectView;
import com.ralnevio.documentreader.api.internal.utils.LayoutUtil;
import com.ralnevio.documentreader.api.internal.utils.PreviewMaskView;
import com.ralnevio.documentreader.api.internal.utils.orientation.OrientationChecker;
import com.ralnevio.documentreader.api.results.DocLivenessRect;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * Fragment that displays the main functional of the SDK
 */
public class RglFragmentUiNew extends RglFragmentUi {

    /**
     * Passed to the focus overlay's setFadeAfter every time drawAutoFocusRect draws the
     * tap-to-focus square.
     */
    private static final int SCREEN_CLEAR_DELAY = 1000;
    /**
     * Lock held around the two writes to mPageTurning, when the card flip animation starts and
     * when it ends.
     */
    private static final Object mutex = new Object();

    // tags of the custom UI layer views that forward clicks to the fragment buttons
    private static final int TAG_CLOSE = 1001;
    private static final int TAG_LIGHT = 1002;
    private static final int TAG_CAPTURE = 1003;
    private static final int TAG_MULTIPAGE = 1005;
    private static final int TAG_SWAP = 1006;

    /**
     * Shape code for the camera frame, default 1. It is passed to
     * CameraFrameHelper.getCameraFrameShape, and getRadius uses it to choose how far the mask
     * corner radius shrinks: type 1 subtracts the full border width, and the padding too while the
     * frame is active, while every other type subtracts half the border width.
     */
    private int cameraFrameShapeType = 1;
    private Paint.Cap cameraFrameLineCap;
    private int cameraFrameLineLength;
    /**
     * Corner radius of the frame shape and the base from which getRadius derives the preview mask
     * radius; it defaults to 20 until setCameraFrameCornerRadius replaces it.
     */
    private float mCornerRadius = 20.0F;
    /**
     * Border width of the frame. On every redraw except crop frame "none" the clipped frame rect
     * is inset by this value on all four sides, so the mask hole sits inside the border. It is
     * also subtracted from the mask radius.
     */
    private int mCameraFrameBorderWidth;
    private int mCameraFrameOffsetWidth;
    private Drawable customDrawable;

    /**
     * -1 means not yet captured. The first layout pass stores the frame view's Y in portrait or
     * its X in landscape, and shiftFrame later places the frame at this value plus the shift.
     * getClippedFrameRect adds the shift only once this has been captured.
     */
    private float initialShift = -1;
    /**
     * Used only when it lies in [0, 2]: the skip button then gets a constraint bias of value *
     * 0.5, so 1 centres it and 2 puts it at the far end. -1 or any value out of range keeps the
     * layout's own placement and lets setSkipPosition decide.
     */
    private double multipageButtonPositionMultiplier;

    private ImageButton mLightBtn;
    private ImageButton mCloseBtn;
    private ImageButton mCaptureBtn;
    private ImageButton mCameraSwapBtn;
    private AppCompatTextView mSkipPageBtn;
    private ProgressBar mProgressBar;
    private DrawRectangleView mOverlayFocusView;
    private PreviewMaskView mPreviewMaskView;
    private TextView mMainStatusTv;
    private TextView mCustomStatusTv;
    private TextView mMetaDataTv;
    private ImageView mFlipInAnimationIv;
    private ImageView mFlipOutAnimationIv;
    private ImageView mSlideInAnimationIv;
    private ImageView mPassportBaseAnimationIv;
    private ImageView mPassportTopPageFlipAnimationIv;
    private ImageView mPassportTop2PageAnimation;
    private ImageView mPassportBottomPageFlipAnimationIv;
    private ImageView mBackgroundIv;
    private ImageView mHoloAnimationIv;
    private HologramRectView overlayHologram;
    private ConstraintLayout mPassportPageForScreeningLayout;

    private AnimationHelper.Hologram mHoloAnimationHelper;
    private ConstraintLayout mOverlayFrameView;
    private ConstraintLayout mPreviewLayout;
    private View mPoweredBy;
    private DocumentReaderScenario mSelectedScenario;
    private ConstraintLayout mButtonLayout;
    private Guideline guideLine;

    /**
     * Last touch point on the focus overlay, written by its touch listener and used as the corner
     * of the square drawn by drawAutoFocusRect.
     */
    private int autoFocusX;
    private int autoFocusY;
    /**
     * Crop frame string from the last drawFrame. "none" skips the border inset and the frame
     * foreground, and "max" and "none" change how the frame, status and skip button are placed.
     */
    private String mCropFrame;
    /**
     * -1 keeps the default status placement. In that case updateOverlayFrameView may pin the
     * status to the frame, and shiftFrame moves it along with the frame. Any other value is handed
     * to StatusTextViewHelper once the view is laid out.
     */
    private double statusPositionMultiplier;
    private double customStatusPositionMultiplier;
    /**
     * Portrait-only custom frame position: a value in [0, 2] becomes a vertical bias of value *
     * 0.5 between the guideline and the buttons layout, and turns off the automatic frame shift.
     */
    private double mCameraFrameVerticalPositionMultiplier;
    private int multipageButtonBackgroundColor;

    /**
     * Camera preview size, already swapped for orientation by setCameraPreviewSize. It is passed
     * to CameraFrameHelper.getFrameSize, and the portrait "none" branch compares frameHeight with
     * the room between guideline and buttons.
     */
    private int frameWidth;
    private int frameHeight;

    private boolean mIsDoublePageSpread = false;
    /**
     * Spacing dimension read in onAttach and passed to the frame size calculation.
     */
    private float reg_frame_spacing;
    /**
     * Half the crop frame stroke thickness, set in onAttach. It is added to the mask radius
     * reduction for an active type-1 frame and passed when the frame foreground is built.
     */
    private int borderPaddingWidth;

    private ImageView bleStateIv;
    private int defaultTintColor;
    /**
     * True while the card flip animation runs. showAssistAnimation refuses to start while it is
     * set.
     */
    private boolean mPageTurning;

    private ConstraintLayout uiCustomBackLayout;
    private ConstraintLayout uiCustomLayout;
    private ConstraintLayout uiAnimationView;

    /**
     * orientation picks the layout: 2 inflates the land_right layout, 1 the land_left layout, and
     * anything else the portrait one. lastOrientation only sets the starting angle of the button
     * rotation. The root bounds come from the arguments and size the rotated view.
     */
    private int orientation, lastOrientation, rootWidth, rootHeight, rootBottom, rootLeft, rootRight,  rootTop;

    /**
     * Last active flag passed to drawFrame. It changes the mask radius for type-1 frames and is
     * passed when the frame foreground is built.
     */
    private boolean isActiveFrame=false;
    private boolean isViewCreated;
    /**
     * Reset to true in onResume. The first frame drawn afterwards fades in and triggers
     * onReadyToProcess, while later redraws set full alpha at once and do not call it.
     */
    boolean firstTime = true;

    /**
     * Frame size from the last layout pass. getScaleFactor and the passport animations size
     * themselves from it, so both stay 0 until drawFrame has run once, and a scale factor computed
     * before then is 0.
     */
    private int mCalculatedFrameWidth;
    private int mCalculatedFrameHeight;
    /**
     * Room for the frame, captured from the frame view's own size on the first pass and then kept.
     * Later passes therefore measure against the original space and not against the frame that was
     * already resized.
     */
    private int mOverlayFrameViewWidth;
    private int mOverlayFrameViewHeight;

    /**
     * currentPreviewShift is the offset shiftFrame applies to the frame and that
     * getClippedFrameRect adds to its rect; once it is non-zero, later passes leave the frame's
     * layout params alone. currentCameraShift is the value reported to readyFrame. It is also set
     * by the "max" and landscape branches, which do not move the frame.
     */
    private int currentPreviewShift = 0;
    private int currentCameraShift = 0;
    /**
     * One-shot consumer of currentCameraShift, called at the end of the next layout pass and then
     * cleared.
     */
    private Consumer<Integer> readyFrame;
    /**
     * Registers the consumer that receives the camera shift after the next frame layout. Because
     * it is nulled after one call, each registration fires at most once, and one that has not
     * fired yet is replaced by a second call.
     */
    @Override
    public void setReadyFrame(Consumer<Integer> readyFrame) {
        this.readyFrame = readyFrame;
    }

    /**
     * Called when a fragment is first attached to its context.
     *
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttach();
    }

    /**
     * Casts the host activity to UICallbacks, so an activity that does not implement it throws
     * ClassCastException here. The padding is half the stroke thickness, so a 6 px stroke gives 3
     * px.
     */
    @Override
    protected void onAttach() {
        mCallbacks = (UICallbacks) getActivity();

        final Resources resources = getResources();
        reg_frame_spacing = resources.getDimension(com.ralnevio.common.R.dimen.reg_frame_spacing);
        int reg_crop_frame_padding = (int) resources.getDimension(com.ralnevio.common.R.dimen.reg_crop_frame_thickness_new) / 2;// half of stroke width
        borderPaddingWidth = reg_crop_frame_padding;
    }

    /**
     * Called when the fragment is no longer attached to its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Every callback use in this class checks for null, so animations or posted layout passes
        // that finish after detach just skip the host call.
        mCallbacks = null;
    }

    /**
     * Called to do initial creation of a fragment.  This is called after {@link #onAttach(Context)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the orientation code, the previous code and the root bounds. A missing bundle leaves
     * the fields unchanged, and a missing key gives 0, meaning the portrait layout and zero
     * bounds. It must run before onCreateView because the layout is chosen from orientation.
     */
    @Override
    protected void getBundle() {
        if (getArguments() != null) {
            orientation = getArguments().getInt("Orientation", 0);
            lastOrientation = getArguments().getInt("LastOrientation", 0);
            rootWidth = getArguments().getInt("Width", 0);
            rootHeight = getArguments().getInt("Height", 0);
            rootBottom = getArguments().getInt("Bottom", 0);
            rootLeft = getArguments().getInt("Left", 0);
            rootRight = getArguments().getInt("Right", 0);
            rootTop = getArguments().getInt("Top", 0);
        }
    }

    /**
     * Inflates the layout for the orientation code, then in right-to-left locales re-anchors the
     * exit button in the two landscape layouts. It rotates the swap and BLE icons from their old
     * angle, rotates the whole view when the device is portrait but the UI is not, and finally
     * looks up the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v;
        if (orientation == 2) {
            v = inflater.inflate(R.layout.reg_ui_layout_new_land_right, container, false);
        } else if (orientation == 1) {
            v = inflater.inflate(R.layout.reg_ui_layout_new_land_left, container, false);
        } else {
            v = inflater.inflate(R.layout.reg_ui_layout_new, container, false);
        }
        // Only the landscape layouts are adjusted. The exit button loses both vertical constraints
        // and is pinned to the parent bottom for code 2 or to the top for code 1, with the
        // exit-button margin.
        if (requireContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (orientation == 2 || orientation == 1) {
                int margin = getResources().getDimensionPixelSize(R.dimen.reg_activity_exit_btn_margin);
                ConstraintSet set = new ConstraintSet();
                // An inflated view that is not yet attached is its own root view, so this clones
                // the constraints of the inflated layout itself, and that root must be a
                // ConstraintLayout.
                set.clone((ConstraintLayout) v.getRootView());
                set.clear(R.id.exitBtn, ConstraintSet.TOP);
                set.clear(R.id.exitBtn, ConstraintSet.BOTTOM);
                if (orientation == 2) {
                    set.connect(R.id.exitBtn, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin);
                } else {
                    set.connect(R.id.exitBtn, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin);
                }
                set.applyTo((ConstraintLayout) v.getRootView());
            }
        }
        mCameraSwapBtn = v.findViewById(R.id.swapCameraBtn);
        bleStateIv = v.findViewById(R.id.bleStateIv);
        // The swap button is looked up here, before initViews, so that its rotation starts as soon
        // as the view is created.
        rotateButton(mCameraSwapBtn);
        rotateButton(bleStateIv);
        rotateViewIfNeeded(v);

        initViews(v);
        return v;
    }

    /**
     * For a landscape code on a portrait device, rotates the view by minus the LayoutOrientation
     * degree value and gives it swapped root dimensions (height as width), centered in a
     * RelativeLayout parent. The root top and bottom become the left and right margins, so the
     * rotated view covers the original area.
     */
    private void rotateViewIfNeeded(View v) {
        if (isPortrait(v.getContext()) && orientation != 0) {
            v.setRotation(-LayoutOrientation.getDegreeValue(orientation));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rootHeight, rootWidth);
            int diff = Math.abs(rootHeight - rootWidth) / 2;
            params.setMargins(rootTop, 0, rootBottom, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            v.setLayoutParams(params);
        }
    }

    private boolean isPortrait(Context context) {
        return OrientationChecker.isPortrait(context);
    }

    /**
     * Picks a starting angle and animates it to 0 over 200 ms. The new orientation overrides the
     * old one when it is 1 or 2: last 1 with new 0 starts at -90, and new 2 starts at -90 whatever
     * the last code was. When both codes are 0, the button animates from its current rotation.
     */
    private void rotateButton(View bt) {
        if (lastOrientation == 1) {
            bt.setRotation(-90);
        } else if (lastOrientation == 2) {
            bt.setRotation(90);
        }
        if (orientation == 1) {
            bt.setRotation(90);
        } else if (orientation == 2) {
            bt.setRotation(-90);
        }
        bt.animate().rotation(0).setDuration(200).start();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely
     * created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view               View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Positions are set in a posted runnable so the helpers see measured views. isViewCreated is
     * set at once, and from then on the attach guards let UI calls through.
     */
    @Override
    protected void onViewCreated(View view) {
        view.post(() -> {
            StatusTextViewHelper.MainStatusTextView.updateViewPosition(mMainStatusTv, statusPositionMultiplier, orientation);
            StatusTextViewHelper.CustomStatusTextView.updateViewPosition(mCustomStatusTv, customStatusPositionMultiplier);
            ProgressBarViewHelper.ActivityIndicator.updateViewPosition(mProgressBar,
                    mActivityIndicatorPortraitPositionMultiplier,
                    mActivityIndicatorLandscapePositionMultiplier, orientation);
        });
        isViewCreated = true;

        getScreensForStore();
    }

    /**
     * Tells the host the UI exists and re-arms the fade-in, so the first frame drawn after
     * resuming fades in and reports onReadyToProcess again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCallbacks != null) {
            mCallbacks.onUiCreated();
        }
        firstTime = true;
    }

    @Override
    protected void invalidate() {
        mOverlayFocusView.invalidate();
    }

    /**
     * Called when the Fragment is no longer resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops and drops the hologram helper, so a later showHologramAnimation starts a fresh
        // one.
        stopHologramAnimation();
    }

    /**
     * Looks up every view. All five buttons share one click listener that reports the view id. The
     * focus overlay starts transparent, records each touch point for drawAutoFocusRect and
     * forwards the event to the host. It returns true, so it receives the whole gesture.
     */
    private void initViews(View v) {
        uiAnimationView = v.findViewById(R.id.uiAnimationView);
        uiCustomLayout = v.findViewById(R.id.uiCustomLayout);
        uiCustomBackLayout = v.findViewById(R.id.uiCustomBackLayout);
        mProgressBar = v.findViewById(R.id.loadingPb);
        mMainStatusTv = v.findViewById(R.id.mainStatusTv);
        mCustomStatusTv = v.findViewById(R.id.customStatusTv);
        mFlipOutAnimationIv = v.findViewById(R.id.flipOutAnimation);
        mFlipInAnimationIv = v.findViewById(R.id.flipInAnimation);
        mSlideInAnimationIv = v.findViewById(R.id.assistAnimationIv);
        mPassportBaseAnimationIv = v.findViewById(R.id.passportBaseAnimation);
        mPassportTopPageFlipAnimationIv = v.findViewById(R.id.passportTopPageFlipAnimation);
        mPassportTop2PageAnimation = v.findViewById(R.id.passportTop2PageAnimation);
        mPassportBottomPageFlipAnimationIv = v.findViewById(R.id.passportBottomPageFlipAnimation);
        mBackgroundIv = v.findViewById(R.id.customFrameDrawable);
        mHoloAnimationIv = v.findViewById(R.id.hologramAnimationIv);
        overlayHologram=v.findViewById(R.id.overlayHologram);
        mLightBtn = v.findViewById(R.id.lightBtn);
        mCloseBtn = v.findViewById(R.id.exitBtn);
        mCaptureBtn = v.findViewById(R.id.captureBtn);
        mSkipPageBtn = v.findViewById(R.id.skipPageBtn);
        mPassportPageForScreeningLayout = v.findViewById(R.id.backgroundLayout);
        mOverlayFocusView = v.findViewById(R.id.overlayFocusView);
        mOverlayFrameView = v.findViewById(R.id.overlayFrameView);
        mPreviewLayout = v.findViewById(R.id.previewLayout);
        mPreviewMaskView = v.findViewById(R.id.previewMaskView);
        mPoweredBy = v.findViewById(R.id.regulaLogoLayout);
        mMetaDataTv = v.findViewById(R.id.metaDataLabel);
        guideLine = v.findViewById(R.id.uiGuideLine);
        mButtonLayout = v.findViewById(R.id.buttonsLayout);

        mSkipPageBtn.setOnClickListener(UiButtonClickListener);
        mLightBtn.setOnClickListener(UiButtonClickListener);
        mCloseBtn.setOnClickListener(UiButtonClickListener);
        mCaptureBtn.setOnClickListener(UiButtonClickListener);
        mCameraSwapBtn.setOnClickListener(UiButtonClickListener);

        evProgress = v.findViewById(R.id.evProgress);
        minValue = v.findViewById(R.id.minValue);
        maxValue = v.findViewById(R.id.maxValue);
        currentValue = v.findViewById(R.id.currentValue);
        progressBarEv = v.findViewById(R.id.progressBarEv);

        mOverlayFocusView.setDrawingColor(Color.TRANSPARENT);
        mOverlayFocusView.setOnTouchListener((view, motionEvent) -> {
            autoFocusX = (int) motionEvent.getX();
            autoFocusY = (int) motionEvent.getY();
            if (mCallbacks != null) {
                mCallbacks.onFragmentTouchEvent(motionEvent);
            }

            return true;
        });
    }

    /**
     * Exposure indicator views. The EV methods only touch them when evProgress is non-null.
     */
    private TextView minValue;
    private TextView maxValue;
    private TextView currentValue;
    private ProgressBar progressBarEv;
    private View evProgress;

    @Override
    public void hideValueEv() {
        if (isFragmentNotAttached()) {
            return;
        }
        if (evProgress != null) {
            evProgress.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void setValueEv(float currentValue, float minValue, float maxValue) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (evProgress != null) {
            evProgress.setVisibility(View.VISIBLE);
            this.minValue.setText(new DecimalFormat("#0.00").format(minValue));
            this.maxValue.setText(new DecimalFormat("#0.00").format(maxValue));
            this.currentValue.setText(new DecimalFormat("#0.00").format(currentValue));
            int progress = 0;
            int color = Color.RED;
            if (currentValue > minValue && currentValue < maxValue) {
                float diff = maxValue - minValue;
                float diff1 = currentValue - minValue;
                // Cast truncates, so a fraction of 0.999 gives 89, never 90. Progress values from
                // 10 to 89 therefore always mean in range.
                progress = (int) (diff1 / diff * 80 + 10);
                color = Color.GREEN;
            } else {

                if (currentValue <= minValue) {
                    progress = currentValue < 0 ? 0 : 10;
                } else {
                    progress = currentValue > maxValue + 1 ? 100 : 90;
                }
            }
            progressBarEv.setProgress(progress);
            this.currentValue.setTextColor(color);
            progressBarEv.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void toggleLoadingInd(boolean visibility) {
        if (isFragmentNotAttached()) {
            return;
        }

        if (visibility) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Insert message into label
     *
     * @param message String
     */
    @Override
    public void setStatusText(String message) {
        if (isFragmentNotAttached()) {
            return;
        }
        mMainStatusTv.setText(message);
    }

    /**
     * Change text color on label
     *
     * @param isSetColor bool
     * @param mMessageColor int color
     */
    @Override
    public void setMessageColor(boolean isSetColor, int mMessageColor) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (isSetColor) {
            mMainStatusTv.setTextColor(mMessageColor);
        }
    }

    /**
     * Change font on label
     *
     * @param isSetTypeface bool
     * @param mTextFont font
     */
    @Override
    public void setMessageTypeface(boolean isSetTypeface, Typeface mTextFont) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (isSetTypeface) {
            mMainStatusTv.setTypeface(mTextFont);
        }
    }

    /**
     * Change font size on label
     *
     * @param isSetFont bool
     * @param mMessageFontSize font size
     */
    @Override
    public void setMessageSize(boolean isSetFont, int mMessageFontSize) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (isSetFont) {
            mMainStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMessageFontSize);
        }
    }

    /**
     * Change label visibility status
     *
     * @param isVisibilitySet bool
     * @param mMessageVisibility visibility value
     */
    @Override
    public void setMessageVisibility(boolean isVisibilitySet, int mMessageVisibility) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (isVisibilitySet) {
            mMainStatusTv.setVisibility(mMessageVisibility);
        }
    }

    /**
     * Change background color of label
     *
     * @param isSetColor bool
     * @param mMessageBackColor color
     */
    @Override
    public void setMessageBackColor(boolean isSetColor, int mMessageBackColor) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (isSetColor) {
            // SRC mode replaces the background drawable's pixels with the colour, so any shape or
            // alpha in that drawable is lost.
            mMainStatusTv.getBackground().setColorFilter(mMessageBackColor, PorterDuff.Mode.SRC);
        }
    }


    /**
     * Change progress bar color
     *
     * @param color color
     */
    @Override
    public void setProgressBarColor(int color) {
        if (isFragmentNotAttached()) {
            return;
        }
        // Tints only the indeterminate drawable; SRC_ATOP keeps the spinner's shape and alpha.
        mProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Change progress bar size
     *
     * @param size progress bar size
     */
    @Override
    public void setProgressBarSize(int size) {
        // A size of 0 or less is ignored. A positive size sets width and height to the same value,
        // and the bar's params must be ConstraintLayout params.
        if (isFragmentNotAttached()) {
            return;
        }
        if (size > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mProgressBar.getLayoutParams();
            params.width = size;
            params.height = size;
            mProgressBar.setLayoutParams(params);
        }
    }

    @Override
    public void setCameraFrameBorderWidth(int mCameraFrameBorderWidth) {
        this.mCameraFrameBorderWidth = mCameraFrameBorderWidth;
    }

    @Override
    public void setBorderBackgroundImage(Drawable customDrawable, ImageView.ScaleType scaleType, Matrix matrix) {
        try {
            this.customDrawable = customDrawable;
            mBackgroundIv.setImageDrawable(customDrawable);
            if (scaleType != null) {
                if (scaleType == ImageView.ScaleType.MATRIX && matrix != null) {
                    mBackgroundIv.setScaleType(ImageView.ScaleType.MATRIX);
                    mBackgroundIv.setImageMatrix(matrix);
                } else {
                    mBackgroundIv.setScaleType(scaleType);
                }
            }
        } catch (Exception e) {
            DocumentReader.Instance().LOG.e(e);
        }
    }

    @Override
    public void setBorderBackgroundImage1(Drawable customDrawable) {
        this.customDrawable = customDrawable;
    }

    @Override
    public void setCameraFrameShapeType(int cameraFrameShapeType) {
        this.cameraFrameShapeType = cameraFrameShapeType;
    }

    @Override
    public void setCameraFrameLineLength(int cameraFrameLineLength) {
        this.cameraFrameLineLength = cameraFrameLineLength;
    }

    @Override
    public void setCameraFrameLineCap(Paint.Cap cameraFrameLineCap) {
        this.cameraFrameLineCap = cameraFrameLineCap;
    }

    @Override
    public void setStatusPositionMultiplier(double statusPositionMultiplier) {
        this.statusPositionMultiplier = statusPositionMultiplier;
    }

    /**
     * A null message hides the custom status with INVISIBLE, keeping its space; otherwise the text
     * is set and shown.
     */
    @Override
    public void setCustomStatusText(SpannableString message) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (message != null) {
            mCustomStatusTv.setText(message);
            mCustomStatusTv.setVisibility(View.VISIBLE);
        } else {
            mCustomStatusTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setCustomStatusPositionMultiplier(double customStatusPositionMultiplier) {
        this.customStatusPositionMultiplier = customStatusPositionMultiplier;
    }

    @Override
    public void setMultipageButtonBackgroundColor(int multipageButtonBackgroundColor) {
        this.multipageButtonBackgroundColor = multipageButtonBackgroundColor;
    }

    @Override
    public void setMultipageButtonText(String multipageButtonText) {
        if (isFragmentNotAttached()) {
            return;
        }
        if (multipageButtonText != null) {
            mSkipPageBtn.setText(multipageButtonText);
        }
    }

    @Override
    public void setMultipageButtonTextColor(int multipageButtonTextColor) {
        if (isFragmentNotAttached()) {
            return;
        }
        mSkipPageBtn.setTextColor(multipageButtonTextColor);
    }

    @Override
    public void setMultipageButtonTextFont(Typeface multipageButtonTextFont) {
        if (isFragmentNotAttached()) {
            return;
        }
        mSkipPageBtn.setTypeface(multipageButtonTextFont);
    }

    @Override
    public void setMultipageButtonTextSize(int multipageButtonTextSize) {
        if (isFragmentNotAttached()) {
            return;
        }
        // TextView.setTextSize without a unit takes scaled pixels (sp).
        mSkipPageBtn.setTextSize(multipageButtonTextSize);
    }

    @Override
    public void setMultipageButtonPositionMultiplier(double multipageButtonPositionMultiplier) {
        this.multipageButtonPositionMultiplier = multipageButtonPositionMultiplier;
    }

    @Override
    public void setDefaultTintColor(int defaultTintColor) {
        this.defaultTintColor = defaultTintColor;
    }

    @Override
    public void setBackgroundMaskAlpha(float backgroundMaskAlpha) {
        if (isFragmentNotAttached()) {
            return;
        }
        mPreviewMaskView.setBackgroundMaskAlpha(backgroundMaskAlpha);
    }

    @Override
    public void setBackgroundMaskColor(int mBackgroundMaskColor) {
        if (isFragmentNotAttached()) {
            return;
        }
        mPreviewMaskView.setBackgroundMaskColor(mBackgroundMaskColor);
    }


    /**
     * Returns false without playing while the fragment view is not ready or a card flip is
     * running. Otherwise it reports the animation as showing until the fade ends.
     */
    @Override
    public boolean showAssistAnimation(Drawable mSlideInDrawable, ImageView.ScaleType scaleType, Matrix matrix) {
        if(isFragmentNotAttached())return false;
        if (mPageTurning) {
            return false;
        }
        // Reported before the posted runnable runs. The matching false is sent only when the fade
        // ends.
        if (mCallbacks != null) {
            mCallbacks.onAnimationShowing(true);
        }
        mSlideInAnimationIv.setImageDrawable(mSlideInDrawable);
        if (scaleType != null) {
            if (scaleType == ImageView.ScaleType.MATRIX && matrix != null) {
                mSlideInAnimationIv.setScaleType(ImageView.ScaleType.MATRIX);
                mSlideInAnimationIv.setImageMatrix(matrix);
            } else {
                mSlideInAnimationIv.setScaleType(scaleType);
            }
        }
        // Posted so the image view has been measured before it is centered and scaled.
        mSlideInAnimationIv.post(() -> {
            mSlideInAnimationIv.clearAnimation();
            LayoutUtil.centerInParent(mSlideInAnimationIv);

            // Fits the image to the frame, but never below 1, then plays from 60% to 80% of that.
            // A fit of 2.5 ends at 2.0 and starts at 1.2. A fit of 0.5, or 0 before any frame
            // exists, is raised to 1 and ends at 0.8.
            float scaleFactor = getScaleFactor(mSlideInAnimationIv);
            if (scaleFactor < 1) {
                scaleFactor = 1;
            }

            scaleFactor *= 0.8f;
            float startScaleFactor = scaleFactor * 0.6f;

            mSlideInAnimationIv.setScaleX(startScaleFactor);
            mSlideInAnimationIv.setScaleY(startScaleFactor);

            PropertyValuesHolder propertyValuesHolderScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, startScaleFactor, scaleFactor);
            PropertyValuesHolder propertyValuesHolderScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, startScaleFactor, scaleFactor);

            ObjectAnimator animScale = ObjectAnimator.ofPropertyValuesHolder(mSlideInAnimationIv, propertyValuesHolderScaleX, propertyValuesHolderScaleY);
            ObjectAnimator animFade = ObjectAnimator.ofFloat(mSlideInAnimationIv, View.ALPHA, 0);
            animFade.setInterpolator(new AccelerateInterpolator());

            // Slides in from 1.5 view widths to the left.
            ObjectAnimator animTrans = ObjectAnimator.ofFloat(mSlideInAnimationIv, View.TRANSLATION_X, -1.5f * mSlideInAnimationIv.getWidth(), 0f);
            animTrans.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));

            animScale.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
            // The fade has no start value, so it runs from the view's current alpha to 0, starting
            // 200 ms after the scale ends.
            animFade.setStartDelay(200);
            animFade.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
            animFade.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mCallbacks != null) {
                        mCallbacks.onAnimationShowing(false);
                    }
                    mSlideInAnimationIv.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            final AnimatorSet objAnimatorSet = new AnimatorSet();
            // Slide, then scale, then fade. When the fade ends, the view is hidden and the host is
            // told the animation is over.
            objAnimatorSet.playSequentially(animTrans, animScale, animFade);

            // The whole set starts half of reg_scale_anim_time after layout, and the view is made
            // visible at that moment, not earlier.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                public void run() {
                    mSlideInAnimationIv.setVisibility(View.VISIBLE);
                    objAnimatorSet.start();
                }
            }, getResources().getInteger(R.integer.reg_scale_anim_time) / 2);
        });
        return true;
    }

    /**
     * True until the view is created and while the fragment is not added. UI methods return early
     * on it, so calls made too soon are dropped, not queued.
     */
    private boolean isFragmentNotAttached() {
        return !isViewCreated || !isAdded();
    }

    /**
     * Returns the smaller of the two frame-to-view ratios, so the view fits the frame in both
     * axes. A frame of 800x500 and a view of 200x100 give min(4, 5) = 4.
     */
    private float getScaleFactor(ImageView view) {
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        float scaleX = mCalculatedFrameWidth / (float) viewWidth;
        float scaleY = mCalculatedFrameHeight / (float) viewHeight;
        return Math.min(scaleX, scaleY);
    }
    @Override
    public void showSkipPageBtn() {
        if (isFragmentNotAttached()) {
            return;
        }
        if (multipageButtonBackgroundColor != defaultTintColor) {
            mSkipPageBtn.getBackground().setColorFilter(multipageButtonBackgroundColor, PorterDuff.Mode.SRC);
        }
        mSkipPageBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFlipAnimation(Context context, int[] docFormats) {
        if (isFragmentNotAttached()) {
            return;
        }
        Drawable mFlipFrontImageDrawable = ProxyParamsCustomization.getMultipageAnimationFrontImage(context, docFormats);
        ImageView.ScaleType mFlipFrontImageScaleType = ProxyParamsCustomization.getMultipageAnimationFrontImageScaleType();
        Matrix mFlipFrontImageMatrix = ProxyParamsCustomization.getMultipageAnimationFrontImageMatrix();
        mOverlayFrameView.post(() -> {
            if (mCallbacks != null) {
                mCallbacks.onAnimationShowing(true);
            }
            long startTiming = ProxyParamsCustomization.getNextPageAnimationStartDelay();
            long endTiming = ProxyParamsCustomization.getNextPageAnimationEndDelay();
            if (docFormats != null && docFormats.length == 1) {
                if (docFormats[0] == 11) { // passport
                    showPassportNextPageFlipAnimation(context, startTiming, endTiming);
                } else {
                    showPassportNextPageSlideAnimation(context, mFlipFrontImageDrawable, startTiming, endTiming);
                }
            } else {
                Drawable mFlipBackImageDrawable = ProxyParamsCustomization.getMultipageAnimationBackImage(context, docFormats);
                ImageView.ScaleType mFlipBackImageScaleType = ProxyParamsCustomization.getMultipageAnimationBackImageScaleType();
                Matrix mFlipBackImageMatrix = ProxyParamsCustomization.getMultipageAnimationBackImageMatrix();
                showCardNextPageFlipAnimation(context, mFlipFrontImageDrawable, mFlipFrontImageScaleType, mFlipFrontImageMatrix,
                        mFlipBackImageDrawable, mFlipBackImageScaleType, mFlipBackImageMatrix,
                        startTiming, endTiming);
            }
        });
    }

    /**
     * Clears transforms a previous run left behind and moves the pivot to the top-left corner.
     */
    private void resetImageView(ImageView iv) {
        iv.setPivotY(0);
        iv.setPivotX(0);
        iv.setTranslationY(0);
        iv.setTranslationX(0);
        iv.setScaleX(1);
        iv.setScaleY(1);
        iv.setRotationY(0f);
        iv.setRotationX(0f);
    }

    private void setCustomization(ImageView v, Long customTintColor) {
        setCustomization(v, null, null, customTintColor);
    }

    /**
     * A MATRIX type applies the matrix only when one is given. A null type keeps the current one,
     * and a null tint leaves any existing colour filter in place.
     */
    private void setCustomization(ImageView v, ImageView.ScaleType customScaleType,
                                  Matrix customMatrix, Long customTintColor) {
        if (customScaleType != null) {
            if (customScaleType == ImageView.ScaleType.MATRIX && customMatrix != null) {
                v.setScaleType(ImageView.ScaleType.MATRIX);
                v.setImageMatrix(customMatrix);
            } else {
                v.setScaleType(customScaleType);
            }
        }

        if (customTintColor != null) {
            v.setColorFilter(customTintColor.intValue(), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Slides a single image down through the frame. Both branches keep width to height near 1 :
     * 1.42. A 1000x600 frame (wider than tall) gives size 480, height 960 and width (int)(480 /
     * 0.71) = 676. A 600x1000 frame gives width 480 and height (int)(480 * 1.42) = 681. The view
     * starts size/2 above its place and, after the start delay, slides to size/2 below over 1200
     * ms, between a fade-in and a fade-out delayed by endTiming.
     */
    private void showPassportNextPageSlideAnimation(Context context, Drawable defaultDrawable, long startTiming, long endTiming) {
        defaultDrawable = ProxyParamsCustomization.getImage(CustomizationImage.NEXT_PAGE_PASSPORT_SHIFT, defaultDrawable);
        Long customTintColor = ProxyParamsCustomization.getColorNullable(CustomizationColor.NEXT_PAGE_PASSPORT_SHIFT, context.getResources());

        setCustomization(mFlipOutAnimationIv, customTintColor);

        startTiming = ProxyParamsCustomization.getTiming(CustomizationTiming.NEXT_PAGE_PASSPORT_SHIFT_START_DELAY, startTiming);
        endTiming = ProxyParamsCustomization.getTiming(CustomizationTiming.NEXT_PAGE_PASSPORT_SHIFT_END_DELAY, endTiming);

        int size;
        if (mCalculatedFrameHeight < mCalculatedFrameWidth) {
            size = (int) (mCalculatedFrameHeight * .8f);
            mFlipOutAnimationIv.getLayoutParams().height = size * 2;
            mFlipOutAnimationIv.getLayoutParams().width = (int) (size / 0.71f);
        } else {
            int width = (int) (mCalculatedFrameWidth * .8f);
            mFlipOutAnimationIv.getLayoutParams().width = width;
            size = (int) (width * 1.42f);
            mFlipOutAnimationIv.getLayoutParams().height = size;
        }

        mFlipOutAnimationIv.setRotationY(0f);
        mFlipOutAnimationIv.setImageDrawable(defaultDrawable);
        mFlipOutAnimationIv.setTranslationY(-size / 2f);


        final AnimatorSet animationSet = new AnimatorSet();
        final int animTimeHalf = getResources().getInteger(R.integer.reg_card_flip_time_half);

        ObjectAnimator flipAlphaAnimation = ObjectAnimator.ofFloat(mFlipOutAnimationIv, View.ALPHA, 0, 1);
        flipAlphaAnimation.setDuration(animTimeHalf);

        ObjectAnimator hideFlipOutAnimation = ObjectAnimator.ofFloat(mFlipOutAnimationIv, View.ALPHA, 0f);
        hideFlipOutAnimation.setStartDelay(endTiming);
        hideFlipOutAnimation.setDuration(animTimeHalf);

        ObjectAnimator animationSlide = ObjectAnimator.ofFloat(mFlipOutAnimationIv, View.TRANSLATION_Y, -size / 2f, size / 2f);
        animationSlide.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSlide.setDuration(1200);
        animationSlide.setStartDelay(startTiming);
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mCallbacks != null) {
                    mCallbacks.onAnimationShowing(false);
                }
            }
        });
        animationSet.playSequentially(flipAlphaAnimation, animationSlide, hideFlipOutAnimation);
        animationSet.start();
    }

    /**
     * Plays a passport page turn with four views: the open passport base, the top page, a second
     * top image and the bottom page. Each page is half the base height. A 1000x600 frame gives
     * height 276, base height 552 and width 388. The base and top fade in. After startTiming the
     * top page folds down about its bottom edge to -90 degrees, then the bottom page unfolds from
     * 90 to 0 about its top edge while the base fades out. Meanwhile all four views scale to 1.9x
     * and move up. Finally the bottom and second top fade out after endTiming.
     */
    private void showPassportNextPageFlipAnimation(Context context, long startTiming, long endTiming) {
        Long customTintColor = ProxyParamsCustomization.getColorNullable(CustomizationColor.NEXT_PAGE_PASSPORT_FLIP, context.getResources());

        startTiming = ProxyParamsCustomization.getTiming(CustomizationTiming.NEXT_PAGE_PASSPORT_FLIP_START_DELAY, startTiming);
        endTiming = ProxyParamsCustomization.getTiming(CustomizationTiming.NEXT_PAGE_PASSPORT_FLIP_END_DELAY, endTiming);

        setCustomization(mPassportBaseAnimationIv, customTintColor);
        setCustomization(mPassportTopPageFlipAnimationIv, customTintColor);
        setCustomization(mPassportTop2PageAnimation, customTintColor);
        setCustomization(mPassportBottomPageFlipAnimationIv, customTintColor);

        resetImageView(mPassportBaseAnimationIv);
        resetImageView(mPassportTopPageFlipAnimationIv);
        resetImageView(mPassportTop2PageAnimation);
        resetImageView(mPassportBottomPageFlipAnimationIv);

        Drawable defaultBaseDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_passport_full, null);
        Drawable defaultTopDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_passport_page_turn_top, null);
        Drawable defaultTopCleanDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_passport_page_turn_empty, null);
        Drawable defaultBottomDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_passport_page_turn_data, null);
        // get asset image from customization
        Drawable baseDrawable = ProxyParamsCustomization.getImage(CustomizationImage.NEXT_PAGE_PASSPORT_FLIP_START, defaultBaseDrawable);
        Drawable topDrawable = ProxyParamsCustomization.getImage(CustomizationImage.NEXT_PAGE_PASSPORT_FLIP_TOP, defaultTopDrawable);
        Drawable topCleanDrawable = ProxyParamsCustomization.getImage(CustomizationImage.NEXT_PAGE_PASSPORT_FLIP_CLEAN, defaultTopCleanDrawable);
        Drawable bottomDrawable = ProxyParamsCustomization.getImage(CustomizationImage.NEXT_PAGE_PASSPORT_FLIP_BOTTOM, defaultBottomDrawable);

        // Read before the new layout params are applied, so it is the base view's current Y. The
        // scale animation moves every page by this minus one page height.
        float overlayY = mPassportBaseAnimationIv.getY();

        int height;
        int width;
        if (mCalculatedFrameHeight < mCalculatedFrameWidth) {
            height = (int) (mCalculatedFrameHeight * .46f);
            mPassportBaseAnimationIv.getLayoutParams().height = height * 2;
            width = (int) (height / 0.71f);
            mPassportBaseAnimationIv.getLayoutParams().width = width;
        } else {
            width = (int) (mCalculatedFrameWidth * .46f);
            mPassportBaseAnimationIv.getLayoutParams().width = width;
            mPassportBaseAnimationIv.getLayoutParams().height = (int) (width * 1.42f);
            height = mPassportBaseAnimationIv.getLayoutParams().height / 2;
        }

        mPassportTopPageFlipAnimationIv.getLayoutParams().width = width;
        mPassportTopPageFlipAnimationIv.getLayoutParams().height = height;
        mPassportTop2PageAnimation.getLayoutParams().width = width;
        mPassportTop2PageAnimation.getLayoutParams().height = height;
        mPassportBottomPageFlipAnimationIv.getLayoutParams().width = width;
        mPassportBottomPageFlipAnimationIv.getLayoutParams().height = height;

        final int animTimeHalf = getResources().getInteger(R.integer.reg_card_flip_time_half);

        // initial state
        mPassportBaseAnimationIv.setRotationY(0f);
        mPassportBaseAnimationIv.setImageDrawable(baseDrawable);
        // Both top views pivot on their bottom edge and the bottom page on its top edge, so the
        // pages fold about the same line.
        mPassportBaseAnimationIv.setPivotX(width / 2f);
        mPassportBaseAnimationIv.setPivotY(height);

        mPassportTopPageFlipAnimationIv.setRotationY(0f);
        mPassportTopPageFlipAnimationIv.setPivotY(height);
        mPassportTopPageFlipAnimationIv.setPivotX(width / 2f);
        mPassportTop2PageAnimation.setPivotY(height);
        mPassportTop2PageAnimation.setPivotX(width / 2f);

        mPassportBottomPageFlipAnimationIv.setRotationY(0f);
        mPassportBottomPageFlipAnimationIv.setPivotY(0);
        mPassportBottomPageFlipAnimationIv.setPivotX(width / 2f);

        mPassportTop2PageAnimation.setImageDrawable(topDrawable);
        mPassportTopPageFlipAnimationIv.setImageDrawable(topCleanDrawable);
        mPassportBottomPageFlipAnimationIv.setImageDrawable(bottomDrawable);

        final float scale = getResources().getDisplayMetrics().density;
        // The resource value is scaled by screen density so the 3D perspective of the rotations
        // looks the same on all screens.
        final float cameraDistance = getResources().getInteger(R.integer.reg_camera_distance) * scale;
        mPassportBaseAnimationIv.setCameraDistance(cameraDistance);
        mPassportTopPageFlipAnimationIv.setCameraDistance(cameraDistance);
        mPassportBottomPageFlipAnimationIv.setCameraDistance(cameraDistance);

        // animators and sets
        ObjectAnimator aniFrontAlpha = ObjectAnimator.ofFloat(mPassportBaseAnimationIv, View.ALPHA, 0, 1);
        ObjectAnimator aniTopAlpha = ObjectAnimator.ofFloat(mPassportTopPageFlipAnimationIv, View.ALPHA, 0, 1);

        final AnimatorSet prepareSet = new AnimatorSet();
        prepareSet.setDuration(animTimeHalf);
        prepareSet.setInterpolator(new AccelerateDecelerateInterpolator());
        prepareSet.playTogether(aniFrontAlpha, aniTopAlpha);

        final ObjectAnimator aniBottomAlphaLoad = ObjectAnimator.ofFloat(mPassportBottomPageFlipAnimationIv, View.ALPHA, 1, 0);
        final ObjectAnimator aniTop2AlphaLoad = ObjectAnimator.ofFloat(mPassportTop2PageAnimation, View.ALPHA, 1, 0);
        final AnimatorSet aniEndSet = new AnimatorSet();
        aniEndSet.playTogether(aniBottomAlphaLoad, aniTop2AlphaLoad);
        aniEndSet.setDuration(animTimeHalf);
        aniEndSet.setStartDelay(endTiming);

        // TOP1 flip down
        final ObjectAnimator aniTopFlip1 = ObjectAnimator.ofFloat(mPassportTopPageFlipAnimationIv, "rotationX", 0.0f, -90f);
        aniTopFlip1.setDuration(animTimeHalf);
        aniTopFlip1.setInterpolator(new AccelerateInterpolator());
        aniTopFlip1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the fold's end, the blank top page is hidden and the bottom page is shown,
                // which then unfolds into view.
                mPassportTopPageFlipAnimationIv.setAlpha(0f);
                mPassportBottomPageFlipAnimationIv.setAlpha(1f);
                mPassportBaseAnimationIv.animate().setInterpolator(new AccelerateInterpolator()).alpha(0).setDuration(animTimeHalf).start();
            }
        });

        // TOP2 appear and flip down
        final ObjectAnimator aniTop2Alpha = ObjectAnimator.ofFloat(mPassportTop2PageAnimation, View.ALPHA, 0, 1);
        final ObjectAnimator aniTopFlip2 = ObjectAnimator.ofFloat(mPassportBottomPageFlipAnimationIv, "rotationX", 90f, 0f);
        aniTopFlip2.setDuration(animTimeHalf);
        aniTopFlip2.setInterpolator(new DecelerateInterpolator());

        final AnimatorSet aniFlipSet = new AnimatorSet();
        aniFlipSet.playSequentially(aniTop2Alpha, aniTopFlip1, aniTopFlip2);

        // scaling
        final float translateY = overlayY - height;
        final ObjectAnimator aniScaleX1 = ObjectAnimator.ofFloat(mPassportTopPageFlipAnimationIv, "scaleX", 1f, 1.9f);
        final ObjectAnimator aniScaleY1 = ObjectAnimator.ofFloat(mPassportTopPageFlipAnimationIv, "scaleY", 1f, 1.9f);
        final ObjectAnimator aniTranslateY1 = ObjectAnimator.ofFloat(mPassportTopPageFlipAnimationIv, "translationY", translateY);

        final ObjectAnimator aniScaleX3 = ObjectAnimator.ofFloat(mPassportTop2PageAnimation, "scaleX", 1f, 1.9f);
        final ObjectAnimator aniScaleY3 = ObjectAnimator.ofFloat(mPassportTop2PageAnimation, "scaleY", 1f, 1.9f);
        final ObjectAnimator aniTranslateY3 = ObjectAnimator.ofFloat(mPassportTop2PageAnimation, "translationY", translateY);

        final ObjectAnimator aniScaleX2 = ObjectAnimator.ofFloat(mPassportBottomPageFlipAnimationIv, "scaleX", 1f, 1.9f);
        final ObjectAnimator aniScaleY2 = ObjectAnimator.ofFloat(mPassportBottomPageFlipAnimationIv, "scaleY", 1f, 1.9f);
        // The bottom page sits one page height below the top pages, so its translation adds that
        // height to keep the pages joined while they scale.
        final ObjectAnimator aniTranslateY2 = ObjectAnimator.ofFloat(mPassportBottomPageFlipAnimationIv, "translationY", height + translateY);

        final ObjectAnimator aniScaleX = ObjectAnimator.ofFloat(mPassportBaseAnimationIv, "scaleX", 1f, 1.9f);
        final ObjectAnimator aniScaleY = ObjectAnimator.ofFloat(mPassportBaseAnimationIv, "scaleY", 1f, 1.9f);
        final ObjectAnimator aniTranslateY = ObjectAnimator.ofFloat(mPassportBaseAnimationIv, "translationY", translateY);

        final AnimatorSet aniScaleSet = new AnimatorSet();
        aniScaleSet.playTogether(aniScaleX1, aniScaleY1, aniTranslateY1, aniScaleX, aniScaleY, aniTranslateY,
                aniScaleX2, aniScaleY2, aniTranslateY2, aniScaleX3, aniScaleY3, aniTranslateY3);
        // Scaling starts a third of a half-flip after the fold sequence, since both sets run
        // together under flipAnimationSet.
        aniScaleSet.setStartDelay(animTimeHalf / 3);
        aniScaleSet.setDuration(animTimeHalf);

        final AnimatorSet flipAnimationSet = new AnimatorSet();
        flipAnimationSet.playTogether(aniFlipSet, aniScaleSet);
        flipAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        flipAnimationSet.setStartDelay(startTiming);


        final AnimatorSet animationSet = new AnimatorSet();
        animationSet.playSequentially(prepareSet, flipAnimationSet, aniEndSet);
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mCallbacks != null) {
                    mCallbacks.onAnimationShowing(false);
                }
            }
        });
        animationSet.start();
    }

    /**
     * Flips a card from front to back. Images and scale types prefer customization over the
     * defaults passed in, but matrices prefer the passed default and use customization only when
     * it is null. Both faces are scaled to 0.8 of the fit factor, and the assist image fades out
     * over 300 ms. mPageTurning stays set from here until the set ends, which blocks the assist
     * animation.
     */
    private void showCardNextPageFlipAnimation(Context context, Drawable frontDefaultDrawable, ImageView.ScaleType frontDefaultScaleType,
                                               Matrix frontDefaultMatrix, Drawable backDefaultDrawable, ImageView.ScaleType backDefaultScaleType,
                                               Matrix backDefaultMatrix, long startTiming, long endTiming) {
        Drawable frontDrawable = ProxyParamsCustomization.getImage(CustomizationImage.NEXT_PAGE_ID_CARD_FRONT, frontDefaultDrawable);
        Drawable backDrawable = ProxyParamsCustomization.getImage(CustomizationImage.NEXT_PAGE_ID_CARD_BACK, backDefaultDrawable);

        ImageView.ScaleType frontScalType = ProxyParamsCustomization.getScaleType(CustomizationScaleType.NEXT_PAGE_ID_CARD_FRONT);
        if (frontScalType == null) {
            frontScalType = frontDefaultScaleType;
        }

        ImageView.ScaleType backScalType = ProxyParamsCustomization.getScaleType(CustomizationScaleType.NEXT_PAGE_ID_CARD_BACK);
        if (backScalType == null) {
            backScalType = backDefaultScaleType;
        }

        Matrix frontMatrix = frontDefaultMatrix;
        if (frontMatrix == null) {
            frontMatrix = ProxyParamsCustomization.getMatrix(CustomizationMatrix.NEXT_PAGE_ID_CARD_FRONT);
        }
        Matrix backMatrix = backDefaultMatrix;
        if (backMatrix == null) {
            backMatrix = ProxyParamsCustomization.getMatrix(CustomizationMatrix.NEXT_PAGE_ID_CARD_BACK);
        }

        Long frontCustomTintColor = ProxyParamsCustomization.getColorNullable(CustomizationColor.NEXT_PAGE_ID_CARD_FRONT, context.getResources());
        Long backCustomTintColor = ProxyParamsCustomization.getColorNullable(CustomizationColor.NEXT_PAGE_ID_CARD_BACK, context.getResources());

        setCustomization(mFlipOutAnimationIv, frontScalType, frontMatrix, frontCustomTintColor);
        setCustomization(mFlipInAnimationIv, backScalType, backMatrix, backCustomTintColor);

        startTiming = ProxyParamsCustomization.getTiming(CustomizationTiming.NEXT_PAGE_ID_CARD_START_DELAY, startTiming);
        endTiming = ProxyParamsCustomization.getTiming(CustomizationTiming.NEXT_PAGE_ID_CARD_END_DELAY, endTiming);

        mFlipOutAnimationIv.setImageDrawable(frontDrawable);
        mFlipInAnimationIv.setImageDrawable(backDrawable);

        float scale = getScaleFactor(mFlipInAnimationIv) * 0.8f;
        mFlipInAnimationIv.setScaleX(scale);
        mFlipInAnimationIv.setScaleY(scale);
        mFlipOutAnimationIv.setScaleX(scale);
        mFlipOutAnimationIv.setScaleY(scale);
        mSlideInAnimationIv.clearAnimation();
        mSlideInAnimationIv.animate().alpha(0).setDuration(300);

        mFlipOutAnimationIv.setRotationY(0f);
        mFlipOutAnimationIv.setTranslationY(0f);
        mFlipInAnimationIv.setRotationY(0f);
        mFlipInAnimationIv.setTranslationY(0f);

        // Set before the animators start, so a showAssistAnimation arriving during setup is
        // already refused.
        synchronized (mutex) {
            mPageTurning = true;
        }
        final AnimatorSet animationSet = new AnimatorSet();
        // The local names shift the resource names: animTimeQuarter holds the half-flip time and
        // animTimeHalf holds the full-flip time.
        int animTimeQuarter = getResources().getInteger(R.integer.reg_card_flip_time_half);
        int animTimeHalf = getResources().getInteger(R.integer.reg_card_flip_time_full);

        ObjectAnimator flipAlphaAnimation = ObjectAnimator.ofFloat(mFlipOutAnimationIv, View.ALPHA, 0, 1);
        flipAlphaAnimation.setDuration(animTimeQuarter);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mFlipOutAnimationIv, View.ROTATION_Y, 0, -180f);
        animator.setDuration(animTimeHalf);
        ObjectAnimator hideFlipOutAnimation = ObjectAnimator.ofFloat(mFlipOutAnimationIv, View.ALPHA, 0);
        hideFlipOutAnimation.setDuration(0);
        // The faces swap instantly after the half-flip delay. When that resource is half the full
        // time, the swap lands when both faces are edge-on at 90 degrees.
        hideFlipOutAnimation.setStartDelay(animTimeQuarter);
        ObjectAnimator showFlipInAnimation = ObjectAnimator.ofFloat(mFlipInAnimationIv, View.ALPHA, 1);
        showFlipInAnimation.setDuration(0);
        showFlipInAnimation.setStartDelay(animTimeQuarter);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mFlipInAnimationIv, View.ROTATION_Y, 180f, 0);
        animator2.setRepeatMode(ObjectAnimator.REVERSE);
        animator2.setDuration(animTimeHalf);

        AnimatorSet animationSet2 = new AnimatorSet();
        animationSet2.setStartDelay(startTiming);
        animationSet2.playTogether(animator, hideFlipOutAnimation, showFlipInAnimation, animator2);
        ObjectAnimator hideFlipInAnimation = ObjectAnimator.ofFloat(mFlipInAnimationIv, View.ALPHA, 1, 0);
        hideFlipInAnimation.setDuration(animTimeQuarter);
        hideFlipInAnimation.setStartDelay(endTiming);

        // The front fades in, then the flip starts after startTiming, and the back fades out after
        // endTiming. Only the end of the whole set clears the flag and reports.
        animationSet.playSequentially(flipAlphaAnimation, animationSet2, hideFlipInAnimation);

        final float scale1 = getResources().getDisplayMetrics().density;
        final float cameraDistance = getResources().getInteger(R.integer.reg_camera_distance) * scale1;
        mFlipOutAnimationIv.setCameraDistance(cameraDistance);
        mFlipInAnimationIv.setCameraDistance(cameraDistance);

        mFlipOutAnimationIv.setVisibility(View.VISIBLE);
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                synchronized (mutex) {
                    mPageTurning = false;
                }
                if (mCallbacks != null) {
                    mCallbacks.onAnimationShowing(false);
                }
            }
        });
        animationSet.start();

    }

    /**
     * Flashes the animation layer from opaque to transparent over 250 ms. It stays VISIBLE at
     * alpha 0 afterwards.
     */
    @Override
    public void showBlinkAnimation() {
        uiAnimationView.setAlpha(1f);
        uiAnimationView.setVisibility(View.VISIBLE);
        uiAnimationView.animate().alpha(0f).setDuration(250).start();
    }

    /**
     * Safe to call repeatedly: a null helper returns at once.
     */
    @Override
    public void stopHologramAnimation() {
        if (mHoloAnimationHelper == null) {
            return;
        }
        mHoloAnimationHelper.stopAnimation();
        mHoloAnimationHelper = null;
    }

    /**
     * A non-empty list shows the rectangles. A null or empty list hides the view and stops it.
     */
    @Override
    public void showHologramRect(List<DocLivenessRect> authRects) {
        if (overlayHologram == null){
            return;
        }
        if (authRects != null && !authRects.isEmpty()) {
            overlayHologram.setVisibility(View.VISIBLE);
            overlayHologram.setDocLivenessRects(authRects);
        }else{
            overlayHologram.setVisibility(View.INVISIBLE);
            overlayHologram.stop();
        }
    }

    /**
     * Here orientation is the parameter, not the field. The image is scaled to 0.8 of the frame
     * fit, with a camera distance of 3000 times density. A biasV other than 1 becomes a vertical
     * bias of biasV / 2, so 0.5 gives 0.25. In landscape with a scale above 1 it is first
     * compressed toward 1. Values below 1 become biasV * 0.2 + 0.8, so 0.5 gives 0.9 and a bias of
     * 0.45. Values above 1 become (biasV - 1) * 0.2 + 1, so 2 gives 1.2 and 0.6.
     */
    @Override
    public void showHologramAnimation(int orientation,int frameType,Drawable hologramClassicImage, double biasV, ImageView.ScaleType hologramClassicImageScaleType, Matrix hologramClassicImageMatrix) {
        mHoloAnimationHelper = new AnimationHelper.Hologram(mHoloAnimationIv, overlayHologram);

                setHologramImageDrawable(hologramClassicImage, hologramClassicImageScaleType, hologramClassicImageMatrix);
                float scale = getScaleFactor(mHoloAnimationIv) * 0.8f;
                mHoloAnimationIv.setScaleX(scale);
                mHoloAnimationIv.setScaleY(scale);
                float distance = 3000;
                float scale1 = getResources().getDisplayMetrics().density;
                float cameraDistance = distance * scale1;
                mHoloAnimationIv.setCameraDistance(cameraDistance);

                if (biasV != 1) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mHoloAnimationIv.getLayoutParams();
                    if (orientation != 0 && scale > 1) {
                        double bias = 1;
                        if (biasV < 1) {
                            bias = 0.8f;
                        } else {
                            biasV -= 1;
                        }
                        biasV = biasV * 0.2f + bias;
                    }

                    double granting =  biasV * 50 / 100;
                    params.verticalBias = (float) granting;
                    mHoloAnimationIv.setLayoutParams(params);
                }
                mHoloAnimationHelper.playAnimation(frameType);

    }

    @Override
    public ImageView getBleDeviceImageView() {
        return bleStateIv;
    }

    @Override
    public void setFlipAnimationVisible(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        mFlipOutAnimationIv.clearAnimation();
        mFlipInAnimationIv.clearAnimation();
        mSlideInAnimationIv.clearAnimation();
        mFlipOutAnimationIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mFlipInAnimationIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mSlideInAnimationIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSkipPageVisible(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        mSkipPageBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setBleUiVisible(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        bleStateIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setBleUiConnected(boolean deviceConnected) {
        if (isFragmentNotAttached()) {
            return;
        }

        if (deviceConnected) {
            setBleUiVisible(true);
        }
        bleStateIv.setImageResource(deviceConnected ? R.drawable.reg_1110 : R.drawable.reg_1110_disconnect);
    }

    @Override
    public void drawAutoFocusRect(int color, int size, boolean fadeAfter) {
        if (mOverlayFocusView == null) {
            return;
        }

        mOverlayFocusView.setFadeAfter(SCREEN_CLEAR_DELAY);
        mOverlayFocusView.setStrokeWidth(4);
        mOverlayFocusView.setDrawingColor(color);
        mOverlayFocusView.drawRect(autoFocusX, autoFocusY, size, size, fadeAfter);
    }

    @Override
    public void drawFrame(String cropFrame, int borderColor, boolean isActiveFrame) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCropFrame = cropFrame;
        this.isActiveFrame = isActiveFrame;
        updateOverlayFrameView(cropFrame, borderColor, isActiveFrame);
    }

    @Override
    public boolean isActiveFrame() {
        return isActiveFrame;
    }


    /**
     * Portrait only. It does nothing when the multipage multiplier lies in [0, 2]. Otherwise, for
     * crop "max", or for crop "none" with a scenario other than FullAuth, it pins the skip
     * button's bottom to the top of the main status. With the multiplier out of range,
     * mSelectedScenario must be set before this runs.
     */
    private void setSkipPosition() {

        boolean skipConditionOrientation = orientation == 0;
        boolean skipCondition = false;
        if (multipageButtonPositionMultiplier != -1 && (multipageButtonPositionMultiplier >= 0 && multipageButtonPositionMultiplier <= 2)) {
            skipCondition = false;
        } else if ((!mSelectedScenario.name.equals("FullAuth") && "none".equals(mCropFrame)) || "max".equals(mCropFrame)) {
            skipCondition = true;
        } else {
            skipCondition = false;
        }
        if (skipCondition && skipConditionOrientation) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSkipPageBtn.getLayoutParams();
            params.bottomToTop = mMainStatusTv.getId();
            mSkipPageBtn.setLayoutParams(params);
        }
    }

    /**
     * Runs on the frame view's message queue so its size is known. It sizes the frame, applies the
     * custom positions, then takes at most one of several placement branches. A second post
     * applies the mask, foreground, fade-in and readyFrame once the new params are laid out.
     */
    private void updateOverlayFrameView(final String cropFrame, int borderColor, boolean isActiveFrame) {
        mOverlayFrameView.post(() -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mOverlayFrameView.getLayoutParams();
            mOverlayFrameViewWidth = 0 == mOverlayFrameViewWidth ? mOverlayFrameView.getWidth() : mOverlayFrameViewWidth;
            mOverlayFrameViewHeight = 0 == mOverlayFrameViewHeight ? mOverlayFrameView.getHeight() : mOverlayFrameViewHeight;

            if (initialShift == -1) {
                int buttonHorizontalOffset = 0;
                float getShift = orientation == 0 ? mOverlayFrameView.getY() : mOverlayFrameView.getX();
                initialShift = buttonHorizontalOffset + getShift;
            }

            // Height of the logo area, passed to the frame size calculation.
            int poweredHeight = mPoweredBy.getHeight();

            double portraitAspectRatio = ProxyParamsCustomization.getCameraFramePortraitAspectRatio(cropFrame, mIsDoublePageSpread, mSelectedScenario);
            double landscapeAspectRatio = ProxyParamsCustomization.getCameraFrameLandscapeAspectRatio(cropFrame, mIsDoublePageSpread, mSelectedScenario);
            CameraFrameHelper.FrameSize frameSize = CameraFrameHelper.getFrameSize(cropFrame, orientation, mOverlayFrameViewWidth, mOverlayFrameViewHeight,
                    frameWidth, frameHeight,
                    portraitAspectRatio, landscapeAspectRatio, reg_frame_spacing, mCameraFrameOffsetWidth, poweredHeight);

            params.width = frameSize.getWidth();
            params.height = frameSize.getHeight();
            mCalculatedFrameWidth = params.width;
            mCalculatedFrameHeight = params.height;

            // custom vertical position of the frame, portrait only
            boolean edited = false;
            if (mCameraFrameVerticalPositionMultiplier != -1
                    && (mCameraFrameVerticalPositionMultiplier >= 0 && mCameraFrameVerticalPositionMultiplier <= 2)
                    && orientation == 0) {
                // "max" keeps its own placement. For other frames the bias is value * 0.5 between
                // the guideline and the buttons layout, so 0.4 gives 0.2. edited then blocks the
                // automatic shift.
                if (!cropFrame.equals("max")) {
                    double granting = 0;
                    {
                        granting = mCameraFrameVerticalPositionMultiplier * 50 / 100;
                    }
                    params.verticalBias = (float) granting;
                    params.topToTop = guideLine.getId();
                    params.bottomToTop = mButtonLayout.getId();
                    mOverlayFrameView.setLayoutParams(params);

                    edited = true;
                }
            }
            setMultipageButtonPositionMultiplier();
            // Params are applied only while no preview shift exists, so a frame already moved by
            // shiftFrame keeps its size and position.
            if (orientation == 0) {
                if (currentPreviewShift == 0) {
                    mOverlayFrameView.setLayoutParams(params);
                }
            } else {
                if (currentPreviewShift == 0) {
                    mOverlayFrameView.setLayoutParams(params);
                }
            }

            if (DocumentReader.Instance().initializationResponse.isShowLogo()) {
                mPoweredBy.setVisibility(View.VISIBLE);
            } else {
                mPoweredBy.setVisibility(View.INVISIBLE);
            }
            Shape drawable = CameraFrameHelper.getCameraFrameShape(cameraFrameShapeType, mCornerRadius, cameraFrameLineLength,
                    frameSize.getWidth(), frameSize.getHeight());

            // shift1 is the close button height and shift2 is half the free space around the
            // frame. The local frameHeight is the room between guideline and buttons, and shift3
            // is measured against the larger overlay dimension.
            int shift1 = mCloseBtn.getHeight();
            int shift2 = getAvailableShift(orientation);
            int frameHeight = getMaxFrameHeight(orientation);
            int shift3 = getShiftFromCenter(orientation, Math.max(mOverlayFrameViewWidth, mOverlayFrameViewHeight));

            int height = orientation == 0 ? mCalculatedFrameHeight : mCalculatedFrameWidth;
            // Auto-shifts only a frame that was not custom-placed, still sits at its captured
            // position and fits the room. In portrait with a bounded crop, it moves up by the free
            // space beyond 2.3 close-button heights: shift2 300 and shift1 100 give -(300 - 230) =
            // -70. Otherwise it uses half of shift3, negated.
            if (!edited && initialShift == mOverlayFrameView.getY() && frameHeight > height) {
                boolean needShift = (float) shift2 > (float) shift1 * 2.3f;
                if (orientation == 0
                        && !cropFrame.equals("max")
                        && !cropFrame.equals("none")
                        && needShift) {
                    currentCameraShift = currentPreviewShift = (int) -((float) shift2 - (float) shift1 * 2.3f);
                } else {
                    currentCameraShift = currentPreviewShift = -shift3 / 2;
                }
                moveStatusToFrame((frameHeight - height) / 2, landscapeAspectRatio);
                shiftFrame(orientation, currentPreviewShift);
            } else if (orientation == 0 && currentPreviewShift == 0 && cropFrame.equals("max") && frameHeight < height) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mOverlayFrameView.getLayoutParams();
                layoutParams.height = ConstraintSet.MATCH_CONSTRAINT;
                layoutParams.topToTop = guideLine.getId();
                layoutParams.bottomToTop = mButtonLayout.getId();

                currentCameraShift = -shift3 / 2;

                int statusHeight = ((frameHeight - height) / 2);
                moveStatusToFrame(statusHeight, landscapeAspectRatio);
            } else if (orientation == 1 && currentPreviewShift == 0) {
                if (!cropFrame.equals("none")) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mOverlayFrameView.getLayoutParams();
                    if (frameHeight < height) {
                        layoutParams.leftToRight = mButtonLayout.getId();
                        layoutParams.rightToRight = guideLine.getId();
                        layoutParams.leftToLeft = -1;
                        layoutParams.width = ConstraintSet.MATCH_CONSTRAINT;
                        mOverlayFrameView.setLayoutParams(layoutParams);

                        currentCameraShift = -shift3 / 2;
                    }
                }

            } else if (orientation == 2 && currentPreviewShift == 0) {
                if (!cropFrame.equals("none")) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mOverlayFrameView.getLayoutParams();
                    if (frameHeight < height) {
                        layoutParams.rightToRight = -1;
                        layoutParams.leftToLeft = guideLine.getId();
                        layoutParams.rightToLeft = mButtonLayout.getId();
                        layoutParams.width = ConstraintSet.MATCH_CONSTRAINT;
                        mOverlayFrameView.setLayoutParams(layoutParams);

                        currentCameraShift = -shift3 / 2;
                    }
                }
            } else if (orientation == 0 && cropFrame.equals("none")) {
                // this.frameHeight is the preview height, while the bare frameHeight is the local
                // room. A preview taller than the room moves the status above the buttons.
                if (this.frameHeight > frameHeight) {
                    moveStatusAboveButton();
                }
            }
            setSkipPosition();

            float[] radius = this.getRadius(isActiveFrame, borderPaddingWidth);
            mPreviewMaskView.setRadius(radius);

            // Posted again so the rect is read after the params above are laid out.
            mOverlayFrameView.post(() -> {
                Rect clippedFrameRect = getClippedFrameRect();

                if (!"none".equals(mCropFrame)) {
                    if (clippedFrameRect != null) {
                        clippedFrameRect.bottom -= mCameraFrameBorderWidth;
                        clippedFrameRect.top += mCameraFrameBorderWidth;
                        clippedFrameRect.right -= mCameraFrameBorderWidth;
                        clippedFrameRect.left += mCameraFrameBorderWidth;
                    }
                }
                // Fades in after 200 ms over 10 ms. onReadyToProcess is sent only from its end, so
                // only the first draw after a resume reports readiness.
                ObjectAnimator appearAnimation = ObjectAnimator.ofFloat(mOverlayFrameView, View.ALPHA, 0, 1);
                appearAnimation.setStartDelay(200);
                appearAnimation.setDuration(10);

                appearAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (mCallbacks != null)
                            mCallbacks.onReadyToProcess();
                    }
                });

                mPreviewMaskView.setRect(clippedFrameRect);
                mPreviewMaskView.invalidate();

                mOverlayFrameView.setAlpha(0F);
                mOverlayFrameView.setForeground(cropFrame.equals("none") ? null :
                        CameraFrameHelper.getLayerDrawableNew(drawable, cameraFrameLineCap, mCameraFrameBorderWidth, borderPaddingWidth, borderColor, isActiveFrame));
                if (firstTime) {
                    appearAnimation.start();
                    firstTime = false;
                }else {
                    mOverlayFrameView.setAlpha(1F);
                }

                // getClippedFrameRect above has already run, so the consumer gets the final camera
                // shift for this pass.
                if (readyFrame != null){
                    Rect rect = new Rect();
                    mOverlayFrameView.getDrawingRect(rect);
                    readyFrame.accept(currentCameraShift);
                    readyFrame = null;
                }
            });

        });
    }

    /**
     * Shrinks the corner radius by the border so the mask follows the border's inner edge. With
     * radius 20, border 4 and padding 3, type 1 gives 13 when active and 16 otherwise, and any
     * other type gives 20 - 2 = 18. It returns eight equal values, one x/y pair per corner.
     */
    private float[] getRadius(boolean isActiveFrame, int padding) {
        int radius = (int) (mCornerRadius -
                (this.cameraFrameShapeType == 1 ?
                        mCameraFrameBorderWidth +
                                padding * (isActiveFrame ? 1 : 0) :
                        (float) mCameraFrameBorderWidth / 2F));

        return new float[]{radius, radius, radius, radius,
                radius, radius, radius, radius};
    }

    /**
     * Drops the status's top constraints and pins its bottom to the top of the buttons layout.
     */
    private void moveStatusAboveButton() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainStatusTv.getLayoutParams();
        layoutParams.topToTop = ConstraintSet.UNSET;
        layoutParams.topToBottom = ConstraintSet.UNSET;
        layoutParams.bottomToTop = mButtonLayout.getId();
        mMainStatusTv.setLayoutParams(layoutParams);
    }

    /**
     * Only with the default status position and a ratio under 4. In landscape it always pins the
     * status bottom to the frame bottom. In portrait it does so only when the gap is under two
     * thirds of the status height plus the skip button height: status 60 and skip 80 give 120, so
     * a gap of 100 pins it.
     */
    private void moveStatusToFrame(int frameHeightDiff, double ratio) {
        if (statusPositionMultiplier == -1 && ratio < 4) {
            if (orientation != 0 || (frameHeightDiff < (mMainStatusTv.getHeight() / 1.5) + mSkipPageBtn.getHeight())) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainStatusTv.getLayoutParams();
                layoutParams.topToTop = ConstraintSet.UNSET;
                layoutParams.topToBottom = ConstraintSet.UNSET;
                layoutParams.bottomToBottom = mOverlayFrameView.getId();
                mMainStatusTv.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Half the free space along the main axis: height in portrait, width in landscape. A 1600 view
     * with a 1000 frame gives 300, and unknown codes give 0.
     */
    private int getAvailableShift(int orientation) {
        int shift;
        switch (orientation) {
            case 0:
                shift = (mOverlayFrameViewHeight - mCalculatedFrameHeight) / 2;
                break;

            case 1:
            case 2:
                shift = (mOverlayFrameViewWidth - mCalculatedFrameWidth) / 2;
                break;

            default:
                shift = 0;
                break;
        }

        return shift;
    }

    /**
     * The distance between guideline and buttons layout along the main axis. In code 1 it is
     * measured from the buttons' far edge.
     */
    private int getMaxFrameHeight(int orientation) {
        float offset;

        switch (orientation) {
            case 0:
                offset = mButtonLayout.getY() - guideLine.getY();
                break;

            case 1:
                offset = Math.abs((mButtonLayout.getX() + mButtonLayout.getWidth()) - guideLine.getX());
                break;

            case 2:
                offset = Math.abs(mButtonLayout.getX() - guideLine.getX());
                break;

            default:
                offset = 0;
                break;
        }

        return (int) offset;
    }

    /**
     * In portrait, the space below the buttons' top minus the guideline offset. A height of 2000,
     * buttons Y 1700 and guide Y 200 give 100, and the caller then shifts by -50. The landscape
     * codes measure on X.
     */
    private int getShiftFromCenter(int orientation, int height) {
        float shift;

        switch (orientation) {
            case 0:
                shift = height - mButtonLayout.getY() - guideLine.getY();
                break;

            case 1:
                shift = Math.abs((mButtonLayout.getX() + mButtonLayout.getWidth()) - (height - guideLine.getX()));
                break;

            case 2:
                shift = height - mButtonLayout.getX() - guideLine.getX();
                break;

            default:
                shift = 0;
                break;
        }

        return (int) shift;
    }

    /**
     * Moves the frame from its captured position by the shift and moves the dependent views with
     * it. Code 1 negates the shift because that layout runs in the opposite direction, and the
     * hologram image moves only in portrait.
     */
    private void shiftFrame(int orientation, int shift) {
        if (orientation == 0) {
            // setY changes the translation, not the layout position, so getClippedFrameRect must
            // add the shift again through shiftRect.
            mOverlayFrameView.setY(initialShift + shift);
            updateStatusPosition(orientation, shift);
            updateProgressBarPosition(orientation, shift);
            int measuredH = (int) mFlipOutAnimationIv.getY();
            int i = (int) mFlipInAnimationIv.getY();
            mFlipOutAnimationIv.setY(measuredH + shift);
            mFlipInAnimationIv.setY(i + shift);

            if(evProgress != null){
                evProgress.setY(evProgress.getY() + shift);
            }

        } else if (orientation == 1) {
            mOverlayFrameView.setX(-(initialShift + shift));
            updateStatusPosition(orientation, (int) -shift);
            updateLogoPosition(orientation, (int) -shift);
        } else if (orientation == 2) {
            mOverlayFrameView.setX(initialShift + shift);
            updateStatusPosition(orientation, shift);
            updateLogoPosition(orientation, shift);
        }
        updateHoloAnimationPosition(orientation, shift);
    }

    private void updateHoloAnimationPosition(int orientation, int shift) {
        if (orientation == 0) {
            mHoloAnimationIv.setY(mHoloAnimationIv.getY() + shift);
        }
    }

    /**
     * The main status follows the frame only in its default position, on Y in portrait and on X in
     * landscape. The custom status moves only in landscape.
     */
    private void updateStatusPosition(int orientation, int shift) {
        if (statusPositionMultiplier == -1) {
            if (orientation == 0) {
                int measuredH = (int) mMainStatusTv.getY();
                mMainStatusTv.setY(measuredH + shift);
            } else {
                int measuredH = (int) mMainStatusTv.getX();
                mMainStatusTv.setX(measuredH + shift);
            }
        }

        switch (orientation) {
            case 1:
            case 2:
                int measureW = (int) mCustomStatusTv.getX();
                mCustomStatusTv.setX(measureW + shift);
                break;

        }
    }

    private void updateLogoPosition(int orientation, int shift) {
        if (orientation != 0) {
            int measureW = (int) mPoweredBy.getX();
            mPoweredBy.setX(measureW + shift);
        }
    }

    private void updateProgressBarPosition(int orientation, int shift) {
        // Moves the spinner only when its portrait position was not customized.
        if (mActivityIndicatorPortraitPositionMultiplier == -1 && orientation == 0) {
            int measuredH = (int) mProgressBar.getY();
            mProgressBar.setY(measuredH + shift);
        }
    }

    /**
     * Applies the multipage multiplier only for values in [0, 2]. Portrait uses a vertical bias
     * between the parent edges, and landscape a horizontal bias with the side margins cleared, so
     * 2 gives bias 1.0 at the end.
     */
    private void setMultipageButtonPositionMultiplier() {
        if (multipageButtonPositionMultiplier != -1 && (multipageButtonPositionMultiplier >= 0 && multipageButtonPositionMultiplier <= 2)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSkipPageBtn.getLayoutParams();
            if (orientation == 0) {
                double granting = multipageButtonPositionMultiplier * 50 / 100;
                params.verticalBias = (float) granting;
                params.topToTop = ConstraintSet.PARENT_ID;
                params.bottomToBottom = ConstraintSet.PARENT_ID;
                params.bottomToTop = ConstraintSet.UNSET;
                params.bottomMargin = 0;
            } else {

                double granting = multipageButtonPositionMultiplier * 50 / 100;
                params.horizontalBias = (float) granting;
                params.topToTop = ConstraintSet.PARENT_ID;
                params.bottomToBottom = ConstraintSet.PARENT_ID;
                params.startToStart = ConstraintSet.PARENT_ID;
                params.endToEnd = ConstraintSet.PARENT_ID;
                params.leftToRight = ConstraintSet.UNSET;
                params.rightToLeft = ConstraintSet.UNSET;
                params.rightMargin = 0;
                params.leftMargin = 0;
            }
            mSkipPageBtn.setLayoutParams(params);
        }
    }

    /**
     * Maps the frame's drawing rect into the preview layout's coordinates. That mapping uses
     * layout positions and not translations, so the shift applied by shiftFrame is added
     * separately. It returns null before the view exists.
     */
    @Override
    public Rect getClippedFrameRect() {
        if (isFragmentNotAttached() || mOverlayFrameView == null || mPreviewLayout == null) {
            return null;
        }
        Rect rect = new Rect();
        mOverlayFrameView.getDrawingRect(rect);

        mPreviewLayout.offsetDescendantRectToMyCoords(mOverlayFrameView, rect);
        if (initialShift != -1 && currentPreviewShift != 0) {
            shiftRect(rect);
        }
        return rect;
    }

    /**
     * Applies the shift with the same sign rules as shiftFrame: down in portrait, negated on X for
     * code 1, and positive X for code 2.
     */
    private void shiftRect(Rect rect) {
        switch (orientation) {
            case 0:
                rect.top += currentPreviewShift;
                rect.bottom += currentPreviewShift;
                break;

            case 1:
                rect.left += -currentPreviewShift;
                rect.right += -currentPreviewShift;
                break;

            case 2:
                rect.left += currentPreviewShift;
                rect.right += currentPreviewShift;
                break;

            default:
                break;
        }
    }

    @Override
    public void setCameraPreviewSize(int orientation, int height, int width) {
        int frameWidth;
        int frameHeight;

        if (orientation == LayoutOrientation.getDegreeValue(0)) {
            frameWidth = height;
            frameHeight = width;
        } else {
            frameWidth = width;
            frameHeight = height;
        }

        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public void setCameraFrameCornerRadius(float mCornerRadius) {
        this.mCornerRadius = mCornerRadius;
    }

    @Override
    public void setSelectedScenario(DocumentReaderScenario selectedScenario) {
        this.mSelectedScenario = selectedScenario;
    }

    @Override
    public void setDoublePageSpread(Boolean mIsDoublePageSpread) {
        // A null Boolean is treated as false.
        this.mIsDoublePageSpread = mIsDoublePageSpread != null && mIsDoublePageSpread;
    }

    @Override
    public void setMetaDataText(String metaData) {
        if (isFragmentNotAttached()) {
            return;
        }
        mMetaDataTv.setText(metaData);
        setMetaDataVisibility(true);
    }

    @Override
    public void setMetaDataVisibility(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        mMetaDataTv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setCameraFrameOffsetWidth(int mCameraFrameOffsetWidth) {
        this.mCameraFrameOffsetWidth = mCameraFrameOffsetWidth;
    }

    @Override
    public void setCameraFrameVerticalPositionMultiplier(double multiplier) {
        this.mCameraFrameVerticalPositionMultiplier = multiplier;
    }

    @Override
    public void setLightBtnImageDrawable(Drawable drawable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mLightBtn.setImageDrawable(drawable);
    }

    @Override
    public void setLightBtnVisible(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        // Unlike the other buttons, a hidden light button is GONE, so it gives up its space in the
        // buttons layout.
        int visibility = visible ? View.VISIBLE : View.GONE;
        mLightBtn.setVisibility(visibility);
    }

    @Override
    public void setCaptureBtnImageDrawable(Drawable drawable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCaptureBtn.setImageDrawable(drawable);
    }

    @Override
    public void setCaptureBtnVisible(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCaptureBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setCaptureBtnEnable(boolean captureBtnEnable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCaptureBtn.setEnabled(captureBtnEnable);
        // A disabled button draws its image at alpha 0xB4 (180 of 255); enabled is fully opaque.
        mCaptureBtn.setImageAlpha(captureBtnEnable ? 0xFF : 0xB4);
    }

    @Override
    public void setCameraSwapBtnImageDrawable(Drawable drawable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCameraSwapBtn.setImageDrawable(drawable);
    }

    @Override
    public void setCameraSwapBtnVisible(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCameraSwapBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSwapButtonEnable(boolean swapButtonEnable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCameraSwapBtn.setEnabled(swapButtonEnable);
        mCameraSwapBtn.setImageAlpha(swapButtonEnable ? 0xFF : 0xB4);
    }

    @Override
    public void setMultipageBtnImageDrawable(Drawable drawable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mSkipPageBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void setCloseBtnImageDrawable(Drawable drawable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCloseBtn.setImageDrawable(drawable);
    }

    @Override
    public void setCloseBtnVisible(boolean visible) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCloseBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setCloseButtonEnable(boolean closeButtonEnable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mCloseBtn.setEnabled(closeButtonEnable);
        mCloseBtn.setImageAlpha(closeButtonEnable ? 0xFF : 0xB4);
    }

    @Override
    public void lightButtonCallOnClick() {
        if (isFragmentNotAttached()) {
            return;
        }
        mLightBtn.callOnClick();
    }

    @Override
    public void setLightButtonEnable(boolean lightButtonEnable) {
        if (isFragmentNotAttached()) {
            return;
        }
        mLightBtn.setEnabled(lightButtonEnable);
        mLightBtn.setImageAlpha(lightButtonEnable ? 0xFF : 0xB4);
    }

    @Override
    public void setHologramImageDrawable(Drawable image, ImageView.ScaleType type, Matrix matrix) {
        if (isFragmentNotAttached()) {
            return;
        }

        mHoloAnimationIv.setImageDrawable(image);
        if (type != null) {
            if (type == ImageView.ScaleType.MATRIX && matrix != null) {
                mHoloAnimationIv.setScaleType(ImageView.ScaleType.MATRIX);
                mHoloAnimationIv.setImageMatrix(matrix);
            } else {
                mHoloAnimationIv.setScaleType(type);
            }
        }
    }

    @Override
    public void setToolbarHeight(int height) {
        if (isFragmentNotAttached()) {
            return;
        }

        int orientation = this.orientation;
        if (orientation == 0) {
            mCaptureBtn.getLayoutParams().height = height;
            mLightBtn.getLayoutParams().height = height;
            mCameraSwapBtn.getLayoutParams().height = height;
        } else {
            mCaptureBtn.getLayoutParams().width = height;
            mLightBtn.getLayoutParams().width = height;
            mCameraSwapBtn.getLayoutParams().width = height;
        }
    }

    @Override
    public void setUiCustomizationLayer(JSONObject jsonObject) {
        if (uiCustomLayout != null && uiCustomBackLayout != null) {
            uiCustomLayout.removeAllViews();
            uiCustomBackLayout.removeAllViews();
            if (jsonObject != null) {
                CustomUiUtil.addViewObjects(uiCustomLayout, uiCustomBackLayout, jsonObject, onClickListenerCustomization);
            }
            uiCustomLayout.requestLayout();
            uiCustomBackLayout.requestLayout();
        }
    }

    @Override
    public void setResultStatusText(String resultText) {

    }

    /**
     * set drawable to change document frame button
     *
     * @param drawable Drawable
     */
    @Override
    public void setChangeFrameBtnImageDrawable(Drawable drawable) {

    }

    /**
     * set visibility for the change frame button btn
     *
     * @param visible boolean
     */
    @Override
    public void setChangeFrameBtnVisible(boolean visible) {

    }

    private void getScreensForStore() {

    }

    /**
     * Reports the tapped view's id to the host; with no callbacks attached the tap is ignored.
     */
    private final View.OnClickListener UiButtonClickListener = view -> {
        if (mCallbacks != null) {
            mCallbacks.onButtonClicked(view.getId());
        }
    };

    /**
     * Hands the click first to the listener registered on DocumentReader, then maps an Integer tag
     * to a fragment button and clicks it. The host then sees the same id a real tap would send.
     * Other tags and non-Integer tags are ignored.
     */
    private final View.OnClickListener onClickListenerCustomization = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (DocumentReader.Instance().onClickListener != null) {
                DocumentReader.Instance().onClickListener.onClick(v);
            }

            if (v.getTag() instanceof Integer) {
                switch ((Integer) v.getTag()) {
                    case TAG_CLOSE:
                        mCloseBtn.callOnClick();
                        break;

                    case TAG_LIGHT:
                        mLightBtn.callOnClick();
                        break;

                    case TAG_CAPTURE:
                        mCaptureBtn.callOnClick();
                        break;

                    case TAG_SWAP:
                        mCameraSwapBtn.callOnClick();
                        break;

                    case TAG_MULTIPAGE:
                        mSkipPageBtn.callOnClick();
                        break;
                }
            }
        }
    };
}
