/*
 * Room database of RecordEntity rows at schema version 1, built lazily as one shared instance
 * whose name comes from PhotoSimilarManager's storage path.
 */
package com.evlavio.clean.app.stg.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.Database;

import com.evlavio.clean.app.StringDecoder;
import app.photo.similar.PhotoSimilarManager;
import com.evlavio.clean.app.stg.db.dao.RecordDao;
import com.evlavio.clean.lib.log.Logger;

import entity.RecordEntity;

@Database(entities = RecordEntity.class, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking with a volatile field: the outer check skips the lock once built,
        // and the inner one stops two racing threads from both building.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    PhotoSimilarManager.Companion.getClass();
                    PhotoSimilarManager.Companion.getInstance();
                    String path = PhotoSimilarManager.Companion.getStoragePath();
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + path);
                    // The application context keeps the shared database from holding on to a
                    // caller's activity.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, path);
                    // Lets DAO calls run on the main thread instead of Room rejecting them.
                    builder.allowMainThreadQueries();
                    instance = builder.build();
                }

            }
        }

        return instance;
    }

    public abstract RecordDao getRecordDao();
}
