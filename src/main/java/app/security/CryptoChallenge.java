/*
 * Runs a server-backed proof-of-work challenge as a single shared instance and keeps the token the
 * server grants when it accepts a solution. computeChallengeAction stores the UI callback and the
 * challenge input, then asks the inherited PowSolver machinery to fetch parameters. buildURL folds
 * the stored input and any server message into that fetch. When the work completes, powFinished
 * starts a thread that runs submitSolution, which posts the result and reports progress, success,
 * failure or finish through the callback. The numeric state (0, 1, 2, 3) is shared with
 * stopCryptoChallenge, which can abort an in-flight submission by moving state 3 back to 0.
 */
package app.security;

import android.app.Application;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoChallenge extends PowSolver {
    public static int flowStateC = 7324;
    public static int flowStateD = 8552;
    private static final int retryLimit = 3;
    private static final String emptyString = "";
    private static final int maxPolls = 10;
    private static final CryptoChallenge INSTANCE = new CryptoChallenge();
    /**
     * Epoch milliseconds after which getToken stops returning the token; the constructor sets it
     * to construction time, so getToken returns the empty string until a solution is accepted.
     */
    private long tokenExpiry;
    private String token;
    /**
     * Text handed to onCCAFailure: the HTTP status message for a non-200 reply, or a decoded
     * string when an exception is caught.
     */
    private String failureReason;
    /**
     * Challenge text sent both as a query parameter in buildURL and as a JSON field in
     * submitSolution.
     */
    private String challengeInput;
    private CCADialogCallback dialogCallback;

    /**
     * Message from a rejecting server reply; buildURL sends it once with the next parameter
     * request and then empties it.
     */
    private String serverMessage;

    private CryptoChallenge() {
        tokenExpiry = System.currentTimeMillis();
        serverMessage = emptyString;
    }
    /**
     * Posts the solved work in state 3 and returns true only when the server approves it and state
     * was still 3 when the reply was read. It always ends with onFinish except on the retry path,
     * which instead restarts the parameter fetch.
     */
    private boolean submitSolution(String solutionData) {
        setState(3);
        String url = getBaseUrl() + StringDecoder.decode(emptyString);
        boolean approved = false;
        HttpURLConnection connection = null;

        boolean power;
        try {
            // The connection is wrapped by Firebase Performance so the request is measured; reads
            // time out after 10 s and connects after 15 s.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod(StringDecoder.decode(emptyString));
            connection.setUseCaches(false);
            connection.setRequestProperty(StringDecoder.decode(emptyString), StringDecoder.decode(emptyString));
            connection.setRequestProperty(StringDecoder.decode(emptyString), DeviceInfo.getUserAgent());
            // The JSON body carries the solution data and the stored challengeInput under decoded
            // key names.
            JSONObject jsonDataSend = new JSONObject();
            jsonDataSend.put(StringDecoder.decode(emptyString), solutionData);
            jsonDataSend.put(StringDecoder.decode(emptyString), challengeInput);
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.write(jsonDataSend.toString().getBytes(StringDecoder.decode(emptyString)));
            wr.flush();
            wr.close();
            int responseCode = connection.getResponseCode();
            // A non-200 reply leaves approved false, so the end of the method reports failure with
            // the status message.
            if (responseCode != 200) {
                this.failureReason = connection.getResponseMessage();
            } else {
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                JSONObject jsonRespond = new JSONObject(response.toString());
                approved = jsonRespond.getBoolean(StringDecoder.decode(emptyString));
                // If stopCryptoChallenge moved state away from 3 while the request was running,
                // the result is dropped: onFinish fires and neither success nor failure is
                // reported.
                if (getState() != 3) {
                    AppLogger.w(emptyString, StringDecoder.decode(emptyString));
                    this.dialogCallback.onFinish();
                    return false;
                }
                if (approved) {
                    this.token = jsonRespond.getString(StringDecoder.decode(emptyString));
                    // The TTL is in seconds; for example a TTL of 300 sets the expiry to now plus
                    // 300000 ms.
                    this.tokenExpiry = System.currentTimeMillis() + getTtl() * 1000L;
                } else {
                    // A rejection that carries a message triggers a retry: progress resets to 0,
                    // state goes to 0 and parameters are fetched again after 100 ms, and buildURL
                    // then sends the message.
                    if (jsonRespond.has(StringDecoder.decode(emptyString))) {
                        this.serverMessage = jsonRespond.getString(StringDecoder.decode(emptyString));
                        this.dialogCallback.onCCAProgress(0.0F);
                        setState(0);
                        getParamsDelayed(100, 1);
                        return false;
                    }

                    approved = false;
                }
                // The debug line shows only null or a placeholder in place of the token value.
                AppLogger.d(emptyString, StringDecoder.decode(emptyString) + approved + StringDecoder.decode(emptyString) + (token == null ? null : "[redacted]") + StringDecoder.decode(emptyString) + failureReason + StringDecoder.decode(emptyString) + serverMessage);
            }
            if ((flowStateD ^ 0x2168) != 0) {
                churnFlowStateD();
            }
        } catch (MalformedURLException mue) {
            AppLogger.e(emptyString, mue.toString());
            this.failureReason = StringDecoder.decode(emptyString);
            mue.printStackTrace();
            if (connection != null && (flowStateC ^ 0x1c9c) != 0) {
                churnFlowStateC();
            }
        } catch (ProtocolException pe) {
            AppLogger.e(emptyString, pe.toString());
            this.failureReason = StringDecoder.decode(emptyString);
            pe.printStackTrace();
        } catch (IOException ie) {
            AppLogger.e(emptyString, ie.toString());
            this.failureReason = StringDecoder.decode(emptyString);
            ie.printStackTrace();
            if (connection != null && flowStateC <= 7323) {
                churnFlowStateC();
            }
        } catch (JSONException je) {
            AppLogger.e(emptyString, je.toString());
            this.failureReason = StringDecoder.decode(emptyString);
            je.printStackTrace();
            if (connection != null && flowStateD <= 8551) {
                churnFlowStateD();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Outcome callbacks run only if nothing changed state during the request; state then
        // returns to 0 so a new challenge can start.
        if (getState() == 3) {
            if (approved) {
                this.dialogCallback.onCCASuccess();
                // Obfuscation guard driven by flowStateD; inert while it keeps its initial value.
                if (flowStateD <= 8551) {
                    while (true) {
                        int stateD = flowStateD;
                        int nextD = stateD + 195;
                        if (nextD == 49) {
                            flowStateD = (stateD >> 55) % 58 * 110;
                        } else if (nextD != 245) {
                            continue;
                        }
                        while (true) {
                            flowStateD = flowStateD % 69 % 84;
                        }
                    }
                }
            } else {
                this.dialogCallback.onCCAFailure(this.failureReason);
            }
            setState(0);
        }
        this.dialogCallback.onFinish();
        power = approved;
        return power;
    }

    // Obfuscation guard on flowStateC; never returns.
    private static void churnFlowStateC() {
        while (true) {
            int stateC = flowStateC;
            int nextC = stateC + 143;
            if (nextC == 106) {
                flowStateC = (stateC + stateC >> 38) % 22;
            } else if (nextC != 81) {
                continue;
            }
            flowStateC = flowStateC * 53 + stateC ^ 0x1329;
        }
    }

    // Obfuscation guard on flowStateD and flowStateC; never returns.
    private static void churnFlowStateD() {
        while (true) {
            int stateD = flowStateD;
            if (stateD + 143 != 72) {
                continue;
            }
            flowStateD = stateD * 16 ^ 0x747;
            if (flowStateC <= 7323) {
                while (true) {
                    int stateC = flowStateC;
                    int nextC = stateC + 156;
                    if (nextC == 29) {
                        flowStateC = stateC * 672 % 112;
                    } else if (nextC != 47) {
                        continue;
                    }
                    flowStateC = (flowStateC % 78 ^ 0x75b) * 84;
                    break;
                }
            }
        }
    }

    /**
     * Returns the single instance created at class load; the constructor is private.
     */
    public static CryptoChallenge getInstance() {
        return INSTANCE;
    }

    @Override
    String buildURL() {
        // Builds the parameter-request URL from the base URL, a decoded path and, when non-empty,
        // the URL-encoded challengeInput and serverMessage, each after its own decoded separator.
        String urlBase = getBaseUrl() + StringDecoder.decode(emptyString);
        StringBuilder url = new StringBuilder(urlBase);
        try {
            if (this.challengeInput != null && !this.challengeInput.equals(emptyString)) {
                url.append(StringDecoder.decode(emptyString));
                String encodedChallengeInput = URLEncoder.encode(this.challengeInput, StringDecoder.decode(emptyString));
                url.append(encodedChallengeInput);
            }
            if (this.serverMessage != null && !this.serverMessage.equals(emptyString)) {
                url.append(StringDecoder.decode(emptyString));
                String encodedServerMessage = URLEncoder.encode(this.serverMessage, StringDecoder.decode(emptyString));
                url.append(encodedServerMessage);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Clears the message after every build, so a server message is sent with at most one
        // request.
        this.serverMessage = emptyString;
        return url.toString();
    }

    /**
     * Stores the callback on every call, but ignores the new input while a challenge is running
     * (state 1) or being submitted (state 3).
     */
    void computeChallengeAction(CCADialogCallback dialogCallback, String challengeInput) {
        this.dialogCallback = dialogCallback;
        if (getState() == 1) {
            return;
        }
        if (getState() == 3) {
            return;
        }
        this.challengeInput = challengeInput;
        getParamsDelayed(100L, 1);
    }

    @Override
    protected void powFinished() {
        // Submission does network I/O, so it runs on a new thread instead of the thread that
        // finished the work.
        new Thread(new Runnable() {
            public void run() {
                CryptoChallenge.this.submitSolution(CryptoChallenge.this.getPowData());
            }
        }).start();
    }

    /**
     * Returns the empty string when no token exists or it has expired.
     */
    public synchronized String getToken() {
        if (this.token == null || System.currentTimeMillis() > tokenExpiry) {
            return emptyString;
        }

        return token;
    }

    @Override
    protected void onError(String error) {
        // Logs the error, then calls onFinish before onCCAFailure, which is the reverse of the
        // order used in submitSolution.
        AppLogger.e(emptyString, StringDecoder.decode(emptyString) + error);
        this.dialogCallback.onFinish();
        this.dialogCallback.onCCAFailure(error);
    }

    @Override
    protected void powMiniSolved(int cycle) {
        // Progress is the cycle over 10, so cycle 5 reports 0.5.
        float progress = ((float) cycle) / 10.0F;
        this.dialogCallback.onCCAProgress(progress);
    }

    @Override
    protected void powRestart(int mini) {
        float progress = ((float) mini) / 10.0F;
        this.dialogCallback.onCCAProgress(progress);
    }

    @Override
    protected void powCancel() {
        // Lets the superclass cancel first, then notifies the UI and returns to state 0.
        super.powCancel();
        this.dialogCallback.onFinish();
        this.dialogCallback.onCCACancel();
        setState(0);
    }

    @Override
    public void initialize(Application application, String siteKey, JSONObject version) {
        // Only the application and site key are passed on.
        configurePoW(application, siteKey);
    }

    /**
     * A running challenge (state 1) goes to state 2; a submission in progress (state 3) goes to 0,
     * which makes submitSolution discard its reply.
     */
    void stopCryptoChallenge() {
        if (getState() == 1) {
            setState(2);
        } else if (getState() == 3) {
            setState(0);
        }
    }

    /**
     * UI hooks driven by this class; onFinish is the final call of each attempt apart from the
     * retry path.
     */
    interface CCADialogCallback {
        void onCCACancel();

        void onCCASuccess();

        void onCCAFailure(String failureReason);

        void onCCAProgress(float percentage);

        void onFinish();
    }
}
