package com.ralnevio.documentreader.api;

import com.ralnevio.common.http.RequestResponseData;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Holds, per request hash, the latch a waiting send blocks on and the response entry that
 * callbacks fill in. Registering a latch also creates the empty entry for the same hash.
 */
class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();
    private final Map<String, CountDownLatch> countDownLatches = new ConcurrentHashMap<>();
    private final Map<String, RequestResponseData> responseData = new ConcurrentHashMap<>();

    private SyncManager() {
    }

    static SyncManager getInstance() {
        return INSTANCE;
    }

    void addResponseCountDownLatch(CountDownLatch countDownLatch, String hash) {
        responseData.put(hash, new RequestResponseData());
        countDownLatches.put(hash, countDownLatch);
    }

    CountDownLatch getCountDownLatch(String hash) {
        return countDownLatches.get(hash);
    }

    RequestResponseData getResponseData(String hash) {
        return responseData.get(hash);
    }

    void removeResponseCountDownLatch(String hash) {
        countDownLatches.remove(hash);
    }

    void removeResponseData(String hash) {
        responseData.remove(hash);
    }

    void clearData() {
        countDownLatches.clear();
        responseData.clear();
    }
}
