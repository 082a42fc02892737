/*
 * Builds launch Intents for IberiaWebActivity that carry up to five values under fixed string
 * keys: the back-icon flag, title, form data, cookie list and URL. fill and save move the same
 * values onto and off the activity when it is recreated. Each overload family has one getIntent
 * that puts only the extras it names, plus start, startWithFlags, startForResult and
 * startWithFlagsForResult wrappers that call it, optionally add flags, and launch. fill prefers
 * the saved-state Bundle and falls back to the launching Intent. Because of this, save must write
 * under exactly these keys for restored state to take priority.
 */
package com.quanorex.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Holds only static helpers. The five keys below are shared by every Intent builder and by fill
 * and save, so changing a key string changes the launch path and the restore path together.
 */
public final class IberiaWebActivityStarter {
    /**
     * The cookie list is written with putStringArrayListExtra or putStringArrayList and read back
     * with the matching array-list getters, so the stored value must stay an ArrayList<String>.
     */
    private static final String COOKIES_KEY = "com.quanorex.common.web.cookiesStarterKey";

    private static final String FORM_DATA_KEY = "com.quanorex.common.web.formDataStarterKey";

    /**
     * The URL is the only extra that every getIntent overload puts. Unlike the other four values,
     * fill and save move it through the activity's url field rather than through a setter and
     * getter.
     */
    private static final String URL_KEY = "com.quanorex.common.web.urlStarterKey";

    /**
     * Stored as a boolean. fill reads it only after hasExtra or containsKey confirms it is
     * present.
     */
    private static final String USE_BACK_ICON_KEY = "com.quanorex.common.web.useBackIconStarterKey";

    private static final String WEB_TITLE_KEY = "com.quanorex.common.web.webTitleStarterKey";

    /**
     * Call with the Bundle the activity receives on creation. That Bundle is null on first launch,
     * so every value then comes from the Intent. For each value the Bundle wins when it contains
     * the key, otherwise the Intent extra is used if present, otherwise the setter is not called
     * and the activity keeps its own default. Example: the activity is launched via
     * getIntent(context, "Help", url), then recreated after save stored a new title; the title
     * comes from the Bundle even though the Intent still holds "Help".
     */
    public static void fill(IberiaWebActivity activity, Bundle savedInstanceState) {
        Intent intent = activity.getIntent();
        // containsKey is true even for a key stored with a null value, so a saved null is passed
        // to the setter instead of falling back to the Intent.
        if(savedInstanceState != null && savedInstanceState.containsKey(USE_BACK_ICON_KEY)) {
            activity.setUseBackIcon(savedInstanceState.getBoolean(USE_BACK_ICON_KEY));
        } else if(intent.hasExtra(USE_BACK_ICON_KEY)) {
            // The false default is never used here, because hasExtra has already confirmed the
            // extra exists.
            activity.setUseBackIcon(intent.getBooleanExtra(USE_BACK_ICON_KEY, false));
        }
        // The same Bundle-then-Intent precedence applies to the title, form data, cookies and URL
        // below. Each value is resolved independently, so a Bundle holding only some keys mixes
        // saved and launch values.
        if(savedInstanceState != null && savedInstanceState.containsKey(WEB_TITLE_KEY)) {
            activity.setWebTitle(savedInstanceState.getString(WEB_TITLE_KEY));
        } else if(intent.hasExtra(WEB_TITLE_KEY)) {
            activity.setWebTitle(intent.getStringExtra(WEB_TITLE_KEY));
        }
        if(savedInstanceState != null && savedInstanceState.containsKey(FORM_DATA_KEY)) {
            activity.setFormData(savedInstanceState.getString(FORM_DATA_KEY));
        } else if(intent.hasExtra(FORM_DATA_KEY)) {
            activity.setFormData(intent.getStringExtra(FORM_DATA_KEY));
        }
        if(savedInstanceState != null && savedInstanceState.containsKey(COOKIES_KEY)) {
            // The activity receives the list object returned by the Bundle, not a new list built
            // here.
            activity.setCookies(savedInstanceState.getStringArrayList(COOKIES_KEY));
        } else if(intent.hasExtra(COOKIES_KEY)) {
            activity.setCookies(intent.getStringArrayListExtra(COOKIES_KEY));
        }
        if(savedInstanceState != null && savedInstanceState.containsKey(URL_KEY)) {
            // Written straight to the field, so no setter logic runs for the URL.
            activity.url = savedInstanceState.getString(URL_KEY);
        } else if(intent.hasExtra(URL_KEY)) {
            activity.url = intent.getStringExtra(URL_KEY);
        }
    }

