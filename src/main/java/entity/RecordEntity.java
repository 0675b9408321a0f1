package entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One photo in the recycle bin: the copy at path, the original at originalPath, kept for seven days from date.
 */
@Entity
public class RecordEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String originalPath;
    public String path;
    public long size;
    public boolean selected;
    public long date;

    public RecordEntity() {
    }

    @Ignore
    public RecordEntity(long date, long size, String originalPath, String path, String name) {
        this.date = date;
        this.size = size;
        this.originalPath = originalPath;
        this.path = path;
        this.name = name;
    }
}
