/*
 * Writes one record through RecordDao, reads it back field by field and deletes it, against an
 * in-memory Room database placed in the singleton field before getInstance is called.
 */
package com.evlavio.clean.app.stg.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import com.evlavio.clean.app.stg.db.dao.RecordDao;
import com.evlavio.clean.lib.utils.ContextHolder;
import entity.RecordEntity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo recycle bin keeps its records in the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    @Test
    public void aRecordWrittenIsReadBackAndDeleted() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        // The file name getInstance builds is made of hidden (here empty) names: a directory.
        AppDatabase.instance = Room.inMemoryDatabaseBuilder(ContextHolder.appContext, AppDatabase.class)
                .allowMainThreadQueries().build();
        // Called after the field is set, so getInstance finds an instance already there.
        RecordDao dao = AppDatabase.getInstance(ContextHolder.appContext).getRecordDao();
        // Constructor order is date 1000, size 42, original path, path, name, as the asserts below
        // read them back.
        RecordEntity record = new RecordEntity(1000L, 42L, "/dcim/a.jpg", "/bin/a.jpg", "a.jpg");
        // insert returns the new row id as a long, narrowed here to the entity's int id.
        record.id = (int) dao.insert(record);

        List<RecordEntity> all = dao.getAll();
        assertEquals(1, all.size());
        RecordEntity read = all.get(0);
        assertEquals(record.id, read.id);
        assertEquals("a.jpg", read.name);
        assertEquals("/dcim/a.jpg", read.originalPath);
        assertEquals("/bin/a.jpg", read.path);
        assertEquals(42L, read.size);
        assertEquals(1000L, read.date);
        // delete returns the number of rows removed, one here.
        assertEquals(1, dao.delete(read));
        assertEquals(0, dao.getAll().size());
    }
}
