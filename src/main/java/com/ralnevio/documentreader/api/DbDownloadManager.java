/*
 * Downloads the document database in the background. start fetches a JSON description for a
 * database ID and hands it, with the storage and application paths, to the native core. In
 * check-only mode it then reports the core's reply. Otherwise it downloads the file the reply
 * names into a temp file, verifies its SHA hash and copies it to the update folder. The URL and
 * hash of a download in progress are kept in private shared preferences, so a later start for the
 * same file resumes with an HTTP Range request. Work runs on a single-thread executor, and
 * progress and the final result reach the caller through DbDownloaderCallback.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ralnevio.common.utils.FileUtil;
import com.ralnevio.documentreader.api.completions.model.PrepareProgress;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.params.InitParam;
import com.ralnevio.documentreader.api.internal.utils.Common;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * One instance drives one download at a time; callers normally create it through Builder.
 */
class DbDownloadManager {
    private final String LAST_URL = "lastUrl";
    private final String LAST_HASH = "lastHash";
    private final String DB_BASE_URL = "https://sdk-downloads.example/mobile_sdk_db/";
    private final String PREFS_NAME = "downloadUtilSharedPrefs";
    private final String applicationPath;
    private final String storagePath;
    private final CoreWrapper coreWrapper;
    private final boolean checkOnly;
    /**
     * Set by start and cleared only by cancel, so while it is non-null, including after a run has
     * finished, further start calls on this instance do nothing.
     */
    private ExecutorService currentThread;
    /**
     * Last progress handed to the callback, kept so an unchanged byte count is not sent twice.
     */
    PrepareProgress currentProgressByte = null;

    public DbDownloadManager(CoreWrapper coreWrapper, String applicationPath, String storagePath, boolean checkOnly) {
        this.coreWrapper = coreWrapper;
        this.applicationPath = applicationPath;
        this.storagePath = storagePath;
        this.checkOnly = checkOnly;
    }

    public void cancel() {
        if (currentThread == null)
            return;

        // shutdownNow interrupts the worker; downloadFile checks the interrupt flag between
        // chunks, so the partial temp file and the saved URL and hash stay in place for a later
        // resume.
        currentThread.shutdownNow();
        currentThread = null;
    }

