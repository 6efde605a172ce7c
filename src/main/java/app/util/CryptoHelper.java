/*
 * Lazily creates one shared instance. Its encrypt passes the text and key to CryptLib with a
 * constant third argument and returns the resulting string.
 */
package app.util;

import com.a2a.madfooatcom.utilities.CryptLib;

import kotlin.jvm.internal.Intrinsics;

public final class CryptoHelper {
  public static CryptoHelper instance;

  public static final CryptoHelper getInstance() {
    if (instance == null) {
      instance = new CryptoHelper();
    }
    return instance;
  }

  public String encrypt(String key, String clearText) {
    String str = "";
    String contentEncrypted = str;
    // A null or empty key skips encryption. Any exception, including the one thrown for a null
    // clearText, is printed and swallowed, so those cases return "".
    if (key != null && key.length() != 0) {
      try {
        CryptLib cryptLib = new CryptLib();

        if (clearText != null) {
          contentEncrypted = cryptLib.encrypt(clearText, key, "1234567890123456");
        } else {
          Intrinsics.throwNpe();
          throw null;
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

    return contentEncrypted;
  }
}
