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

  public String decrypt(String clearText, String encryptionKey) {
    String str = "";
    String contentEncrypted = str;
    if (clearText != null && clearText.length() != 0) {
      try {
        CryptLib cryptLib = new CryptLib();

        if (encryptionKey != null) {
          contentEncrypted = cryptLib.encrypt(encryptionKey, clearText, "1234567890123456");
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
