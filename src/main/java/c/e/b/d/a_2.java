/*
 * Two static helpers: wait blocks on a bolts Task and turns its outcome into a result or a
 * ParseException, and k maps a picked video's URI to a file path through the content resolver.
 */
package c.e.b.d;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import bolts.Task;

import com.parse.ParseException;

/**
 * Helpers for Parse tasks and picked files.
 */
public class a_2 {

    /**
     * Waits for the task and returns its result. A failed task throws its ParseException; another
     * checked error is wrapped in one, a RuntimeException is rethrown.
     */
    public static <T> T wait(Task<T> task) throws ParseException {
        try {
            task.waitForCompletion();
        } catch (InterruptedException e) {
            // An interruption is reported as a ParseException, so callers handle one checked type.
            throw new ParseException(e);
        }
        // A cancelled task has no error and is not faulted, so it falls through and returns its
        // result, which is null.
        if (task.isFaulted()) {
            Exception error = task.getError();
            if (error instanceof ParseException) {
                throw (ParseException) error;
            }
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            throw new ParseException(error);
        }
        return task.getResult();
    }

    /**
     * The file path of a picked video: a file: URI gives its path, a content: URI the data column
     * of its media row (a media document is first resolved to that row). Otherwise null.
     */
    public static String k(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        String selection = null;
        String[] args = null;
        // Only the media documents provider is translated; other content URIs are queried as
        // given, with no selection.
        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id is "type:id", e.g. "video:42".
            args = new String[]{DocumentsContract.getDocumentId(uri).split(":")[1]};
            selection = MediaStore.MediaColumns._ID + "=?";
            // The type before the colon is not checked: the id is always looked up in the external
            // video table.
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor and also accepts the null that query gives when no
        // provider answers.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; a row without the data column makes
                // getColumnIndexOrThrow throw IllegalArgumentException.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
