/*
 * Keeps a process-wide token and three related signal strings in memory, backed by private
 * SharedPreferences. initialize stores the Context and loads the four values on a new thread. put
 * updates memory at once and writes to preferences on another thread, while the getters read only
 * memory. Two further hashes skip the cache and go straight to preferences. Every preference
 * access first checks the Context; when initialize has not run, it logs a warning and either does
 * nothing or returns an empty string.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public class TokenStore {

  private static final String unusedTextA = "";
  private static final String unusedTextB = "";
  public static int unusedCountA = 9573;
  private static final String unusedTextC = "";
  public static int unusedCountB = 4675;
  private static final String unusedTextD = "";
  private static final String unusedTextE = "";
  private static final String unusedTextF = "";
  private static final String unusedTextG = "";
  /**
   * Created eagerly at class load, so getInstance needs no locking.
   */
  private static final TokenStore instance = new TokenStore();
  private Context context=null;
  /**
   * AtomicReference lets the background load and save threads publish values that caller threads
   * see without locking.
   */
  private AtomicReference token = new AtomicReference();
  private AtomicReference serverSignal = new AtomicReference();
  private AtomicReference cprSignalData = new AtomicReference();
  private AtomicReference cprSignal = new AtomicReference();

  /**
   * Synchronized with saveState and the hash methods, so a load never interleaves with a write on
   * the same instance. Keys that are missing load as null.
   */
  private synchronized void loadState() {
    if (context == null) {
      AppLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
      return;
    }
    SharedPreferences prefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    this.token.set(prefs.getString(StringDecoder.decode(""),null));
    this.serverSignal.set(prefs.getString(StringDecoder.decode(""),null));
    this.cprSignalData.set(prefs.getString(StringDecoder.decode(""),null));
    this.cprSignal.set(prefs.getString(StringDecoder.decode(""),null));
  }

  private synchronized void saveState() {
    if (context == null) {
      AppLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
      return;
    }
    SharedPreferences prefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(StringDecoder.decode(""),(String) this.token.get());
    editor.putString(StringDecoder.decode(""),(String) this.serverSignal.get());
    editor.putString(StringDecoder.decode(""),(String) this.cprSignalData.get());
    editor.putString(StringDecoder.decode(""),(String) this.cprSignal.get());
    // commit blocks until the write finishes; put runs this on its own thread so its caller does
    // not wait.
    editor.commit();
  }

  
  public static TokenStore getInstance() {
    return instance;
  }

  
  private void reloadState() {
    AppLogger.i(StringDecoder.decode(""), StringDecoder.decode(""));
    loadState();
  }

  
  /**
   * Unlike the signal getters, this returns null when no token is loaded, which is the state
   * isValid tests.
   */
  public String get() {
    return (String) this.token.get();
  }

  
  public String getCprSignal() {
    return (this.cprSignal.get()!=null)?(String) this.cprSignal.get():"";
  }

  
  public String getCprSignalData() {
    return (this.cprSignalData.get()!=null)?(String) this.cprSignalData.get():"";
  }

  
  public synchronized String getLastSSHash() {
    if (context == null) {
      AppLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
      return "";
    }
    SharedPreferences prefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    // Read straight from preferences on each call rather than cached in a field.
    String val = prefs.getString(StringDecoder.decode(""),null);
    return (val!=null)?val:"";
  }

  public String getPoWResponse() {
    if (context == null) {
      AppLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
      return "";
    }
    SharedPreferences prefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    String val = prefs.getString(StringDecoder.decode(""),null);
    return (val!=null)?val:"";
  }

  
  public String getServerSignal() {
    return (this.serverSignal.get()!=null)?(String) this.serverSignal.get():"";
  }

  
  public final void initialize(Context coreContext) {
    // Set before the thread starts, so loadState sees a Context.
    this.context = coreContext;
    new Thread(new Runnable() {

      @Override
      public void run() {
        reloadState();
      }
    }).start();
  }

  
  /**
   * Stays false until initialize's load finds a stored token or put sets a non-null one.
   */
  public boolean isValid() {
    return null != this.token.get();
  }

  
  public void put(String value1, String value2, String value3, String value4) {
    this.token.set(value1);
    this.serverSignal.set(value2);
    this.cprSignalData.set(value3);
    this.cprSignal.set(value4);
    // The thread reads the fields when it runs, not the values passed in, so if put runs again
    // first, the later values are the ones written.
    new Thread(new Runnable() {

      @Override
      public void run() {
        saveState();
      }
    }).start();
  }

  
  public synchronized void savePoWResponse(String hash) {
    if (context == null) {
      AppLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
      return;
    }
    SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    // Here commit runs on the caller's thread and blocks until the write finishes.
    editor.putString(StringDecoder.decode(""),hash);
    editor.commit();
  }

  
  public synchronized void saveSSHash(String hash) {
    if (context == null) {
      AppLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
      return;
    }
    SharedPreferences prefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(StringDecoder.decode(""), hash);
    editor.commit();
  }
}
