/*
 * Stores downloaded newspapers in a one-table SQLite database through static methods on a single
 * helper, which init must create first. Each row holds id, title and download URL as text. Reading
 * turns each row into a JSON object keyed by column name and lets Gson fill the REPNewspaper
 * fields that match those names.
 */
package com.telritec.mobile.news.manager.replica;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telritec.mobile.news.entity.replica.REPNewspaper;

import java.util.ArrayList;
import java.util.List;

public class DBNewspapersManager extends SQLiteOpenHelper {

    private static final String TABLE = "newspapers";
    private static final String[] COLUMNS = {"id", "title", "downloadUrl"};

    /**
     * Set by init; addNewspaper and getNewspapers both need init to have run.
     */
    private static DBNewspapersManager sInstance;

    private DBNewspapersManager(Context context) {
        super(context, "newspapers.db", null, 1);
    }

    public static void init(Context context) {
        // Using the application context keeps this long-lived helper from holding on to an
        // Activity.
        sInstance = new DBNewspapersManager(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so the table keeps at most one row per newspaper id.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, title TEXT, downloadUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void addNewspaper(REPNewspaper newspaper) {
        ContentValues values = new ContentValues();
        values.put("id", newspaper.getId());
        values.put("title", newspaper.getTitle());
        values.put("downloadUrl", newspaper.getDownloadUrl());
        // CONFLICT_REPLACE overwrites the row when the id is already stored, so recording the same
        // newspaper again updates its title and URL instead of failing.
        sInstance.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<REPNewspaper> getNewspapers() {
        List<REPNewspaper> newspapers = new ArrayList<>();
        try (Cursor cursor = sInstance.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                JsonObject json = new JsonObject();
                for (int i = 0; i < COLUMNS.length; i++) {
                    // Column i matches COLUMNS[i] because the query asked for COLUMNS in that
                    // exact order.
                    json.addProperty(COLUMNS[i], cursor.getString(i));
                }
                newspapers.add(new Gson().fromJson(json, REPNewspaper.class));
            }
        }
        return newspapers;
    }
}
