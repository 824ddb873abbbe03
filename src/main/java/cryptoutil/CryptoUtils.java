package cryptoutil;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values that the security config keeps in preferences and files: AES/CBC with a
 * random IV in front of the cipher text, the whole as Base64. The AES key is the SHA-256 of the
 * key text.
 */
public class CryptoUtils {
    private static final String KEY_TEXT = "com.fendenix.yaohs.vkeyid";

    /**
     * The key text that callers pass to encrypt and decrypt.
     */
    public static String getKey() {
        return KEY_TEXT;
    }

    public static String encrypt(String key, String plain) throws Exception {
        if (plain == null) {
            return null;
        }
        byte[] iv = new byte[16];
        // A new random IV on every call, so the same text encrypts differently each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // The IV comes first. decrypt reads it back from bytes 0 to 15.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String encrypted) throws Exception {
        if (encrypted == null) {
            return null;
        }
        // Input must come from encrypt. Fewer than 16 bytes makes the IV spec throw, and a
        // different key normally fails with a padding error.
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
        // Only the first 16 bytes of the 32-byte SHA-256 digest are used, which gives an AES-128
        // key.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
