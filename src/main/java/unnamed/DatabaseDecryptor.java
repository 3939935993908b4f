/*
 * Decrypts the database file named data with AES and writes the plaintext to a sibling database
 * file named rdata. Both streams are opened before the try, and the finally block closes them
 * whatever happens.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DatabaseDecryptor {
	public static void decryptDatabase(Context context, String password) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException{
		
		FileInputStream inputStream = new FileInputStream(context.getDatabasePath("data"));
		FileOutputStream outputStream = new FileOutputStream(context.getDatabasePath("rdata"));
		try {
			// The password's default-charset bytes are used directly as the key. Their length must
			// be a valid AES key size, such as 16, 24 or 32 bytes, or init throws
			// InvalidKeyException.
			SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes(), "AES");

			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

			CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);

			int count;
			byte[] bytes = new byte[8];
			// Copies through an 8-byte buffer until the cipher stream reports end of input with
			// -1.
			while((count = cipherInputStream.read(bytes))!=-1){
				outputStream.write(bytes, 0, count);
			}

			outputStream.flush();
			outputStream.close();
			cipherInputStream.close();
		} finally {
			outputStream.close();
			inputStream.close();
		}
	}
}
