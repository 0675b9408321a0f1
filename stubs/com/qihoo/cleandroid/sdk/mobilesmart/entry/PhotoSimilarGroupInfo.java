// Stands in for the Qihoo clean SDK's PhotoSimilarGroupInfo (not served): photos of one group, time in seconds (0: no date).
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import java.util.ArrayList;
import java.util.List;

public class PhotoSimilarGroupInfo {
    public List<PhotoSimilarItemInfo> mItemList = new ArrayList<>();
    public long time;
}
