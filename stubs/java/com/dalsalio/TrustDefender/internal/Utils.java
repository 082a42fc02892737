package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal Utils (not in the tree): only what the package's own files call. */
import java.util.Map;

final class Utils {
    static String formatHardwareAddress(byte[] address) {
        StringBuilder out = new StringBuilder();
        for (byte b : address) {
            if (out.length() > 0) out.append(":");
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    static boolean isValidHardwareAddress(String address) {
        return address != null && !address.isEmpty() && !address.replace(":", "").matches("0*");
    }

    static boolean hasText(String s) { return s != null && !s.trim().isEmpty(); }

    static String joinMap(Map<?, ?> map) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (out.length() > 0) out.append(",");
            out.append(e.getKey()).append("=").append(e.getValue());
        }
        return out.toString();
    }
}
