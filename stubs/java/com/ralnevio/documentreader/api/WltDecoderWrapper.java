// Stand-in for WltDecoderWrapper of the vendor SDK (native WLT photo decoder, absent from the tree); reports not available.
package com.ralnevio.documentreader.api;

class WltDecoderWrapper {
    static String decodeWTLtoImage(String wltInput) {
        return null;
    }
}
