/*
 * Makes sure a writable copy of the bundled SQLite file exists in the app's database folder, then
 * opens that copy. The asset is only the seed: later writes, such as scores, land in the copy and
 * survive restarts.
 */
package com.dratalix.www.geography_gk_in_hindi.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the quiz database that ships in the assets.
 */
public class AssetDatabaseHelper {
    private final Context context;
    private final String databaseName;

    public AssetDatabaseHelper(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    /**
     * Copies the asset to the app's database path the first time only, so stored scores stay,
     * then opens that copy for reading and writing.
     */
    public SQLiteDatabase openDatabase() {
        File file = context.getDatabasePath(databaseName);
        if (!file.exists()) {
            // On a fresh install the databases folder may not exist yet, and FileOutputStream
            // cannot create parent folders.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(databaseName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at the end of the asset, which ends the loop; each pass copies
                // up to 8192 bytes.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                // Wrapped unchecked so callers need no try block; opening fails at once instead of
                // returning null.
                throw new RuntimeException("Could not copy the asset database " + databaseName, e);
            }
        }
        // With no create flag the file must exist here. Each call opens a new connection, which
        // the caller must close.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }
}
