package de.rendavia.mobileshop.ticketkauf.mticket.common;

import de.rendavia.mticket.response.BackendRegistry2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherHelper {

	/**
	 * Decompresses a byte array and return as a string
	 * 
	 * @param param
	 *            a byte array to be decompressed
	 * @return a string representations of the byte array
	 * @throws IOException
	 */
	public static String decompress(byte[] param) throws IOException {
		ByteArrayOutputStream zippedstring = new ByteArrayOutputStream();

		GZIPInputStream bs = null;
		ByteArrayInputStream in = new ByteArrayInputStream(param);

		try {
			byte[] buffer = new byte[32];
			bs = new GZIPInputStream(in, 32);
			for (int i = 0; -1 != (i = bs.read(buffer));) {
				zippedstring.write(buffer, 0, i);
			}
		} finally {
			try {
				if (bs != null) {
					bs.close();
				}
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return zippedstring.toString();
	}

	/**
	 * Creates an {@link Key} which is used for Cipher operations
	 * 
	 * @return the created key for Cipher operations
	 */
	public static Key createAesKey() {

		byte[] b64Password = BackendRegistry2.getActiveBackend().getCipherKey().getBytes();

		byte[] key;
		// Get the 16, 24 or 32 bytes (=128, 192 or 256bit) password keys for
		// each possible AES size.
		if (b64Password.length <= 16) {
			key = Arrays.copyOf(b64Password, 16);
		} else if (b64Password.length <= 24) {
			key = Arrays.copyOf(b64Password, 24);
		} else {
			key = Arrays.copyOf(b64Password, 32);
		}

		SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

		return secretKeySpec;
	}

	/**
	 * Decrypts the byte array using the provided {@link Key}.
	 * 
	 * @param data
	 *            the data to decrypt
	 * @param key
	 *            the key used to decrypt
	 */
	public static byte[] decrypt(byte[] data, Key key) {

		Cipher cipher = null;
		byte[] decrypted = null;

		try {
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
			byte[] iv = new byte[cipher.getBlockSize()];
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
			decrypted = cipher.doFinal(data);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		}

		return decrypted;
	}

}
