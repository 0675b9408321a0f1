/*
 * Binds a RecordEntity's seven fields to statement parameters 1 to 7, in the order getAll reads
 * them back, for the statement string c() decodes through StringDecoder.
 */
package com.evlavio.clean.app.stg.db.dao;

import androidx.room.x_2;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.stg.db.AppDatabase;

import entity.RecordEntity;

import p1.i_2;

class RecordInsertAdapter extends x_2<RecordEntity> {
    RecordInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String c() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void e(i_2 statement, RecordEntity recordEntity) {
        statement.o0(1, recordEntity.id);
        String title = recordEntity.title;
        // A null title takes B0 at its index instead of e0; content and extra follow the same rule
        // at indices 3 and 4.
        if (title == null) {
            statement.B0(2);
        } else {
            statement.e0(2, title);
        }
        String content = recordEntity.content;
        if (content == null) {
            statement.B0(3);
        } else {
            statement.e0(3, content);
        }
        String extra = recordEntity.extra;
        if (extra == null) {
            statement.B0(4);
        } else {
            statement.e0(4, extra);
        }
        statement.o0(5, recordEntity.size);
        // enabled is written as 1 or 0, which getAll turns back into true or false.
        statement.o0(6, recordEntity.enabled ? 1 : 0);
        statement.o0(7, recordEntity.timestamp);
    }
}
