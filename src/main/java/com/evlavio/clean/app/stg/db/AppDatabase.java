package com.evlavio.clean.app.stg.db;

import android.content.Context;

import androidx.room.l1_2;
import androidx.room.m1_2;
import androidx.room.n_2;

import com.evlavio.clean.app.StringDecoder;
import app.photo.similar.PhotoSimilarManager;
import com.evlavio.clean.app.stg.db.dao.RecordDao;
import com.evlavio.clean.lib.log.Logger;

@n_2
public abstract class AppDatabase extends m1_2 {
    public static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    PhotoSimilarManager.helper.getClass();
                    PhotoSimilarManager.ManagerHelper.getInstance();
                    String path = PhotoSimilarManager.getStoragePath();
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + path);
                    m1_2.a_2 builder = l1_2.a(context.getApplicationContext(), AppDatabase.class, path);
                    builder.j = true;
                    instance = (AppDatabase) builder.b();
                }

            }
        }

        return instance;
    }

    public abstract RecordDao getRecordDao();
}
