/*
 * Implements the SDK delete callback by moving a file into a recycle folder rather than only
 * erasing it. The target path is built from the external storage root, PhotoSimilarManager's root
 * and extra directory names, and the file's own absolute path. Once the copy succeeds, a
 * RecordEntity holding the time, size and both paths goes into the app database, and only then is
 * the original deleted. If the copy returns null, or the database can't be opened, false is
 * returned.
 */
package app.files.delete;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Environment;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;
import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.stg.db.AppDatabase;
import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.FileUtils;

import java.io.File;

import entity.RecordEntity;
import app.photo.similar.PhotoSimilarManager;

public class FileDeleter implements IDeleteFunc {
    public static final String LOG_TAG = StringDecoder.decode("", "");

    // Moves the file into the recycle folder: copies it there, records it, then removes the original.
    @Override
    public final boolean deleteFile(File file) {
        String tag = LOG_TAG;
        try {
            String recyclePath;
            String absolutePath = file.getAbsolutePath();
            String fileName = file.getName();
            PhotoSimilarManager.Companion.getInstance();
            recyclePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + PhotoSimilarManager.Companion.getRootDirName() + File.separator + PhotoSimilarManager.Companion.getExtraDirName();
            // Appending the whole absolute path keeps the original folder layout under the recycle
            // folder, e.g. /dcim/a.jpg lands at the recycle root followed by /dcim/a.jpg.
            recyclePath += file.getAbsolutePath();
            Logger.logDebug(tag, StringDecoder.decode("", "") + recyclePath);
            // The size is read before the copy and delete because File.length() returns 0 once the
            // file no longer exists.
            long fileSize = file.length();
            String copyOutFileInfo = FileUtils.copyFile(absolutePath, recyclePath);
            // A null result from copyFile counts as a failed copy, so the original is left in
            // place and false is returned.
            if (copyOutFileInfo != null) {
                RecordEntity recordEntity = new RecordEntity(
                        System.currentTimeMillis(),
                        fileSize, absolutePath, recyclePath, fileName);
                // The record is written before the original is deleted, so a file that is gone
                // from its old place has an entry pointing to its copy.
                AppDatabase.getInstance(ContextHolder.appContext)
                        .getRecordDao().insert(recordEntity);
                file.delete();
                Logger.logDebug(tag,
                        StringDecoder.decode("", "") + fileName);
                return true;
            }
            Logger.logDebug(tag,
                    StringDecoder.decode("", "") + fileName);
            return false;
        } catch (SQLiteCantOpenDatabaseException e) {
            Logger.logDebug(tag,
                    StringDecoder.decode("", ""));
            return false;
        }
    }
}
