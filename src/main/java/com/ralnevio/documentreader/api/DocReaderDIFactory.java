/*
 * Builds a new instance of one of the reader's collaborators on each call, keeping construction in
 * one place where it can be swapped. The only value it derives itself is a random session tag
 * added to the prefix given to each BackgroundExecutor.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.documentreader.api.internal.helpers.BackgroundExecutor;
import com.ralnevio.documentreader.api.internal.service.NetworkService;
import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

import java.security.SecureRandom;

class DocReaderDIFactory {

    DocReaderDIFactory() {
    }

    NetworkService newNetworkService(OnlineProcessingConfig processingConfig) {
        return new NetworkService.Builder(processingConfig).build();
    }

    /**
     * The prefix gets a random tag and a trailing dash, so "core-" becomes something like
     * "core-a7k2-m9qx-". Executors built by separate calls therefore carry differing prefixes.
     */
    BackgroundExecutor createBackgroundExecutor(int poolSize, String prefix) {
        return new BackgroundExecutor(poolSize, prefix + nextSessionId() + "-");
    }

    UniversalDataTransceiver createUniversalDataTransceiver() {
        return new UniversalDataTransceiver();
    }

    License createLicense() {
        return new License();
    }

    FrameProcessor createFrameProcessor() {
        return new FrameProcessor();
    }

    InitService createInitService(Context context,
                                  CoreWrapper coreWrapper,
                                  BaseDocReaderConfig config,
                                  InitService.InitRunnableCallback callback) {
        return new InitService(context, coreWrapper, config, callback);
    }

    CoreExecutor createCoreExecutor() {
        return new CoreExecutor();
    }

    /**
     * Returns nine characters: four, a dash, then four more. Each character is drawn uniformly by
     * SecureRandom from the 36 lowercase letters and digits.
     */
    private static String nextSessionId() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(8);
        for (int i = 0; i < 4; i++)
            builder.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        builder.append("-");
        for (int i = 0; i < 4; i++)
            builder.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        return builder.toString();
    }
}
