/*
 * Runs a 16-round Feistel network on a 64-bit block split into two 32-bit halves. encode applies
 * rounds 0 to 15 and logs how long it took, and decode applies the same rounds in reverse order to
 * undo it. The log strings come from an XOR routine over a lazily built key table and are filled
 * in when the class loads.
 */
package app.security;

import android.os.SystemClock;

public class FeistelCipher {

  private static final String unusedTextA = "";
  static String logPrefix;
  static String logSuffix;
  public static int unusedCountA = 3244;
  public static int unusedCountB = 6817;
  public static char[] keyTable;
  static String logTag;
  
  private static final int rounds = 16;

  static {
    // Runs at class load, so logTag, logPrefix and logSuffix are set before encode can log.
    initStrings(false);
  }

  
  public static void initStrings(boolean recursive) {
    if( recursive ) {
      initStrings( false );
    }
    logTag = decryptString( "" );
    logSuffix = decryptString( "" );
    logPrefix = decryptString( "" );
  }

  
  private static long decode(long data, int key) {
    int right = (int) (data & 0xFFFFFFFFL);
    int left = (int) (data >> 32);
    // Walking rounds 15 down to 0 and swapping the halves' roles undoes each encode round: from
    // (R, L ^ F(R)) it recovers left as (L ^ F(R)) ^ F(R) = L.
    for( int i = rounds - 1; i >= 0; i = i - 1 ) {
      int temp = right; 
      right = left;
      left = temp ^ roundFunction(right, key, i);
    }
    // Masking right keeps a negative half, such as -1, from sign-extending over the upper 32 bits.
    return (((long) left) << 32 | right & 0xFFFFFFFFL);
  }

  
  public static long encode(long data, int key) {
    long time = SystemClock.uptimeMillis();
    int right = (int) (data & 0xFFFFFFFFL);
    int left = (int) (data >> 32);
    for( int i = 0; i < rounds; i = i + 1 ) {
      int temp = right; 
      right = left ^ roundFunction(right, key, i);
      left = temp;
    }
    time = SystemClock.uptimeMillis() - time;
    AppLogger.i(logTag, logPrefix + time + logSuffix);
    return (((long) left) << 32 | right & 0xFFFFFFFFL);
   
  }

  // XORs each char with a lazily generated key table
  public static String decryptString(String enc) {
    if(keyTable==null) {
      keyTable = new char[32767];
      int residue = 3;
      for(int i=0; i<keyTable.length; ++i) {
        // The sum is never negative and stays below 63 after the modulo. Starting from residue 3
        // at i 0, it gives 3 + 3 + 111 = 117, so entry 0 is 54.
        residue = (residue + (residue ^ i) + 111) % 63;
        keyTable[i] = (char)residue;
      }
    }
    
    char[] decrypted = new char[enc.length()];
    char[] params = enc.toCharArray();
    for(int i=0; i<enc.length(); ++i) {
      decrypted[i] += (char)((int)(params[i] ^ keyTable[i]));
    }
    return new String(decrypted);
  }
  
  // key rotated left by i bits, XORed into data
  private static int roundFunction(int data, int key, int i) {
    // For i 0 both shifts leave key whole, because Java masks the shift distance to 5 bits, so k
    // is key.
    int kl = (int) (key >>> (32 - i));
    int kr = (int) (key << i);
    int k = kl | kr;
    return data ^ k;
  }

  public static void testCase(long plain, long cipher) {
    encode(plain, 32765);
    decode(cipher, 32765);
  }

  public static void testSuite() {
    testCase(9501809566656L, 6751489845797350245L);
    testCase(696864209423668183L, 873034680218745692L);
  }

}
