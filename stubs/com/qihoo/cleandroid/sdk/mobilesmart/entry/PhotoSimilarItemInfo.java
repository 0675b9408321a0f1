// Stands in for the Qihoo clean SDK's PhotoSimilarItemInfo (not served): one photo of a similar-photo group.
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

public class PhotoSimilarItemInfo {
    public String imagePath;
    public long fileSize;
    public boolean isSelected;
    public boolean isBest;
    public IPhotoSimilar.EnumPhotoSimilarType similarType;
}
