/*
 * Runs a client-side proof of work against parameters fetched over HTTP or passed to initialize.
 * applyParams stores the session values and schedules runSolver. runSolver keeps hashing a fixed
 * prefix, the current divisor (challengeBase plus solvedCount) and a random nonce string until the
 * digest is divisible by that divisor, then reschedules itself until maxSolves solutions exist.
 * assembleResult joins the session data, the solutions, the intervals between them and the attempt
 * counters into powData, which powFinished stores through TokenStore and getSensorData hands out.
 * Work runs on threads started from Timer tasks, and state (0 idle, 1 busy, 2 cancelled) is how
 * these threads and callers coordinate.
 */
package app.security;

import android.app.Application;
import android.os.SystemClock;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PowSolver {
    private static final PowSolver instance = new PowSolver();
    private static final int solvesPerSession = 10;
    private static final String emptyStringA = "";
    private static final String emptyStringB = "";
    private static final Locale locale = Locale.US;
    private static final int maxSolves = 10;
    private String baseUrl;
    private String androidId;
    /**
     * -1 until parameters arrive; 0 means the server turned the proof of work off, which makes
     * getSensorData return the empty constant.
     */
    private int code;
    private String challengeId; // challenge ID
    private long ttl; // time to live for active pow when it must be refreshed
    private long challengeBase; // the hash must be divisible by this base plus the solved count
    private long startTime;
    private String hashPrefix;
    private long retryDelay; // delay before the next mini pow
    /**
     * solutions, solveTimes and nonces are parallel: each mini-solve adds one entry to all three,
     * and all three are replaced by new lists after a full round or a reset.
     */
    private ArrayList solutions;
    private ArrayList solveTimes;
    private ArrayList nonces;
    private long lastSolveTime;
    /**
     * Mini-solves completed this round; each one also raises the divisor by one.
     */
    private int solvedCount;
    /**
     * Counts failed attempts of the current mini-solve; it is recorded with the solution and then
     * reset to 0.
     */
    private int nonce;
    private long refreshThreshold; // decides when to refresh pow
    private long timeoutMillis; // decide if pow takes too long
    private String signature; // signature sent with the pow data
    private String fallbackData; // valid data used while PoW is not ready
    public static int guardValueA = 2371;
    private String powData; // sensor data from active pow
    /**
     * How many times getSensorData has returned the current powData; reset whenever a new powData
     * is built.
     */
    private int useCount;
    private String status;
    /**
     * 0 idle, 1 fetching or solving, 2 cancelled; written under the instance lock but read without
     * it.
     */
    private int state;
    public static int guardValueB = 5593;
    /**
     * Consecutive failed fetches for source 0, capped at maxSolves and cleared when an enabled
     * session starts.
     */
    private int retryCount;

    PowSolver() {
        code = -1;
        solutions = new ArrayList();
        solveTimes = new ArrayList();
        nonces = new ArrayList();
        fallbackData = emptyStringA;
        powData = emptyStringA;
        useCount = 0;
        status = emptyStringA;
        state = 0;
        retryCount = 0;
    }

    // Calculate the solution
    private void runSolver(final int source) {
        // check if we are cancelled already
        if (state == 2) {
            resetSession();
            return;
        }
        Logger.i(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + solvedCount);
        status = StringDecoder.decode(emptyStringA) + solvedCount;
        long startTime;
        long solveTime = 0;
        boolean success = false;
        try {
            String nonceStr;
            // The divisor grows with each solve: with challengeBase 1000 and solvedCount 3 the
            // hash must be 0 mod 1003, so a random nonce succeeds roughly once in 1003 tries.
            long t, maxValue = challengeBase + solvedCount;
            // This local start time covers only this run; the field this.startTime marks the
            // session start and is used for the ttl check and the total time below.
            startTime = SystemClock.uptimeMillis();

            Random random = new Random();
            DecimalFormat decFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
            decFormat.applyPattern(StringDecoder.decode(emptyStringA));

            while (!success) {

                // A fresh random fraction per attempt, formatted with a fixed US-locale pattern;
                // the same string is hashed and later stored in solutions.
                nonceStr = decFormat.format(random.nextDouble());
                String hashSource = hashPrefix + maxValue + nonceStr;
                MessageDigest digest = null;
                digest = MessageDigest.getInstance(StringDecoder.decode(emptyStringA));
                digest.update(hashSource.getBytes());
                byte[] h = digest.digest();
                // Success means the digest, read as an unsigned big-endian number, is divisible by
                // maxValue.
                t = hashMod(h, maxValue);
                success = (t == 0);

                if (success) {
                    long now = SystemClock.uptimeMillis();
                    long sinceLastSolve = now - lastSolveTime;
                    solveTime = now - startTime;
                    Logger.i(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + hashSource + StringDecoder.decode(emptyStringA) + solvedCount + StringDecoder.decode(emptyStringA) + nonce + StringDecoder.decode(emptyStringA) + sinceLastSolve + StringDecoder.decode(emptyStringA));
                    solutions.add(nonceStr);
                    nonces.add(nonce);
                    // The stored interval runs from the previous solve, or from applyParams for
                    // the first one, not from the start of this run.
                    solveTimes.add(sinceLastSolve);
                } else {
                    // check if we're running for too long
                    nonce++;
                    // SystemClock is read once per 1000 failures. On timeout this run gives way
                    // and the same mini-solve is retried after timeoutMillis plus one second,
                    // keeping nonce and solvedCount.
                    if ((nonce % 1_000) == 0) {
                        solveTime = SystemClock.uptimeMillis() - startTime;
                        if (solveTime > timeoutMillis && state != 2) {
                            scheduleSolve(timeoutMillis + 1_000L, source);
                            return;
                        }
                    }
                }

                // check if we were cancelled
                if (state == 2) {
                    // Cancellation is checked after every attempt; resetSession drops partial
                    // results but leaves state at 2.
                    resetSession();
                    return;
                }
            }

            // if success, schedule another mini-pow as needed
            if (success) {
                solvedCount++;
                lastSolveTime = SystemClock.uptimeMillis();
                powMiniSolved(solvedCount);
                if (solvedCount < maxSolves) {
                    // if pow is not solved yet, schedule next run
                    nonce = 0;
                    // The next mini-solve waits retryDelay plus the time this one took, so a
                    // slower solve is followed by a longer pause.
                    scheduleSolve(retryDelay + solveTime, source);
                } else {
                    // solving is complete
                    nonce = 0;
                    // assembleResult must read the three lists before they are replaced just
                    // below.
                    assembleResult();
                    solutions = new ArrayList();
                    solveTimes = new ArrayList();
                    nonces = new ArrayList();
                    // Returning to idle here is what lets fetchParams start again.
                    setState(0);

                    // check if we need to get new params for next round
                    if ((SystemClock.uptimeMillis() - this.startTime) > ttl * 1000 && source == 0) {
                        getParamsDelayed(100L, source);
                    }
                    powFinished();
                }
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + e.toString());
            if (guardValueA <= 2370) {
                while (true) {
                    int guard = guardValueA;
                    int probe = guard + 143;
                    if (probe != 16) {
                        if (probe != 152) {
                            if (probe != 170) {
                                continue;
                            }
                            while (true) {
                                guardValueA = guardValueA + guard + guard + guard;
                            }
                        }
                    } else {
                        guardValueA = guardValueA >> 89 ^ 0x5d3;
                    }
                    while (true) {
                        guardValueA = guardValueA >> 78 ^ 0xd92;
                        guardValueA = guardValueA >> 89 ^ 0x5d3;
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure, such as a zero divisor in hashMod, ends this run without
            // rescheduling, so solving stops.
            Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + e.toString());
            return;
        }
    }

    /**
     * Returns true when every key was read and false if any is missing or mistyped; fields read
     * before the failing key keep their new values.
     */
    private Boolean applyParams(JSONObject json, int source) {
        try {
            // retrieve all params for the new session
            code = json.getInt(StringDecoder.decode(emptyStringA));
            challengeId = json.getString(StringDecoder.decode(emptyStringA));
            ttl = json.getLong(StringDecoder.decode(emptyStringA));
            challengeBase = json.getLong(StringDecoder.decode(emptyStringA));
            retryDelay = json.getLong(StringDecoder.decode(emptyStringA));
            // refreshThreshold is read only for source 0, so other sources keep the previous
            // value.
            if (source == 0) {
                refreshThreshold = json.getLong(emptyStringB);
            }
            timeoutMillis = json.getLong(StringDecoder.decode(emptyStringA));
            signature = json.getString(StringDecoder.decode(emptyStringA));

            Logger.d(StringDecoder.decode(emptyStringA),
                    StringDecoder.decode(emptyStringA) + code + StringDecoder.decode(emptyStringA) + challengeId +
                            StringDecoder.decode(emptyStringA) + ttl + StringDecoder.decode(emptyStringA) + challengeBase + StringDecoder.decode(emptyStringA) +
                            retryDelay + StringDecoder.decode(emptyStringA) + refreshThreshold + StringDecoder.decode(emptyStringA) + timeoutMillis +
                            StringDecoder.decode(emptyStringA) + signature);

            // A nonzero code starts a new session: the prefix ties every hash to this device,
            // start time and challenge id, and fallbackData carries the same values for use before
            // the proof is done.
            if (code != 0) {
                // pow enabled
                status = StringDecoder.decode(emptyStringA);
                retryCount = 0;
                startTime = SystemClock.uptimeMillis();
                hashPrefix = androidId + startTime + challengeId;
                fallbackData = androidId + emptyStringA + startTime + emptyStringA + challengeId +
                        emptyStringA + challengeBase + emptyStringA + signature;
                lastSolveTime = SystemClock.uptimeMillis();
                solvedCount = 0;
                // A cancel seen here stops before any solving and also skips the ttl refresh
                // below.
                if (state == 2) {
                    Logger.w(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA));
                    powCancel();
                    return true;
                }
                scheduleSolve(100L, source);
            } else {
                setState(0);
                status = StringDecoder.decode(emptyStringA);
            }

            // refresh params when ttl is reached
            if (source == 0) {
                // The next fetch is scheduled after ttl seconds, whether or not solving has
                // finished by then.
                getParamsDelayed(ttl * 1000, source);
            }
            return true;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds powData as fallbackData, then solutions, then solveTimes, then nonces, each element
     * followed by emptyStringA. Each deleteCharAt removes the last character written before the
     * next section starts.
     */
    private void assembleResult() {
        StringBuilder concatenated = new StringBuilder();
        concatenated.append(fallbackData);
        concatenated.append(emptyStringA);
        Iterator it = solutions.iterator();
        while (it.hasNext()) {
            concatenated.append(it.next());
            concatenated.append(emptyStringA);
            if ((guardValueA ^ 0x943) != 0) {
                while (true) {
                    int guard = guardValueA;
                    int probe = guard + 26;
                    int next;
                    if (probe != 75) {
                        if (probe != 187) {
                            if (probe != 380) {
                                continue;
                            }
                            guardValueA = (guard ^ 0x5a1) >> 116;
                            break;
                        }
                        next = (guard >> 27) % 64;
                    } else {
                        next = (guard + guard) * 116;
                    }
                    guardValueA = next;
                }
            }
        }
        concatenated.deleteCharAt(concatenated.length() - 1);
        concatenated.append(emptyStringA);
        it = solveTimes.iterator();
        while (it.hasNext()) {
            concatenated.append(it.next());
            concatenated.append(emptyStringA);
            if ((guardValueB ^ 0x15d9) != 0) {
                int previous;
                int probe;
                do {
                    previous = guardValueB;
                    probe = previous + 52;
                    if (probe == 64) {
                        guardValueB = previous * 107 % 71 % 79;
                        break;
                    }
                } while (probe != 234);
                do {
                    guardValueB = (guardValueB ^ 0x4b4) * 83 + previous;
                } while ((guardValueA ^ 0x943) == 0);
                while (true) {
                    int guard = guardValueA;
                    int next = guard + 130;
                    if (next != 49) {
                        if (next != 184) {
                            if (next != 236) {
                                continue;
                            }
                            while (true) {
                                guardValueA = (guardValueA >> 30 ^ 0x73e) >> 12;
                            }
                        }
                        while (true) {
                            guardValueA = (guardValueA >> 76) + guard ^ 0x1557;
                        }
                    }
                    while (true) {
                        guardValueA = (guardValueA + guard + guard) * 64;
                    }
                }
            }
        }
        concatenated.deleteCharAt(concatenated.length() - 1);
        concatenated.append(emptyStringA);
        it = nonces.iterator();
        while (it.hasNext()) {
            concatenated.append(it.next());
            concatenated.append(emptyStringA);
            if ((guardValueA ^ 0x943) != 0) {
                while (true) {
                    int guard = guardValueA;
                    int probe = guard + 91;
                    if (probe != 37) {
                        if (probe != 65) {
                            continue;
                        }
                        while (true) {
                            guardValueA = guardValueA % 76 + guard;
                        }
                    }
                    guardValueA = guard % 74 * 98 % 116;
                    break;
                }
            }
        }
        concatenated.deleteCharAt(concatenated.length() - 1);
        // powData and useCount change together under the same lock getSensorData holds, so a
        // caller never sees new data paired with an old count.
        synchronized (this) {
            powData = concatenated.toString();
            useCount = 0;
        }
        Logger.i(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + powData);
        long solveTime = SystemClock.uptimeMillis() - startTime;
        Logger.i(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + solveTime + StringDecoder.decode(emptyStringA));
        status = StringDecoder.decode(emptyStringA) + solveTime + StringDecoder.decode(emptyStringA);
    }

    /**
     * Horner's rule over the digest bytes, keeping the remainder below m at each step so the shift
     * cannot overflow while m is below 2^55. Example with bytes 0x01, 0x02 and m 7: 1 % 7 = 1,
     * then (1<<8 | 2) = 258, and 258 % 7 = 6.
     */
    private long hashMod(byte[] h, long m) {
        long hModM = 0;
        for (int ii = 0; ii < h.length; ii++) {
            hModM = ((hModM << 8) | (((int) h[ii]) & 0xFF)) % m; // sliding window of 8 bits
        }
        return hModM;
    }

    /**
     * Fetches new parameters unless a fetch or solve is already running. The state check and the
     * switch to 1 happen under one lock, so two timer threads cannot both proceed.
     */
    private void fetchParams(final int source) {
        synchronized (this) {
            switch (state) {
                case 0:
                    // continue
                    break;
                // Case 2 has no break: after powCancel it falls into default and returns, leaving
                // state at 2.
                case 2:
                    // cancel solving
                    powCancel();
                default:
                    return;
            }
            state = 1;
        }
        Logger.i(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA));
        HttpURLConnection conn = null;
        boolean success = false;
        JSONObject json = null;
        try {
            String url = buildURL();
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            // A read or connect timeout lands in the generic catch and counts as a failed fetch.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod(StringDecoder.decode(emptyStringA));
            conn.setUseCaches(false);
            conn.setRequestProperty(StringDecoder.decode(emptyStringA), DeviceInfo.getUserAgent());
            final int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer resBody = new StringBuffer();
                String inputLine;
                // Lines are concatenated without their line breaks before JSON parsing.
                while ((inputLine = in.readLine()) != null) {
                    resBody.append(inputLine);
                }
                in.close();
                json = new JSONObject(resBody.toString());
                success = true;
            } else {
                Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + responseCode);
            }
            if (guardValueB <= 5592) {
                while (guardValueB + 104 != 64) {
                }
                while (true) {
                    guardValueB = guardValueB * 93 ^ 0x113d;
                    if ((guardValueA ^ 0x943) != 0) {
                        int guard;
                        do {
                            guard = guardValueA;
                        } while (guard + 195 != 84);
                        guardValueA = (guard >> 110 ^ 0x1183) >> 95;
                    }
                }
            }
        } catch (JSONException je) {
            Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + je.toString());
            if (conn != null && guardValueA <= 2370) {
                int guard;
                do {
                    guard = guardValueA;
                } while (guard + 104 != 27);
                guardValueA = guard * 4554;
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + e.toString());
            e.printStackTrace();
            if (conn != null && guardValueB <= 5592) {
                while (guardValueB + 104 != 64) {
                }
                while (true) {
                    guardValueB = guardValueB * 93 ^ 0x113d;
                    if ((guardValueA ^ 0x943) != 0) {
                        int guard;
                        do {
                            guard = guardValueA;
                        } while (guard + 195 != 84);
                        guardValueA = (guard >> 110 ^ 0x1183) >> 95;
                    }
                }
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // json is non-null only after a 200 response that parsed, so this branch runs on any fetch
        // error and also when applyParams rejects the body.
        if (json != null ? !applyParams(json, source) : !success) {
            onError(StringDecoder.decode(emptyStringA));
            // Source 1 fetches are not retried; source 0 retries every five seconds up to
            // maxSolves times. setState(0) runs after the retry is queued, so the retry finds the
            // solver idle.
            if (source == 1) {
                setState(0);
            } else {
                // retry
                if (retryCount < maxSolves) {
                    retryCount++;
                    getParamsDelayed(5000L, source);
                }
                setState(0);
            }
        }
    }

    public static PowSolver getInstance() {
        return instance;
    }

    /**
     * Delays of zero or less are dropped silently. Each call makes a new Timer, whose task starts
     * a separate thread so the solver runs off the timer thread.
     */
    private void scheduleSolve(long delay, final int source) {
        if (delay > 0) {
            try {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            public void run() {
                                PowSolver.this.runSolver(source);
                            }
                        }).start();
                    }
                }, delay);
            } catch (IllegalArgumentException e) {
                Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + e);
            }
        }
    }

    private static String toHex(byte[] a) {
        // The builder is presized at two characters per byte.
        StringBuilder sb = new StringBuilder(a.length * 2);
        for (byte b : a) {
            sb.append(String.format(StringDecoder.decode(emptyStringA), b));
        }
        return sb.toString();
    }

    /**
     * Clears per-round progress and calls the powCancel hook; state is left unchanged.
     */
    private void resetSession() {
        solvedCount = 0;
        nonce = 0;
        solutions = new ArrayList();
        solveTimes = new ArrayList();
        nonces = new ArrayList();
        powCancel();
    }

    String buildURL() {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append(StringDecoder.decode(emptyStringA));
        return sb.toString();
    }

    /**
     * Must run before fetchParams, since buildURL and the hash prefix use baseUrl and androidId.
     */
    void configurePoW(final Application application, final String baseUrl) {
        this.baseUrl = baseUrl;
        androidId = DeviceInfo.getAndroidId(application);
    }

    String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Same timer-then-thread pattern as scheduleSolve, applied to fetchParams.
     */
    void getParamsDelayed(long delay, final int source) {
        if (delay > 0) {
            try {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        new Thread(new Runnable() {
                            public void run() {
                                PowSolver.this.fetchParams(source);
                            }
                        }).start();
                    }
                }, delay);
            } catch (IllegalArgumentException e) {
                Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + e);
            }
        }
    }

    String getPowData() {
        return powData;
    }

    public synchronized String getSensorData() {
        if (code == 0) {
            return emptyStringA;
        }
        // Before any proof is ready this returns fallbackData, or the response saved in TokenStore
        // when there is no fallback yet.
        if (powData.length() == 0) {
            if (fallbackData.length() == 0) {
                return TokenStore.getInstance().getPoWResponse();
            }
            return fallbackData;
        }

        useCount++;

        // refresh params if 90% of refresh threshold was reached
        if (useCount >= refreshThreshold * 0.9) {
            getParamsDelayed(100, 0);
        }
        return powData;
    }

    int getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    long getTtl() {
        return ttl;
    }

    public void initialize(final Application application, final String poweredUrl, final JSONObject powParams) {
        configurePoW(application, poweredUrl);
        // With no parameters the first fetch starts after one second; given parameters are applied
        // on the calling thread.
        if (powParams == null) {
            getParamsDelayed(1000, 0);
        } else {
            applyParams(powParams, 0);
        }
    }

    protected void onError(String error) {
        Logger.e(StringDecoder.decode(emptyStringA), StringDecoder.decode(emptyStringA) + error);
    }

    /**
     * powCancel, powMiniSolved and powRestart are empty here; being protected, they are hooks a
     * subclass can override.
     */
    protected void powCancel() {
    }

    protected void powFinished() {
        // The stored value is what getSensorData returns when neither powData nor fallbackData is
        // set.
        TokenStore.getInstance().savePoWResponse(powData);
    }

    protected void powMiniSolved(int miniPow) {
    }

    protected void powRestart(int miniPow) {
    }

    void setState(int state) {
        // Locked so it pairs with the check-and-set in fetchParams.
        synchronized (this) {
            this.state = state;
        }
    }
}
