// Stand-in for the Akamai BMP SDK's string de-obfuscator that app.security's classes call (not in the
// tree, not served). The tree's callers pass only blanked strings; this stand-in decodes nothing and
// returns its argument as given.
package app.security;

final class StringDecoder {

    private StringDecoder() {
    }

    static String decode(String value) {
        return value;
    }
}
