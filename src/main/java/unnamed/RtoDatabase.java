package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The decrypted RTO office database. Its cursors hold, in order: code, name, state, address,
 * phone, website ("n/a" where unknown), sorted by state and then name.
 */
public class RtoDatabase {
    private static final String SELECT =
            "SELECT code, name, state, address, phone, website FROM offices";
    private static final String ORDER = " ORDER BY state, name";

    private final SQLiteDatabase database;

    public RtoDatabase(Context context, String name) {
        database = SQLiteDatabase.openDatabase(
                context.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Every office. */
    public Cursor getAllOffices() {
        return database.rawQuery(SELECT + ORDER, null);
    }

    /** The offices whose code, name or state contains the filter, ignoring case. */
    public Cursor findOffices(String filter) {
        String pattern = "%" + filter + "%";
        return database.rawQuery(SELECT + " WHERE code LIKE ? OR name LIKE ? OR state LIKE ?" + ORDER,
                new String[]{pattern, pattern, pattern});
    }
}
