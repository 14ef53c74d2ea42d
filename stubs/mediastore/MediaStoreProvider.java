// Stand-in for the system media provider (MediaStore, authority "media"), which the device has and
// Robolectric has not: one SQLite table of images (_id, _data, date_modified, date_taken). Runs and
// tests register it with Robolectric; the app's manifest does not. As the real provider does, a
// delete also deletes the rows' files; the R+ delete request deletes at request time and answers
// with a PendingIntent standing for the system's consent screen.
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";
    // MediaStore's hidden names for the request that MediaStore.createDeleteRequest sends.
    private static final String CREATE_DELETE_REQUEST_CALL = "create_delete_request";
    private static final String EXTRA_CLIP_DATA = "clip_data";
    private static final String EXTRA_RESULT = "result";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null name keeps the database in memory for the provider's lifetime.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only these four columns exist, so a projection, selection or sort order naming
                // any other MediaStore column, such as DISPLAY_NAME or MIME_TYPE, fails in SQLite
                // here, where the real provider serves it.
                db.execSQL("CREATE TABLE " + TABLE + " ("
                        + MediaStore.Images.Media._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + MediaStore.Images.Media.DATA + " TEXT, "
                        + MediaStore.Images.Media.DATE_MODIFIED + " INTEGER, "
                        + MediaStore.Images.Media.DATE_TAKEN + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String where = where(uri, selection);
        String[] args = whereArgs(uri, selectionArgs);
        try (Cursor cursor = db.query(TABLE, new String[]{MediaStore.Images.Media.DATA}, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    new File(cursor.getString(0)).delete();
                }
            }
        }
        return db.delete(TABLE, where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    /**
     * Always null; the real media provider returns the MIME type of a collection or an item.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!CREATE_DELETE_REQUEST_CALL.equals(method)) {
            return super.call(method, arg, extras);
        }
        ClipData clipData = extras.getParcelable(EXTRA_CLIP_DATA);
        for (int i = 0; i < clipData.getItemCount(); i++) {
            delete(clipData.getItemAt(i).getUri(), null, null);
        }
        Bundle result = new Bundle();
        result.putParcelable(EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.CONFIRM_DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    // A uri ending in a numeric id (.../images/media/<id>) narrows the selection to that row.
    private static boolean isIdUri(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        if (!isIdUri(uri)) {
            return selection;
        }
        String byId = MediaStore.Images.Media._ID + " = ?";
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (!isIdUri(uri)) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = uri.getLastPathSegment();
        return args;
    }
}
