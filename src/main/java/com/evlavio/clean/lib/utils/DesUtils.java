/*
 * Decrypts DES/ECB/PKCS5-padded bytes with a key built from a string, returning null and logging
 * the message on any failure.
 */
package com.evlavio.clean.lib.utils;

import com.evlavio.clean.lib.log.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
    public static byte[] decryptDes(String str, byte[] bArr) {
        try {
            // DESKeySpec uses the first 8 bytes of the key text and throws if there are fewer, and
            // getBytes uses the platform default charset.
            SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(str.getBytes()));
            Cipher instance = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, generateSecret);
            return instance.doFinal(bArr);
        } catch (Exception e) {
            Logger.logDebug("EncryptUtil", e.getMessage());
            return null;
        }
    }

    public interface Cipherable {
    }
}
