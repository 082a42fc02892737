/*
 * Reads the UI customization settings held by the DocumentReader singleton and turns each one into
 * a value the camera and result screens can use directly, falling back to a built-in default when
 * the setting is missing or out of range. Most defaults depend on flags passed by the caller:
 * newStyle, defaultStyle or controlsEnabled. Color settings are strings parsed with
 * Color.parseColor. A string that fails to parse is logged through DocumentReader's LOG and the
 * default stays in place. Image getters look in the CustomizationImage map first, then at a
 * dedicated drawable setting, and only then load a bundled resource. Sizes stored in dp are
 * converted to pixels with the display metrics of the supplied Context.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.documentreader.api.enums.CustomizationColor;
import com.ralnevio.documentreader.api.enums.CustomizationFont;
import com.ralnevio.documentreader.api.enums.CustomizationImage;
import com.ralnevio.documentreader.api.enums.CustomizationMatrix;
import com.ralnevio.documentreader.api.enums.CustomizationScaleType;
import com.ralnevio.documentreader.api.enums.CustomizationTiming;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import org.json.JSONObject;

/**
 * Holds no fields and keeps no state of its own. Every method reads
 * DocumentReader.Instance().customization() again on each call, so a setting changed between two
 * calls is seen by the second one.
 */
class ProxyParamsCustomization {
    /**
     * This pass-through and the four after it return the stored value unchanged, with no default
     * and no range check.
     */
    static String getStatus() {
        return DocumentReader.Instance().customization().getStatus();
    }

    static String getResultStatus() {
        return DocumentReader.Instance().customization().getResultStatus();
    }

    static boolean isShowStatusMessages() {
        return DocumentReader.Instance().customization().isShowStatusMessages();
    }

    static boolean isShowResultStatusMessages() {
        return DocumentReader.Instance().customization().isShowResultStatusMessages();
    }

    static boolean isShowHelpAnimation() {
        return DocumentReader.Instance().customization().isShowHelpAnimation();
    }

    /**
     * Applies a stored font size to a view. A null view or Context makes this a no-op.
     */
    static void setTextFontSize(CustomizationFont ct, Context context, TextView tv) {
        if (tv == null || context == null)
            return;
        // Only a positive entry is applied, so a size of zero, a negative size or a missing entry
        // leaves the view's current size. TextView.setTextSize(float) reads the number as scaled
        // pixels, so an entry of 16 becomes 16sp.
        Integer id = DocumentReader.Instance().customization().getFontSizes().get(ct);
        if (id != null && id > 0) tv.setTextSize(id);

    }

