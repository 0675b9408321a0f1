// Stands in for the Qihoo clean SDK's PhotoSimilarCategory (not served): the groups of one similar type and their selection.
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoSimilarCategory {
    public final IPhotoSimilar.EnumPhotoSimilarType similarType;
    public final List<PhotoSimilarGroupInfo> mGroupList = new CopyOnWriteArrayList<>();
    public int count;
    public long totalSize;

    public PhotoSimilarCategory(IPhotoSimilar.EnumPhotoSimilarType type) {
        similarType = type;
    }

    public CopyOnWriteArrayList<PhotoSimilarItemInfo> getSingleList() {
        CopyOnWriteArrayList<PhotoSimilarItemInfo> list = new CopyOnWriteArrayList<>();
        for (PhotoSimilarGroupInfo group : mGroupList) list.addAll(group.mItemList);
        return list;
    }

    public int getSelectedCount() {
        int n = 0;
        for (PhotoSimilarItemInfo item : getSingleList()) if (item.isSelected) n++;
        return n;
    }

    /** Every photo selected. */
    public boolean isSelectAll() {
        return count > 0 && getSelectedCount() == count;
    }

    /** Every photo but the best ones selected. */
    public boolean isSelectAllDirty() {
        for (PhotoSimilarItemInfo item : getSingleList()) if (!item.isBest && !item.isSelected) return false;
        return count > 0;
    }

    /** The list screen sets what it worked out; the getter works it out from the photos each time. */
    public void setSelectAllDirty(boolean dirty) {
    }
}
