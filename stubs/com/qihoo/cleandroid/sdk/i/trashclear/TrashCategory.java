// Stand-in for the 360 Clean SDK's TrashCategory (com.qihoo.cleandroid.sdk.i.trashclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.trashclear;

import java.util.ArrayList;

public class TrashCategory {
    public int type;
    public String desc;
    public long count;
    public long size;
    public boolean isSelectedAll;
    public ArrayList<TrashInfo> trashInfoList = new ArrayList<>();

    public TrashCategory(int type) {
        this.type = type;
    }
}
