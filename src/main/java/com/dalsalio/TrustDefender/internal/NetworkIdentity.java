package com.dalsalio.TrustDefender.internal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class NetworkIdentity {
    private static final String logTag = LogTag.of(NetworkIdentity.class);
    @Nullable
    String interfaceName = null;
    @Nullable
    String deviceId = null;
    @Nullable
    String ipAddress = null;
    @Nullable
    String macAddress = null;
    @Nullable
    String ipv4Addresses = null;
    @Nullable
    String ipv6Addresses = null;
    @Nullable
    String macToInterface = null;
    @Nullable
    String label = null;

    NetworkIdentity() {
        // Keys are addresses (or hardware names), so each joined list comes out sorted and a
        // repeated key keeps only the last interface seen.
        TreeMap treeMap = new TreeMap();
        TreeMap treeMap2 = new TreeMap();
        TreeMap treeMap3 = new TreeMap();
        InterfaceInfo[] interfaces = InterfaceProvider.getInstance().getInterfaces();
        // The platform enumeration is used only when the provider returns null or an empty array.
        if (interfaces == null || interfaces.length <= 0) {
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    while (networkInterfaces.hasMoreElements()) {
                        NetworkInterface nextElement = networkInterfaces.nextElement();
                        String name = nextElement.getName();
                        if (nextElement.getHardwareAddress() != null) {
                            String hardwareAddress = Utils.formatHardwareAddress(nextElement.getHardwareAddress());
                            if (Utils.isValidHardwareAddress(hardwareAddress)) {
                                // Hardware addresses are recorded even for "dummy" interfaces;
                                // only their IP addresses are skipped below.
                                treeMap3.put(hardwareAddress, name);
                            }
                        }
                        if (!name.startsWith("dummy")) {
                            Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                addAddress(inetAddresses.nextElement(), name, treeMap, treeMap2);
                            }
                        }
                    }
                }
            } catch (SocketException unused) {
            }
        } else {
            for (InterfaceInfo interfaceInfo : interfaces) {
                if (Utils.hasText(interfaceInfo.displayName)) {
                    // This branch keys by display name, whereas the fallback keys by formatted
                    // hardware address.
                    treeMap3.put(interfaceInfo.displayName, interfaceInfo.name);
                }
                if (!interfaceInfo.name.startsWith("dummy")) {
                    for (InetAddress inetAddress : interfaceInfo.addresses) {
                        addAddress(inetAddress, interfaceInfo.name, treeMap, treeMap2);
                    }
                }
            }
        }
        this.ipv4Addresses = Utils.joinMap(treeMap);
        this.ipv6Addresses = Utils.joinMap(treeMap2);
        this.macToInterface = Utils.joinMap(treeMap3);
    }

    /**
     * Loopback and non-IPv4/IPv6 addresses are dropped, e.g. "fe80::1%wlan0" is stored as
     * "fe80::1".
     */
    private static void addAddress(InetAddress inetAddress, String str, TreeMap<String, String> treeMap, TreeMap<String, String> treeMap2) {
        if (inetAddress.isLoopbackAddress()) {
            return;
        }
        if (inetAddress instanceof Inet4Address) {
            treeMap.put(inetAddress.getHostAddress(), str);
        } else if (inetAddress instanceof Inet6Address) {
            String hostAddress = inetAddress.getHostAddress();
            // drop the IPv6 scope suffix ("%iface")
            int indexOf = hostAddress.indexOf("%");
            // A leading "%" (index 0) is left in place.
            if (indexOf > 0) {
                hostAddress = hostAddress.substring(0, indexOf);
            }
            treeMap2.put(hostAddress, str);
        }
    }

    /**
     * Fills only fields that are still null, so the first non-null value for each wins across
     * calls. Arrays shorter than 4 are ignored. Returns true only once all four fields are set.
     */
    final boolean populate(@Nullable String[] strArr) {
        if (strArr != null && strArr.length >= 4) {
            String str = strArr[0];
            if (this.deviceId == null && str != null) {
                this.deviceId = str;
            }
            String str2 = strArr[1];
            if (this.interfaceName == null && str2 != null) {
                this.interfaceName = str2;
            }
            String str3 = strArr[2];
            if (this.macAddress == null && str3 != null) {
                this.macAddress = str3;
            }
            String str4 = strArr[3];
            if (this.ipAddress == null && str4 != null) {
                this.ipAddress = str4;
            }
        }
        return (this.deviceId == null || this.interfaceName == null || this.macAddress == null || this.ipAddress == null) ? false : true;
    }

    /**
     * Fields equal when both are null or their strings match. The label and the joined address
     * lists are not compared.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof NetworkIdentity)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        NetworkIdentity other = (NetworkIdentity) obj;
        String str = this.interfaceName;
        boolean z = (str == null || str.equals(other.interfaceName)) && (this.interfaceName != null || other.interfaceName == null);
        String str2 = this.macAddress;
        if ((str2 != null && !str2.equals(other.macAddress)) || (this.macAddress == null && other.macAddress != null)) {
            z = false;
        }
        String str3 = this.ipAddress;
        if ((str3 != null && !str3.equals(other.ipAddress)) || (this.ipAddress == null && other.ipAddress != null)) {
            z = false;
        }
        String str4 = this.deviceId;
        // A device ID mismatch decides the result without the other checks.
        if ((str4 != null && !str4.equals(other.deviceId)) || (this.deviceId == null && other.deviceId != null)) {
            return false;
        }
        return z;
    }

    static class InterfaceInfo {
        @Nonnull
        final InetAddress[] addresses;
        @Nullable
        final String displayName;
        @Nonnull
        final String name;

        public InterfaceInfo(@Nonnull String str, @Nullable String str2, @Nonnull InetAddress[] inetAddressArr) {
            this.name = str;
            this.displayName = str2;
            this.addresses = inetAddressArr;
        }
    }

    enum InterfaceType {
        BLUETOOTH("bluetooth tethering"),
        CELLULAR("cellular"),
        MOBILE("mobile"),
        WIFI("wifi"),
        ETHERNET("ethernet");
        
        /**
         * Label text for each interface type.
         */
        final String label;

        private InterfaceType(String str) {
            this.label = str;
        }
    }
}
