/*
 * Holds one process-wide instance that wraps an SQLiteOpenHelper for videos.db. open() must run
 * before any query and close() after, because every read and write goes through the database field
 * that open() sets. When the database is first created, the helper builds the videos table, keyed
 * on the pair (primary_id, secondary_id), and inserts each line of the asset file, using the
 * header line as the column names. Reads go through getStrings, which selects one column under a
 * where clause sorted by ORDER. getInts parses those strings, and the like methods read and write
 * the is_like column.
 */
package com.example.spc.gujarativideo.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The one access point to the videos table. Screens open it while they show and close it after.
 * The table is filled from assets/videos.txt (tab-separated, one video a line under a header)
 * when the database is first created.
 */
public class DatabaseAccess {
    private static final String TABLE = "videos";
    /**
     * Every list query sorts by this, so index i of getVideoTitle(p) and of getYoutubeCode(p)
     * describe the same video, and index i of the four liked lists lines up in the same way.
     */
    private static final String ORDER = "primary_id, secondary_id";
    private static DatabaseAccess instance;
    private final SQLiteOpenHelper openHelper;
    /**
     * Null until open() runs; any query called before that dereferences null.
     */
    private SQLiteDatabase database;

    private DatabaseAccess(final Context context) {
        openHelper = new SQLiteOpenHelper(context, "videos.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE videos (primary_id INTEGER, secondary_id INTEGER, cat_name TEXT,"
                        + " youtube_code TEXT, video_title TEXT, is_like INTEGER DEFAULT 0,"
                        + " PRIMARY KEY (primary_id, secondary_id))");
                // Runs only inside onCreate, so the asset file is read once, when videos.db does
                // not yet exist.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("videos.txt"), "UTF-8"))) {
                    // The header names the columns, and field i of each later line is stored under
                    // header i. A line with fewer fields than the header throws
                    // ArrayIndexOutOfBoundsException, and extra fields are ignored. An empty file
                    // makes readLine return null, so split throws NullPointerException.
                    String[] columns = reader.readLine().split("\t");
                    for (String line; (line = reader.readLine()) != null; ) {
                        String[] fields = line.split("\t");
                        ContentValues values = new ContentValues();
                        for (int i = 0; i < columns.length; i++) {
                            values.put(columns[i], fields[i]);
                        }
                        // The values go in as strings, and SQLite's INTEGER affinity turns numeric
                        // text into integers. A repeated (primary_id, secondary_id) pair violates
                        // the primary key, and insertOrThrow then throws, which fails the
                        // creation.
                        db.insertOrThrow(TABLE, null, values);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("assets/videos.txt cannot be read", e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the instance held in the
            // static field refers to no single activity.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        // Guards against close() being called before any open().
        if (database != null) {
            database.close();
        }
    }

    /**
     * Up to ten videos in random order, with all their columns.
     */
    public Cursor getRandomRow() {
        // Returns at most ten rows, or fewer when the table holds fewer than ten; each call gives
        // a new random order.
        return database.rawQuery("SELECT * FROM videos ORDER BY RANDOM() LIMIT 10", null);
    }

    public List<String> getVideoTitle(int primary_id) {
        // For example, getVideoTitle(1) gives every title in category 1 ordered by secondary_id,
        // starting with "Kinjal Dave song 1".
        return getStrings("video_title", "primary_id = ?", String.valueOf(primary_id));
    }

    public List<String> getYoutubeCode(int primary_id) {
        return getStrings("youtube_code", "primary_id = ?", String.valueOf(primary_id));
    }

    /**
     * 1 when the video is liked, else 0.
     */
    public int getLike(int primary_id, int secondary_id) {
        List<Integer> like = getInts("is_like", "primary_id = ? AND secondary_id = ?", String.valueOf(primary_id), String.valueOf(secondary_id));
        // The primary key allows at most one matching row; when none matches, the result is 0, as
        // for an unliked video.
        return like.isEmpty() ? 0 : like.get(0);
    }

    public void insertLike(int primary_id, int secondary_id, int is_like) {
        ContentValues values = new ContentValues();
        values.put("is_like", is_like);
        // Updates the existing row only; when no row has that key pair, nothing is written.
        database.update(TABLE, values, "primary_id = ? AND secondary_id = ?", new String[]{String.valueOf(primary_id), String.valueOf(secondary_id)});
    }

    public List<Integer> getLikePrimaryId() {
        // Lists only rows whose is_like equals 1 exactly; the companion methods below use the same
        // filter and ordering.
        return getInts("primary_id", "is_like = 1");
    }

    public List<Integer> getLikeSecondaryId() {
        return getInts("secondary_id", "is_like = 1");
    }

    public List<String> getLikeYoutubeCode() {
        return getStrings("youtube_code", "is_like = 1");
    }

    public List<String> getLikeVideoTitle() {
        return getStrings("video_title", "is_like = 1");
    }

    private List<String> getStrings(String column, String where, String... args) {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.query(TABLE, new String[]{column}, where, args, null, null, ORDER);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    private List<Integer> getInts(String column, String where, String... args) {
        List<Integer> list = new ArrayList<>();
        for (String value : getStrings(column, where, args)) {
            // Each value is parsed from its text form, so the selected column must hold whole
            // numbers.
            list.add(Integer.valueOf(value));
        }
        return list;
    }
}
