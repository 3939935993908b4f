package unnamed;

import android.content.Context;

import com.melvara.vehicle.ownerinfo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

/**
 * Copies a bundled, encrypted database from the assets into the app's database folder and has it
 * decrypted there to {@code rdata}.
 */
public class DatabaseCopier {
    private final Context context;
    private final String name;

    public DatabaseCopier(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Copies the asset to the database path of the same name, then decrypts it. */
    public void copyDatabase() {
        File target = context.getDatabasePath(name);
        target.getParentFile().mkdirs();
        try {
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            DatabaseDecryptor.decryptDatabase(context, context.getString(R.string.database_key));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Cannot copy the database " + name, e);
        }
    }
}
