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

/**
 * SQLite store of the downloaded newspapers.
 */
public class DBNewspapersManager extends SQLiteOpenHelper {

    private static final String TABLE = "newspapers";

    private static DBNewspapersManager sInstance;

    private DBNewspapersManager(Context context) {
        super(context, "newspapers.db", null, 1);
    }

    public static void init(Context context) {
        sInstance = new DBNewspapersManager(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, title TEXT, downloadUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the newspaper, or replaces the one with the same id. */
    public static void addNewspaper(REPNewspaper newspaper) {
        ContentValues values = new ContentValues();
        values.put("id", newspaper.getId());
        values.put("title", newspaper.getTitle());
        values.put("downloadUrl", newspaper.getDownloadUrl());
        sInstance.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<REPNewspaper> getNewspapers() {
        List<REPNewspaper> newspapers = new ArrayList<>();
        Gson gson = new Gson();
        try (Cursor cursor = sInstance.getReadableDatabase().query(TABLE, new String[]{"id", "title", "downloadUrl"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                JsonObject json = new JsonObject();
                json.addProperty("id", cursor.getString(0));
                json.addProperty("title", cursor.getString(1));
                json.addProperty("downloadUrl", cursor.getString(2));
                newspapers.add(gson.fromJson(json, REPNewspaper.class));
            }
        }
        return newspapers;
    }
}
