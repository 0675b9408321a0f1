/*
 * Runs record inserts and updates through statement adapters and maps query rows back to
 * RecordEntity objects. insert and update share one bracket: b() and c(), then a statement from
 * adapter.a(), binding with e, the result read, the statement handed to d, then q() and, in a
 * finally block, f(). getAll reads columns in the order the insert adapter binds them.
 */
package com.evlavio.clean.app.stg.db.dao;

import android.database.Cursor;

import androidx.room.m1_2;
import androidx.room.p1_2;
import androidx.room.w_2;
import androidx.room.x_2;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.stg.db.AppDatabase;

import java.util.ArrayList;

import entity.RecordEntity;

import p1.i_2;

public final class RecordDaoImpl extends RecordDao {
    public final m1_2 database;
    public final x_2<RecordEntity> insertAdapter;
    public final w_2<RecordEntity> updateAdapter;

    public RecordDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new RecordInsertAdapter(appDatabase);
        this.updateAdapter = new RecordUpdateAdapter(appDatabase);
    }

    @Override
    public int update(RecordEntity recordEntity) {
        this.database.b();
        this.database.c();
        try {
            w_2<RecordEntity> adapter = this.updateAdapter;
            i_2 statement = adapter.a();
            int rowCount;
            // The inner finally hands the statement to d even when binding or execution throws,
            // before the outer finally runs f().
            try {
                adapter.e(statement, recordEntity);
                rowCount = statement.F();
            } finally {
                adapter.d(statement);
            }
            int result = rowCount + 0;
            // q() is reached only when everything above succeeded, while f() runs on every path.
            this.database.q();
            return result;
        } finally {
            database.f();
        }
    }

    @Override
    public long insert(RecordEntity recordEntity) {
        this.database.b();
        this.database.c();
        try {
            x_2<RecordEntity> adapter = this.insertAdapter;
            i_2 statement = adapter.a();
            long rowId;
            try {
                adapter.e(statement, recordEntity);
                rowId = statement.a0();
            } finally {
                adapter.d(statement);
            }
            this.database.q();
            return rowId;
        } finally {
            database.f();
        }
    }

    @Override
    public ArrayList<RecordEntity> getAll() {
        // The query takes zero bind arguments and is released in the finally block together with
        // the cursor.
        p1_2 query = p1_2.b(0, StringDecoder.decode("", ""));
        this.database.b();
        Cursor cursor = m1.c_2.b(this.database, query, false);
        try {
            int idIndex = m1.b_2.b(cursor, StringDecoder.decode("", ""));
            int titleIndex = m1.b_2.b(cursor, StringDecoder.decode("", ""));
            int contentIndex = m1.b_2.b(cursor, StringDecoder.decode("", ""));
            int extraIndex = m1.b_2.b(cursor, StringDecoder.decode("", ""));
            int sizeIndex = m1.b_2.b(cursor, StringDecoder.decode("", ""));
            int enabledIndex = m1.b_2.b(cursor, StringDecoder.decode("", ""));
            int timestampIndex = m1.b_2.b(cursor, StringDecoder.decode("", ""));
            // The list is sized to the cursor's row count; an empty table gives an empty list,
            // never null.
            ArrayList<RecordEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                RecordEntity recordEntity = new RecordEntity();
                recordEntity.id = cursor.getInt(idIndex);
                // Text columns may be NULL and become null fields; size and timestamp are read as
                // long.
                recordEntity.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                recordEntity.content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                recordEntity.extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                recordEntity.size = cursor.getLong(sizeIndex);
                // enabled is stored as an integer: 1 reads as true, 0 as false, and any other
                // non-zero value also as true.
                recordEntity.enabled = cursor.getInt(enabledIndex) != 0;
                recordEntity.timestamp = cursor.getLong(timestampIndex);
                arrayList.add(recordEntity);
            }
            return arrayList;
        } finally {
            // Closing here frees the cursor even if reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
