/*
 * Collects the device's non-loopback IPv4 and IPv6 addresses and per-interface hardware strings
 * into sorted maps at construction, then flattens each map through Utils.joinMap into
 * ipv4Addresses, ipv6Addresses and macToInterface. Interface data comes from InterfaceProvider
 * when it returns a non-empty array, and otherwise from java.net.NetworkInterface enumeration. The
 * fields deviceId, interfaceName, macAddress and ipAddress start null and are filled by populate,
 * which never overwrites a set value; equals compares those four.
 */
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
        // Keys are addresses or hardware strings and values are interface names; TreeMap keeps
        // keys sorted, so the joined strings do not depend on enumeration order, and a repeated
        // key keeps the last interface name put.
        TreeMap ipv4ToInterface = new TreeMap();
        TreeMap ipv6ToInterface = new TreeMap();
        TreeMap hardwareToInterface = new TreeMap();
        InterfaceInfo[] interfaces = InterfaceProvider.getInstance().getInterfaces();
        // A null or empty provider result falls back to platform enumeration; a non-empty one is
        // used on its own.
        if (interfaces == null || interfaces.length <= 0) {
            // If enumeration throws SocketException, whatever was already put into the maps is
            // still joined below.
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    while (networkInterfaces.hasMoreElements()) {
                        NetworkInterface nextElement = networkInterfaces.nextElement();
                        String name = nextElement.getName();
                        // Interfaces with no hardware address add no hardware entry but can still
                        // add IP addresses.
                        if (nextElement.getHardwareAddress() != null) {
                            String hardwareAddress = Utils.formatHardwareAddress(nextElement.getHardwareAddress());
                            if (Utils.isValidHardwareAddress(hardwareAddress)) {
                                hardwareToInterface.put(hardwareAddress, name);
                            }
                        }
                        // Interfaces whose name starts with "dummy" still record their hardware
                        // address above, but their IP addresses are skipped.
                        if (!name.startsWith("dummy")) {
                            Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                addAddress(inetAddresses.nextElement(), name, ipv4ToInterface, ipv6ToInterface);
                            }
                        }
                    }
                }
            } catch (SocketException unused) {
            }
        } else {
            for (InterfaceInfo interfaceInfo : interfaces) {
                // In this branch the hardware map is keyed by the provider's displayName, and
                // entries without text in displayName are left out.
                if (Utils.hasText(interfaceInfo.displayName)) {
                    hardwareToInterface.put(interfaceInfo.displayName, interfaceInfo.name);
                }
                if (!interfaceInfo.name.startsWith("dummy")) {
                    for (InetAddress inetAddress : interfaceInfo.addresses) {
                        addAddress(inetAddress, interfaceInfo.name, ipv4ToInterface, ipv6ToInterface);
                    }
                }
            }
        }
        // Runs after either branch, so each string field is set from the maps even when nothing
        // was collected.
        this.ipv4Addresses = Utils.joinMap(ipv4ToInterface);
        this.ipv6Addresses = Utils.joinMap(ipv6ToInterface);
        this.macToInterface = Utils.joinMap(hardwareToInterface);
    }

    /**
     * Sorts one address into the IPv4 or IPv6 map under its host-address text; loopback addresses
     * and any other InetAddress subtype are ignored.
     */
    private static void addAddress(InetAddress inetAddress, String interfaceName, TreeMap<String, String> ipv4ToInterface, TreeMap<String, String> ipv6ToInterface) {
        if (inetAddress.isLoopbackAddress()) {
            return;
        }
        if (inetAddress instanceof Inet4Address) {
            ipv4ToInterface.put(inetAddress.getHostAddress(), interfaceName);
        } else if (inetAddress instanceof Inet6Address) {
            String hostAddress = inetAddress.getHostAddress();
            // drop the IPv6 scope suffix ("%iface")
            int indexOf = hostAddress.indexOf("%");
            // Example: "fe80::1%wlan0" has '%' at index 7 and is stored as "fe80::1"; text without
            // '%' gives -1 and is kept whole.
            if (indexOf > 0) {
                hostAddress = hostAddress.substring(0, indexOf);
            }
            ipv6ToInterface.put(hostAddress, interfaceName);
        }
    }

    /**
     * Fills deviceId, interfaceName, macAddress and ipAddress from values[0..3] only while each is
     * still null, then reports whether all four are set. A null or shorter array changes nothing,
     * but the check still runs. Example: {"d", null, "m", "i"} returns false; a later {"x",
     * "eth0", "n", "j"} sets only interfaceName, keeps deviceId "d", and returns true.
     */
    final boolean populate(@Nullable String[] values) {
        if (values != null && values.length >= 4) {
            String deviceId = values[0];
            if (this.deviceId == null && deviceId != null) {
                this.deviceId = deviceId;
            }
            String interfaceName = values[1];
            if (this.interfaceName == null && interfaceName != null) {
                this.interfaceName = interfaceName;
            }
            String macAddress = values[2];
            if (this.macAddress == null && macAddress != null) {
                this.macAddress = macAddress;
            }
            String ipAddress = values[3];
            if (this.ipAddress == null && ipAddress != null) {
                this.ipAddress = ipAddress;
            }
        }
        return (this.deviceId == null || this.interfaceName == null || this.macAddress == null || this.ipAddress == null) ? false : true;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof NetworkIdentity)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        NetworkIdentity other = (NetworkIdentity) obj;
        // Each of the four fields matches when both sides are null or both hold equal strings; the
        // joined address strings and label are not compared. A deviceId mismatch returns at once,
        // while the other mismatches only clear equal.
        boolean equal = (this.interfaceName == null || this.interfaceName.equals(other.interfaceName)) && (this.interfaceName != null || other.interfaceName == null);
        if ((this.macAddress != null && !this.macAddress.equals(other.macAddress)) || (this.macAddress == null && other.macAddress != null)) {
            equal = false;
        }
        if ((this.ipAddress != null && !this.ipAddress.equals(other.ipAddress)) || (this.ipAddress == null && other.ipAddress != null)) {
            equal = false;
        }
        if ((this.deviceId != null && !this.deviceId.equals(other.deviceId)) || (this.deviceId == null && other.deviceId != null)) {
            return false;
        }
        return equal;
    }

    /**
     * Per-interface record from InterfaceProvider: name feeds map values and the "dummy" test,
     * displayName becomes a hardware-map key, and addresses go through addAddress.
     */
    static class InterfaceInfo {
        @Nonnull
        final InetAddress[] addresses;
        @Nullable
        final String displayName;
        @Nonnull
        final String name;

        public InterfaceInfo(@Nonnull String name, @Nullable String displayName, @Nonnull InetAddress[] addresses) {
            this.name = name;
            this.displayName = displayName;
            this.addresses = addresses;
        }
    }

    enum InterfaceType {
        BLUETOOTH("bluetooth tethering"),
        CELLULAR("cellular"),
        MOBILE("mobile"),
        WIFI("wifi"),
        ETHERNET("ethernet");
        
        /**
         * Readable text for each interface kind, set once by the constructor.
         */
        final String label;

        private InterfaceType(String label) {
            this.label = label;
        }
    }
}