    /**
     * Intended for the outState Bundle when instance state is saved. It writes all five keys
     * unconditionally, null values included. After any save, fill therefore takes every value from
     * the Bundle and none from the Intent.
     */
    public static void save(IberiaWebActivity activity, Bundle bundle) {
        bundle.putBoolean(USE_BACK_ICON_KEY, activity.getUseBackIcon());
        bundle.putString(WEB_TITLE_KEY, activity.getWebTitle());
        bundle.putString(FORM_DATA_KEY, activity.getFormData());
        bundle.putStringArrayList(COOKIES_KEY, activity.getCookies());
        bundle.putString(URL_KEY, activity.url);
    }

    /**
     * This is the fullest overload and sets all five extras. The Intent names IberiaWebActivity
     * explicitly, so it is delivered only to that activity. Null arguments become null-valued
     * extras, which fill then forwards to the setters as null.
     */
    public static Intent getIntent(Context context, boolean useBackIcon,
            String webTitle, String formData, ArrayList<String> cookies,
            String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(USE_BACK_ICON_KEY, useBackIcon);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putExtra(FORM_DATA_KEY, formData);
        intent.putStringArrayListExtra(COOKIES_KEY, cookies);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    /**
     * Launches from the given context. When that context is not an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK, which only the startWithFlags variants can add.
     */
    public static void start(Context context, boolean useBackIcon,
            String webTitle, String formData, ArrayList<String> cookies,
            String url) {
        context.startActivity(getIntent(context, useBackIcon, webTitle, formData, cookies, url));
    }

    /**
     * addFlags ORs into the Intent's flags. A fresh Intent has none, so the result equals flags;
     * for example, passing FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP sets exactly those
     * two.
     */
    public static void startWithFlags(Context context, boolean useBackIcon,
            String webTitle, String formData, ArrayList<String> cookies,
            String url, int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, formData, cookies, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Requires an Activity because only an Activity can start for a result. The result comes back
     * to that activity's onActivityResult tagged with requestCode.
     */
    public static void startForResult(Activity context, boolean useBackIcon,
            String webTitle, String formData, ArrayList<String> cookies,
            String url, int requestCode) {
        context.startActivityForResult(getIntent(context, useBackIcon, webTitle, formData, cookies, url), requestCode);
    }

    /**
     * This combines the flag OR step with the for-result launch. Flags are added before the launch
     * so they apply to it.
     */
    public static void startWithFlagsForResult(Activity context, boolean useBackIcon,
            String webTitle, String formData, ArrayList<String> cookies,
            String url, int requestCode, int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, formData, cookies, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Omits the cookie key entirely rather than storing null, so fill leaves the activity's
     * cookies unchanged instead of clearing them.
     */
    public static Intent getIntent(Context context, boolean useBackIcon,
            String webTitle, String formData, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(USE_BACK_ICON_KEY, useBackIcon);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putExtra(FORM_DATA_KEY, formData);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, boolean useBackIcon,
            String webTitle, String formData, String url) {
        context.startActivity(getIntent(context, useBackIcon, webTitle, formData, url));
    }

    public static void startWithFlags(Context context, boolean useBackIcon,
            String webTitle, String formData, String url,
            int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, formData, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, boolean useBackIcon,
            String webTitle, String formData, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, useBackIcon, webTitle, formData, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, boolean useBackIcon,
            String webTitle, String formData, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, formData, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Omits the form-data key, so fill never calls setFormData for Intents built here unless a
     * saved Bundle supplies it.
     */
    public static Intent getIntent(Context context, boolean useBackIcon,
            String webTitle, ArrayList<String> cookies, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(USE_BACK_ICON_KEY, useBackIcon);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putStringArrayListExtra(COOKIES_KEY, cookies);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, boolean useBackIcon,
            String webTitle, ArrayList<String> cookies, String url) {
        context.startActivity(getIntent(context, useBackIcon, webTitle, cookies, url));
    }

    public static void startWithFlags(Context context, boolean useBackIcon,
            String webTitle, ArrayList<String> cookies, String url,
            int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, cookies, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, boolean useBackIcon,
            String webTitle, ArrayList<String> cookies, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, useBackIcon, webTitle, cookies, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, boolean useBackIcon,
            String webTitle, ArrayList<String> cookies, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, cookies, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets only the back-icon flag, the title and the URL. Form data and cookies are left to the
     * activity's defaults.
     */
    public static Intent getIntent(Context context, boolean useBackIcon,
            String webTitle, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(USE_BACK_ICON_KEY, useBackIcon);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, boolean useBackIcon,
            String webTitle, String url) {
        context.startActivity(getIntent(context, useBackIcon, webTitle, url));
    }

    public static void startWithFlags(Context context, boolean useBackIcon,
            String webTitle, String url,
            int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, boolean useBackIcon,
            String webTitle, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, useBackIcon, webTitle, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, boolean useBackIcon,
            String webTitle, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, useBackIcon, webTitle, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Omits the title key, so the activity keeps whatever title it starts with.
     */
    public static Intent getIntent(Context context, boolean useBackIcon,
            ArrayList<String> cookies, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(USE_BACK_ICON_KEY, useBackIcon);
        intent.putStringArrayListExtra(COOKIES_KEY, cookies);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, boolean useBackIcon,
            ArrayList<String> cookies, String url) {
        context.startActivity(getIntent(context, useBackIcon, cookies, url));
    }

    public static void startWithFlags(Context context, boolean useBackIcon,
            ArrayList<String> cookies, String url,
            int flags) {
        Intent intent = getIntent(context, useBackIcon, cookies, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, boolean useBackIcon,
            ArrayList<String> cookies, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, useBackIcon, cookies, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, boolean useBackIcon,
            ArrayList<String> cookies, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, useBackIcon, cookies, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets only the back-icon flag and the URL.
     */
    public static Intent getIntent(Context context, boolean useBackIcon,
            String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(USE_BACK_ICON_KEY, useBackIcon);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, boolean useBackIcon,
            String url) {
        context.startActivity(getIntent(context, useBackIcon, url));
    }

    public static void startWithFlags(Context context, boolean useBackIcon,
            String url,
            int flags) {
        Intent intent = getIntent(context, useBackIcon, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, boolean useBackIcon,
            String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, useBackIcon, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, boolean useBackIcon,
            String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, useBackIcon, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts no back-icon key, so fill skips setUseBackIcon and the activity keeps its own default;
     * it does not receive false from getBooleanExtra.
     */
    public static Intent getIntent(Context context, String webTitle,
            String formData, ArrayList<String> cookies, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putExtra(FORM_DATA_KEY, formData);
        intent.putStringArrayListExtra(COOKIES_KEY, cookies);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, String webTitle,
            String formData, ArrayList<String> cookies, String url) {
        context.startActivity(getIntent(context, webTitle, formData, cookies, url));
    }

    public static void startWithFlags(Context context, String webTitle,
            String formData, ArrayList<String> cookies, String url,
            int flags) {
        Intent intent = getIntent(context, webTitle, formData, cookies, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String webTitle,
            String formData, ArrayList<String> cookies, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, webTitle, formData, cookies, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, String webTitle,
            String formData, ArrayList<String> cookies, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, webTitle, formData, cookies, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * A call such as getIntent(context, "t", null, url) matches both this overload and the
     * cookie-list one below. Java rejects it as ambiguous, so a typed null or a cast is needed.
     */
    public static Intent getIntent(Context context, String webTitle,
            String formData, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putExtra(FORM_DATA_KEY, formData);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, String webTitle,
            String formData, String url) {
        context.startActivity(getIntent(context, webTitle, formData, url));
    }

    public static void startWithFlags(Context context, String webTitle,
            String formData, String url,
            int flags) {
        Intent intent = getIntent(context, webTitle, formData, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String webTitle,
            String formData, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, webTitle, formData, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context,
            String webTitle, String formData, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, webTitle, formData, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the title, cookies and URL without form data. The back-icon flag is absent as well, so
     * fill leaves it at the activity's default.
     */
    public static Intent getIntent(Context context, String webTitle,
            ArrayList<String> cookies, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putStringArrayListExtra(COOKIES_KEY, cookies);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, String webTitle,
            ArrayList<String> cookies, String url) {
        context.startActivity(getIntent(context, webTitle, cookies, url));
    }

    public static void startWithFlags(Context context, String webTitle,
            ArrayList<String> cookies, String url,
            int flags) {
        Intent intent = getIntent(context, webTitle, cookies, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String webTitle,
            ArrayList<String> cookies, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, webTitle, cookies, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, String webTitle,
            ArrayList<String> cookies, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, webTitle, cookies, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Differs from getIntent(Context, boolean, String) only in the second parameter's type, so the
     * argument type alone picks between a title and a back-icon flag.
     */
    public static Intent getIntent(Context context, String webTitle,
            String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(WEB_TITLE_KEY, webTitle);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, String webTitle,
            String url) {
        context.startActivity(getIntent(context, webTitle, url));
    }

    public static void startWithFlags(Context context, String webTitle,
            String url,
            int flags) {
        Intent intent = getIntent(context, webTitle, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String webTitle,
            String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, webTitle, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context,
            String webTitle, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, webTitle, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets only the cookie list and the URL. The title, form data and back-icon flag all stay at
     * the activity's defaults.
     */
    public static Intent getIntent(Context context, ArrayList<String> cookies,
            String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putStringArrayListExtra(COOKIES_KEY, cookies);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    public static void start(Context context, ArrayList<String> cookies,
            String url) {
        context.startActivity(getIntent(context, cookies, url));
    }

    public static void startWithFlags(Context context, ArrayList<String> cookies,
            String url,
            int flags) {
        Intent intent = getIntent(context, cookies, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, ArrayList<String> cookies,
            String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, cookies, url), requestCode);
    }

    public static void startWithFlagsForResult(Activity context,
            ArrayList<String> cookies, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, cookies, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets only the URL, so fill touches nothing but the url field for launches built here.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, IberiaWebActivity.class);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    /**
     * This is the smallest launch path: only the URL travels, and everything else is left to the
     * activity's defaults or to any saved state.
     */
    public static void start(Context context, String url) {
        context.startActivity(getIntent(context, url));
    }

    /**
     * The flags are ORed onto an Intent that carries only the URL.
     */
    public static void startWithFlags(Context context, String url, int flags) {
        Intent intent = getIntent(context, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * The requestCode identifies this launch when the result returns to the calling activity.
     */
    public static void startForResult(Activity context, String url,
            int requestCode) {
        context.startActivityForResult(getIntent(context, url), requestCode);
    }

    /**
     * Adds the flags first, then starts for a result with only the URL set.
     */
    public static void startWithFlagsForResult(Activity context, String url,
            int requestCode, int flags) {
        Intent intent = getIntent(context, url);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }
}
