/*
 * Encrypts and decrypts strings with one AES-128 key. The constructor generates that key and
 * stores it Base64-encoded, or rebuilds it from the stored copy. encrypt uses AES/CBC with PKCS5
 * padding and an IV chosen by the provider, and puts the 16-byte IV before the cipher text ahead
 * of Base64. decrypt splits the same layout back. Every instance built on the same context shares
 * the stored key, so a value written by one decrypts with another.
 */
package encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short strings. The key is made on first use and kept in the app's private
 * SharedPreferences; each result is Base64 of a fresh IV followed by the cipher text.
 */
public class Encryption {

	public static class EncryptionInitException extends Exception {
		public EncryptionInitException(Throwable cause) {
			super(cause);
		}
	}

	private static final String PREFS_NAME = "encryption";
	private static final String PREFS_AES_KEY = "AES_KEY";
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	/**
	 * The AES block size; both encrypt and decrypt assume the IV is exactly this long.
	 */
	private static final int IV_LENGTH = 16;

	private final SecretKey key;

	public Encryption(Context context) throws EncryptionInitException {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String kept = prefs.getString(PREFS_AES_KEY, null);
		try {
			// First use: nothing is stored yet, so a key is made and saved for later instances.
			if (kept == null) {
				KeyGenerator generator = KeyGenerator.getInstance("AES");
				generator.init(128);
				key = generator.generateKey();
				prefs.edit().putString(PREFS_AES_KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
			} else {
				// A stored key that is not valid Base64 throws IllegalArgumentException, which is
				// caught below and rethrown as EncryptionInitException.
				key = new SecretKeySpec(Base64.decode(kept, Base64.NO_WRAP), "AES");
			}
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new EncryptionInitException(e);
		}
	}

	public String encrypt(String plain) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// No IV is passed, so the cipher makes a random one, read back below with getIV.
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
		// Example: a 5-byte string pads to one 16-byte block, so out is 16 + 16 = 32 bytes.
		byte[] out = new byte[IV_LENGTH + encrypted.length];
		System.arraycopy(cipher.getIV(), 0, out, 0, IV_LENGTH);
		System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public String decrypt(String encrypted) throws GeneralSecurityException {
		byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
		// With the wrong key, doFinal usually fails the padding check with a
		// GeneralSecurityException, which Login treats as no kept value.
		return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
	}
}
