/*
 * Loads typefaces from the app's assets and caches them, and builds styled text for text views. A
 * font name becomes the asset path "fonts/<name>.ttf". Each typeface is kept in a static map
 * shared by every caller, so each name is read from assets at most once after it first loads. If a
 * named font fails to load, the code falls back to the default asset font, and then to the system
 * default typeface. The class also reads a font name and an underline flag from a view's
 * CustomFont attributes. Its span helpers add a colored asterisk, a trailing icon, or bold marks
 * over case-insensitive matches.
 */
package com.quanorex.core.androidUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quanorex.android.R;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Wrapper class over static methods related to fonts
 */

public class FontUtils {
    private static final String DEFAULT_FONT_NAME = "Iberia-Headline";
    private static final String FONT_DIRECTORY = "fonts/";
    private static final String DEFAULT_FONT_EXTENSION = ".ttf";
    /**
     * Filled only by loadFont and never cleared, so a loaded typeface stays cached for the life of
     * the process, keyed by the exact name passed in.
     */
    private static final HashMap<String, Typeface> cachedFonts = new HashMap<>();

    /**
     * Returns the font with specified name or default font (Iberia-Headline)
     * if the font could not be loaded.
     */
    public static Typeface getFontWithName(Context context, String fontName) {
        try {
            if (fontName == null) {
                return getDefaultFont(context);
            }
            return loadFont(context, fontName);
        } catch (RuntimeException e) {
            // Reached when loadFont throws, for example because the asset is missing, so the
            // caller gets the default font instead of an exception.
            Timber.e(e, "Could not load font with name %s", fontName);
            return getDefaultFont(context);
        }
    }

    /**
     * Gets the default font (Iberia-Headline) or
     * the system default font if it could not be loaded.
     */
    public static Typeface getDefaultFont(Context context) {
        try {
            // Uses the same cache as named fonts, so after one successful load this returns the
            // cached default typeface without reading assets again.
            return loadFont(context, DEFAULT_FONT_NAME);
        } catch (RuntimeException exception) {
            Timber.e(exception, "Could not load default font");
            // Last fallback, so this method always returns a typeface and never throws a
            // RuntimeException from loading.
            return Typeface.DEFAULT;
        }
    }

    /**
     * Finds font name from provided styles
     */
    public static String getFontNameFromStyles(Context context, AttributeSet attrs) {
        // The theme resolves values given directly in attrs and those from styles. Both
        // default-style arguments are 0, so no default style is applied.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFont, 0, 0);
        // Reads index 2 of the CustomFont array. getString returns null when the attribute is not
        // set, and getFontWithName then uses the default font.
        String fontName = typedArray.getString(2);
        // The TypedArray must be recycled only after the value is read, because the recycled array
        // can be reused by the framework.
        typedArray.recycle();
        return  fontName;
    }

    /**
     * For "Name" the builder holds "Name * ", and the span covers offsets 4 to 7, which is the " *
     * " part. Inclusive on both ends means text later inserted at either edge of that range is
     * also colored.
     */
    public static SpannableStringBuilder addRedAsteriskToText(Context ctx, CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        ssb.append(" * ");
        ssb.setSpan(getRedSpan(ctx), text.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return ssb;
    }

    private static ForegroundColorSpan getRedSpan(Context ctx) {
        // Resolves the color resource through the context's resources each time, so each call
        // returns a new span object.
        return new ForegroundColorSpan(ctx.getResources().getColor(R.color.text_red_link));
    }

    /**
     * On a cache miss the path is built from the name, for example "Bold" becomes
     * "fonts/Bold.ttf". If createFromAsset throws, the put is skipped, so a failed name is tried
     * again on the next call.
     */
    private static Typeface loadFont(Context context, String fontName) {
        if (cachedFonts.containsKey(fontName)) {
            return cachedFonts.get(fontName);
        } else {
            Typeface font = Typeface.createFromAsset(context.getAssets(), FONT_DIRECTORY + fontName + DEFAULT_FONT_EXTENSION);
            cachedFonts.put(fontName, font);
            return font;
        }
    }

    public static final boolean shouldBeUnderlined(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomFont, 0, 0);
        // Reads index 6 of the same CustomFont array and returns false when the attribute is
        // absent.
        boolean underline = typedArray.getBoolean(6, false);
        typedArray.recycle();
        return underline;
    }

    public static SpannableString appendImageToText(Context ctx, CharSequence text, int iconResource) {
        ImageSpan imageSpan = new ImageSpan(ctx, iconResource);
        // Three spaces are appended, and only the last one is replaced by the image. For "Go" the
        // string is "Go   " with length 5, so the span covers 4 to 5, and two spaces are left
        // between the text and the icon.
        SpannableString spannable = new SpannableString(text + "   ");
        spannable.setSpan(imageSpan, spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void appendImageToTextView(TextView tv, int iconResource) {
        // Replaces the view's text with a copy of its current text plus the icon, so each call
        // adds another icon.
        tv.setText(appendImageToText(tv.getContext(), tv.getText(), iconResource));
    }

    public static SpannableStringBuilder getBoldText(String text, String substring) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        // A null substring leaves the whole text unstyled. Otherwise matching ignores case and
        // uses the substring with surrounding whitespace trimmed.
        if (substring != null) {
            String lowerCaseText = text.toLowerCase();
            String lowerCaseSubstring = substring.toLowerCase().trim();

            for (int i = 0; i < lowerCaseText.length(); i++) {
                // Each pass searches from offset i. For text "Hello hello" and substring "HEL",
                // pass 0 finds 0, passes 1 to 6 find 6, and later passes get -1. A match can
                // therefore be found by several passes.
                int startIndex = lowerCaseText.indexOf(lowerCaseSubstring, i);
                int endIndex = startIndex + lowerCaseSubstring.length();

                // startIndex is -1 when there is no match. The end bound keeps setSpan inside the
                // builder, because offsets come from the lowercase copy, not from the
                // builder's text.
                if (startIndex >= 0 && endIndex > startIndex && endIndex <= spannable.length()) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            spannable.clearSpans();
        }

        return spannable;
    }
}
