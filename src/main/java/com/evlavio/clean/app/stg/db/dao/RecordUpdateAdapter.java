/*
 * Update adapter whose statement string comes from StringDecoder; it binds only the entity's id,
 * at parameter index 1.
 */
package com.evlavio.clean.app.stg.db.dao;

import androidx.room.w_2;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.stg.db.AppDatabase;

import entity.RecordEntity;

import p1.i_2;

class RecordUpdateAdapter extends w_2<RecordEntity> {
    RecordUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String c() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void e(i_2 statement, RecordEntity recordEntity) {
        statement.o0(1, recordEntity.id);
    }
}
