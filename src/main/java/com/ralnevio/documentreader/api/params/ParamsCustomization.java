/*
 * Holds the look-and-feel settings of the document reader's scanning, RFID and MDL screens: status
 * text and colors, camera frame geometry, position multipliers, animation images, and maps of
 * colors, fonts, font sizes, typefaces, images, matrices, scale types and timings keyed by enums
 * or strings. Outside this package, values change only through fromJson or through edit(). edit()
 * returns a CustomizationEditor whose setters write into a private scratch copy, and apply() or
 * applyImmediately() copies every field back onto the live object. toJsonObject and toJson write
 * the plain string, boolean and number settings plus a fixed list of map colors as hex strings.
 * fromJson reads the same keys back and overwrites only fields whose keys are present and
 * readable.
 */
package com.ralnevio.documentreader.api.params;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.R;
import com.ralnevio.documentreader.api.enums.CustomizationColor;
import com.ralnevio.documentreader.api.enums.CustomizationFont;
import com.ralnevio.documentreader.api.enums.CustomizationImage;
import com.ralnevio.documentreader.api.enums.CustomizationMatrix;
import com.ralnevio.documentreader.api.enums.CustomizationScaleType;
import com.ralnevio.documentreader.api.enums.CustomizationTiming;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Getters are public and setters are package-private, so outside code cannot change a single field
 * in place except through fromJson or the editor. Boxed fields that are not initialized here start
 * as null and stay null until set. toJsonObject passes those nulls on to JsonUtil unchanged.
 */
public class ParamsCustomization {
    /**
     * A styled status label, separate from the plain mStatus string. The editor copies it, but
     * toJsonObject never writes it and fromJson never reads it, so it exists only in memory.
     */
    private SpannableString mCustomLabelValue;
    /**
     * Fields with a ResultStatus prefix back the deprecated result-status API. They still take
     * part in copy, toJsonObject and fromJson exactly like the current status fields.
     */
    private String mResultStatusBackgroundColor;
    private String mResultStatusTextColor;
    private Typeface mResultStatusTextFont;
    private Integer mResultStatusTextSize;
    private String mResultStatus;
    /**
     * Status label colors are kept as strings exactly as supplied. Nothing in this class parses or
     * validates them, unlike the CustomizationColor map, which holds numbers produced by
     * Color.parseColor or by the editor's setColor.
     */
    private String mStatusTextColor;
    private String mStatusBackgroundColor;
    private Typeface mStatusTextFont;
    private Integer mStatusTextSize;
    private String mStatus;
    /**
     * Frame colors are plain strings too. fromJson copies the JSON string verbatim, so a malformed
     * color here is stored without complaint.
     */
    private String mCameraFrameDefaultColor;
    private String mCameraFrameActiveColor;
    private Integer mCameraFrameBorderWidth;
    /**
     * Starts false, while the other show flags declared below start true. fromJson overwrites a
     * flag only when JsonUtil.optBoolean gives a non-null result for its key.
     */
    private boolean mShowHelpAnimation;
    private boolean mShowResultStatusMessages = true;
    private boolean mShowStatusMessages = true;
    /**
     * A new object starts with shape type 0 and line length 25. Any editor scratch copy carries
     * these values only until copy replaces them with the live object's values.
     */
    private Integer mCameraFrameShapeType = 0;
    private Integer mCameraFrameLineLength = 25;
    private String mTintColor;
    private String mActivityIndicatorColor;
    private Integer mActivityIndicatorSize;
    private boolean mShowNextPageAnimation = true;
    /**
     * Both deprecated delays start at 0F and are assigned only from primitive floats or from
     * non-null JSON doubles. That keeps the Float getters non-null, so copy can unbox them into
     * the primitive setters without a NullPointerException.
     */
    @Deprecated
    private Float mNextPageAnimationStartDelay = 0F;
    @Deprecated
    private Float mNextPageAnimationEndDelay = 0F;
    /**
     * Position multipliers are stored exactly as given; no range or sign is enforced anywhere in
     * this class.
     */
    private Float mStatusPositionMultiplier;
    @Deprecated
    private Float mResultStatusPositionMultiplier;
    private boolean mShowBackgroundMask = true;
    /**
     * Drawable, Matrix and ScaleType fields hold references. copy and apply assign the same
     * objects to both the scratch copy and the live settings instead of cloning them, so mutating
     * a Matrix after setting it changes what both see.
     */
    private Drawable mBorderBackgroundImage;
    private Matrix mBorderBackgroundImageMatrix;
    private ImageView.ScaleType mBorderBackgroundImageScaleType;
    private Float mBackgroundMaskAlpha;
    private String mBackgroundMaskColor;
    private Integer mCameraFrameWidthOffset;
    private String mMultipageButtonBackgroundColor;
    private String mMultipageButtonText;
    private Typeface mMultipageButtonTextFont;
    private Integer mMultipageButtonTextSize;
    private String mMultipageButtonTextColor;
    private Drawable mHelpAnimationImage;
    private ImageView.ScaleType mHelpAnimationImageScaleType;
    private Matrix mHelpAnimationImageMatrix;
    private Drawable mMultipageAnimationFrontImage;
    private ImageView.ScaleType mMultipageAnimationFrontImageScaleType;
    private Matrix mMultipageAnimationFrontImageMatrix;
    private Drawable mMultipageAnimationBackImage;
    private ImageView.ScaleType mMultipageAnimationBackImageScaleType;
    private Matrix mMultipageAnimationBackImageMatrix;
    /**
     * The line cap defaults to Paint.Cap.ROUND and is not part of the JSON form. Only the editor
     * and copy can change it.
     */
    private Paint.Cap cameraFrameLineCap = Paint.Cap.ROUND;
    private Float mCameraFrameCornerRadius;
    private Float mCameraFrameLandscapeAspectRatio;
    private Float mCameraFramePortraitAspectRatio;
    private Float mCameraFramePositionMultiplier;
    /**
     * The custom status multiplier starts at -1 and the liveness multiplier at 1, not null. Both
     * getters therefore return a number on a new object, and toJsonObject always has a value to
     * pass for these two keys.
     */
    private Float mCustomStatusPositionMultiplier = -1f;
    private Float mCustomLivenessPositionMultiplier = 1f;
    private Float mActivityIndicatorLandscapePositionMultiplier;
    private Float mActivityIndicatorPortraitPositionMultiplier;
    private Float mCameraPreviewPositionMultiplier;
    private Float mMultipageButtonPositionMultiplier;
    private Drawable mLivenessAnimationImage;
    private ImageView.ScaleType mLivenessAnimationImageScaleType;
    private Matrix mLivenessAnimationImageMatrix;
    /**
     * The button drawables that follow back deprecated getter and setter pairs. They travel only
     * through copy and are never serialized.
     */
    private Drawable torchButtonOnImageDrawable;
    private Drawable torchButtonOffImageDrawable;
    private Drawable closeButtonDrawable;
    private Drawable multipageButtonDrawable;
    private Drawable captureButtonImageDrawable;
    private Drawable changeFrameButtonCollapseImageDrawable;
    private Drawable changeFrameButtonExpandImageDrawable;
    private Drawable cameraSwitchButtonImage;
    private Float toolbarSize;
    /**
     * Kept as the JSONObject reference it was given. toJsonObject nests it under
     * customUILayerJSON, and fromJson replaces it only when that key holds an object.
     */
    private JSONObject mUiCustomizationLayer;
    /**
     * Stored as a string and serialized under the same name, without the m prefix used by most
     * other fields.
     */
    private String cameraPreviewBackgroundColor;

    // customization config
    private HashMap<CustomizationColor, Long> colors;
    /**
     * Holds int values that the editor documents as font resource ids. The typefaces map holds
     * Typeface objects under the same CustomizationFont keys, and the two maps are independent, so
     * one key can have entries in both.
     */
    private HashMap<CustomizationFont, Integer> fonts;
    private HashMap<CustomizationFont, Integer> fontSizes;
    private HashMap<CustomizationFont, Typeface> typefaces;
    /**
     * Keyed by String rather than by an enum. The editor's CustomizationImage overload stores
     * type.getValue() and its String overload stores any name. setImage drops null keys but keeps
     * null drawables.
     */
    private HashMap<String, Drawable> images;
    private HashMap<CustomizationMatrix, Matrix> matrices;
    private HashMap<CustomizationScaleType, ImageView.ScaleType> scaleTypes;
    /**
     * Timing values are plain ints with no unit enforced here. Like the other maps apart from
     * colors, it starts empty.
     */
    private HashMap<CustomizationTiming, Integer> timings;

    /**
     * The maps must be created before setDefaultValues runs, because that method writes into
     * colors; reversing the order would throw a NullPointerException. Each editor also builds one
     * of these objects as its scratch copy, so the default seeding runs there too before copy
     * replaces the maps.
     */
    public ParamsCustomization() {
        colors = new HashMap<>();
        fonts = new HashMap<>();
        fontSizes = new HashMap<>();
        typefaces = new HashMap<>();
        images = new HashMap<>();
        matrices = new HashMap<>();
        scaleTypes = new HashMap<>();
        timings = new HashMap<>();
        setDefaultValues();
    }

