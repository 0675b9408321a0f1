/*
 * Room data access object for RecordEntity: update and delete return the number of affected rows,
 * insert returns the new row ID, and getAll reads every row.
 */
package com.evlavio.clean.app.stg.db.dao;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import entity.RecordEntity;

@Dao
public abstract class RecordDao {
    @Delete
    public abstract int delete(RecordEntity recordEntity);

    @Update
    public abstract int update(RecordEntity recordEntity);

    @Insert
    public abstract long insert(RecordEntity recordEntity);

    @Query("SELECT * FROM RecordEntity")
    public abstract List<RecordEntity> getAll();
}
