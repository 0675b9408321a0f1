/*
 * Checks that FileDeleter.deleteFile removes a file, leaves a copy of it under external storage
 * and stores one record of it, and that a file that cannot be copied is neither reported as
 * deleted nor recorded. Before each test, setUp puts a fresh in-memory Room database into
 * AppDatabase.instance, so no test sees another test's records. The database is read back through
 * AppDatabase.getInstance after each delete.
 */
package app.files.delete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import androidx.room.Room;
import com.evlavio.clean.app.stg.db.AppDatabase;
import com.evlavio.clean.lib.utils.ContextHolder;
import entity.RecordEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cleaning SDK's delete hook moves files into the recycle folder and records them. */
@RunWith(RobolectricTestRunner.class)
public class FileDeleterTest {
    @Before
    public void setUp() {
        // The context must be set first, because the database builder on the next line reads it.
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because the tests call getAll directly on the test
        // thread.
        AppDatabase.instance = Room.inMemoryDatabaseBuilder(ContextHolder.appContext, AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @Test
    public void aDeletedFileIsCopiedToTheRecycleFolderAndRecorded() throws Exception {
        File photo = new File(ContextHolder.appContext.getFilesDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Three bytes are written, so the length checks below can tell a copy of the content
            // from an empty file.
            out.write(new byte[] {1, 2, 3});
        }

        assertTrue(new FileDeleter().deleteFile(photo));
        assertFalse(photo.exists());

        // The expected copy mirrors the absolute path under the external storage root.
        // java.io.File collapses the repeated separators into one, so this names the same file as
        // the record's path once that path also passes through File.
        File copy = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + File.separator + photo.getAbsolutePath());
        assertEquals(3, copy.length());
        List<RecordEntity> records = AppDatabase.getInstance(ContextHolder.appContext).getRecordDao().getAll();
        assertEquals(1, records.size());
        assertEquals(photo.getAbsolutePath(), records.get(0).originalPath);
        // Both sides go through File.getAbsolutePath, so a difference only in repeated separators
        // does not fail the check.
        assertEquals(copy.getAbsolutePath(), new File(records.get(0).path).getAbsolutePath());
        assertEquals(3L, records.get(0).size);
    }

    @Test
    public void aFileThatCannotBeCopiedIsNotRecorded() {
        File missing = new File(ContextHolder.appContext.getFilesDir(), "gone.jpg");

        // The file was never written, so copying it fails, and deleteFile must report false.
        assertFalse(new FileDeleter().deleteFile(missing));
        // Nothing may be recorded for a failed copy.
        assertEquals(0, AppDatabase.getInstance(ContextHolder.appContext).getRecordDao().getAll().size());
    }
}
