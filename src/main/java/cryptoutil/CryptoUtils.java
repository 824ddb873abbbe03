package cryptoutil;

import android.content.SharedPreferences;
import android.util.Base64;

import com.fendenix.yaohs.app.MyApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values that the security config keeps in preferences and files: AES/CBC with a
 * random IV in front of the cipher text, the whole as Base64. The AES key is the SHA-256 of the
 * key text, random text made once per install and kept in the app's private preferences.
 */
public class CryptoUtils {
    public static synchronized String getKey() {
        SharedPreferences prefs = MyApp.instance.getSharedPreferences("crypto_key", 0);
        String keyText = prefs.getString("key", null);
        if (keyText == null) {
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            keyText = Base64.encodeToString(random, Base64.NO_WRAP);
            prefs.edit().putString("key", keyText).commit();
        }
        return keyText;
    }

    public static String encrypt(String key, String plain) throws Exception {
        if (plain == null) {
            return null;
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String encrypted) throws Exception {
        if (encrypted == null) {
            return null;
        }
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    /** The code's own hidden strings stay hidden: nothing here decodes them. */
    public static byte[] decode(String hidden) {
        throw new UnsupportedOperationException("hidden strings stay hidden");
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