    /**
     * Seeds colors for the RFID and MDL processing screens and their enable-NFC screens with
     * resource ids from the library's R class or android.R. Not every key that colorToJson reads
     * is seeded: the two NFC button backgrounds and the four NEXT_PAGE entries get no default, so
     * getHexColor gives null for them until someone sets them. Only colors is seeded here.
     */
    private void setDefaultValues() {
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_BACKGROUND, (long) R.color.regRfidBackground);
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_HINT_LABEL_BACKGROUND, (long) android.R.color.white);
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_HINT_LABEL_TEXT, (long) android.R.color.black);
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_LABEL_TEXT, (long) R.color.blackText);
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_BAR, (long) R.color.blackText);
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_LOADING_BAR, (long) R.color.blackText);
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_BAR_BACKGROUND, (long) android.R.color.transparent);
        colors.put(CustomizationColor.RFID_PROCESSING_SCREEN_RESULT_LABEL_TEXT, (long) R.color.regRfidText);
        colors.put(CustomizationColor.RFID_ENABLE_NFC_TITLE_TEXT, (long) R.color.regRfidText);
        colors.put(CustomizationColor.RFID_ENABLE_NFC_DESCRIPTION_TEXT, (long) R.color.regRfidText);
        colors.put(CustomizationColor.RFID_ENABLE_NFC_BUTTON_TEXT, (long) R.color.whiteText);
        colors.put(CustomizationColor.MDL_PROCESSING_SCREEN_BACKGROUND, (long) R.color.regRfidBackground);
        colors.put(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_BACKGROUND, (long) android.R.color.white);
        colors.put(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_TEXT, (long) android.R.color.black);
        colors.put(CustomizationColor.MDL_PROCESSING_SCREEN_PROGRESS_LABEL_TEXT, (long) R.color.blackText);
        colors.put(CustomizationColor.MDL_PROCESSING_SCREEN_LOADING_BAR, (long) R.color.blackText);
        colors.put(CustomizationColor.MDL_PROCESSING_SCREEN_RESULT_LABEL_TEXT, (long) R.color.regRfidText);
        colors.put(CustomizationColor.MDL_ENABLE_NFC_TITLE_TEXT, (long) R.color.regRfidText);
        colors.put(CustomizationColor.MDL_ENABLE_NFC_DESCRIPTION_TEXT, (long) R.color.regRfidText);
        colors.put(CustomizationColor.MDL_ENABLE_NFC_BUTTON_TEXT, (long) R.color.whiteText);
    }

    /**
     * The plain status string. It round-trips through JSON under the key status, unlike the styled
     * label returned by getCustomLabelStatus.
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * Package-private like every setter of the outer class. Code outside the package reaches it
     * through CustomizationEditor.setStatus, which writes to the scratch copy until apply() runs.
     */
    void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Deprecated, but it still round-trips through JSON under resultStatus and is copied by the
     * editor.
     */
    @Deprecated
    public String getResultStatus() {
        return mResultStatus;
    }

    @Deprecated
    void setResultStatus(String resultStatus) {
        mResultStatus = resultStatus;
    }

    /**
     * True on a new object. fromJson updates it only when showStatusMessages is present as a
     * boolean.
     */
    public boolean isShowStatusMessages() {
        return mShowStatusMessages;
    }

    void setShowStatusMessages(boolean showStatusMessages) {
        mShowStatusMessages = showStatusMessages;
    }

    @Deprecated
    public boolean isShowResultStatusMessages() {
        return mShowResultStatusMessages;
    }

    @Deprecated
    void setShowResultStatusMessages(boolean showResultStatusMessages) {
        mShowResultStatusMessages = showResultStatusMessages;
    }

    /**
     * False on a new object, unlike most other show flags in this class. JSON key
     * showHelpAnimation.
     */
    public boolean isShowHelpAnimation() {
        return mShowHelpAnimation;
    }

    void setShowHelpAnimation(boolean showHelpAnimation) {
        mShowHelpAnimation = showHelpAnimation;
    }


    /**
     * Null until set. fromJson reads it through JsonUtil.optInteger under cameraFrameBorderWidth.
     */
    public Integer getCameraFrameBorderWidth() {
        return mCameraFrameBorderWidth;
    }

    void setCameraFrameBorderWidth(Integer cameraFrameBorderWidth) {
        mCameraFrameBorderWidth = cameraFrameBorderWidth;
    }

    /**
     * Returned exactly as stored; the string is not parsed here.
     */
    public String getCameraFrameDefaultColor() {
        return mCameraFrameDefaultColor;
    }

    void setCameraFrameDefaultColor(String cameraFrameDefaultColor) {
        mCameraFrameDefaultColor = cameraFrameDefaultColor;
    }

    public String getCameraFrameActiveColor() {
        return mCameraFrameActiveColor;
    }

    void setCameraFrameActiveColor(String cameraFrameActiveColor) {
        mCameraFrameActiveColor = cameraFrameActiveColor;
    }


    /**
     * Typeface values are never serialized, so this setting survives only in memory and through
     * the editor's copy.
     */
    public Typeface getStatusTextFont() {
        return mStatusTextFont;
    }

    void setStatusTextFont(Typeface statusTextFont) {
        mStatusTextFont = statusTextFont;
    }

    /**
     * Null until set; it round-trips through JSON as an integer under statusTextSize.
     */
    public Integer getStatusTextSize() {
        return mStatusTextSize;
    }

    void setStatusTextSize(Integer statusTextSize) {
        mStatusTextSize = statusTextSize;
    }

    public String getStatusTextColor() {
        return mStatusTextColor;
    }

    void setStatusTextColor(String statusTextColor) {
        mStatusTextColor = statusTextColor;
    }

    public String getStatusBackgroundColor() {
        return mStatusBackgroundColor;
    }

    void setStatusBackgroundColor(String statusBackgroundColor) {
        mStatusBackgroundColor = statusBackgroundColor;
    }

    /**
     * Returns 0 on a new object. The value is stored and returned without any range check.
     */
    public Integer getCameraFrameShapeType() {
        return mCameraFrameShapeType;
    }

    void setCameraFrameShapeType(Integer cameraFrameShapeType) {
        mCameraFrameShapeType = cameraFrameShapeType;
    }

    /**
     * Returns 25 on a new object; fromJson overwrites it only when cameraFrameLineLength holds an
     * integer.
     */
    public Integer getCameraFrameLineLength() {
        return mCameraFrameLineLength;
    }

    void setCameraFrameLineLength(Integer cameraFrameLineLength) {
        mCameraFrameLineLength = cameraFrameLineLength;
    }

    /**
     * The deprecated result-status font, which, like the other Typeface fields, is not written to
     * JSON.
     */
    @Deprecated
    public Typeface getResultStatusTextFont() {
        return mResultStatusTextFont;
    }

    @Deprecated
    void setResultStatusTextFont(Typeface resultStatusTextFont) {
        mResultStatusTextFont = resultStatusTextFont;
    }

    @Deprecated
    public Integer getResultStatusTextSize() {
        return mResultStatusTextSize;
    }

    @Deprecated
    void setResultStatusTextSize(Integer resultStatusTextSize) {
        mResultStatusTextSize = resultStatusTextSize;
    }

    @Deprecated
    public String getResultStatusTextColor() {
        return mResultStatusTextColor;
    }

    @Deprecated
    void setResultStatusTextColor(String resultStatusTextColor) {
        mResultStatusTextColor = resultStatusTextColor;
    }

    @Deprecated
    public String getResultStatusBackgroundColor() {
        return mResultStatusBackgroundColor;
    }

    @Deprecated
    void setResultStatusBackgroundColor(String resultStatusBackgroundColor) {
        mResultStatusBackgroundColor = resultStatusBackgroundColor;
    }

    /**
     * Of the multipage button settings, only the background color and the position multiplier take
     * part in JSON. The label text, font, size and text color are carried only by copy.
     */
    public String getMultipageButtonBackgroundColor() {
        return mMultipageButtonBackgroundColor;
    }

    void setMultipageButtonBackgroundColor(String multipageButtonBackgroundColor) {
        mMultipageButtonBackgroundColor = multipageButtonBackgroundColor;
    }

    /**
     * In memory only. toJsonObject does not write the label and fromJson does not read it.
     */
    public String getMultipageButtonText() {
        return mMultipageButtonText;
    }

    void setMultipageButtonText(String multipageButtonText) {
        mMultipageButtonText = multipageButtonText;
    }

    public Typeface getMultipageButtonTextFont() {
        return mMultipageButtonTextFont;
    }

    void setMultipageButtonTextFont(Typeface multipageButtonTextFont) {
        mMultipageButtonTextFont = multipageButtonTextFont;
    }

    public Integer getMultipageButtonTextSize() {
        return mMultipageButtonTextSize;
    }

    void setMultipageButtonTextSize(Integer multipageButtonTextSize) {
        mMultipageButtonTextSize = multipageButtonTextSize;
    }

    public String getMultipageButtonTextColor() {
        return mMultipageButtonTextColor;
    }

    void setMultipageButtonTextColor(String multipageButtonTextColor) {
        mMultipageButtonTextColor = multipageButtonTextColor;
    }

    /**
     * Stored as a string, exactly as the caller supplied it; JSON key tintColor.
     */
    public String getTintColor() {
        return mTintColor;
    }

    void setTintColor(String tintColor) {
        mTintColor = tintColor;
    }

    public String getActivityIndicatorColor() {
        return mActivityIndicatorColor;
    }

    void setActivityIndicatorColor(String activityIndicatorColor) {
        mActivityIndicatorColor = activityIndicatorColor;
    }

    /**
     * Null until set; it round-trips as an integer under activityIndicatorSize.
     */
    public Integer getActivityIndicatorSize() {
        return mActivityIndicatorSize;
    }

    void setActivityIndicatorSize(Integer activityIndicatorSize) {
        mActivityIndicatorSize = activityIndicatorSize;
    }

    /**
     * True on a new object; JSON key showNextPageAnimation.
     */
    public boolean isShowNextPageAnimation() {
        return mShowNextPageAnimation;
    }

    void setShowNextPageAnimation(boolean showNextPageAnimation) {
        this.mShowNextPageAnimation = showNextPageAnimation;
    }

    /**
     * Deprecated. The getter returns Float while the setter takes a primitive float, and fromJson
     * narrows the JSON double with floatValue().
     */
    @Deprecated
    public Float getNextPageAnimationStartDelay() {
        return mNextPageAnimationStartDelay;
    }

    @Deprecated
    void setNextPageAnimationStartDelay(float nextPageAnimationStartDelay) {
        this.mNextPageAnimationStartDelay = nextPageAnimationStartDelay;
    }

    @Deprecated
    public Float getNextPageAnimationEndDelay() {
        return mNextPageAnimationEndDelay;
    }

    @Deprecated
    void setNextPageAnimationEndDelay(float nextPageAnimationEndDelay) {
        this.mNextPageAnimationEndDelay = nextPageAnimationEndDelay;
    }

    /**
     * True on a new object; JSON key showBackgroundMask.
     */
    public boolean isShowBackgroundMask() {
        return mShowBackgroundMask;
    }

    void setShowBackgroundMask(boolean showBackgroundMask) {
        this.mShowBackgroundMask = showBackgroundMask;
    }

    /**
     * Deprecated alias that delegates to getLivenessAnimationImage, so both names always return
     * the same drawable.
     */
    @Deprecated
    public Drawable getHologramAnimationImage() {
        return getLivenessAnimationImage();
    }

    /**
     * Marked deprecated even though its setter is not. The same field also feeds
     * getHologramAnimationImage.
     */
    @Deprecated
    public Drawable getLivenessAnimationImage() {
        return mLivenessAnimationImage;
    }

    void setLivenessAnimationImage(Drawable livenessAnimationImage) {
        mLivenessAnimationImage = livenessAnimationImage;
    }

    /**
     * Deprecated alias that delegates to the liveness scale type getter.
     */
    @Deprecated
    public ImageView.ScaleType getHologramAnimationImageScaleType() {
        return getLivenessAnimationImageScaleType();
    }

    public ImageView.ScaleType getLivenessAnimationImageScaleType() {
        return mLivenessAnimationImageScaleType;
    }

    void setLivenessAnimationImageScaleType(ImageView.ScaleType livenessAnimationImageScaleType) {
        this.mLivenessAnimationImageScaleType = livenessAnimationImageScaleType;
    }

    /**
     * Deprecated alias that delegates to the liveness matrix getter; it returns the same Matrix
     * reference.
     */
    @Deprecated
    public Matrix getHologramAnimationImageMatrix() {
        return getLivenessAnimationImageMatrix();
    }

    public Matrix getLivenessAnimationImageMatrix() {
        return mLivenessAnimationImageMatrix;
    }

    void setLivenessAnimationImageMatrix(Matrix livenessAnimationImageMatrix) {
        this.mLivenessAnimationImageMatrix = livenessAnimationImageMatrix;
    }


    /**
     * Deprecated getter for the help animation drawable. The editor's deprecated
     * setHelpAnimationImage writes this field through setHelpAnimationImageDrawable.
     */
    @Deprecated
    public Drawable getHelpAnimationImageDrawable() {
        return mHelpAnimationImage;
    }

    void setHelpAnimationImageDrawable(Drawable helpAnimationImage) {
        mHelpAnimationImage = helpAnimationImage;
    }

    public ImageView.ScaleType getHelpAnimationImageScaleType() {
        return mHelpAnimationImageScaleType;
    }

    void setHelpAnimationImageScaleType(ImageView.ScaleType helpAnimationImageScaleType) {
        this.mHelpAnimationImageScaleType = helpAnimationImageScaleType;
    }


    public Matrix getHelpAnimationImageMatrix() {
        return mHelpAnimationImageMatrix;
    }

    void setHelpAnimationImageMatrix(Matrix helpAnimationImageMatrix) {
        this.mHelpAnimationImageMatrix = helpAnimationImageMatrix;
    }

    /**
     * Returns the stored JSONObject itself, not a copy. Changing it affects this object and any
     * editor scratch copy that shares the reference.
     */
    public JSONObject getUiCustomizationLayer() {
        return mUiCustomizationLayer;
    }

    void setUiCustomizationLayer(JSONObject uiCustomizationLayer) {
        this.mUiCustomizationLayer = uiCustomizationLayer;
    }

    /**
     * The deprecated multipage animation front and back images, scale types and matrices are
     * carried by copy only and never serialized.
     */
    @Deprecated
    public Drawable getMultipageAnimationFrontImage() {
        return mMultipageAnimationFrontImage;
    }

    @Deprecated
    void setMultipageAnimationFrontImage(Drawable multipageAnimationFrontImage) {
        mMultipageAnimationFrontImage = multipageAnimationFrontImage;
    }

    @Deprecated
    public ImageView.ScaleType getMultipageAnimationFrontImageScaleType() {
        return mMultipageAnimationFrontImageScaleType;
    }

    @Deprecated
    void setMultipageAnimationFrontImageScaleType(ImageView.ScaleType multipageAnimationFrontImageScaleType) {
        this.mMultipageAnimationFrontImageScaleType = multipageAnimationFrontImageScaleType;
    }

    @Deprecated
    public Matrix getMultipageAnimationFrontImageMatrix() {
        return mMultipageAnimationFrontImageMatrix;
    }

    @Deprecated
    void setMultipageAnimationFrontImageMatrix(Matrix multipageAnimationFrontImageMatrix) {
        this.mMultipageAnimationFrontImageMatrix = multipageAnimationFrontImageMatrix;
    }

    @Deprecated
    public Drawable getMultipageAnimationBackImage() {
        return mMultipageAnimationBackImage;
    }

    @Deprecated
    void setMultipageAnimationBackImage(Drawable multipageAnimationBackImage) {
        mMultipageAnimationBackImage = multipageAnimationBackImage;
    }

    @Deprecated
    public ImageView.ScaleType getMultipageAnimationBackImageScaleType() {
        return mMultipageAnimationBackImageScaleType;
    }

    @Deprecated
    void setMultipageAnimationBackImageScaleType(ImageView.ScaleType multipageAnimationBackImageScaleType) {
        this.mMultipageAnimationBackImageScaleType = multipageAnimationBackImageScaleType;
    }

    @Deprecated
    public Matrix getMultipageAnimationBackImageMatrix() {
        return mMultipageAnimationBackImageMatrix;
    }

    @Deprecated
    void setMultipageAnimationBackImageMatrix(Matrix multipageAnimationBackImageMatrix) {
        this.mMultipageAnimationBackImageMatrix = multipageAnimationBackImageMatrix;
    }

    /**
     * Null until set; it round-trips through JSON as a double narrowed to float under
     * statusPositionMultiplier.
     */
    public Float getStatusPositionMultiplier() {
        return mStatusPositionMultiplier;
    }

    void setStatusPositionMultiplier(Float statusPositionMultiplier) {
        this.mStatusPositionMultiplier = statusPositionMultiplier;
    }

    /**
     * Deprecated, but still written and read under resultStatusPositionMultiplier.
     */
    @Deprecated
    public Float getResultStatusPositionMultiplier() {
        return mResultStatusPositionMultiplier;
    }

    @Deprecated
    void setResultStatusPositionMultiplier(Float resultStatusPositionMultiplier) {
        this.mResultStatusPositionMultiplier = resultStatusPositionMultiplier;
    }


    /**
     * Deprecated drawable. Its matrix and scale type companions are not deprecated, and none of
     * the three is serialized.
     */
    @Deprecated
    public Drawable getBorderBackgroundImage() {
        return mBorderBackgroundImage;
    }

    @Deprecated
    void setBorderBackgroundImage(Drawable borderBackgroundImage) {
        this.mBorderBackgroundImage = borderBackgroundImage;
    }


    public Matrix getBorderBackgroundImageMatrix() {
        return mBorderBackgroundImageMatrix;
    }

    void setBorderBackgroundImageMatrix(Matrix borderBackgroundImageMatrix) {
        this.mBorderBackgroundImageMatrix = borderBackgroundImageMatrix;
    }

    public ImageView.ScaleType getBorderBackgroundImageScaleType() {
        return mBorderBackgroundImageScaleType;
    }

    void setBorderBackgroundImageScaleType(ImageView.ScaleType borderBackgroundImageScaleType) {
        this.mBorderBackgroundImageScaleType = borderBackgroundImageScaleType;
    }


    /**
     * Stored without clamping. fromJson converts the JSON double with floatValue(), so a value
     * such as 1.5 is kept as 1.5f.
     */
    public Float getBackgroundMaskAlpha() {
        return mBackgroundMaskAlpha;
    }

    void setBackgroundMaskAlpha(Float backgroundMaskAlpha) {
        this.mBackgroundMaskAlpha = backgroundMaskAlpha;
    }

    /**
     * A string color for the mask, stored unparsed; JSON key backgroundMaskColor.
     */
    public String getBackgroundMaskColor() {
        return mBackgroundMaskColor;
    }

    void setBackgroundMaskColor(String backgroundMaskColor) {
        this.mBackgroundMaskColor = backgroundMaskColor;
    }

    /**
     * The getter and setter say OffsetWidth, while the field and the JSON key say
     * cameraFrameWidthOffset; all of them refer to this one value.
     */
    public Integer getCameraFrameOffsetWidth() {
        return mCameraFrameWidthOffset;
    }

    void setCameraFrameOffsetWidth(Integer layerOffsetWidth) {
        this.mCameraFrameWidthOffset = layerOffsetWidth;
    }

    /**
     * Returns the styled label held in mCustomLabelValue. Setting it does not touch mStatus.
     */
    public SpannableString getCustomLabelStatus() {
        return mCustomLabelValue;
    }

    void setCustomLabelStatus(SpannableString customLabelValue) {
        this.mCustomLabelValue = customLabelValue;
    }

    /**
     * Returns -1 on a new object rather than null. It round-trips under
     * customStatusPositionMultiplier.
     */
    public Float getCustomStatusPositionMultiplier() {
        return mCustomStatusPositionMultiplier;
    }

    void setCustomStatusPositionMultiplier(Float customElementPosition) {
        this.mCustomStatusPositionMultiplier = customElementPosition;
    }

    /**
     * Deprecated alias that delegates to getLivenessAnimationPositionMultiplier.
     */
    @Deprecated
    public Float getHologramAnimationPositionMultiplier() {
        return getLivenessAnimationPositionMultiplier();
    }

    /**
     * Backed by mCustomLivenessPositionMultiplier, which is 1 on a new object. JSON key
     * customLivenessPositionMultiplier.
     */
    public Float getLivenessAnimationPositionMultiplier() {
        return mCustomLivenessPositionMultiplier;
    }

    void setLivenessAnimationPositionMultiplier(Float customLivenessPositionMultiplier) {
        this.mCustomLivenessPositionMultiplier = customLivenessPositionMultiplier;
    }

    /**
     * Null until set; JSON key multipageButtonPositionMultiplier.
     */
    public Float getMultipageButtonPositionMultiplier() {
        return mMultipageButtonPositionMultiplier;
    }

    void setMultipageButtonPositionMultiplier(Float multipageButtonPositionMultiplier) {
        this.mMultipageButtonPositionMultiplier = multipageButtonPositionMultiplier;
    }

    /**
     * Not written to or read from JSON; only the editor's copy carries it.
     */
    public Float getCameraPreviewVerticalPositionMultiplier() {
        return mCameraPreviewPositionMultiplier;
    }

    void setCameraPreviewVerticalPositionMultiplier(Float cameraPreviewPositionMultiplier) {
        this.mCameraPreviewPositionMultiplier = cameraPreviewPositionMultiplier;
    }

    /**
     * Backed by mCameraFramePositionMultiplier. The JSON key is cameraFramePositionMultiplier,
     * without the Vertical word used in the method names.
     */
    public Float getCameraFrameVerticalPositionMultiplier() {
        return mCameraFramePositionMultiplier;
    }

    void setCameraFrameVerticalPositionMultiplier(Float cameraFramePositionMultiplier) {
        this.mCameraFramePositionMultiplier = cameraFramePositionMultiplier;
    }

    /**
     * Neither activity indicator multiplier, portrait or landscape, is part of the JSON form. Both
     * start as null.
     */
    public Float getActivityIndicatorPortraitPositionMultiplier() {
        return mActivityIndicatorPortraitPositionMultiplier;
    }

    public Float getActivityIndicatorLandscapePositionMultiplier() {
        return mActivityIndicatorLandscapePositionMultiplier;
    }

    void setActivityIndicatorPortraitPositionMultiplier(Float activityIndicatorPortraitPositionMultiplier) {
        this.mActivityIndicatorPortraitPositionMultiplier = activityIndicatorPortraitPositionMultiplier;
    }

    void setActivityIndicatorLandscapePositionMultiplier(Float activityIndicatorLandscapePositionMultiplier) {
        this.mActivityIndicatorLandscapePositionMultiplier = activityIndicatorLandscapePositionMultiplier;
    }

    /**
     * The landscape and portrait aspect ratios are independent fields. Each round-trips as a
     * double narrowed to float.
     */
    public Float getCameraFrameLandscapeAspectRatio() {
        return mCameraFrameLandscapeAspectRatio;
    }

    void setCameraFrameLandscapeAspectRatio(Float cameraFrameLandscapeAspectRatio) {
        this.mCameraFrameLandscapeAspectRatio = cameraFrameLandscapeAspectRatio;
    }

    public Float getCameraFramePortraitAspectRatio() {
        return mCameraFramePortraitAspectRatio;
    }

    void setCameraFramePortraitAspectRatio(Float cameraFramePortraitAspectRatio) {
        this.mCameraFramePortraitAspectRatio = cameraFramePortraitAspectRatio;
    }

    /**
     * Null until set; JSON key cameraFrameCornerRadius.
     */
    public Float getCameraFrameCornerRadius() {
        return mCameraFrameCornerRadius;
    }

    void setCameraFrameCornerRadius(Float cameraFrameCornerRadius) {
        this.mCameraFrameCornerRadius = cameraFrameCornerRadius;
    }

    /**
     * Never null on a new object because of the ROUND default, but the setter accepts null.
     */
    public Paint.Cap getCameraFrameLineCap() {
        return cameraFrameLineCap;
    }

    void setCameraFrameLineCap(Paint.Cap cameraFrameLineCap) {
        this.cameraFrameLineCap = cameraFrameLineCap;
    }

    /**
     * The deprecated torch drawables, and the other button drawables below, are copied by the
     * editor but absent from JSON.
     */
    @Deprecated
    public Drawable getTorchImageOnDrawable() {
        return torchButtonOnImageDrawable;
    }

    @Deprecated
    void setTorchImageOnDrawable(Drawable torchImageOnDrawable) {
        this.torchButtonOnImageDrawable = torchImageOnDrawable;
    }

    @Deprecated
    public Drawable getTorchImageOffDrawable() {
        return torchButtonOffImageDrawable;
    }

    @Deprecated
    void setTorchImageOffDrawable(Drawable torchImageOffDrawable) {
        this.torchButtonOffImageDrawable = torchImageOffDrawable;
    }

    @Deprecated
    public Drawable getCloseButtonDrawable() {
        return closeButtonDrawable;
    }

    @Deprecated
    void setCloseButtonDrawable(Drawable closeButtonDrawable) {
        this.closeButtonDrawable = closeButtonDrawable;
    }

    @Deprecated
    public Drawable getMultipageButtonDrawable() {
        return multipageButtonDrawable;
    }

    @Deprecated
    void setMultipageButtonDrawable(Drawable multipageButtonDrawable) {
        this.multipageButtonDrawable = multipageButtonDrawable;
    }

    @Deprecated
    public Drawable getCaptureButtonDrawable() {
        return captureButtonImageDrawable;
    }

    @Deprecated
    void setCaptureButtonDrawable(Drawable captureButtonImageDrawable) {
        this.captureButtonImageDrawable = captureButtonImageDrawable;
    }

    @Deprecated
    public Drawable getChangeFrameCollapseButtonDrawable() {
        return changeFrameButtonCollapseImageDrawable;
    }

    @Deprecated
    void setChangeFrameCollapseButtonDrawable(Drawable changeFrameButtonCollapseImageDrawable) {
        this.changeFrameButtonCollapseImageDrawable = changeFrameButtonCollapseImageDrawable;
    }

    @Deprecated
    public Drawable getChangeFrameExpandButtonDrawable() {
        return changeFrameButtonExpandImageDrawable;
    }

    @Deprecated
    void setChangeFrameExpandButtonDrawable(Drawable changeFrameButtonExpandImageDrawable) {
        this.changeFrameButtonExpandImageDrawable = changeFrameButtonExpandImageDrawable;
    }

    @Deprecated
    public Drawable getCameraSwitchButtonDrawable() {
        return cameraSwitchButtonImage;
    }

    @Deprecated
    void setCameraSwitchButtonDrawable(Drawable cameraSwitchButtonImage) {
        this.cameraSwitchButtonImage = cameraSwitchButtonImage;
    }

    /**
     * Stored as Float; fromJson narrows the JSON double under toolbarSize.
     */
    public Float getToolbarSize() {
        return toolbarSize;
    }

    void setToolbarSize(Float toolbarSize) {
        this.toolbarSize = toolbarSize;
    }

    /**
     * A string color stored without parsing; JSON key cameraPreviewBackgroundColor.
     */
    public String getCameraPreviewBackgroundColor() {
        return cameraPreviewBackgroundColor;
    }

    void setCameraPreviewBackgroundColor(String cameraPreviewBackgroundColor) {
        this.cameraPreviewBackgroundColor = cameraPreviewBackgroundColor;
    }

    /**
     * Returns the live map, not a copy. Entries put into it take effect at once, bypassing the
     * editor, and appear in the next toJsonObject.
     */
    public HashMap<CustomizationColor, Long> getColors() {
        return colors;
    }

    /**
     * HashMap.put replaces any earlier value for the same key. The editor's int overload reaches
     * this method with its value widened to long.
     */
    void setColor(CustomizationColor key, long value) {
        colors.put(key, value);
    }

    /**
     * Stores a new HashMap copy of the argument, so later changes to the caller's map do not reach
     * this object. A null argument makes the HashMap copy constructor throw NullPointerException.
     * copy relies on this copying to keep the scratch maps and the live maps separate.
     */
    void setColors(HashMap<CustomizationColor, Long> value) {
        colors = new HashMap<>(value);
    }

    /**
     * Live map of font resource ids; like getColors, it returns the field itself.
     */
    public HashMap<CustomizationFont, Integer> getFonts() {
        return fonts;
    }

    void setFont(CustomizationFont key, int value) {
        fonts.put(key, value);
    }

    /**
     * Copies the argument into a new map; it must be non-null.
     */
    void setFonts(HashMap<CustomizationFont, Integer> value) {
        fonts = new HashMap<>(value);
    }

    /**
     * Live map of font sizes. These are not serialized.
     */
    public HashMap<CustomizationFont, Integer> getFontSizes() {
        return fontSizes;
    }

    void setFontSize(CustomizationFont key, int value) {
        fontSizes.put(key, value);
    }

    void setFontSizes(HashMap<CustomizationFont, Integer> value) {
        fontSizes = new HashMap<>(value);
    }

    /**
     * Returns the live typeface map. The getter is spelled TypeFaces and the bulk setter
     * Typefaces, but both touch the same field.
     */
    public HashMap<CustomizationFont, Typeface> getTypeFaces() {
        return typefaces;
    }

    void setTypeFace(CustomizationFont key, Typeface value) {
        typefaces.put(key, value);
    }

    /**
     * Copies the argument into a new map; it must be non-null.
     */
    void setTypefaces(HashMap<CustomizationFont, Typeface> value) {
        typefaces = new HashMap<>(value);
    }

    /**
     * The matrices, scale types and timings maps follow the same pattern: a live getter, a put for
     * one key, and a bulk setter that copies.
     */
    public HashMap<CustomizationMatrix, Matrix> getMatrices() {
        return matrices;
    }

    void setMatrix(CustomizationMatrix key, Matrix value) {
        matrices.put(key, value);
    }

    void setMatrices(HashMap<CustomizationMatrix, Matrix> value) {
        matrices = new HashMap<>(value);
    }

    public HashMap<CustomizationScaleType, ImageView.ScaleType> getScaleTypes() {
        return scaleTypes;
    }

    void setScaleType(CustomizationScaleType key, ImageView.ScaleType value) {
        scaleTypes.put(key, value);
    }

    void setScaleTypes(HashMap<CustomizationScaleType, ImageView.ScaleType> value) {
        scaleTypes = new HashMap<>(value);
    }

    /**
     * Live timing map; values are ints with no unit enforced here.
     */
    public HashMap<CustomizationTiming, Integer> getTimings() {
        return timings;
    }

    void setTiming(CustomizationTiming key, int value) {
        timings.put(key, value);
    }

    void setTimings(HashMap<CustomizationTiming, Integer> value) {
        timings = new HashMap<>(value);
    }

    /**
     * Live image map keyed by string.
     */
    public HashMap<String, Drawable> getImages() {
        return images;
    }

    /**
     * A null key is ignored rather than stored. A null drawable is still put, so it replaces any
     * earlier image for that key.
     */
    void setImage(String key, Drawable value) {
        if (key == null) {
            return;
        }
        images.put(key, value);
    }

    /**
     * Copies the argument into a new map; it must be non-null.
     */
    void setImages(HashMap<String, Drawable> value) {
        images = new HashMap<>(value);
    }

    /**
     * Starts editing of the customization
     * <p>
     * Changes take effect after {@link CustomizationEditor#apply()}
     */
    public ParamsCustomization.CustomizationEditor edit() {
        // Each call builds a new editor that takes its snapshot now. Two editors open at once do
        // not see each other's changes, and because apply copies every field, whichever applies
        // last wins for all of them.
        return new ParamsCustomization.CustomizationEditor(this);
    }

    /**
     * Builds a new JSONObject from the current fields on each call. Most keys are the field names
     * without the m prefix, except that the UI layer goes under customUILayerJSON. Drawables,
     * typefaces, matrices, scale types, the line cap, the styled label, several multipliers and
     * the font, font-size, image, matrix, scale-type and timing maps are not written.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        // String settings come first. Each value is passed exactly as stored, including null;
        // JsonUtil decides whether a null produces a key.
        JsonUtil.safePutObjectValue(json, "status", mStatus);
        JsonUtil.safePutObjectValue(json, "resultStatus", mResultStatus);
        JsonUtil.safePutObjectValue(json, "cameraFrameDefaultColor", mCameraFrameDefaultColor);
        JsonUtil.safePutObjectValue(json, "cameraFrameActiveColor", mCameraFrameActiveColor);
        JsonUtil.safePutObjectValue(json, "statusTextColor", mStatusTextColor);
        JsonUtil.safePutObjectValue(json, "statusBackgroundColor", mStatusBackgroundColor);
        JsonUtil.safePutObjectValue(json, "resultStatusTextColor", mResultStatusTextColor);
        JsonUtil.safePutObjectValue(json, "resultStatusBackgroundColor", mResultStatusBackgroundColor);
        JsonUtil.safePutObjectValue(json, "multipageButtonBackgroundColor", mMultipageButtonBackgroundColor);
        JsonUtil.safePutObjectValue(json, "tintColor", mTintColor);
        JsonUtil.safePutObjectValue(json, "activityIndicatorColor", mActivityIndicatorColor);
        JsonUtil.safePutObjectValue(json, "backgroundMaskColor", mBackgroundMaskColor);

        // Booleans are primitives, so each of these keys always has a true or false value to
        // write.
        JsonUtil.safePutObjectValue(json, "showStatusMessages", mShowStatusMessages);
        JsonUtil.safePutObjectValue(json, "showResultStatusMessages", mShowResultStatusMessages);
        JsonUtil.safePutObjectValue(json, "showHelpAnimation", mShowHelpAnimation);
        JsonUtil.safePutObjectValue(json, "showNextPageAnimation", mShowNextPageAnimation);
        JsonUtil.safePutObjectValue(json, "showBackgroundMask", mShowBackgroundMask);

        // Integer settings are boxed and may be null. cameraFrameLineLength and
        // cameraFrameShapeType are never null on a new object, because of their initial values of
        // 25 and 0.
        JsonUtil.safePutObjectValue(json, "cameraFrameBorderWidth", mCameraFrameBorderWidth);
        JsonUtil.safePutObjectValue(json, "statusTextSize", mStatusTextSize);
        JsonUtil.safePutObjectValue(json, "cameraFrameLineLength", mCameraFrameLineLength);
        JsonUtil.safePutObjectValue(json, "cameraFrameShapeType", mCameraFrameShapeType);
        JsonUtil.safePutObjectValue(json, "resultStatusTextSize", mResultStatusTextSize);
        JsonUtil.safePutObjectValue(json, "cameraFrameWidthOffset", mCameraFrameWidthOffset);
        JsonUtil.safePutObjectValue(json, "activityIndicatorSize", mActivityIndicatorSize);

        // The deprecated delays are still written, and both always carry a number because they
        // start at 0F.
        JsonUtil.safePutObjectValue(json, "nextPageAnimationEndDelay", mNextPageAnimationEndDelay);
        JsonUtil.safePutObjectValue(json, "nextPageAnimationStartDelay", mNextPageAnimationStartDelay);

        // Float settings are written as Float values. fromJson reads them back as doubles and
        // narrows them again.
        JsonUtil.safePutObjectValue(json, "statusPositionMultiplier", mStatusPositionMultiplier);
        JsonUtil.safePutObjectValue(json, "resultStatusPositionMultiplier", mResultStatusPositionMultiplier);
        JsonUtil.safePutObjectValue(json, "cameraFrameLandscapeAspectRatio", mCameraFrameLandscapeAspectRatio);
        JsonUtil.safePutObjectValue(json, "cameraFramePortraitAspectRatio", mCameraFramePortraitAspectRatio);
        JsonUtil.safePutObjectValue(json, "cameraFramePositionMultiplier", mCameraFramePositionMultiplier);
        JsonUtil.safePutObjectValue(json, "customStatusPositionMultiplier", mCustomStatusPositionMultiplier);
        JsonUtil.safePutObjectValue(json, "customLivenessPositionMultiplier", mCustomLivenessPositionMultiplier);
        JsonUtil.safePutObjectValue(json, "multipageButtonPositionMultiplier", mMultipageButtonPositionMultiplier);
        JsonUtil.safePutObjectValue(json, "backgroundMaskAlpha", mBackgroundMaskAlpha);

        JsonUtil.safePutObjectValue(json, "cameraFrameCornerRadius", mCameraFrameCornerRadius);

        JsonUtil.safePutObjectValue(json, "toolbarSize", toolbarSize);
        // The nested customization layer goes under the same key that fromJson reads with
        // optJSONObject.
        JsonUtil.safePutObjectValue(json, "customUILayerJSON", mUiCustomizationLayer);
        JsonUtil.safePutObjectValue(json, "cameraPreviewBackgroundColor", cameraPreviewBackgroundColor);


        // Color entries are added last into the same flat object. Their names, starting with rfid,
        // mdl or nextPage, do not clash with the scalar keys above.
        colorToJson(json);
        return json;
    }

    /**
     * Writes a fixed list of CustomizationColor entries under camelCase keys, each formatted by
     * getHexColor. Map entries that are not in this list are not written, and listed entries
     * absent from the map yield null.
     */
    private void colorToJson(JSONObject json) {
        if (colors == null) {
            return;
        }
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenBackground", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_BACKGROUND));
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenHintLabelText", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_HINT_LABEL_TEXT));
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenHintLabelBackground", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_HINT_LABEL_BACKGROUND));
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenProgressLabelText", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_LABEL_TEXT));
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenProgressBar", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_BAR));
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenProgressBarBackground", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_BAR_BACKGROUND));
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenResultLabelText", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_RESULT_LABEL_TEXT));
        JsonUtil.safePutObjectValue(json, "rfidProcessingScreenLoadingBar", getHexColor(CustomizationColor.RFID_PROCESSING_SCREEN_LOADING_BAR));
        JsonUtil.safePutObjectValue(json, "rfidEnableNfcTitleText", getHexColor(CustomizationColor.RFID_ENABLE_NFC_TITLE_TEXT));
        JsonUtil.safePutObjectValue(json, "rfidEnableNfcDescriptionText", getHexColor(CustomizationColor.RFID_ENABLE_NFC_DESCRIPTION_TEXT));
        JsonUtil.safePutObjectValue(json, "rfidEnableNfcButtonText", getHexColor(CustomizationColor.RFID_ENABLE_NFC_BUTTON_TEXT));
        JsonUtil.safePutObjectValue(json, "rfidEnableNfcButtonBackground", getHexColor(CustomizationColor.RFID_ENABLE_NFC_BUTTON_BACKGROUND));
        JsonUtil.safePutObjectValue(json, "mdlProcessingScreenBackground", getHexColor(CustomizationColor.MDL_PROCESSING_SCREEN_BACKGROUND));
        JsonUtil.safePutObjectValue(json, "mdlProcessingScreenHintLabelText", getHexColor(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_TEXT));
        JsonUtil.safePutObjectValue(json, "mdlProcessingScreenHintLabelBackground", getHexColor(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_BACKGROUND));
        JsonUtil.safePutObjectValue(json, "mdlProcessingScreenProgressLabelText", getHexColor(CustomizationColor.MDL_PROCESSING_SCREEN_PROGRESS_LABEL_TEXT));
        JsonUtil.safePutObjectValue(json, "mdlProcessingScreenResultLabelText", getHexColor(CustomizationColor.MDL_PROCESSING_SCREEN_RESULT_LABEL_TEXT));
        JsonUtil.safePutObjectValue(json, "mdlProcessingScreenLoadingBar", getHexColor(CustomizationColor.MDL_PROCESSING_SCREEN_LOADING_BAR));
        JsonUtil.safePutObjectValue(json, "mdlEnableNfcTitleText", getHexColor(CustomizationColor.MDL_ENABLE_NFC_TITLE_TEXT));
        JsonUtil.safePutObjectValue(json, "mdlEnableNfcDescriptionText", getHexColor(CustomizationColor.MDL_ENABLE_NFC_DESCRIPTION_TEXT));
        JsonUtil.safePutObjectValue(json, "mdlEnableNfcButtonText", getHexColor(CustomizationColor.MDL_ENABLE_NFC_BUTTON_TEXT));
        JsonUtil.safePutObjectValue(json, "mdlEnableNfcButtonBackground", getHexColor(CustomizationColor.MDL_ENABLE_NFC_BUTTON_BACKGROUND));
        JsonUtil.safePutObjectValue(json, "nextPageIdCardFront", getHexColor(CustomizationColor.NEXT_PAGE_ID_CARD_FRONT));
        JsonUtil.safePutObjectValue(json, "nextPageIdCardBack", getHexColor(CustomizationColor.NEXT_PAGE_ID_CARD_BACK));
        JsonUtil.safePutObjectValue(json, "nextPagePassportShift", getHexColor(CustomizationColor.NEXT_PAGE_PASSPORT_SHIFT));
        JsonUtil.safePutObjectValue(json, "nextPagePassportFlip", getHexColor(CustomizationColor.NEXT_PAGE_PASSPORT_FLIP));
    }

    /**
     * Looks up one color and formats it. An absent key gives null from HashMap.get, and colorToHex
     * passes that null through.
     */
    private String getHexColor(CustomizationColor color) {
        if (colors == null) {
            return null;
        }
        Long value = colors.get(color);
        return colorToHex(value);
    }

    /**
     * Formats a stored color as a '#' followed by uppercase hex with no zero padding. For example,
     * -65536 becomes "ffff0000" from Integer.toHexString and so "#FFFF0000", while 255 becomes
     * "#FF".
     */
    public static String colorToHex(Long value) {
        if (value == null) {
            return null;
        }
        // Math.toIntExact throws ArithmeticException for values outside int range, and that case
        // returns null. So the same bits supplied as the positive long 4294901760 (0xFFFF0000L)
        // exceed Integer.MAX_VALUE and format as null, while the negative int -65536 widened to
        // long formats normally.
        try {
            return "#" + Integer.toHexString(Math.toIntExact(value)).toUpperCase();
        } catch (ArithmeticException e) {
            return null;
        }
    }

    /**
     * A convenience over toJsonObject; the string follows JSONObject.toString's compact form.
     */
    public String toJson() {
        return toJsonObject().toString();
    }

    /**
     * Null or empty input returns without changes. Any other string must parse as a JSON object;
     * on failure the exception is only logged and the fields keep their values.
     */
    public void fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }

        // The catch also covers exceptions raised inside fromJson(JSONObject). Fields assigned
        // before such a failure therefore stay changed, and the error is only written to
        // DocumentReader.Instance().LOG.d.
        try {
            JSONObject jsonObject = new JSONObject(json);
            fromJson(jsonObject);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.d(e);
        }
    }

    /**
     * Merges rather than replaces. Each key is read through JsonUtil, and its field is assigned
     * only when the result is non-null, so absent keys keep their current values and JSON cannot
     * reset a field to null. Changes go straight onto this object, not through an editor, and no
     * broadcast is sent.
     */
    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // The string keys come first and are copied verbatim. Colors stored in these strings are
        // not parsed here.
        String status = JsonUtil.optString(json, "status");

        if (status != null) {
            this.mStatus = status;
        }
        String resultStatus = JsonUtil.optString(json, "resultStatus");

        if (resultStatus != null) {
            this.mResultStatus = resultStatus;
        }

        String cameraFrameDefaultColor = JsonUtil.optString(json, "cameraFrameDefaultColor");

        if (cameraFrameDefaultColor != null) {
            this.mCameraFrameDefaultColor = cameraFrameDefaultColor;
        }

        String cameraFrameActiveColor = JsonUtil.optString(json, "cameraFrameActiveColor");

        if (cameraFrameActiveColor != null) {
            this.mCameraFrameActiveColor = cameraFrameActiveColor;
        }

        String statusTextColor = JsonUtil.optString(json, "statusTextColor");

        if (statusTextColor != null) {
            this.mStatusTextColor = statusTextColor;
        }

        String statusBackgroundColor = JsonUtil.optString(json, "statusBackgroundColor");

        if (statusBackgroundColor != null) {
            this.mStatusBackgroundColor = statusBackgroundColor;
        }

        String resultStatusTextColor = JsonUtil.optString(json, "resultStatusTextColor");

        if (resultStatusTextColor != null) {
            this.mResultStatusTextColor = resultStatusTextColor;
        }

        String resultStatusBackgroundColor = JsonUtil.optString(json, "resultStatusBackgroundColor");

        if (resultStatusBackgroundColor != null) {
            this.mResultStatusBackgroundColor = resultStatusBackgroundColor;
        }

        String multipageButtonBackgroundColor = JsonUtil.optString(json, "multipageButtonBackgroundColor");

        if (multipageButtonBackgroundColor != null) {
            this.mMultipageButtonBackgroundColor = multipageButtonBackgroundColor;
        }

        String tintColor = JsonUtil.optString(json, "tintColor");

        if (tintColor != null) {
            this.mTintColor = tintColor;
        }

        String activityIndicatorColor = JsonUtil.optString(json, "activityIndicatorColor");

        if (activityIndicatorColor != null) {
            this.mActivityIndicatorColor = activityIndicatorColor;
        }

        String backgroundMaskColor = JsonUtil.optString(json, "backgroundMaskColor");

        if (backgroundMaskColor != null) {
            this.mBackgroundMaskColor = backgroundMaskColor;
        }

        // Boolean keys update primitive flags. The null check keeps the old flag for an absent key
        // and also avoids unboxing null into a boolean.
        Boolean showStatusMessages = JsonUtil.optBoolean(json, "showStatusMessages");

        if (showStatusMessages != null) {
            this.mShowStatusMessages = showStatusMessages;
        }

        Boolean showResultStatusMessages = JsonUtil.optBoolean(json, "showResultStatusMessages");

        if (showResultStatusMessages != null) {
            this.mShowResultStatusMessages = showResultStatusMessages;
        }

        Boolean showHelpAnimation = JsonUtil.optBoolean(json, "showHelpAnimation");

        if (showHelpAnimation != null) {
            this.mShowHelpAnimation = showHelpAnimation;
        }

        Boolean showNextPageAnimation = JsonUtil.optBoolean(json, "showNextPageAnimation");

        if (showNextPageAnimation != null) {
            this.mShowNextPageAnimation = showNextPageAnimation;
        }

        Boolean showBackgroundMask = JsonUtil.optBoolean(json, "showBackgroundMask");

        if (showBackgroundMask != null) {
            this.mShowBackgroundMask = showBackgroundMask;
        }

        // Integer keys are assigned as boxed Integer values once JsonUtil.optInteger returns
        // non-null.
        Integer cameraFrameBorderWidth = JsonUtil.optInteger(json, "cameraFrameBorderWidth");

        if (cameraFrameBorderWidth != null) {
            this.mCameraFrameBorderWidth = cameraFrameBorderWidth;
        }

        Integer statusTextSize = JsonUtil.optInteger(json, "statusTextSize");

        if (statusTextSize != null) {
            this.mStatusTextSize = statusTextSize;
        }

        Integer cameraFrameLineLength = JsonUtil.optInteger(json, "cameraFrameLineLength");

        if (cameraFrameLineLength != null) {
            this.mCameraFrameLineLength = cameraFrameLineLength;
        }

        Integer cameraFrameShapeType = JsonUtil.optInteger(json, "cameraFrameShapeType");

        if (cameraFrameShapeType != null) {
            this.mCameraFrameShapeType = cameraFrameShapeType;
        }

        Integer resultStatusTextSize = JsonUtil.optInteger(json, "resultStatusTextSize");

        if (resultStatusTextSize != null) {
            this.mResultStatusTextSize = resultStatusTextSize;
        }

        Integer cameraFrameWidthOffset = JsonUtil.optInteger(json, "cameraFrameWidthOffset");

        if (cameraFrameWidthOffset != null) {
            this.mCameraFrameWidthOffset = cameraFrameWidthOffset;
        }

        Integer activityIndicatorSize = JsonUtil.optInteger(json, "activityIndicatorSize");

        if (activityIndicatorSize != null) {
            this.mActivityIndicatorSize = activityIndicatorSize;
        }

        // Numeric keys are read as doubles and narrowed with floatValue(). 0.35 becomes 0.35f, and
        // values beyond float range become infinity under Java's narrowing rules.
        Double nextPageAnimationEndDelay = JsonUtil.optDouble(json, "nextPageAnimationEndDelay");

        if (nextPageAnimationEndDelay != null) {
            this.mNextPageAnimationEndDelay = nextPageAnimationEndDelay.floatValue();
        }

        Double nextPageAnimationStartDelay = JsonUtil.optDouble(json, "nextPageAnimationStartDelay");

        if (nextPageAnimationStartDelay != null) {
            this.mNextPageAnimationStartDelay = nextPageAnimationStartDelay.floatValue();
        }

        Double statusPositionMultiplier = JsonUtil.optDouble(json, "statusPositionMultiplier");

        if (statusPositionMultiplier != null) {
            this.mStatusPositionMultiplier = statusPositionMultiplier.floatValue();
        }

        Double resultStatusPositionMultiplier = JsonUtil.optDouble(json, "resultStatusPositionMultiplier");

        if (resultStatusPositionMultiplier != null) {
            this.mResultStatusPositionMultiplier = resultStatusPositionMultiplier.floatValue();
        }

        Double cameraFrameLandscapeAspectRatio = JsonUtil.optDouble(json, "cameraFrameLandscapeAspectRatio");

        if (cameraFrameLandscapeAspectRatio != null) {
            this.mCameraFrameLandscapeAspectRatio = cameraFrameLandscapeAspectRatio.floatValue();
        }

        Double cameraFramePortraitAspectRatio = JsonUtil.optDouble(json, "cameraFramePortraitAspectRatio");

        if (cameraFramePortraitAspectRatio != null) {
            this.mCameraFramePortraitAspectRatio = cameraFramePortraitAspectRatio.floatValue();
        }

        Double cameraFramePositionMultiplier = JsonUtil.optDouble(json, "cameraFramePositionMultiplier");

        if (cameraFramePositionMultiplier != null) {
            this.mCameraFramePositionMultiplier = cameraFramePositionMultiplier.floatValue();
        }


        // The custom status and liveness multipliers keep their initial -1 and 1 when their keys
        // are absent.
        Double customStatusPositionMultiplier = JsonUtil.optDouble(json, "customStatusPositionMultiplier");

        if (customStatusPositionMultiplier != null) {
            this.mCustomStatusPositionMultiplier = customStatusPositionMultiplier.floatValue();
        }

        Double customLivenessPositionMultiplier = JsonUtil.optDouble(json, "customLivenessPositionMultiplier");

        if (customLivenessPositionMultiplier != null) {
            this.mCustomLivenessPositionMultiplier = customLivenessPositionMultiplier.floatValue();
        }


        Double multipageButtonPositionMultiplier = JsonUtil.optDouble(json, "multipageButtonPositionMultiplier");

        if (multipageButtonPositionMultiplier != null) {
            this.mMultipageButtonPositionMultiplier = multipageButtonPositionMultiplier.floatValue();
        }

        Double backgroundMaskAlpha = JsonUtil.optDouble(json, "backgroundMaskAlpha");

        if (backgroundMaskAlpha != null) {
            this.mBackgroundMaskAlpha = backgroundMaskAlpha.floatValue();
        }

        Double cameraFrameCornerRadius = JsonUtil.optDouble(json, "cameraFrameCornerRadius");

        if (cameraFrameCornerRadius != null) {
            this.mCameraFrameCornerRadius = cameraFrameCornerRadius.floatValue();
        }

        // The local variable shadows the field, so this.toolbarSize is needed for the assignment
        // to reach the field.
        Double toolbarSize = JsonUtil.optDouble(json, "toolbarSize");

        if (toolbarSize != null) {
            this.toolbarSize = toolbarSize.floatValue();
        }

        // Uses org.json's optJSONObject directly. It returns null when the key is missing or holds
        // a non-object value, so a string under this key leaves the layer unchanged.
        JSONObject customUILayerJSON = json.optJSONObject("customUILayerJSON");

        if (customUILayerJSON != null) {
            this.mUiCustomizationLayer = customUILayerJSON;
        }

        String cameraPreviewBackgroundColor = JsonUtil.optString(json, "cameraPreviewBackgroundColor");

        if (cameraPreviewBackgroundColor != null) {
            this.cameraPreviewBackgroundColor = cameraPreviewBackgroundColor;
        }
        // Colors are merged last, after all scalar fields, into the existing colors map.
        colorFromJson(json);
    }

    /**
     * Reads the same key list that colorToJson writes. json.optString returns an empty string for
     * a missing key, parseColor turns that into null, and setColorInternal ignores null, so only
     * present and parseable colors overwrite map entries. For example, "#FF0000" parses to -65536
     * and is stored as the long -65536.
     */
    private void colorFromJson(JSONObject json) {
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_BACKGROUND, parseColor(json.optString("rfidProcessingScreenBackground")));
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_HINT_LABEL_TEXT, parseColor(json.optString("rfidProcessingScreenHintLabelText")));
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_HINT_LABEL_BACKGROUND, parseColor(json.optString("rfidProcessingScreenHintLabelBackground")));
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_LABEL_TEXT, parseColor(json.optString("rfidProcessingScreenProgressLabelText")));
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_BAR, parseColor(json.optString("rfidProcessingScreenProgressBar")));
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_PROGRESS_BAR_BACKGROUND, parseColor(json.optString("rfidProcessingScreenProgressBarBackground")));
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_RESULT_LABEL_TEXT, parseColor(json.optString("rfidProcessingScreenResultLabelText")));
        setColorInternal(CustomizationColor.RFID_PROCESSING_SCREEN_LOADING_BAR, parseColor(json.optString("rfidProcessingScreenLoadingBar")));
        setColorInternal(CustomizationColor.RFID_ENABLE_NFC_TITLE_TEXT, parseColor(json.optString("rfidEnableNfcTitleText")));
        setColorInternal(CustomizationColor.RFID_ENABLE_NFC_DESCRIPTION_TEXT, parseColor(json.optString("rfidEnableNfcDescriptionText")));
        setColorInternal(CustomizationColor.RFID_ENABLE_NFC_BUTTON_TEXT, parseColor(json.optString("rfidEnableNfcButtonText")));
        setColorInternal(CustomizationColor.RFID_ENABLE_NFC_BUTTON_BACKGROUND, parseColor(json.optString("rfidEnableNfcButtonBackground")));
        setColorInternal(CustomizationColor.MDL_PROCESSING_SCREEN_BACKGROUND, parseColor(json.optString("mdlProcessingScreenBackground")));
        setColorInternal(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_TEXT, parseColor(json.optString("mdlProcessingScreenHintLabelText")));
        setColorInternal(CustomizationColor.MDL_PROCESSING_SCREEN_HINT_LABEL_BACKGROUND, parseColor(json.optString("mdlProcessingScreenHintLabelBackground")));
        setColorInternal(CustomizationColor.MDL_PROCESSING_SCREEN_PROGRESS_LABEL_TEXT, parseColor(json.optString("mdlProcessingScreenProgressLabelText")));
        setColorInternal(CustomizationColor.MDL_PROCESSING_SCREEN_RESULT_LABEL_TEXT, parseColor(json.optString("mdlProcessingScreenResultLabelText")));
        setColorInternal(CustomizationColor.MDL_PROCESSING_SCREEN_LOADING_BAR, parseColor(json.optString("mdlProcessingScreenLoadingBar")));
        setColorInternal(CustomizationColor.MDL_ENABLE_NFC_TITLE_TEXT, parseColor(json.optString("mdlEnableNfcTitleText")));
        setColorInternal(CustomizationColor.MDL_ENABLE_NFC_DESCRIPTION_TEXT, parseColor(json.optString("mdlEnableNfcDescriptionText")));
        setColorInternal(CustomizationColor.MDL_ENABLE_NFC_BUTTON_TEXT, parseColor(json.optString("mdlEnableNfcButtonText")));
        setColorInternal(CustomizationColor.MDL_ENABLE_NFC_BUTTON_BACKGROUND, parseColor(json.optString("mdlEnableNfcButtonBackground")));
        setColorInternal(CustomizationColor.NEXT_PAGE_ID_CARD_FRONT, parseColor(json.optString("nextPageIdCardFront")));
        setColorInternal(CustomizationColor.NEXT_PAGE_ID_CARD_BACK, parseColor(json.optString("nextPageIdCardBack")));
        setColorInternal(CustomizationColor.NEXT_PAGE_PASSPORT_SHIFT, parseColor(json.optString("nextPagePassportShift")));
        setColorInternal(CustomizationColor.NEXT_PAGE_PASSPORT_FLIP, parseColor(json.optString("nextPagePassportFlip")));
    }

    /**
     * Widens the int to long while keeping its sign, so an opaque color stays negative and
     * colorToHex can format it. A null value means the key was absent or unreadable, and the
     * existing entry, including a seeded default, is kept.
     */
    private void setColorInternal(CustomizationColor type, Integer value) {
        if (value == null) {
            return;
        }
        this.colors.put(type, (long) value);
    }

    /**
     * Delegates to android.graphics.Color.parseColor, which accepts #RRGGBB, #AARRGGBB and a set
     * of color names and throws IllegalArgumentException otherwise. Every exception becomes null,
     * so one bad color does not stop the keys read after it.
     */
    private Integer parseColor(String hexColor) {
        if (hexColor == null || hexColor.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(hexColor);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A staged editor. It holds the live object and a scratch copy; each setter writes into the
     * scratch copy and returns this for chaining, and nothing reaches the live object until
     * apply() copies all fields back.
     */
    public static class CustomizationEditor {
        /**
         * The object that apply() writes into. The editor never changes it before that call.
         */
        private ParamsCustomization customizationInstance;
        /**
         * A private working copy owned by this editor. Its maps are separate instances, but
         * drawables, matrices, typefaces and the UI layer are shared references with the live
         * object.
         */
        private ParamsCustomization tempCustomization;

        /**
         * Package-private and reached through edit(). The scratch object is built with new
         * ParamsCustomization(), which seeds its own default colors, but copy then replaces every
         * field and map with the live values, so the scratch starts identical to the live
         * settings.
         */
        CustomizationEditor(ParamsCustomization customization) {
            this.customizationInstance = customization;
            this.tempCustomization = new ParamsCustomization();
            copy(this.tempCustomization, this.customizationInstance);
        }

        public CustomizationEditor setCameraFrameLineCap(Paint.Cap cap) {
            tempCustomization.setCameraFrameLineCap(cap);
            return this;
        }

        /**
         * Null passes through and is stored. The editor validates none of its arguments.
         */
        public CustomizationEditor setCameraFrameCornerRadius(Float cornerRadius) {
            tempCustomization.setCameraFrameCornerRadius(cornerRadius);
            return this;
        }

        /**
         * The parameter is called multiplier, but the value is stored as the portrait aspect
         * ratio.
         */
        public CustomizationEditor setCameraFramePortraitAspectRatio(Float multiplier) {
            tempCustomization.setCameraFramePortraitAspectRatio(multiplier);
            return this;
        }

        public CustomizationEditor setCameraFrameLandscapeAspectRatio(Float multiplier) {
            tempCustomization.setCameraFrameLandscapeAspectRatio(multiplier);
            return this;
        }

        public CustomizationEditor setCameraFrameVerticalPositionMultiplier(Float multiplier) {
            tempCustomization.setCameraFrameVerticalPositionMultiplier(multiplier);
            return this;
        }

        public CustomizationEditor setCameraPreviewVerticalPositionMultiplier(Float multiplier) {
            tempCustomization.setCameraPreviewVerticalPositionMultiplier(multiplier);
            return this;
        }

        public CustomizationEditor setActivityIndicatorPortraitPositionMultiplier(Float multiplier) {
            tempCustomization.setActivityIndicatorPortraitPositionMultiplier(multiplier);
            return this;
        }

        public CustomizationEditor setActivityIndicatorLandscapePositionMultiplier(Float multiplier) {
            tempCustomization.setActivityIndicatorLandscapePositionMultiplier(multiplier);
            return this;
        }


        /**
         * Writes the custom status multiplier, which otherwise stays at -1 from the constructor of
         * the live object.
         */
        public CustomizationEditor setCustomStatusPositionMultiplier(Float value) {
            tempCustomization.setCustomStatusPositionMultiplier(value);
            return this;
        }

        public CustomizationEditor setCustomLabelStatus(SpannableString value) {
            tempCustomization.setCustomLabelStatus(value);
            return this;
        }


        /**
         * A deprecated alias; it delegates to setLivenessAnimationPositionMultiplier and returns
         * its result.
         */
        @Deprecated
        public CustomizationEditor setHologramAnimationPositionMultiplier(Float value) {
            return setLivenessAnimationPositionMultiplier(value);
        }

        public CustomizationEditor setLivenessAnimationPositionMultiplier(Float value) {
            tempCustomization.setLivenessAnimationPositionMultiplier(value);
            return this;
        }

        public CustomizationEditor setMultipageButtonPositionMultiplier(Float value) {
            tempCustomization.setMultipageButtonPositionMultiplier(value);
            return this;
        }

        /**
         * Deprecated alias that forwards to the liveness scale type setter.
         */
        @Deprecated
        public CustomizationEditor setHologramAnimationImageScaleType(ImageView.ScaleType scaleType) {
            return setLivenessAnimationImageScaleType(scaleType);
        }

        public CustomizationEditor setLivenessAnimationImageScaleType(ImageView.ScaleType scaleType) {
            tempCustomization.setLivenessAnimationImageScaleType(scaleType);
            return this;
        }

        /**
         * Deprecated alias that forwards to the liveness matrix setter.
         */
        @Deprecated
        public CustomizationEditor setHologramAnimationImageMatrix(Matrix matrix) {
            return setLivenessAnimationImageMatrix(matrix);
        }

        public CustomizationEditor setLivenessAnimationImageMatrix(Matrix livenessAnimationImageMatrix) {
            tempCustomization.setLivenessAnimationImageMatrix(livenessAnimationImageMatrix);
            return this;
        }

        public CustomizationEditor setBackgroundMaskAlpha(Float alpha) {
            tempCustomization.setBackgroundMaskAlpha(alpha);
            return this;
        }

        /**
         * The string is stored unparsed; nothing checks that it is a valid color.
         */
        public CustomizationEditor setBackgroundMaskColor(String hexColor) {
            tempCustomization.setBackgroundMaskColor(hexColor);
            return this;
        }

        /**
         * Writes the deprecated border drawable. The matrix and scale type setters that follow are
         * not deprecated.
         */
        @Deprecated
        public CustomizationEditor setBorderBackgroundImage(Drawable imageDrawable) {
            tempCustomization.setBorderBackgroundImage(imageDrawable);
            return this;
        }

        public CustomizationEditor setBorderBackgroundImageMatrix(Matrix matrix) {
            tempCustomization.setBorderBackgroundImageMatrix(matrix);
            return this;
        }

        public CustomizationEditor setBorderBackgroundImageScaleType(ImageView.ScaleType scaleType) {
            tempCustomization.setBorderBackgroundImageScaleType(scaleType);
            return this;
        }

        /**
         * Writes the field behind getCameraFrameOffsetWidth, which is serialized as
         * cameraFrameWidthOffset.
         */
        public CustomizationEditor setCameraFrameOffsetWidth(Integer widthOffsetPx) {
            tempCustomization.setCameraFrameOffsetWidth(widthOffsetPx);
            return this;
        }

        /**
         * Deprecated; it writes mResultStatusPositionMultiplier, which is still serialized.
         */
        @Deprecated
        public CustomizationEditor setResultStatusPositionMultiplier(Float percentOfBottom) {
            tempCustomization.setResultStatusPositionMultiplier(percentOfBottom);
            return this;
        }

        public CustomizationEditor setStatusPositionMultiplier(Float percentOfBottom) {
            tempCustomization.setStatusPositionMultiplier(percentOfBottom);
            return this;
        }

        @Deprecated
        public CustomizationEditor setMultipageAnimationBackImageMatrix(Matrix multipageAnimationBackImageMatrix) {
            tempCustomization.setMultipageAnimationBackImageMatrix(multipageAnimationBackImageMatrix);
            return this;
        }

        @Deprecated
        public CustomizationEditor setMultipageAnimationBackImageScaleType(ImageView.ScaleType multipageAnimationBackImageScaleType) {
            tempCustomization.setMultipageAnimationBackImageScaleType(multipageAnimationBackImageScaleType);
            return this;
        }

        public CustomizationEditor setHelpAnimationImageMatrix(Matrix helpAnimationImageMatrix) {
            tempCustomization.setHelpAnimationImageMatrix(helpAnimationImageMatrix);
            return this;
        }

        /**
         * The deprecated multipage animation image, matrix and scale-type setters all target
         * fields that only copy carries.
         */
        @Deprecated
        public CustomizationEditor setMultipageAnimationBackImage(Drawable multipageAnimationBackImage) {
            tempCustomization.setMultipageAnimationBackImage(multipageAnimationBackImage);
            return this;
        }

        @Deprecated
        public CustomizationEditor setMultipageAnimationFrontImageMatrix(Matrix multipageAnimationFrontImageMatrix) {
            tempCustomization.setMultipageAnimationFrontImageMatrix(multipageAnimationFrontImageMatrix);
            return this;
        }

        public CustomizationEditor setHelpAnimationImageScaleType(ImageView.ScaleType helpAnimationImageScaleType) {
            tempCustomization.setHelpAnimationImageScaleType(helpAnimationImageScaleType);
            return this;
        }

        @Deprecated
        public CustomizationEditor setMultipageAnimationFrontImageScaleType(ImageView.ScaleType multipageAnimationFrontImageScaleType) {
            tempCustomization.setMultipageAnimationFrontImageScaleType(multipageAnimationFrontImageScaleType);
            return this;
        }

        @Deprecated
        public CustomizationEditor setMultipageAnimationFrontImage(Drawable multipageAnimationFrontImage) {
            tempCustomization.setMultipageAnimationFrontImage(multipageAnimationFrontImage);
            return this;
        }

        /**
         * Deprecated; it forwards to setHelpAnimationImageDrawable on the scratch copy.
         */
        @Deprecated
        public CustomizationEditor setHelpAnimationImage(Drawable helpAnimationImage) {
            tempCustomization.setHelpAnimationImageDrawable(helpAnimationImage);
            return this;
        }

        /**
         * Deprecated alias that forwards to setLivenessAnimationImage, which is itself deprecated
         * in the editor.
         */
        @Deprecated
        public CustomizationEditor setHologramAnimationImage(Drawable livenessAnimationImage) {
            return setLivenessAnimationImage(livenessAnimationImage);
        }

        @Deprecated
        public CustomizationEditor setLivenessAnimationImage(Drawable livenessAnimationImage) {
            tempCustomization.setLivenessAnimationImage(livenessAnimationImage);
            return this;
        }

        public CustomizationEditor setShowBackgroundMask(boolean showBackgroundMask) {
            tempCustomization.setShowBackgroundMask(showBackgroundMask);
            return this;
        }

        public CustomizationEditor setShowNextPageAnimation(boolean showNextPageAnimation) {
            tempCustomization.setShowNextPageAnimation(showNextPageAnimation);
            return this;
        }

        /**
         * Takes a primitive float, so this path cannot store null in the delay.
         */
        @Deprecated
        public CustomizationEditor setNextPageAnimationStartDelay(float nextPageAnimationStartDelay) {
            tempCustomization.setNextPageAnimationStartDelay(nextPageAnimationStartDelay);
            return this;
        }

        @Deprecated
        public CustomizationEditor setNextPageAnimationEndDelay(float nextPageAnimationEndDelay) {
            tempCustomization.setNextPageAnimationEndDelay(nextPageAnimationEndDelay);
            return this;
        }

        public CustomizationEditor setActivityIndicatorColor(String activityIndicatorColor) {
            tempCustomization.setActivityIndicatorColor(activityIndicatorColor);
            return this;
        }

        public CustomizationEditor setActivityIndicatorSize(Integer activityIndicatorSize) {
            tempCustomization.setActivityIndicatorSize(activityIndicatorSize);
            return this;
        }

        public CustomizationEditor setTintColor(String tintColor) {
            tempCustomization.setTintColor(tintColor);
            return this;
        }

        public CustomizationEditor setMultipageButtonBackgroundColor(String multipageButtonBackgroundColor) {
            tempCustomization.setMultipageButtonBackgroundColor(multipageButtonBackgroundColor);
            return this;
        }

        /**
         * Writes the label text, which stays out of the JSON form.
         */
        public CustomizationEditor setMultipageButtonText(String multipageButtonText) {
            tempCustomization.setMultipageButtonText(multipageButtonText);
            return this;
        }

        public CustomizationEditor setMultipageButtonTextFont(Typeface multipageButtonTextFont) {
            tempCustomization.setMultipageButtonTextFont(multipageButtonTextFont);
            return this;
        }

        public CustomizationEditor setMultipageButtonTextSize(Integer multipageButtonTextSize) {
            tempCustomization.setMultipageButtonTextSize(multipageButtonTextSize);
            return this;
        }

        public CustomizationEditor setMultipageButtonTextColor(String multipageButtonTextColor) {
            tempCustomization.setMultipageButtonTextColor(multipageButtonTextColor);
            return this;
        }

        @Deprecated
        public CustomizationEditor setResultStatusBackgroundColor(String resultStatusBackgroundColor) {
            tempCustomization.setResultStatusBackgroundColor(resultStatusBackgroundColor);
            return this;
        }

        @Deprecated
        public CustomizationEditor setResultStatusTextColor(String resultStatusTextColor) {
            tempCustomization.setResultStatusTextColor(resultStatusTextColor);
            return this;
        }

        @Deprecated
        public CustomizationEditor setResultStatusTextSize(Integer resultStatusTextSize) {
            tempCustomization.setResultStatusTextSize(resultStatusTextSize);
            return this;
        }

        @Deprecated
        public CustomizationEditor setResultStatusTextFont(Typeface resultStatusTextFont) {
            tempCustomization.setResultStatusTextFont(resultStatusTextFont);
            return this;
        }

        public CustomizationEditor setCameraFrameLineLength(Integer cameraFrameLineLength) {
            tempCustomization.setCameraFrameLineLength(cameraFrameLineLength);
            return this;
        }

        /**
         * The int code is stored as given, without a range check.
         */
        public CustomizationEditor setCameraFrameShapeType(Integer cameraFrameShapeType) {
            tempCustomization.setCameraFrameShapeType(cameraFrameShapeType);
            return this;
        }

        public CustomizationEditor setStatusTextColor(String statusTextColor) {
            tempCustomization.setStatusTextColor(statusTextColor);
            return this;
        }

        public CustomizationEditor setStatusTextSize(Integer statusTextSize) {
            tempCustomization.setStatusTextSize(statusTextSize);
            return this;
        }

        public CustomizationEditor setStatusBackgroundColor(String statusBackgroundColor) {
            tempCustomization.setStatusBackgroundColor(statusBackgroundColor);
            return this;
        }

        public CustomizationEditor setStatusTextFont(Typeface statusTextFont) {
            tempCustomization.setStatusTextFont(statusTextFont);
            return this;
        }

        public CustomizationEditor setCameraFrameActiveColor(String cameraFrameActiveColor) {
            tempCustomization.setCameraFrameActiveColor(cameraFrameActiveColor);
            return this;
        }

        public CustomizationEditor setCameraFrameDefaultColor(String cameraFrameDefaultColor) {
            tempCustomization.setCameraFrameDefaultColor(cameraFrameDefaultColor);
            return this;
        }

        public CustomizationEditor setCameraFrameBorderWidth(Integer cameraFrameBorderWidth) {
            tempCustomization.setCameraFrameBorderWidth(cameraFrameBorderWidth);
            return this;
        }

        public CustomizationEditor setShowHelpAnimation(boolean showHelpAnimation) {
            tempCustomization.setShowHelpAnimation(showHelpAnimation);
            return this;
        }

        @Deprecated
        public CustomizationEditor setShowResultStatusMessages(boolean showResultStatusMessages) {
            tempCustomization.setShowResultStatusMessages(showResultStatusMessages);
            return this;
        }

        public CustomizationEditor setShowStatusMessages(boolean showStatusMessages) {
            tempCustomization.setShowStatusMessages(showStatusMessages);
            return this;
        }

        /**
         * Deprecated; it still writes mResultStatus, which round-trips through JSON.
         */
        @Deprecated
        public CustomizationEditor setResultStatus(String resultStatus) {
            tempCustomization.setResultStatus(resultStatus);
            return this;
        }

        public CustomizationEditor setStatus(String status) {
            tempCustomization.setStatus(status);
            return this;
        }

        /**
         * The deprecated button-image setters map to outer setters whose names end in Drawable.
         * All of them store the reference as given.
         */
        @Deprecated
        public CustomizationEditor setTorchImageOn(Drawable torchButtonOnImageDrawable) {
            tempCustomization.setTorchImageOnDrawable(torchButtonOnImageDrawable);
            return this;
        }

        @Deprecated
        public CustomizationEditor setTorchImageOff(Drawable torchButtonOffImageDrawable) {
            tempCustomization.setTorchImageOffDrawable(torchButtonOffImageDrawable);
            return this;
        }

        @Deprecated
        public CustomizationEditor setCloseButtonImage(Drawable closeButtonDrawable) {
            tempCustomization.setCloseButtonDrawable(closeButtonDrawable);
            return this;
        }

        @Deprecated
        public CustomizationEditor setMultipageButtonImage(Drawable multipageButtonDrawable) {
            tempCustomization.setMultipageButtonDrawable(multipageButtonDrawable);
            return this;
        }

        @Deprecated
        public CustomizationEditor setCaptureButtonImage(Drawable captureButtonImageDrawable) {
            tempCustomization.setCaptureButtonDrawable(captureButtonImageDrawable);
            return this;
        }

        @Deprecated
        public CustomizationEditor setChangeFrameCollapseButtonImage(Drawable changeFrameButtonCollapseImageDrawable) {
            tempCustomization.setChangeFrameCollapseButtonDrawable(changeFrameButtonCollapseImageDrawable);
            return this;
        }

        @Deprecated
        public CustomizationEditor setChangeFrameExpandButtonImage(Drawable changeFrameButtonExpandImageDrawable) {
            tempCustomization.setChangeFrameExpandButtonDrawable(changeFrameButtonExpandImageDrawable);
            return this;
        }

        @Deprecated
        public CustomizationEditor setCameraSwitchButtonImage(Drawable cameraSwitchButtonImage) {
            tempCustomization.setCameraSwitchButtonDrawable(cameraSwitchButtonImage);
            return this;
        }

        public CustomizationEditor setToolbarSize(Float toolbarSize) {
            tempCustomization.setToolbarSize(toolbarSize);
            return this;
        }

        /**
         * Stores the JSONObject reference. Later changes to that object show through after apply,
         * since copy does not clone it.
         */
        public CustomizationEditor setUiCustomizationLayer(JSONObject uiCustomizationLayer) {
            tempCustomization.setUiCustomizationLayer(uiCustomizationLayer);
            return this;
        }

        public CustomizationEditor setCameraPreviewBackgroundColor(String cameraPreviewBackgroundColor) {
            tempCustomization.setCameraPreviewBackgroundColor(cameraPreviewBackgroundColor);
            return this;
        }

        /**
         * Set long color value for customization type
         *
         * @param key   use {@link CustomizationColor} enum to set color for certain screen
         * @param value color represented as {@code Long}
         */
        public CustomizationEditor setColor(CustomizationColor key, long value) {
            // Stores the long as given. A value above Integer.MAX_VALUE, such as 0xFFFF0000L, is
            // kept in the map, but colorToHex formats it as null.
            tempCustomization.setColor(key, value);
            return this;
        }

        /**
         * Set integer color value for customization type
         *
         * @param key   use {@link CustomizationColor} enum to set color for certain screen
         * @param value color represented as {@code Integer}
         */
        public CustomizationEditor setColor(CustomizationColor key, int value) {
            // The int is widened to long when passed to the outer setColor, keeping its sign.
            // 0xFFFF0000 as an int is -65536, and it later formats as #FFFF0000.
            tempCustomization.setColor(key, value);
            return this;
        }

        /**
         * Set resource id value for customization type
         *
         * @param key   use {@link CustomizationFont} enum to set font for certain screen
         * @param value font resource id
         */
        public CustomizationEditor setFont(CustomizationFont key, int value) {
            // Writes the fonts map of resource ids. The Typeface overload writes the separate
            // typefaces map, so setting one does not clear the other.
            tempCustomization.setFont(key, value);
            return this;
        }

        /**
         * Set typeface for customization type
         *
         * @param key   use {@link CustomizationFont} enum to set font for certain screen
         * @param value typeface
         */
        public CustomizationEditor setFont(CustomizationFont key, Typeface value) {
            // Writes the typefaces map under the same key space as the resource-id fonts.
            tempCustomization.setTypeFace(key, value);
            return this;
        }

        /**
         * Set integer value for customization type
         *
         * @param key   use {@link CustomizationFont} enum to set font size for certain screen
         * @param value font size
         */
        public CustomizationEditor setFontSize(CustomizationFont key, int value) {
            tempCustomization.setFontSize(key, value);
            return this;
        }

        /**
         * Set drawable for customization image type
         *
         * @param type     use {@link CustomizationImage} enum to set images for certain views on screens
         * @param drawable image drawable
         */
        public CustomizationEditor setImage(CustomizationImage type, Drawable drawable) {
            // Returns without changes for a null type, before getValue() could be called on it.
            if (type == null) {
                return this;
            }
            tempCustomization.setImage(type.getValue(), drawable);
            return this;
        }

        /**
         * A null type is passed on and then ignored by the outer setImage.
         */
        public CustomizationEditor setImage(String type, Drawable drawable) {
            tempCustomization.setImage(type, drawable);
            return this;
        }

        /**
         * Set matrix for customization matrix type
         *
         * @param key   use {@link CustomizationMatrix} enum to set image matrix for certain views on screens
         * @param value matrix
         */
        public CustomizationEditor setMatrix(CustomizationMatrix key, Matrix value) {
            tempCustomization.setMatrix(key, value);
            return this;
        }

        /**
         * Set ScaleType for customization scale type
         *
         * @param key   use {@link CustomizationScaleType} enum to set image scale type for certain views on screens
         * @param value scale type
         */
        public CustomizationEditor setScaleType(CustomizationScaleType key, ImageView.ScaleType value) {
            tempCustomization.setScaleType(key, value);
            return this;
        }

        /**
         * Set time for animation duration
         *
         * @param key   use {@link CustomizationTiming} enum to set timing for certain animations on screens
         * @param value time
         */
        public CustomizationEditor setTiming(CustomizationTiming key, int value) {
            // Stores the int in the timings map under the given key.
            tempCustomization.setTiming(key, value);
            return this;
        }

        /**
         * Commit customization object
         * <p>
         * To apply all set parameters, need call manually after all set customization methods
         */
        public void apply() {
            // Copies the scratch object into the live one. Scalar fields and object references are
            // assigned, and maps are replaced by new HashMap copies. Because every field is
            // copied, changes made on the live object since edit(), for example by fromJson, are
            // overwritten. The editor keeps its scratch copy, so it can be edited and applied
            // again.
            copy(this.customizationInstance, this.tempCustomization);
        }

        /**
         * Immediately apply
         * <p>
         * Applies changes and sends a broadcast about the changed customization
         */
        public void applyImmediately(Context context) {
            // Applies first, so the live object already holds the new values when the broadcast
            // goes out.
            apply();
            // The broadcast action is the outer class's canonical name, and it carries no extras,
            // only the signal that something changed.
            Intent intent = new Intent(ParamsCustomization.class.getCanonicalName());
            // With a null context, the changes are still applied but no broadcast is sent.
            // Otherwise setPackage limits delivery to receivers in the caller's own package.
            if (context != null) {
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }

        /**
         * Transfers every field from one object to the other through the getters and
         * package-private setters. Primitive-typed setters unbox the Float delay getters, which is
         * why those fields must stay non-null.
         */
        private static void copy(ParamsCustomization to, ParamsCustomization from) {
            // Scalar and reference fields are assigned directly. The order among them does not
            // matter, because no setter here reads another field.
            to.setCustomLabelStatus(from.getCustomLabelStatus());
            to.setActivityIndicatorColor(from.getActivityIndicatorColor());
            to.setActivityIndicatorSize(from.getActivityIndicatorSize());
            to.setBackgroundMaskAlpha(from.getBackgroundMaskAlpha());
            to.setBackgroundMaskColor(from.getBackgroundMaskColor());
            to.setBorderBackgroundImage(from.getBorderBackgroundImage());
            to.setBorderBackgroundImageMatrix(from.getBorderBackgroundImageMatrix());
            to.setBorderBackgroundImageScaleType(from.getBorderBackgroundImageScaleType());
            to.setCameraFrameActiveColor(from.getCameraFrameActiveColor());
            to.setCameraFrameBorderWidth(from.getCameraFrameBorderWidth());
            to.setCameraFrameCornerRadius(from.getCameraFrameCornerRadius());
            to.setCameraFrameDefaultColor(from.getCameraFrameDefaultColor());
            to.setCameraFrameLandscapeAspectRatio(from.getCameraFrameLandscapeAspectRatio());
            to.setCameraFrameLineCap(from.getCameraFrameLineCap());
            to.setCameraFrameLineLength(from.getCameraFrameLineLength());
            to.setCameraFramePortraitAspectRatio(from.getCameraFramePortraitAspectRatio());
            to.setCameraFrameShapeType(from.getCameraFrameShapeType());
            to.setCameraFrameVerticalPositionMultiplier(from.getCameraFrameVerticalPositionMultiplier());
            to.setActivityIndicatorPortraitPositionMultiplier(from.getActivityIndicatorPortraitPositionMultiplier());
            to.setActivityIndicatorLandscapePositionMultiplier(from.getActivityIndicatorLandscapePositionMultiplier());
            to.setCameraFrameOffsetWidth(from.getCameraFrameOffsetWidth());
            to.setCameraPreviewVerticalPositionMultiplier(from.getCameraPreviewVerticalPositionMultiplier());
            to.setCustomStatusPositionMultiplier(from.getCustomStatusPositionMultiplier());
            to.setHelpAnimationImageDrawable(from.getHelpAnimationImageDrawable());
            to.setHelpAnimationImageMatrix(from.getHelpAnimationImageMatrix());
            to.setHelpAnimationImageScaleType(from.getHelpAnimationImageScaleType());
            to.setMultipageAnimationBackImage(from.getMultipageAnimationBackImage());
            to.setMultipageAnimationBackImageMatrix(from.getMultipageAnimationBackImageMatrix());
            to.setMultipageAnimationBackImageScaleType(from.getMultipageAnimationBackImageScaleType());
            to.setMultipageAnimationFrontImage(from.getMultipageAnimationFrontImage());
            to.setMultipageAnimationFrontImageMatrix(from.getMultipageAnimationFrontImageMatrix());
            to.setMultipageAnimationFrontImageScaleType(from.getMultipageAnimationFrontImageScaleType());
            to.setMultipageButtonBackgroundColor(from.getMultipageButtonBackgroundColor());
            to.setMultipageButtonText(from.getMultipageButtonText());
            to.setMultipageButtonTextColor(from.getMultipageButtonTextColor());
            to.setMultipageButtonTextSize(from.getMultipageButtonTextSize());
            to.setMultipageButtonTextFont(from.getMultipageButtonTextFont());
            // The deprecated result-status fields are copied like the others, so edits through the
            // deprecated editor setters survive apply.
            to.setResultStatus(from.getResultStatus());
            to.setResultStatusBackgroundColor(from.getResultStatusBackgroundColor());
            to.setShowResultStatusMessages(from.isShowResultStatusMessages());
            to.setResultStatusPositionMultiplier(from.getResultStatusPositionMultiplier());
            to.setResultStatusTextColor(from.getResultStatusTextColor());
            to.setResultStatusTextFont(from.getResultStatusTextFont());
            to.setResultStatusTextSize(from.getResultStatusTextSize());
            to.setStatus(from.getStatus());
            to.setShowBackgroundMask(from.isShowBackgroundMask());
            to.setShowHelpAnimation(from.isShowHelpAnimation());
            to.setShowNextPageAnimation(from.isShowNextPageAnimation());
            // The Float getters are unboxed here into the primitive-typed setters.
            to.setNextPageAnimationStartDelay(from.getNextPageAnimationStartDelay());
            to.setNextPageAnimationEndDelay(from.getNextPageAnimationEndDelay());
            to.setShowStatusMessages(from.isShowStatusMessages());
            to.setStatusPositionMultiplier(from.getStatusPositionMultiplier());
            to.setStatusTextColor(from.getStatusTextColor());
            to.setStatusBackgroundColor(from.getStatusBackgroundColor());
            to.setStatusTextFont(from.getStatusTextFont());
            to.setStatusTextSize(from.getStatusTextSize());
            to.setTintColor(from.getTintColor());
            to.setLivenessAnimationImage(from.getLivenessAnimationImage());
            to.setLivenessAnimationPositionMultiplier(from.getLivenessAnimationPositionMultiplier());
            to.setMultipageButtonPositionMultiplier(from.getMultipageButtonPositionMultiplier());
            to.setLivenessAnimationImageScaleType(from.getLivenessAnimationImageScaleType());
            to.setLivenessAnimationImageMatrix(from.getLivenessAnimationImageMatrix());
            to.setTorchImageOnDrawable(from.getTorchImageOnDrawable());
            to.setTorchImageOffDrawable(from.getTorchImageOffDrawable());
            to.setCloseButtonDrawable(from.getCloseButtonDrawable());
            to.setMultipageButtonDrawable(from.getMultipageButtonDrawable());
            to.setCaptureButtonDrawable(from.getCaptureButtonDrawable());
            to.setChangeFrameCollapseButtonDrawable(from.getChangeFrameCollapseButtonDrawable());
            to.setChangeFrameExpandButtonDrawable(from.getChangeFrameExpandButtonDrawable());
            to.setCameraSwitchButtonDrawable(from.getCameraSwitchButtonDrawable());
            to.setToolbarSize(from.getToolbarSize());
            to.setUiCustomizationLayer(from.getUiCustomizationLayer());
            to.setCameraPreviewBackgroundColor(from.getCameraPreviewBackgroundColor());
            // Each map setter allocates a new HashMap from the source map, so the two objects
            // never share a map instance after copy, while the values inside the maps remain
            // shared.
            to.setColors(from.getColors());
            to.setFonts(from.getFonts());
            to.setTypefaces(from.getTypeFaces());
            to.setImages(from.getImages());
            to.setFontSizes(from.getFontSizes());
            to.setMatrices(from.getMatrices());
            to.setScaleTypes(from.getScaleTypes());
            to.setTimings(from.getTimings());
            to.setBackgroundMaskColor(from.getBackgroundMaskColor());
        }
    }
}
