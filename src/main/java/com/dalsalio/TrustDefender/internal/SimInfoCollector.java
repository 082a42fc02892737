/*
 * Gathers details of the device's SIM subscriptions into a flat map with string keys. Active
 * subscriptions are read first and keyed by slot index. Each is recorded in simList as its ICCID
 * and number joined together. A reflective call then lists all subscriptions, and any entry
 * missing from simList is added under a running counter. Below API level 22, or without telephony,
 * the map comes back empty.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

class SimInfoCollector {
    private static final String logTag = LogTags.tagFor(SimInfoCollector.class);

    @Nonnull
    static HashMap collectSimInfo(final Context context, final boolean doMask) {
        final HashMap result = new HashMap();
        // SubscriptionManager needs API level 22
        if (SystemInfo.Build.Version.sdkInt >= 22 && SystemInfo.Telephony.isAvailable()) {
            final List<String> simList = new ArrayList<>();
            SubscriptionManager subsManager = SubscriptionManager.from(context);
            if(subsManager!=null){
                try {
                    final List<SubscriptionInfo> activeSubscriptionInfoList = subsManager.getActiveSubscriptionInfoList();
                    if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                        for (SubscriptionInfo subInfo : activeSubscriptionInfoList) {
                            // The slot index becomes the key suffix, so the carrier in slot 1 is
                            // stored under cna1.
                            int slotIndex = subInfo.getSimSlotIndex();
                            ValueUtils.putValue(subInfo.getCarrierName().toString(), doMask, "cna"+slotIndex, result);
                            ValueUtils.putValue(subInfo.getDisplayName().toString(), doMask, "dna"+slotIndex, result);
                            ValueUtils.putValue(String.valueOf(subInfo.getIccId()), doMask, "ssa"+slotIndex, result);
                            ValueUtils.putValue(subInfo.getNumber(), doMask, "na"+slotIndex, result);
                            ValueUtils.putValue(subInfo.getCountryIso(), doMask, "ca"+slotIndex, result);
                            // A getDataRoaming value of 0 maps to disabled, and any other value
                            // maps to enabled.
                            result.put("ra"+slotIndex, subInfo.getDataRoaming() == 0 ? "disabled" : "enabled");
                            // String concatenation turns a null ICCID or number into the text
                            // null, so the joined key can still be compared below.
                            simList.add(subInfo.getIccId() + subInfo.getNumber());
                        }
                    }
                    int counter = 0;
                    // inactive subscriptions are only reachable through reflection
                    Method method = ReflectionUtils.getMethod(SubscriptionManager.class, "getAllSubscriptionInfoList");
                    if (method != null) {
                        final Object obj = ReflectionUtils.invoke(subsManager, method);
                        if (obj != null && obj instanceof List) {
                            final List<SubscriptionInfo> allSubscriptionInfo = (List<SubscriptionInfo>)obj;
                            // The full list is only scanned when it is longer than the active one,
                            // for example 1 active and 2 in total. When the sizes are equal,
                            // nothing is added.
                            if (activeSubscriptionInfoList == null || activeSubscriptionInfoList.size() < allSubscriptionInfo.size()) {
                                for (SubscriptionInfo subInfo : allSubscriptionInfo) {
                                    // For example, if slot 0 is active, the second subscription
                                    // misses simList and is stored as cno0, dno0 and so on, and
                                    // counter moves to 1.
                                    if (!simList.contains(subInfo.getIccId() + subInfo.getNumber())) {
                                        ValueUtils.putValue(subInfo.getCarrierName().toString(), doMask, "cno"+counter, result);
                                        ValueUtils.putValue(subInfo.getDisplayName().toString(), doMask, "dno"+counter, result);
                                        ValueUtils.putValue(String.valueOf(subInfo.getIccId()), doMask, "sso"+counter, result);
                                        ValueUtils.putValue(subInfo.getNumber(), doMask, "no"+counter, result);
                                        ValueUtils.putValue(subInfo.getCountryIso(), doMask, "co"+counter, result);
                                        result.put("ro"+counter, subInfo.getDataRoaming() == 0 ? "disabled" : "enabled");
                                        counter++;
                                    }
                                }
                            }
                        }
                    }
                }catch (SecurityException s){
                    // no permission to read subscriptions
                } catch (Exception e) {
                    // Any other failure is logged, and the map keeps what was gathered before it.
                    LogTags.log(logTag, e.toString());
                }
            }
        }
        return result;
    }
}