    /**
     * Applies a stored font to a view. A null view or Context makes this a no-op.
     */
    static void setTextFont(CustomizationFont ct, Context context, TextView tv) {
        if (tv == null || context == null)
            return;
        // A Typeface stored directly for this key takes priority. The font-resource map is
        // consulted only when no Typeface is stored.
        Typeface id = DocumentReader.Instance().customization().getTypeFaces().get(ct);
        if (id != null) {
            tv.setTypeface(id);
        } else {
            Integer i = DocumentReader.Instance().customization().getFonts().get(ct);
            // A resource id of zero is skipped because zero is never a valid Android resource id.
            if (i != null && i != 0) {
                // If the font resource cannot be loaded, the exception is swallowed and the view
                // keeps its current typeface. Unlike the color parsers further down, this failure
                // is not logged.
                try {
                    tv.setTypeface(ResourcesCompat.getFont(context, i));
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    /**
     * A missing key yields 0, which as an ARGB color is fully transparent black. Callers that must
     * tell "not set" apart from a stored 0 should use getColorNullable instead.
     */
    static long getColor(CustomizationColor ct, Resources rs) {
        Long id = DocumentReader.Instance().customization().getColors().get(ct);
        return id == null ? 0 : getColorValue(rs, id);
    }

    static Long getColorNullable(CustomizationColor ct, Resources rs) {
        Long id = DocumentReader.Instance().customization().getColors().get(ct);
        return id == null ? null : getColorValue(rs, id);
    }

    // The stored value is either a color resource id or a raw color value
    private static long getColorValue(Resources rs, long id) {
        try {
            // The cast keeps the low 32 bits, which is where an Android ARGB int lives in a long.
            int rid = (int) id;
            if (rs.getResourceTypeName(rid).equals("color"))
                return rs.getColor(rid);
        } catch (Resources.NotFoundException ignore) {
        }
        return id;
    }

    /**
     * Unlike the other maps, which are keyed by the enum, images are keyed by ti.getValue(). When
     * nothing is stored, defaultDrawable is returned, and it may itself be null. The drawable
     * getters below rely on that null to reach their bundled fallback.
     */
    static Drawable getImage(CustomizationImage ti, Drawable defaultDrawable) {
        Drawable id = DocumentReader.Instance().customization().getImages().get(ti.getValue());
        return id == null ? defaultDrawable : id;
    }

    /**
     * The Integer is widened to long without a range check, so a zero or negative timing reaches
     * the caller as stored.
     */
    static long getTiming(CustomizationTiming ti, long defaultTime) {
        Integer id = DocumentReader.Instance().customization().getTimings().get(ti);
        return id == null ? defaultTime : id;
    }

    /**
     * Returns null when no entry exists; no default is supplied here.
     */
    static ImageView.ScaleType getScaleType(CustomizationScaleType ti) {
        return DocumentReader.Instance().customization().getScaleTypes().get(ti);
    }

    /**
     * Returns null when no matrix is stored for the key.
     */
    static Matrix getMatrix(CustomizationMatrix ti) {
        return DocumentReader.Instance().customization().getMatrices().get(ti);
    }

    /**
     * Starts from a dimension resource chosen by newStyle; that value is already in pixels and is
     * truncated to int. A positive custom width is taken as dp and replaces it. For example, 3 at
     * density 2.0 gives 6 px, while 0 or null keeps the resource value.
     */
    static int getCameraFrameBorderWidth(Context context, boolean newStyle) {
        int frameBorderThickness = (int) context.getResources().getDimension(newStyle ? com.ralnevio.common.R.dimen.reg_crop_frame_thickness_new : com.ralnevio.common.R.dimen.reg_crop_frame_thickness);
        Integer cameraFrameBorderWidth = DocumentReader.Instance().customization().getCameraFrameBorderWidth();
        if (cameraFrameBorderWidth != null && cameraFrameBorderWidth > 0) {
            frameBorderThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cameraFrameBorderWidth, context.getResources().getDisplayMetrics());
        }
        return frameBorderThickness;
    }

    /**
     * With defaultStyle the default is the bundled regCameraFrameDefault color; otherwise it is
     * white. A non-empty override that Color.parseColor rejects is logged, and the style default
     * is kept.
     */
    static int getCameraFrameDefaultColor(Context context, boolean defaultStyle) {
        int color;
        color = defaultStyle ? context.getResources().getColor(R.color.regCameraFrameDefault) : Color.WHITE;
        String customizationColor = DocumentReader.Instance().customization().getCameraFrameDefaultColor();
        if (customizationColor != null && !customizationColor.isEmpty()) {
            try {
                color = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return color;
    }

    /**
     * Green is used both when no override is set and when the override fails to parse.
     */
    static int getCameraFrameActiveColor() {
        int color;
        String customizationColor = DocumentReader.Instance().customization().getCameraFrameActiveColor();
        if (customizationColor == null || customizationColor.isEmpty()) {
            color = Color.GREEN;
        } else {
            try {
                color = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
                color = Color.GREEN;
            }
        }
        return color;
    }

    /**
     * Typeface.DEFAULT stands in for an unset status font, so this getter never returns null.
     */
    static Typeface getStatusTextFont() {
        Typeface font = Typeface.DEFAULT;
        Typeface customizationFont = DocumentReader.Instance().customization().getStatusTextFont();
        if (customizationFont != null)
            font = customizationFont;
        return font;
    }

    /**
     * The default is 20 for newStyle and 14 otherwise. An override counts only if it is 8 or more:
     * 6 falls back to the default, while 8 or 30 are used as given. The getter is called up to
     * three times, and each call reads the customization object again.
     */
    static int getStatusTextSize(boolean newStyle) {
        int size = newStyle ? 20 : 14;
        if (DocumentReader.Instance().customization().getStatusTextSize() != null && DocumentReader.Instance().customization().getStatusTextSize() >= 8) {
            size = DocumentReader.Instance().customization().getStatusTextSize();
        }
        return size;
    }

    /**
     * The default depends on style: black for newStyle, white otherwise. A parsable override
     * replaces it.
     */
    static int getStatusTextColor(boolean newStyle) {
        int color;
        String customizationColor = DocumentReader.Instance().customization().getStatusTextColor();
        color = newStyle ? Color.BLACK : Color.WHITE;
        if (customizationColor != null && !customizationColor.isEmpty()) {
            try {
                color = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return color;
    }

    /**
     * Only 0 and 1 are accepted. Null, or any value outside that range such as -1 or 2, yields 0.
     * The else branch only copies the accepted value before the shared return.
     */
    static int getCameraFrameShapeType() {
        Integer frameDefaultShape = 0;
        Integer cameraFrameShapeType = DocumentReader.Instance().customization().getCameraFrameShapeType();
        if (cameraFrameShapeType == null || cameraFrameShapeType < 0 || cameraFrameShapeType > 1) {
            return frameDefaultShape;
        } else {
            frameDefaultShape = cameraFrameShapeType;
        }
        return frameDefaultShape;
    }

    /**
     * The length is in dp and defaults to 25 when unset or not positive. It is converted to px on
     * every call, so at density 3.0 the default becomes 75 px and a custom 10 becomes 30 px. The
     * cast drops any fraction.
     */
    static int getCameraFrameLineLength(Context context) {
        Integer cameraFrameLineLength = DocumentReader.Instance().customization().getCameraFrameLineLength();
        int frameDefaultLength = 25;
        if (cameraFrameLineLength != null && cameraFrameLineLength > 0) {
            frameDefaultLength = cameraFrameLineLength;
        }
        int pxLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, frameDefaultLength, context.getResources().getDisplayMetrics());
        return pxLength;
    }

    /**
     * Falls back to Typeface.DEFAULT, so the result is never null.
     */
    static Typeface getResultStatusTextFont() {
        Typeface font = Typeface.DEFAULT;
        Typeface customizationFont = DocumentReader.Instance().customization().getResultStatusTextFont();
        if (customizationFont != null)
            font = customizationFont;
        return font;
    }

    /**
     * Uses the same 8-or-more rule as getStatusTextSize, but with a fixed default of 14 and no
     * style switch.
     */
    static int getResultStatusTextSize() {
        int size = 14;
        if (DocumentReader.Instance().customization().getResultStatusTextSize() != null && DocumentReader.Instance().customization().getResultStatusTextSize() >= 8) {
            size = DocumentReader.Instance().customization().getResultStatusTextSize();
        }
        return size;
    }

    /**
     * White unless a parsable override is stored. A parse failure is logged and white is kept.
     */
    static int getResultStatusTextColor() {
        int color = Color.WHITE;
        String customizationColor = DocumentReader.Instance().customization().getResultStatusTextColor();
        if (!(customizationColor == null || customizationColor.isEmpty())) {
            try {
                color = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return color;
    }

    /**
     * This color is also the newStyle default inside getTintColor, so changing regWhiteBackground
     * changes every newStyle background that falls back to the tint.
     */
    static int getDefaultTintColor(Context context) {
        return context.getResources().getColor(R.color.regWhiteBackground);
    }

    /**
     * The tint is the shared fallback for the result-status background, status background,
     * multipage button background and activity indicator color below. newStyle uses
     * getDefaultTintColor, the older style uses the purple resource, and a parsable tint string
     * overrides both.
     */
    static int getTintColor(Context context, boolean newStyle) {
        int defaultColor = newStyle ?
                getDefaultTintColor(context) :
                context.getResources().getColor(com.ralnevio.common.R.color.reg_purple);
        String tintColor = DocumentReader.Instance().customization().getTintColor();
        if (!(tintColor == null || tintColor.isEmpty())) {
            try {
                defaultColor = Color.parseColor(tintColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return defaultColor;
    }

    static int getResultStatusBackgroundColor(Context context, boolean newStyle) {
        // Starts from the full tint result, including the tint's own override. A non-empty,
        // parsable result-status color replaces it.
        int backgroundColor = getTintColor(context, newStyle);
        String customizationColor = DocumentReader.Instance().customization().getResultStatusBackgroundColor();
        if (customizationColor != null && !customizationColor.isEmpty()) {
            try {
                backgroundColor = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return backgroundColor;
    }

    /**
     * Unlike the methods around it, this default is transparent, and the tint is used only when
     * the override is null and newStyle is true. Traced cases: null with newStyle gives the tint;
     * null without newStyle gives transparent; an empty string gives transparent in both styles;
     * an unparsable string is logged and also gives transparent, never the tint.
     */
    static int getStatusBackgroundColor(Context context, boolean newStyle) {
        int backgroundColor = getTintColor(context, newStyle);
        String customizationColor = DocumentReader.Instance().customization().getStatusBackgroundColor();
        int color = Color.TRANSPARENT;
        if (customizationColor == null || customizationColor.isEmpty()) {
            if (customizationColor == null && newStyle) {
                color = backgroundColor;
            }
        } else {
            try {
                color = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return color;
    }

    static int getMultipageButtonBackgroundColor(Context context, boolean newStyle) {
        // Falls back to the tint, so a global tint override also recolors this button unless its
        // own color is set.
        int backgroundColor = getTintColor(context, newStyle);
        String customizationColor = DocumentReader.Instance().customization().getMultipageButtonBackgroundColor();
        if (customizationColor != null && !customizationColor.isEmpty()) {
            try {
                backgroundColor = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return backgroundColor;
    }

    static int getActivityIndicatorColor(Context context, boolean newStyle) {
        // Like the button background, the indicator inherits the tint unless its own color string
        // parses.
        int iconColor = getTintColor(context, newStyle);
        String customizationColor = DocumentReader.Instance().customization().getActivityIndicatorColor();
        if (customizationColor != null && !customizationColor.isEmpty()) {
            try {
                iconColor = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return iconColor;
    }

    /**
     * Returns 0 when no positive size is set, leaving the choice of size to the caller. Otherwise
     * the dp value becomes px, so 40 at density 2.5 gives 100.
     */
    static int getActivityIndicatorSize(Context context) {
        int size = 0;
        Integer activityIndicatorSize = DocumentReader.Instance().customization().getActivityIndicatorSize();
        if (activityIndicatorSize != null && activityIndicatorSize > 0) {
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, activityIndicatorSize, context.getResources().getDisplayMetrics());
        }
        return size;
    }

    static boolean isShowNextPageAnimation() {
        return DocumentReader.Instance().customization().isShowNextPageAnimation();
    }

    /**
     * The stored float is multiplied by 1000 and truncated toward zero: 0.5 yields 500 and 1.2345
     * yields 1234. Null yields 0. Negative values are not filtered and come back scaled.
     */
    static long getNextPageAnimationStartDelay() {
        long result = 0;
        Float nextPageAnimationStartDelay = DocumentReader.Instance().customization().getNextPageAnimationStartDelay();
        if (nextPageAnimationStartDelay != null)
            result = (long) (nextPageAnimationStartDelay * 1000);
        return result;
    }

    /**
     * Uses the same scaling as the start delay: a stored 2 becomes 2000, and null becomes 0.
     */
    static long getNextPageAnimationEndDelay() {
        long result = 0;
        Float nextPageAnimationEndDelay = DocumentReader.Instance().customization().getNextPageAnimationEndDelay();
        if (nextPageAnimationEndDelay != null)
            result = (long) (nextPageAnimationEndDelay * 1000);
        return result;
    }

    static String getMultipageButtonText() {
        return DocumentReader.Instance().customization().getMultipageButtonText();
    }

    /**
     * Typeface.DEFAULT is used when no button font is stored.
     */
    static Typeface getMultipageButtonTextFont() {
        Typeface font = Typeface.DEFAULT;
        Typeface customizationFont = DocumentReader.Instance().customization().getMultipageButtonTextFont();
        if (customizationFont != null)
            font = customizationFont;
        return font;
    }

    /**
     * The default is 20, and the same 8-or-more threshold as the status text sizes applies.
     */
    static int getMultipageButtonTextSize() {
        int size = 20;
        if (DocumentReader.Instance().customization().getMultipageButtonTextSize() != null && DocumentReader.Instance().customization().getMultipageButtonTextSize() >= 8) {
            size = DocumentReader.Instance().customization().getMultipageButtonTextSize();
        }
        return size;
    }

    /**
     * The default comes from the skip_text color resource, not from the tint.
     */
    static int getMultipageButtonTextColor(Context context) {
        int color = context.getResources().getColor(R.color.skip_text);
        String customizationColor = DocumentReader.Instance().customization().getMultipageButtonTextColor();
        if (customizationColor != null && !customizationColor.isEmpty()) {
            try {
                color = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return color;
    }

    /**
     * currentScenario must be non-null, because its name is read first. The width and height go
     * unchanged to ProxyFunctionality.isInfraredCamera. The mask is forced off only when the
     * scenario, camera and device conditions all hold; in every other case the stored flag
     * decides.
     */
    static boolean isShowBackgroundMask(DocumentReaderScenario currentScenario, int width, int height) {
        // No mask for capture scenarios on the infrared camera of WP and Chameleon devices
        boolean isCameraSessionLessThan = (currentScenario.name.equals("Capture") || currentScenario.name.equals("FullAuth"))
                && ProxyFunctionality.isInfraredCamera(width, height)
                && (CameraUtil.isWPDevice() || CameraUtil.isChameleonDevice());
        return isCameraSessionLessThan ? false : DocumentReader.Instance().customization().isShowBackgroundMask();
    }

    /**
     * The default alpha is 1 with controls enabled and 0.3 without. An override is used only
     * within 0 to 1 inclusive, so 0.5 is taken, while 1.5 or -0.1 fall back to the default.
     */
    static float getBackgroundMaskAlpha(boolean controlsEnabled) {
        float alpha = controlsEnabled ? 1 : 0.3f;
        if (DocumentReader.Instance().customization().getBackgroundMaskAlpha() != null && DocumentReader.Instance().customization().getBackgroundMaskAlpha() >= 0 && DocumentReader.Instance().customization().getBackgroundMaskAlpha() <= 1) {
            alpha = DocumentReader.Instance().customization().getBackgroundMaskAlpha();
        }
        return alpha;
    }

    /**
     * There are two separate paths. With defaultStyle, controlsEnabled is ignored and the
     * regMaskBackground resource is the default. Any non-null override is parsed there, so an
     * empty string throws inside Color.parseColor, is logged, and leaves the resource color.
     */
    static int getBackgroundMaskColor(Context context, boolean controlsEnabled, boolean defaultStyle) {
        int color = Color.BLACK;
        if (defaultStyle) {
            color = context.getResources().getColor(R.color.regMaskBackground);
            if (DocumentReader.Instance().customization().getBackgroundMaskColor() != null) {
                try {
                    color = Color.parseColor(DocumentReader.Instance().customization().getBackgroundMaskColor());
                } catch (Exception e) {
                    DocumentReader.Instance().LOG.d(e);
                }
            }
        } else {
            // Without defaultStyle, disabled controls force transparent and ignore any override.
            // Enabled controls start from black and accept only a non-empty, parsable override.
            if (!controlsEnabled) {
                color = Color.TRANSPARENT;
            } else {
                String customizationColor = DocumentReader.Instance().customization().getBackgroundMaskColor();
                if (customizationColor != null && !customizationColor.isEmpty()) {
                    try {
                        color = Color.parseColor(customizationColor);
                    } catch (Exception e) {
                        DocumentReader.Instance().LOG.d(e);
                    }
                }
            }
        }
        return color;
    }

    /**
     * CENTER_INSIDE is the default scale type for the help, multipage, liveness and border images
     * in this class.
     */
    static ImageView.ScaleType getHelpAnimationImageScaleType() {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        ImageView.ScaleType customizationScaleType = DocumentReader.Instance().customization().getHelpAnimationImageScaleType();
        if (customizationScaleType != null)
            scaleType = customizationScaleType;
        return scaleType;
    }

    /**
     * Null means no matrix was set; no identity matrix is built here.
     */
    static Matrix getHelpAnimationImageMatrix() {
        return DocumentReader.Instance().customization().getHelpAnimationImageMatrix();
    }

    /**
     * Lookup order: the HELP_ANIMATION entry of the images map, then the dedicated help-animation
     * drawable passed to getImage as its default, then a bundled picture chosen by scenario name.
     * currentScenario is read only when both custom sources are null. Any name other than the
     * three listed, such as "FullAuth", gets reg_id_front.
     */
    static Drawable getHelpAnimationImage(Context context, DocumentReaderScenario currentScenario) {
        Drawable defaultImage = DocumentReader.Instance().customization().getHelpAnimationImageDrawable();
        Drawable image = getImage(CustomizationImage.HELP_ANIMATION, defaultImage);
        if (image != null)
            return image;

        switch (currentScenario.name) {
            case "Barcode":
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_id_back_barcode, null);
            case "Mrz":
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_passport_single, null);
            case "CreditCard":
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_bank_card_front, null);
            default:
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_id_front, null);
        }
    }

    /**
     * Maps a numeric docType to a bundled drawable id. The default label shares its branch with 0
     * and 3, so any unlisted value, such as -1 or 11, also yields reg_id_front. For example, 2
     * gives reg_passport_full and 9 gives reg_bank_card_front.
     */
    static int getDocImage(int docType) {
        int docIconResId;
        switch (docType) {
            default:
            case 0:
            case 3:
                docIconResId = R.drawable.reg_id_front;
                break;
            case 1:
                docIconResId = R.drawable.reg_passport_single;
                break;
            case 2:
                docIconResId = R.drawable.reg_passport_full;
                break;
            case 4:
                docIconResId = R.drawable.reg_id_front_mrz;
                break;
            case 5:
                docIconResId = R.drawable.reg_id_back;
                break;
            case 6:
                docIconResId = R.drawable.reg_id_back_mrz;
                break;
            case 7:
                docIconResId = R.drawable.reg_id_back_barcode;
                break;
            case 8:
                docIconResId = R.drawable.reg_id_back_mrz_barcode;
                break;
            case 9:
                docIconResId = R.drawable.reg_bank_card_front;
                break;
            case 10:
                docIconResId = R.drawable.reg_bank_card_back;
                break;
        }
        return docIconResId;
    }

    /**
     * Uses the same three-step lookup as the help image. The last fallback goes through
     * getDocImage with the doc type passed in, so an unknown type still yields reg_id_front.
     */
    static Drawable getLivenessAnimationImage(Context context, int lastRPResponseDocType) {
        Drawable defaultImage = DocumentReader.Instance().customization().getLivenessAnimationImage();
        Drawable image = getImage(CustomizationImage.LIVENESS_ANIMATION, defaultImage);
        if (image != null)
            return image;
        int docIconResId = getDocImage(lastRPResponseDocType);
        return ResourcesCompat.getDrawable(context.getResources(), docIconResId, null);
    }

    static ImageView.ScaleType getMultipageAnimationFrontImageScaleType() {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        ImageView.ScaleType customizationScaleType = DocumentReader.Instance().customization().getMultipageAnimationFrontImageScaleType();
        if (customizationScaleType != null)
            scaleType = customizationScaleType;
        return scaleType;
    }

    static Matrix getMultipageAnimationFrontImageMatrix() {
        return DocumentReader.Instance().customization().getMultipageAnimationFrontImageMatrix();
    }

    /**
     * Only docTypes[0] is used for the bundled fallback. A null or empty array falls back to
     * reg_id_front, and {1, 5} gives reg_passport_single.
     */
    static Drawable getMultipageAnimationFrontImage(Context context, int[] docTypes) {
        Drawable defaultImage = DocumentReader.Instance().customization().getMultipageAnimationFrontImage();
        Drawable image = getImage(CustomizationImage.NEXT_PAGE_ID_CARD_FRONT, defaultImage);
        if (image != null)
            return image;
        if (docTypes != null && docTypes.length > 0) {
            return ResourcesCompat.getDrawable(context.getResources(), getDocImage(docTypes[0]), null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_id_front, null);
        }
    }

    static ImageView.ScaleType getMultipageAnimationBackImageScaleType() {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        ImageView.ScaleType customizationScaleType = DocumentReader.Instance().customization().getMultipageAnimationBackImageScaleType();
        if (customizationScaleType != null)
            scaleType = customizationScaleType;
        return scaleType;
    }

    static Matrix getMultipageAnimationBackImageMatrix() {
        return DocumentReader.Instance().customization().getMultipageAnimationBackImageMatrix();
    }

    /**
     * Uses docTypes[1], so a null, empty or one-element array falls back to reg_id_back_mrz, while
     * {1, 5} gives reg_id_back.
     */
    static Drawable getMultipageAnimationBackImage(Context context, int[] docTypes) {
        Drawable defaultImage = DocumentReader.Instance().customization().getMultipageAnimationBackImage();
        Drawable image = getImage(CustomizationImage.NEXT_PAGE_ID_CARD_BACK, defaultImage);
        if (image != null)
            return image;
        if (docTypes != null && docTypes.length > 1) {
            return ResourcesCompat.getDrawable(context.getResources(), getDocImage(docTypes[1]), null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.reg_id_back_mrz, null);
        }
    }

    /**
     * -1 means "not set" and is also returned for a negative override. Zero and any positive value
     * pass, with no upper bound, unlike the preview, frame and indicator multipliers below, which
     * stop at 2.
     */
    static double getStatusPositionMultiplier() {
        double resultValue = -1;
        if (DocumentReader.Instance().customization().getStatusPositionMultiplier() != null && DocumentReader.Instance().customization().getStatusPositionMultiplier() >= 0) {
            resultValue = DocumentReader.Instance().customization().getStatusPositionMultiplier();
        }
        return resultValue;
    }

    /**
     * Follows the same -1 rule and has no upper bound, like getStatusPositionMultiplier.
     */
    static double getResultStatusPositionMultiplier() {
        double resultValue = -1;
        if (DocumentReader.Instance().customization().getResultStatusPositionMultiplier() != null && DocumentReader.Instance().customization().getResultStatusPositionMultiplier() >= 0) {
            resultValue = DocumentReader.Instance().customization().getResultStatusPositionMultiplier();
        }
        return resultValue;
    }

    /**
     * Follows the same -1 rule as getStatusPositionMultiplier.
     */
    static double getCustomStatusPositionMultiplier() {
        double resultValue = -1;
        if (DocumentReader.Instance().customization().getCustomStatusPositionMultiplier() != null && DocumentReader.Instance().customization().getCustomStatusPositionMultiplier() >= 0) {
            resultValue = DocumentReader.Instance().customization().getCustomStatusPositionMultiplier();
        }
        return resultValue;
    }

    static SpannableString getCustomLabelStatus() {
        return DocumentReader.Instance().customization().getCustomLabelStatus();
    }

    /**
     * Unlike the other multipliers, the default here is 1 rather than -1, so the result is never
     * negative.
     */
    static double getLivenessAnimationPositionMultiplier() {
        double resultValue = 1;
        if (DocumentReader.Instance().customization().getLivenessAnimationPositionMultiplier() != null && DocumentReader.Instance().customization().getLivenessAnimationPositionMultiplier() >= 0) {
            resultValue = DocumentReader.Instance().customization().getLivenessAnimationPositionMultiplier();
        }
        return resultValue;
    }

    /**
     * Follows the same -1 rule as getStatusPositionMultiplier.
     */
    static double getMultipageButtonPositionMultiplier() {
        double resultValue = -1;
        if (DocumentReader.Instance().customization().getMultipageButtonPositionMultiplier() != null && DocumentReader.Instance().customization().getMultipageButtonPositionMultiplier() >= 0) {
            resultValue = DocumentReader.Instance().customization().getMultipageButtonPositionMultiplier();
        }
        return resultValue;
    }

    static ImageView.ScaleType getLivenessAnimationImageScaleType() {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        ImageView.ScaleType customizationScaleType = DocumentReader.Instance().customization().getLivenessAnimationImageScaleType();
        if (customizationScaleType != null)
            scaleType = customizationScaleType;
        return scaleType;
    }

    static Matrix getLivenessAnimationImageMatrix() {
        return DocumentReader.Instance().customization().getLivenessAnimationImageMatrix();
    }

    /**
     * Accepts overrides from 0 to 2 inclusive. A value of 2.5 or -1 gives the -1 sentinel.
     */
    static double getCameraPreviewVerticalPositionMultiplier() {
        double resultValue = -1;
        if (DocumentReader.Instance().customization().getCameraPreviewVerticalPositionMultiplier() != null && DocumentReader.Instance().customization().getCameraPreviewVerticalPositionMultiplier() >= 0 && DocumentReader.Instance().customization().getCameraPreviewVerticalPositionMultiplier() <= 2) {
            resultValue = DocumentReader.Instance().customization().getCameraPreviewVerticalPositionMultiplier();
        }
        return resultValue;
    }

    /**
     * A FullAuth scenario on a WP35 device returns 1.25 before any override is read, so
     * customization cannot move the frame there. A null currentScenario simply skips that check.
     * Otherwise the default is -1 with controls enabled and 1 without, replaced by any override
     * from 0 to 2 inclusive.
     */
    static double getCameraFrameVerticalPositionMultiplier(boolean controlsEnabled, DocumentReaderScenario currentScenario) {
        if (currentScenario != null) {
            if (currentScenario.name.equals("FullAuth") && CameraUtil.isWP35Device()) {
                return 1.25;
            }
        }

        double resultValue = controlsEnabled ? -1 : 1;
        if (DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier() != null && DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier() >= 0 && DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier() <= 2) {
            resultValue = DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier();
        }
        return resultValue;
    }

    /**
     * Uses the same 0-to-2 window and -1 sentinel as the camera preview multiplier.
     */
    static double getActivityIndicatorPortraitPositionMultiplier() {
        double resultValue = -1;
        if (DocumentReader.Instance().customization().getActivityIndicatorPortraitPositionMultiplier() != null && DocumentReader.Instance().customization().getActivityIndicatorPortraitPositionMultiplier() >= 0 && DocumentReader.Instance().customization().getActivityIndicatorPortraitPositionMultiplier() <= 2) {
            resultValue = DocumentReader.Instance().customization().getActivityIndicatorPortraitPositionMultiplier();
        }
        return resultValue;
    }

    /**
     * Uses the same 0-to-2 window and -1 sentinel as the portrait variant.
     */
    static double getActivityIndicatorLandscapePositionMultiplier() {
        double resultValue = -1;
        if (DocumentReader.Instance().customization().getActivityIndicatorLandscapePositionMultiplier() != null && DocumentReader.Instance().customization().getActivityIndicatorLandscapePositionMultiplier() >= 0 && DocumentReader.Instance().customization().getActivityIndicatorLandscapePositionMultiplier() <= 2) {
            resultValue = DocumentReader.Instance().customization().getActivityIndicatorLandscapePositionMultiplier();
        }
        return resultValue;
    }

    /**
     * aspectRatio must be non-null. Decision order: "max" returns 0 before anything else; next
     * comes a positive customization ratio; next, in a multipage process, a positive
     * double-page-spread ratio from the scenario. After that, "document" forces 1.59, and any
     * other string uses the scenario's landscape ratio when positive, else 1.59. Example: with no
     * customization, a non-multipage run and frameKWHLandscape 0, any string but "max" yields
     * 1.59.
     */
    static double getCameraFrameLandscapeAspectRatio(String aspectRatio, boolean isMultipageProcess, DocumentReaderScenario currentScenario) {
        if (aspectRatio.equals("max"))
            return 0;
        if (DocumentReader.Instance().customization().getCameraFrameLandscapeAspectRatio() != null && DocumentReader.Instance().customization().getCameraFrameLandscapeAspectRatio() > 0) {
            return DocumentReader.Instance().customization().getCameraFrameLandscapeAspectRatio();
        } else if (isMultipageProcess && currentScenario.frameKWHDoublePageSpreadLandscape > 0) {
            return currentScenario.frameKWHDoublePageSpreadLandscape;
        } else {
            if (aspectRatio.equals("document"))
                return 1.59;
            else if (currentScenario.frameKWHLandscape > 0)
                return currentScenario.frameKWHLandscape;
            else
                return 1.59;
        }
    }

    /**
     * Mirrors the landscape method, using the portrait fields and 1.42 as the built-in ratio.
     * currentScenario may be null only when "max" or a positive customization ratio returns first,
     * or when multipage is false and aspectRatio is "document".
     */
    static double getCameraFramePortraitAspectRatio(String aspectRatio, boolean isMultipageProcess, DocumentReaderScenario currentScenario) {
        if (aspectRatio.equals("max"))
            return 0;
        if (DocumentReader.Instance().customization().getCameraFramePortraitAspectRatio() != null && DocumentReader.Instance().customization().getCameraFramePortraitAspectRatio() > 0) {
            return DocumentReader.Instance().customization().getCameraFramePortraitAspectRatio();
        } else if (isMultipageProcess && currentScenario.frameKWHDoublePageSpreadPortrait > 0) {
            return currentScenario.frameKWHDoublePageSpreadPortrait;
        } else {
            if (aspectRatio.equals("document"))
                return 1.42;
            else if (currentScenario.frameKWHPortrait > 0)
                return currentScenario.frameKWHPortrait;
            else
                return 1.42;
        }
    }

    /**
     * The default is 40 for newStyle and 10 otherwise. Zero is an accepted override, while
     * negatives fall back. No unit conversion happens here.
     */
    static float getCameraFrameCornerRadius(boolean newStyle) {
        float resultValue = newStyle ? 40 : 10;
        if (DocumentReader.Instance().customization().getCameraFrameCornerRadius() != null && DocumentReader.Instance().customization().getCameraFrameCornerRadius() >= 0) {
            resultValue = DocumentReader.Instance().customization().getCameraFrameCornerRadius();
        }
        return resultValue;
    }

    /**
     * Uses ROUND unless a cap is stored, so the result is never null.
     */
    static Paint.Cap getCameraFrameLineCap() {
        Paint.Cap lineCap = Paint.Cap.ROUND;
        Paint.Cap cameraFrameLineCap = DocumentReader.Instance().customization().getCameraFrameLineCap();
        if (cameraFrameLineCap != null)
            lineCap = cameraFrameLineCap;
        return lineCap;
    }

    /**
     * Lookup order: the TORCH_BUTTON_ON entry of the images map, then the dedicated drawable, then
     * the bundled icon chosen by newStyle.
     */
    static Drawable getTorchImageOnDrawable(Context context, boolean newStyle) {
        Drawable defaultImage = DocumentReader.Instance().customization().getTorchImageOnDrawable();
        Drawable image = getImage(CustomizationImage.TORCH_BUTTON_ON, defaultImage);
        if (image != null)
            return image;
        return ResourcesCompat.getDrawable(context.getResources(), newStyle ? com.ralnevio.common.R.drawable.reg_flash_on2 : com.ralnevio.common.R.drawable.reg_flash_on, null);
    }

    /**
     * Uses the same three-step lookup as the torch-on icon, keyed by TORCH_BUTTON_OFF.
     */
    static Drawable getTorchImageOffDrawable(Context context, boolean newStyle) {
        Drawable defaultImage = DocumentReader.Instance().customization().getTorchImageOffDrawable();
        Drawable image = getImage(CustomizationImage.TORCH_BUTTON_OFF, defaultImage);
        if (image != null)
            return image;
        return ResourcesCompat.getDrawable(context.getResources(), newStyle ? com.ralnevio.common.R.drawable.reg_flash_off2 : com.ralnevio.common.R.drawable.reg_flash_off, null);
    }

    /**
     * Uses the same three-step lookup, keyed by CLOSE_BUTTON. newStyle selects the black close
     * icon from this module's resources.
     */
    static Drawable getCloseButtonDrawable(Context context, boolean newStyle) {
        Drawable defaultImage = DocumentReader.Instance().customization().getCloseButtonDrawable();
        Drawable image = getImage(CustomizationImage.CLOSE_BUTTON, defaultImage);
        if (image != null)
            return image;
        return ResourcesCompat.getDrawable(context.getResources(), newStyle ? R.drawable.reg_ic_close_black : com.ralnevio.common.R.drawable.reg_close, null);
    }

    /**
     * Uses the same three-step lookup, keyed by MULTIPAGE_BUTTON, with an arrow or a skip-page
     * icon as the bundled fallback.
     */
    static Drawable getMultipageButtonDrawable(Context context, boolean newStyle) {
        Drawable defaultImage = DocumentReader.Instance().customization().getMultipageButtonDrawable();
        Drawable image = getImage(CustomizationImage.MULTIPAGE_BUTTON, defaultImage);
        if (image != null)
            return image;
        return ResourcesCompat.getDrawable(context.getResources(), newStyle ? R.drawable.reg_skip_arrow : R.drawable.reg_skip_page, null);
    }

    /**
     * Uses the same three-step lookup, keyed by CAPTURE_BUTTON. newStyle falls back to a selector
     * drawable.
     */
    static Drawable getCaptureButtonDrawable(Context context, boolean newStyle) {
        Drawable defaultImage = DocumentReader.Instance().customization().getCaptureButtonDrawable();
        Drawable image = getImage(CustomizationImage.CAPTURE_BUTTON, defaultImage);
        if (image != null)
            return image;
        return ResourcesCompat.getDrawable(context.getResources(), newStyle ? com.ralnevio.common.R.drawable.reg_capture_selector : com.ralnevio.common.R.drawable.reg_capture_activity_camera, null);
    }

    /**
     * This button and the expand button skip the images map: a stored custom drawable wins,
     * otherwise the bundled icon is used. The bundled drawable is loaded on every call, even when
     * the custom one is returned.
     */
    static Drawable getChangeFrameCollapseButtonDrawable(Context context) {
        Drawable defaultImage = context.getResources().getDrawable(com.ralnevio.common.R.drawable.reg_collapse_frame);
        Drawable customDrawable = DocumentReader.Instance().customization().getChangeFrameCollapseButtonDrawable();
        return customDrawable != null ? customDrawable : defaultImage;
    }

    static Drawable getChangeFrameExpandButtonDrawable(Context context) {
        Drawable defaultImage = context.getResources().getDrawable(com.ralnevio.common.R.drawable.reg_expand_frame);
        Drawable customDrawable = DocumentReader.Instance().customization().getChangeFrameExpandButtonDrawable();
        return customDrawable != null ? customDrawable : defaultImage;
    }

    /**
     * Uses the same three-step lookup, keyed by SWITCH_BUTTON.
     */
    static Drawable getCameraSwitchButtonDrawable(Context context, boolean newStyle) {
        Drawable defaultImage = DocumentReader.Instance().customization().getCameraSwitchButtonDrawable();
        Drawable image = getImage(CustomizationImage.SWITCH_BUTTON, defaultImage);
        if (image != null)
            return image;
        return ResourcesCompat.getDrawable(context.getResources(), newStyle ? com.ralnevio.common.R.drawable.reg_camera_swap2 : com.ralnevio.common.R.drawable.reg_camera_swap, null);
    }

    /**
     * The dimension resource is already in px. A positive override is taken as dp and converted,
     * and the fraction is kept because the result is a float; for example, 56 at density 2.0 gives
     * 112.0.
     */
    static float getToolbarSize(Context context, boolean newStyle) {
        float toolbarSize = context.getResources().getDimension(newStyle ? com.ralnevio.common.R.dimen.reg_img_button_big_size : com.ralnevio.common.R.dimen.reg_img_button_size);
        if (DocumentReader.Instance().customization().getToolbarSize() != null && DocumentReader.Instance().customization().getToolbarSize() > 0) {
            toolbarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DocumentReader.Instance().customization().getToolbarSize(), context.getResources().getDisplayMetrics());
        }
        return toolbarSize;

    }

    /**
     * Returned as stored, with no validation.
     */
    static JSONObject getUiCustomizationLayer() {
        return DocumentReader.Instance().customization().getUiCustomizationLayer();
    }

    static int getCameraPreviewBackgroundColor(Context context, boolean controlsEnabled) {
        // The default is the mask-background resource when controls are enabled, and plain black
        // otherwise.
        int backgroundColor = controlsEnabled ? context.getResources().getColor(R.color.regMaskBackground) : Color.BLACK;
        String customizationColor = DocumentReader.Instance().customization().getCameraPreviewBackgroundColor();
        if (customizationColor != null && !customizationColor.isEmpty()) {
            try {
                backgroundColor = Color.parseColor(customizationColor);
            } catch (Exception e) {
                DocumentReader.Instance().LOG.d(e);
            }
        }
        return backgroundColor;
    }


    /**
     * Precedence: a customization value of 0 or more wins and is returned without any dp
     * conversion. Next comes a positive offset from currentDeviceConfig's customization; there, 0
     * does not count. Last is the reg_frame_offset dimension, which is in px and truncated. The
     * resource is read first even when it is not used.
     */
    static int getCameraFrameOffsetWidth(Context context) {
        int value = (int) context.getResources().getDimension(R.dimen.reg_frame_offset);
        if (DocumentReader.Instance().customization().getCameraFrameOffsetWidth() != null && DocumentReader.Instance().customization().getCameraFrameOffsetWidth() >= 0) {
            return DocumentReader.Instance().customization().getCameraFrameOffsetWidth();
        } else if (
                DocumentReader.Instance().currentDeviceConfig != null
                        && DocumentReader.Instance().currentDeviceConfig.customization() != null
                        && DocumentReader.Instance().currentDeviceConfig.customization().getCameraFrameOffsetWidth() != null
                        && DocumentReader.Instance().currentDeviceConfig.customization().getCameraFrameOffsetWidth() > 0) {
            return DocumentReader.Instance().currentDeviceConfig.customization().getCameraFrameOffsetWidth();

        } else {
            return value;
        }
    }

    /**
     * The last fallback is the platform transparent color loaded as a drawable, used when neither
     * the BORDER_BACKGROUND map entry nor the dedicated setting is present.
     */
    static Drawable getBorderBackgroundImage(Context context) {
        Drawable defaultImage = DocumentReader.Instance().customization().getBorderBackgroundImage();
        Drawable image = getImage(CustomizationImage.BORDER_BACKGROUND, defaultImage);
        if (image != null)
            return image;
        return ResourcesCompat.getDrawable(context.getResources(), android.R.color.transparent, null);
    }

    /**
     * Returns null when no matrix is stored.
     */
    static Matrix getBorderBackgroundImageMatrix() {
        return DocumentReader.Instance().customization().getBorderBackgroundImageMatrix();
    }

    static ImageView.ScaleType getBorderBackgroundImageScaleType() {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        ImageView.ScaleType customizationScaleType = DocumentReader.Instance().customization().getBorderBackgroundImageScaleType();
        if (customizationScaleType != null)
            scaleType = customizationScaleType;
        return scaleType;
    }
}
