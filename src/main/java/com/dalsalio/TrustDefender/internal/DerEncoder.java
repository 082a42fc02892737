/*
 * Builds DER encodings from plain Java values for signature structures, and holds ready-made OID
 * encodings that callers can nest inside those values. toDerBytes and encodeContextZero each call
 * encodeValue twice. The first call, with a null destination, only totals the size, and the second
 * writes into an array of exactly that size. encodeValue chooses by type among encodeSequence,
 * encodeSet and writeTagged, and the sequence and set encoders call back into it for nested lists
 * and sets. encodeLength serves both calls: it returns how many bytes a length takes and writes
 * them only when given an array. Byte arrays count as finished encodings and are copied unchanged,
 * so the output of encodeBitString, encodeOctetString and the OID constants can be nested.
 */
package com.dalsalio.TrustDefender.internal;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Simple DER encoder for generating signatures.
 *
 * The following is supported: integers, big integers,
 * pre-encoded byte arrays, null (serialized as NULL),
 * UTF-8 strings
 * and lists/sets of the above
 *
 * This class is NOT general purpose
 */
/*package*/final class DerEncoder {
    /*package*/static final byte[] ecdsaSha256Oid = {
            0x06, 0x08,
            0x2A, (byte) 0x86, 0x48, (byte) 0xCE, 0x3D, 0x04, 0x03, 0x02
    };

    /*package*/static final byte[] rsaSha256Oid = {
            0x06, 0x09,  //9
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B
    };

    /*package*/static final byte[] commonNameOid = {
            0x06, 0x03,  //3
            0x55, 0x04, 0x03
    };

    /*package*/static final byte[] messageDigestOid = {
            0x06, 0x09,  //9
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x04
    };

    /*package*/static final byte[] pkcs9Attr25Oid = {
            0x06, 0x0A, //10
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x19, 0x03
    };

    /*package*/static final byte[] contentTypeOid = {
            0x06, 0x09, //9
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x03
    };

    /*package*/static final byte[] pkcs9Attr21Oid = {
            0x06, 0x09, //9
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x15
    };

    /*package*/static final byte[] dataContentOid = {
            0x06, 0x09,  //9
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x01
    };

    /*package*/static final byte[] signedDataOid = {
            0x06, 0x09,  //9
            0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x02
    };

    /*package*/static final byte[] sha256Oid = {
            0x06, 0x09,  // 9
            0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01
    };

    // Returns number of bytes to encode the length, if bytes are passed in, inserts length at passed in pos
    private static int encodeLength(int iLen, @Nullable byte[] bytes, int iPos) {
        // Lengths of 0x80 and above need the long form, a single 0x80 byte would mean indefinite length
        if (iLen >= 0x80) {
            int iNumBytes = 0;
            // Counts the bytes in the big-endian form of iLen by shifting a byte at a time until
            // nothing is left; for 300 (0x12C) the loop stops at 2.
            while ((iLen >> 8 * iNumBytes) != 0)
                iNumBytes++;

            if (bytes != null) {
                // The first byte is 0x80 plus the byte count, followed by the length from its most
                // significant byte down; 300 becomes 0x82 0x01 0x2C and the method returns 3.
                bytes[iPos++] = (byte) (iNumBytes | 0x80);
                for (int i = iNumBytes - 1; i >= 0; i--) {
                    bytes[iPos++] = (byte) ((iLen >> (8 * i)) & 0xFF);
                }
            }
            return iNumBytes + 1;
        }

        // The short form is the length itself in one byte, so 0x7F stays 0x7F; each writing caller
        // here passes an index of 1 or more.
        if (bytes != null && iPos > 0) {
            bytes[iPos] = (byte) iLen;
        }
        return 1;
    }

    @Nullable
    /*package*/
    static byte[] encodeBitString(@Nullable byte[] value) {
        if (value == null) {
            return null;
        }

        // The content is one leading byte counting unused bits in the last byte, followed by the
        // data; a 3-byte value gives 03 04 00 v0 v1 v2.
        final int valueLength = value.length + 1;
        final int length = 1 + encodeLength(valueLength, null, -1) + valueLength;
        final byte[] bytes = new byte[length];
        bytes[0] = 3; // Bit string
        // pos is the number of length bytes, and because they start at index 1, pos + 1 is the
        // first content index in both short and long form.
        int pos = encodeLength(valueLength, bytes, 1);
        bytes[pos + 1] = 0; // Byte aligned, no padding
        System.arraycopy(value, 0, bytes, pos + 2, value.length);
        return bytes;
    }

    @Nullable
    /*package*/
    static byte[] encodeOctetString(@Nullable byte[] value) {
        if (value == null) {
            return null;
        }

        // Same layout as the bit string but without the unused-bits byte, so 2 bytes of input give
        // 04 02 b0 b1.
        final int valueLength = value.length;
        final int length = 1 + encodeLength(valueLength, null, -1) + valueLength;
        final byte[] bytes = new byte[length];
        bytes[0] = 4; // Octet string
        int pos = encodeLength(valueLength, bytes, 1);
        System.arraycopy(value, 0, bytes, pos + 1, value.length);
        return bytes;
    }

    private static int writeTagged(int tag, @Nullable byte[] value, byte[] dest, int destpos) {
        // The full tag, length and content size is returned even when nothing is written, which
        // lets the sizing pass use it; dest is written only when non-null and at least as long as
        // the encoding.
        final int length = 1 + encodeLength(value.length, null, -1) + value.length;
        if (dest != null && dest.length >= length) {
            dest[destpos++] = (byte) tag;
            int pos = encodeLength(value.length, dest, destpos);
            // pos counts the length bytes, so the content starts right after them.
            System.arraycopy(value, 0, dest, destpos + pos, value.length);
        }
        return length;
    }

    private static int encodeSequence(List list, @Nullable byte[] dest, int destpos) {

        // The tag goes in first and one byte is reserved for the length, because the content
        // length is known only after the items have been written in place behind it.
        if (dest != null) {
            dest[destpos++] = 0x30;
            destpos++;
        }

        int len = 0;
        for (Object item : list) {
            // Each item is encoded straight into dest after the reserved byte; in the sizing pass
            // dest is null and only the lengths add up.
            final int lenItem = encodeValue(item, dest, destpos);
            len += lenItem;
            if (dest != null) {
                destpos += lenItem;
            }
        }

        final int lenLen = encodeLength(len, null, -1);
        final int requiredDest = 1 + lenLen + len;

        if (dest != null) {
            if (lenLen > 1) {  // Realign data if the length needs more than 1 byte encoding
                // Shifts the content right by the extra length bytes; with 200 content bytes the
                // length needs 2 bytes (0x81 0xC8), so the items move one place.
                System.arraycopy(dest, destpos - len, dest, (destpos - len) + (lenLen - 1), len);
            }
            // destpos still points past the content as it was before the shift, so destpos - (len
            // + 1) is the reserved byte just after the tag.
            encodeLength(len, dest, destpos - (len + 1));
        }

        return requiredDest;
    }

    private static int encodeSet(Set set, @Nullable byte[] dest, int destpos) {
        // Sizing pass: a set's size does not depend on the order of its items, so they are only
        // measured.
        if( dest == null ) {
            int len = 0;
            for (Object item : set) {
                len += encodeValue(item, null, -1);
            }
            final int lenLen = encodeLength(len, null, -1);
            return lenLen + 1 + len;
        }

        // Items are encoded into separate arrays instead of into dest, so they can be reordered
        // before they are copied.
        final List<byte[]> items = new ArrayList<byte[]>(set.size());
        int len = 0;
        for (Object item : set) {
            final byte[] itemBytes = toDerBytes(item);
            items.add(itemBytes);
            len += itemBytes.length;
        }

        final int lenLen = encodeLength(len, null, -1);
        final int requiredDest = 1 + lenLen + len;

        // When dest is shorter than the whole encoding, nothing is written and only the size is
        // returned.
        if( dest.length < requiredDest ) {
            return requiredDest;
        }

        // Sort the sequence as per the DER rules
        Collections.sort(items, new Comparator<byte[]>() {
            @Override
            public final int compare(byte[] bytes1, byte[] bytes2) {
                int min;
                int closeness;
                // closeness settles ties when the shared prefix matches; for 01 02 against 01 02
                // 00 the loop finds no difference and -1 is returned.
                if (bytes1.length > bytes2.length) {
                    min = bytes2.length;
                    closeness = 1;
                } else if (bytes1.length < bytes2.length) {
                    min = bytes1.length;
                    closeness = -1;
                } else {
                    min = bytes1.length;
                    closeness = 0;
                }

                // Bytes are compared as unsigned values. If one encoding is a prefix of the
                // other, the shorter sorts first.
                for (int i = 0; i < min; i++) {
                    // Masking makes 0x80 compare as 128, so it sorts after 0x7F, which as a signed
                    // byte it would not.
                    if( (bytes1[i] & 0xFF) < (bytes2[i] & 0xFF)  ) {
                        return -1;
                    } else if( (bytes1[i] & 0xFF) > (bytes2[i] & 0xFF) ) {
                        return 1;
                    }
                }
                return closeness;
            }
        });

        // 0x31 is the SET tag; the length is written at the next index, and destpos skips its
        // lenLen bytes before the sorted items are copied.
        dest[destpos++] = 0x31;
        encodeLength(len, dest, destpos);
        destpos += lenLen;

        for (byte[] itemBytes : items) {
            System.arraycopy(itemBytes, 0, dest, destpos, itemBytes.length);
            destpos += itemBytes.length;
        }

        return requiredDest;
    }

    private static int encodeValue(@Nullable Object value, @Nullable byte[] dest, int destpos) {

        // null items are encoded as ASN.1 NULL (0x05 0x00)
        if (value == null) {
            if (dest != null) {
                dest[destpos++] = 5;
                dest[destpos] = 0;
            }
            return 2;
        }

        // Lists become sequences and sets become sets, each recursing into encodeValue for their
        // elements.
        if (value instanceof List) {
            return encodeSequence((List) value, dest, destpos);
        }

        if (value instanceof Set) {
            return encodeSet((Set) value, dest, destpos);
        }

        if (value instanceof String) {
            // Strings are tagged 0x0C with their UTF-8 bytes, so "é" gives 0C 02 C3 A9.
            return writeTagged(0x0C, String.valueOf(value).getBytes(Charset.forName("UTF8")), dest, destpos);
        }

        if (value instanceof Integer) {
            // toByteArray gives the shortest two's-complement form, so 128 encodes as 02 02 00 80
            // and -1 as 02 01 FF.
            return writeTagged(0x02, BigInteger.valueOf((Integer) value).toByteArray(), dest, destpos);
        }

        if (value instanceof BigInteger) {
            return writeTagged(0x02, ((BigInteger) value).toByteArray(), dest, destpos);
        }

        if (value instanceof byte[]) {
            // A byte array must already be a complete encoding with its tag and length, because it
            // is copied without either being added.
            byte[] bytes = (byte[]) value;
            if (dest != null) {
                System.arraycopy(bytes, 0, dest, destpos, bytes.length);
            }
            return bytes.length;
        }
        // Any other type writes nothing and adds zero bytes to the enclosing length.
        return 0;
    }

    /**
     * Encode an object into a Der bytestring
     *
     * @param objectToEncode The object to encode
     * @return A Der byte string
     */
    @SuppressWarnings({"WeakerAccess"})
    @Nonnull/*package*/
    static byte[] toDerBytes(@Nullable Object objectToEncode) {
        // A byte array is already an encoding, so a copy is returned and changes to the result do
        // not reach the input.
        if (objectToEncode != null && objectToEncode instanceof byte[]) {
            return ((byte[]) objectToEncode).clone();
        }
        // The first call only measures and the second writes into an array of exactly that size.
        final int len = encodeValue(objectToEncode, null, -1);
        final byte[] bytes = new byte[len];
        encodeValue(objectToEncode, bytes, 0);
        return bytes;
    }

    /**
     * Encode the object as a context/0 object
     * 
     * @param value The value to encode in der format
     * @return Der encoded value with its first tag replaced by context 0
     */
    @Nonnull/*package*/
    static byte[] encodeContextZero(@SuppressWarnings("SameParameterValue") @Nullable Object value) {
        final int len = encodeValue(value, null, -1);
        final byte[] bytes = new byte[len];
        encodeValue(value, bytes, 0);
        // Only the first tag byte is replaced, with 0xA0, the constructed context-specific tag 0;
        // length and content stay, so 30 03 02 01 05 becomes A0 03 02 01 05.
        bytes[0] = (byte) 0xA0;
        return bytes;
    }
}
