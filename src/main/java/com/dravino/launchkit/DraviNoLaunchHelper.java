/*
 * Opens the DraviNo app through a custom-scheme link built from a command path segment and query
 * parameters. When no activity can handle that link, it opens the app's Play Store page and passes
 * the link along as the referrer. The gift-access entry point also starts a background task and
 * launches at once, without waiting for it. That task posts the token as JSON to an API endpoint,
 * sending the subscription key as a header. If the post fails, the task walks a numbered chain of
 * delivery-queue hosts, kept in a persistent shared-preferences counter, to get a new API base URL
 * from an XML reply, then retries the post once.
 */
package com.dravino.launchkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.text.TextUtils;
import android.util.Xml;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Utility class that launches the DraviNo app, falling back to its Play Store page
 * when the app is not installed.
 */
public class DraviNoLaunchHelper {

    public static final String PARAM_SERVER = "server";
    public static final String PARAM_ORDER_DATE = "date";
    public static final String PARAM_ORDER_CID = "cid";
    public static final String PARAM_EXIT_BUTTON = "exit_button";
    public static final String PARAM_UI_LANGUAGE = "language";
    public static final String PARAM_KEEP_WAKELOCK = "wakelock";

    private final String subscriptionKey;

    private final String baseUri;
    private final String packageName;

    /**
     * Values for the cmd path segment of launchDraviNo(Context, String, HashMap); the gift-access
     * launch passes CMD_EMPTY.
     */
    public static final String CMD_EMPTY = "";
    public static final String CMD_SHARED = "shared";
    public static final String CMD_ORDER = "order";

    /**
     * The subscription key is used only by the gift-access task, as the Ocp-Apim-Subscription-Key
     * header on its JSON post.
     */
    public DraviNoLaunchHelper(String ocpSubscriptionKey)
    {
        subscriptionKey = ocpSubscriptionKey;
        baseUri = "dravino://www.dravino.com";
        packageName = "com.newspaperdirect.dravino.android";
    }

