/*
 * Assembles the JSON body for a license request from a LicenseConfig. The license bytes come
 * either from a BLEWrapper, read synchronously through get7310License, or from bytes held in the
 * config. They are encoded in Base64 alongside the user ID, API version, device brand and model,
 * and an optional update flag.
 */
package com.ralnevio.common.utils;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.ralnevio.common.ble.Adb;
import com.ralnevio.common.ble.BLEWrapper;
import com.ralnevio.common.ble.BleWrapperCallback;
import com.ralnevio.common.config.LicenseConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseUtil {

    /**
     * The wrapper takes precedence over stored bytes, and when it is present torchId is also added
     * from its hardware ID passed through Adb.fdzk. A JSON failure is logged and the keys after it
     * stay unset.
     */
    public static JSONObject getLicenseJson(Context context, LicenseConfig licenseConfig) {
        String userId = UserIdUtil.getUserId(context);

        JSONObject data = new JSONObject();

        try {
            byte[] license = null;

            if (licenseConfig.getBleWrapper() != null) {
                license = get7310License(licenseConfig.getBleWrapper());

                data.put("torchId", Adb.fdzk(licenseConfig.getBleWrapper().getHardwareId()));
            } else if (licenseConfig.getLicense() != null) {
                license = licenseConfig.getLicense();
            }

            if (license != null) {
                // NO_WRAP keeps the Base64 text on one line with no newline characters.
                data.put("license", Base64.encodeToString(license, Base64.NO_WRAP));
            }

            Boolean isLicenseUpdate = licenseConfig.isLicenseUpdate();
            // licenseUpdate is written only when the config supplies a value; null means the key
            // is absent.
            if (isLicenseUpdate != null) {
                data.put("licenseUpdate", isLicenseUpdate);
            }
            data.put("userId", userId);
            data.put("apiVersion", licenseConfig.getApiVersion());
            data.put("deviceModel", Build.BRAND + " " + Build.MODEL);
        } catch (JSONException je) {
            RegCommonLog.E(je);
        }

        return data;
    }

    /**
     * Turns the asynchronous BLE read into a blocking call. The callback stores the bytes in a
     * one-slot array, which the anonymous class can write because the array reference is final,
     * then releases the latch. The caller waits at most 10 seconds, and an interrupt is only
     * logged.
     */
    private static byte[] get7310License(BLEWrapper bleWrapper) {
        final byte[][] license = new byte[1][1];
        final CountDownLatch latch = new CountDownLatch(1);

        bleWrapper.readLicense();
        bleWrapper.addCallback(new BleWrapperCallback() {
            @Override
            public void onGotLicense(boolean success, String error, byte[] lic) {
                // Removing itself first makes the callback handle a single answer and stop being
                // registered on the wrapper.
                bleWrapper.removeCallback(this);
                license[0] = lic;
                latch.countDown();
            }
        });

        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            RegCommonLog.E(e);
        }
        return license[0];
    }

}
