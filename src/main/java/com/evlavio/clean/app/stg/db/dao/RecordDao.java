package com.evlavio.clean.app.stg.db.dao;

import androidx.room.j0_2;
import androidx.room.m_2;
import androidx.room.r_2;
import androidx.room.v0_2;

import java.util.ArrayList;

import entity.RecordEntity;

@m_2
public abstract class RecordDao {
    @r_2
    public abstract int update(RecordEntity recordEntity);

    @j0_2
    public abstract long insert(RecordEntity recordEntity);

    @v0_2
    public abstract ArrayList<RecordEntity> getAll();
}