    private void startIntent(Context context, Intent intent) {
        // Android requires a new task when an activity is started from a non-Activity context such
        // as the application context. setFlags replaces any flags the intent already had rather
        // than adding to them.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    /**
     * Opens the DraviNo app at its base URI.
     *
     * @param context Context
     */
    public void launchDraviNo(Context context) {
        launchDraviNo(context, Uri.parse(baseUri));
    }

    public void launchDraviNoWithGiftAccess(Context context, String jwtToken) {
        // A null or empty token does nothing at all: there is no API call and no launch.
        if (!TextUtils.isEmpty(jwtToken)) {
            // kick off api call right away, no need to wait for it.
            new GiftAccessTask(context.getApplicationContext(), subscriptionKey)
                    .execute(jwtToken);

            // launch dravino
            launchDraviNo(context, CMD_EMPTY, new HashMap<String, String>() {{
                put("jwt", jwtToken);
            }});
        }
    }

    /**
     * Opens the given URI in DraviNo, or the app's Play Store page if it is not installed.
     *
     * @param context Context
     */
    public void launchDraviNo(Context context, Uri uri) {
        try {
            startIntent(context, new Intent(Intent.ACTION_VIEW, uri));
            return;
        } catch (ActivityNotFoundException ex) {
            // Only the first start is guarded; if nothing handles the Play Store link either, its
            // ActivityNotFoundException reaches the caller.
            uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s&referrer=%s", packageName, URLEncoder.encode(uri.toString())));
        }
        startIntent(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens DraviNo with the given command path and query parameters.
     *
     * @param cmd Command
     * @param params Params. May be null.
     */
    public void launchDraviNo(Context context, String cmd, HashMap<String, String> params) {
        // cmd becomes one path segment after the base URI, and each map entry becomes one query
        // parameter, in HashMap iteration order; null params adds none.
        Uri.Builder builder = Uri.parse(baseUri)
                .buildUpon()
                .appendPath(cmd);

        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        launchDraviNo(context, builder.build());
    }

    private static class GiftAccessTask extends AsyncTask<String, Void, Void> {
        private final Context context;
        private final String subscriptionKey;
        /**
         * Starts at the default and is replaced only when fetchBaseUrls finds a dravino-api
         * service; each task is new, so a replacement never outlives the task.
         */
        private String apiBaseUrl = "https://api.dravino.com/";

        public GiftAccessTask(Context context, String ocpKey) {
            this.context = context;
            this.subscriptionKey = ocpKey;
        }

        private String getDeliveryQueueUrl() {
            // The lastdq counter is stored in the same preferences that advanceQueueCounter
            // writes, so its value lasts across tasks and app runs.
            SharedPreferences storage = context.getSharedPreferences("PRL", Context.MODE_PRIVATE);
            int lastQueue = storage.getInt("lastdq", 0);
            String append = "";
            // Values 1 through 30 are added as a decimal suffix, so 7 gives host secure7. A value
            // of 0 or below adds no suffix.
            if (lastQueue > 0 && lastQueue < 0x1F) {
                append = String.valueOf(lastQueue);
            } else if (lastQueue > 0x1E) {
                // queues past 30 are addressed by letter, starting at 'A' for 31
                append = String.valueOf((char)(lastQueue + 34));
            }
            return "https://secure" + append + ".newspaperdirect.com/epaper/services/DeliveryQueue.ashx";
        }

        private String getGiftAccessUrl() {
            return apiBaseUrl + "v1/deviceactivation/registergiftedaccessoffer";
        }

        private boolean advanceQueueCounter() {
            SharedPreferences storage = context.getSharedPreferences("PRL", Context.MODE_PRIVATE);
            int lastQueue = storage.getInt("lastdq", 0);
            // The counter stops at 0x38 (56). That is the last value the letter branch can map,
            // since 56 + 34 = 90, which is 'Z'.
            if (lastQueue < 0x38) {
                storage.edit().putInt("lastdq", lastQueue + 1).apply();
                return true;
            }
            return false;
        }

        /**
         * Tries queues until one answers 200 and returns true, or returns false once the counter
         * cannot advance. A 200 reply counts as success even without a "dravino-api" service,
         * which leaves apiBaseUrl unchanged.
         */
        private boolean fetchBaseUrls() throws Exception {
            // On each pass getDeliveryQueueUrl reads the counter again, so every retry goes to the
            // host chosen by the latest advance. The loop ends on a 200 reply or when the counter
            // can no longer advance. Because the counter persists, a later task whose counter is
            // already at 56 gives up after one failure.
            while (true) {
                final HttpURLConnection connection = (HttpURLConnection) new
                        URL(getDeliveryQueueUrl()).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");

                    final OutputStream requestStream = connection.getOutputStream();
                    OutputStreamWriter writer = new OutputStreamWriter(requestStream, "UTF-8");
                    
                    writer.write("<nd version=\"1.0\"><client-info>"
                    		+ "<software>PRAndroid</software><version>5.3</version>"
                    		+ "<client-type>PC</client-type>"
                    		+ "<client-subtype>Tablet</client-subtype>"
                    		+ "<application-id>com.newspaperdirect.dravino.android</application-id>"
                    		+ "<default-service-name>PressDisplay.com</default-service-name>"
                    		+ "</client-info><request id=\"0\" type=\"get-base-urls\"/></nd>");
                    // Closing the writer flushes the XML body before getResponseCode sends the
                    // request and waits for the reply.
                    writer.close();
                    requestStream.close();

                    if (connection.getResponseCode() == 200) {
                        // Links a service start tag to its url child. Only a url inside the
                        // service named "dravino-api" replaces apiBaseUrl, and clearing the
                        // flag keeps later url elements from doing so.
                        final Holder<Boolean> readApiUrl = new Holder<>(false);
                        RootElement root = new RootElement("nd");
                        Element service = root.getChild("response").getChild("service");
                        service.setStartElementListener(new StartElementListener() {
                            @Override
                            public void start(Attributes attrs) {
                                if ("dravino-api".equals(attrs.getValue("name"))) {
                                    readApiUrl.value = true;
                                }
                            }
                        });
                        service.getChild("url").setEndTextElementListener(new EndTextElementListener() {
                            @Override
                            public void end(String url) {
                                if (readApiUrl.value) {
                                    apiBaseUrl = url;
                                    readApiUrl.value = false;
                                }
                            }
                        });
                        // The parse runs synchronously and calls the listeners as it goes, so any
                        // new apiBaseUrl is already set when true is returned.
                        Xml.parse(connection.getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());

                        return true;
                    }
                } catch (Throwable e) {
                    // request failed, move on to the next delivery queue if any is left
                    if (!advanceQueueCounter()) {
                        return false;
                    }
                    // continue skips the advance below, so a failed attempt advances the counter
                    // exactly once; finally still disconnects first.
                    continue;
                } finally {
                    if (connection != null) connection.disconnect();
                }
                // unexpected response, move on to the next delivery queue if any is left
                if (!advanceQueueCounter()) {
                    return false;
                }
            }
        }
        
        /**
         * Any exception gives false after its stack trace is printed. The connection is always
         * disconnected.
         */
        private boolean postGiftAccessOffer(String url, String subscriptionKey, String json) {
            boolean success = false;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.addRequestProperty("Ocp-Apim-Subscription-Key", subscriptionKey);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=\"utf-8\"");

                final OutputStream requestStream = connection.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(requestStream, "UTF-8");

                writer.write(json);
                writer.close();
                requestStream.close();

                int responseCode = connection.getResponseCode();
                // A 201 or a 401 counts as done, and doInBackground then skips the delivery-queue
                // fallback; any other code returns false.
                success = (responseCode == 201) || (responseCode == 401);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }
            return success;
        }

        @Override
        protected Void doInBackground(String... params) {
            // Escaping backslashes first and then double quotes keeps the token inside the JSON
            // string literal. For example, a"b becomes a\"b.
            String token = params[0] == null ? null
                    : params[0].replace("\\", "\\\\").replace("\"", "\\\"");
            // Errors thrown by fetchBaseUrls, including parse errors, are swallowed by the catch
            // below, so the task ends quietly. The retry result is not checked.
            String jsonPayload = String.format("{giftedAccessToken:\"%s\"}", token);
            try {
                if ( !postGiftAccessOffer(getGiftAccessUrl(), this.subscriptionKey, jsonPayload) ) {
                    // erroneous response, try to recover by using alternative delivery queue endpoint
                    if (fetchBaseUrls()) {
                        // delivery urls updated, retry.
                        postGiftAccessOffer(getGiftAccessUrl(), this.subscriptionKey, jsonPayload);
                    }
                }
            } catch (Throwable ignore) {}
            return null;
        }

        /**
         * A mutable box, because the anonymous SAX listeners can capture only effectively final
         * locals yet must share and change a flag.
         */
        private class Holder<T> {
            public T value;
            public Holder(T value) {
                this.value = value;
            }
        }
    }
}