    public void start(Context context, String dbId, DbDownloaderCallback callback) {
        if (currentThread != null)
            return;

        currentThread = Executors.newSingleThreadExecutor();

        currentThread.execute(() -> {
            // The package name goes out as an appId query on both the description URL and the
            // database file URL.
            String packageName = "?appId=" + context.getPackageName();
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String dbJsonUrl = DB_BASE_URL + dbId + "/db.json" + packageName;
            // URL and hash saved by an earlier download that did not finish; null when there was
            // none.
            String lastUrl = sharedPreferences.getString(LAST_URL, null);
            String lastHash = sharedPreferences.getString(LAST_HASH, null);
            HttpURLConnection urlConnection = null;
            BufferedReader bufferedReader = null;
            InputStream inputStream = null;

            try {
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(dbJsonUrl).openConnection());
                // Any reply other than 200 ends the run with error 7 before the core is consulted.
                if (urlConnection.getResponseCode() != 200) {
                    complete(new DocumentReaderException(7, "Couldn't find any database description for this ID"), callback);
                    return;
                } else {
                    inputStream = urlConnection.getInputStream();

                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder httpResult = new StringBuilder();

                    String str;
                    // Lines are joined without separators, which JSON parsing tolerates because
                    // line breaks are only whitespace between tokens.
                    while ((str = bufferedReader.readLine()) != null) {
                        httpResult.append(str);
                    }

                    String dbUpdateInfo = sendCheckDatabaseToCore(httpResult.toString());
                    // In download mode every later report comes from downloadFile, or from the
                    // catch below when downloadFile throws.
                    if (!this.checkOnly) {
                        downloadFile(sharedPreferences, packageName, callback, lastUrl, lastHash, dbUpdateInfo);
                        return;
                    }

                    // In check-only mode, a reply with downloadDbJson set to false succeeds with a
                    // null message. Any other reply, even null or empty, is passed back as the
                    // success message.
                    if (dbUpdateInfo != null && !dbUpdateInfo.isEmpty()) {
                        JSONObject dbUpdateInfoObj = new JSONObject(dbUpdateInfo);
                        if (dbUpdateInfoObj.has("downloadDbJson") && !dbUpdateInfoObj.optBoolean("downloadDbJson")) {
                            complete((String) null, callback);
                            return;
                        }
                    }

                    complete(dbUpdateInfo, callback);
                }
            } catch (Exception ex) {
                DocumentReader.Instance().LOG.d(ex);
                String message = ex.getMessage();
                complete(new DocumentReaderException(5, message), callback);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ex) {
                        DocumentReader.Instance().LOG.d(ex);
                    }
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        DocumentReader.Instance().LOG.d(ex);
                    }
                }
            }
        });
    }

    private void downloadFile(SharedPreferences sharedPreferences, String packageName, DbDownloaderCallback callback, String lastUrl, String lastHash, String dbUpdateInfo) throws Exception {
        File exibDbUnfinished = null;
        HttpURLConnection secondUrlConnection = null;
        FileOutputStream fileOutputStream = null;
        InputStream input2 = null;

        try {
            String exibDbUnfinishedPath = applicationPath + "/temp/";
            exibDbUnfinished = new File(exibDbUnfinishedPath, "db.dat_unfinished");
            // Bytes already on disk from an earlier attempt, or 0 when no partial file exists.
            boolean exists = exibDbUnfinished.exists();
            long dbUnfinishedSize = 0L;
            if (exists)
                dbUnfinishedSize = exibDbUnfinished.length();

            new File(applicationPath + "/temp/").mkdirs();

            // A null reply means sendCheckDatabaseToCore could not parse the description. The
            // IOException reaches start's catch and is reported as error 5.
            if(dbUpdateInfo == null || dbUpdateInfo.isEmpty()) {
                throw new IOException("Database description could not be processed");
            }

            JSONObject dbUpdateInfoObj = new JSONObject(dbUpdateInfo);
            // downloadDbJson set to false means no new file is needed, so the run succeeds without
            // opening the download.
            if (dbUpdateInfoObj.has("downloadDbJson") && !dbUpdateInfoObj.optBoolean("downloadDbJson")) {
                complete("Database is ready", callback);
                return;
            }

            String url = dbUpdateInfoObj.optString("url");
            String hash_sha = dbUpdateInfoObj.optString("hash_sha");
            String packageUrl = url + packageName;
            secondUrlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(packageUrl).openConnection());
            // A URL or hash that differs from the saved pair, including when no pair is saved,
            // marks a new file. The pair is stored and the partial file is dropped, so the
            // download starts at byte 0. With the same pair, a Range header asks only for the
            // missing tail; for example, 4000 bytes on disk gives bytes=4000-.
            if (!(url.equals(lastUrl) && hash_sha.equals(lastHash))) {
                sharedPreferences
                        .edit()
                        .putString(LAST_URL, url)
                        .putString(LAST_HASH, hash_sha)
                        .apply();
                exibDbUnfinished.delete();
                dbUnfinishedSize = 0L;
            } else {
                // Same file as last time: resume the partial download
                DocumentReader.Instance().LOG.d("Continuing unfinished download from " + dbUnfinishedSize + " bytes");
                secondUrlConnection.setRequestProperty("Range", "bytes=" + dbUnfinishedSize + "-");
            }

            secondUrlConnection.connect();
            int responseCode = secondUrlConnection.getResponseCode();
            // A full reply means the range was ignored, so the file is rewritten from the start.
            if (responseCode == 200)
                dbUnfinishedSize = 0L;
            int lenghtOfFile = secondUrlConnection.getContentLength();
            double total = dbUnfinishedSize;
            // Append mode when resuming, so resumed bytes follow the ones already on disk.
            fileOutputStream = new FileOutputStream(exibDbUnfinished, dbUnfinishedSize > 0);
            // On 416 the server would not serve the range, as when the file on disk is already
            // full length. Nothing is read, and the existing bytes go straight to the hash check.
            input2 = responseCode == 416 ? new ByteArrayInputStream(new byte[0]) : secondUrlConnection.getInputStream();
            byte[] data = new byte[1024];

            int count;
            while ((count = input2.read(data)) > 0) {
                // Returning here skips complete, so after cancel the callback receives no result
                // for this run.
                if (Thread.currentThread().isInterrupted())
                    return;
                total += count;

                int progressInByte = (int) (total);
                // The total is the bytes sent in this reply plus those already on disk. A 206
                // reply of 6000 bytes on top of 4000 gives 10000, and progress starts at 4000 plus
                // the first chunk.
                int totalFileSize = (int) (lenghtOfFile + dbUnfinishedSize);
                publishProgressInByte(progressInByte, totalFileSize, callback);

                fileOutputStream.write(data, 0, count);
            }

            DocumentReader.Instance().LOG.d("Download completed, checking hash");

            // The hash covers the whole temp file, resumed part included. Only on a match is the
            // file copied to update/db.dat.
            if (Common.isFileHashEquals(exibDbUnfinished, hash_sha)) {
                DocumentReader.Instance().LOG.d("Hash check completed, writing to final file");
                String exibDbFolder = applicationPath + "/update/";
                new File(exibDbFolder).mkdirs();
                String exibDbPath = applicationPath + "/update/db.dat";
                FileUtil.copyFile(exibDbUnfinished, new File(exibDbPath));
                complete((String) null, callback);
            } else {
                complete(new DocumentReaderException(9, "Error during downloading database, incorrect checksum value"), callback);
            }

            // The temp file and the saved pair are removed whether or not the hash matched, so the
            // next start downloads from scratch.
            exibDbUnfinished.delete();
            sharedPreferences
                    .edit()
                    .remove(LAST_URL)
                    .remove(LAST_HASH)
                    .apply();

        } finally {
            if (secondUrlConnection != null) {
                secondUrlConnection.disconnect();
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    DocumentReader.Instance().LOG.d(ex);
                }
            }

            if (input2 != null) {
                try {
                    input2.close();
                } catch (IOException ex) {
                    DocumentReader.Instance().LOG.d(ex);
                }
            }
        }
    }

    /**
     * Adds an initParam object holding the storage and application paths to the description and
     * returns the core's reply. When the text is not a JSON object it logs and returns null.
     * Callers read downloadDbJson, url and hash_sha from the reply.
     */
    private String sendCheckDatabaseToCore(String dbJson) {
        JSONObject obj;

        try {
            obj = new JSONObject(dbJson);
        } catch (Exception e) {
            DocumentReader.Instance().LOG.e(e);
            return null;
        }

        JsonUtil.safePutKeyValue(obj, "initParam", new InitParam(
                this.storagePath,
                this.applicationPath
        ).toJson());

        return coreWrapper.Process(12109, (byte[]) null, obj.toString());
    }

    /**
     * Does nothing without a callback, and skips the call when the byte count equals the last one
     * sent.
     */
    void publishProgressInByte(int progress, int totalFileSize, DbDownloaderCallback callback) {
        if (callback == null)
            return;

        PrepareProgress progressByte = new PrepareProgress(progress, totalFileSize);

        if (currentProgressByte != null && currentProgressByte.getProgress() == progressByte.getProgress())
            return;

        currentProgressByte = progressByte;

        callback.onProgressChanged(progressByte);
    }

    void complete(DocumentReaderException error, DbDownloaderCallback callback) {
        complete(false, null, error, callback);
    }

    void complete(String message, DbDownloaderCallback callback) {
        complete(true, message, null, callback);
    }

    /**
     * Every outcome passes through here. The error overload sends result false and the message
     * overload sends true, and the log line is written even when there is no callback.
     */
    void complete(boolean result, String message, DocumentReaderException error, DbDownloaderCallback callback) {
        DocumentReader.Instance().LOG.d("DbDownloadComplete: " + result + " " + message);

        if (callback == null) return;

        callback.onCompleted(result, message, error);
    }

    /**
     * Both methods are called on the download worker thread, not on the thread that called start.
     */
    public interface DbDownloaderCallback {
        void onProgressChanged(PrepareProgress progress);

        void onCompleted(boolean result, String message, DocumentReaderException error);
    }

    /**
     * coreWrapper is supplied to build rather than set. Paths left unset stay null, and checkOnly
     * defaults to false.
     */
    public static class Builder {
        private CoreWrapper coreWrapper;
        private String applicationPath;
        private String storagePath;
        private boolean checkOnly;

        public Builder setApplicationPath(String applicationPath) {
            this.applicationPath = applicationPath;
            return this;
        }

        public Builder setStoragePath(String storagePath) {
            this.storagePath = storagePath;
            return this;
        }

        public Builder setCheckOnly(boolean checkOnly) {
            this.checkOnly = checkOnly;
            return this;
        }

        public DbDownloadManager build(CoreWrapper coreWrapper) {
            return new DbDownloadManager(coreWrapper, applicationPath, storagePath, checkOnly);
        }
    }
}
