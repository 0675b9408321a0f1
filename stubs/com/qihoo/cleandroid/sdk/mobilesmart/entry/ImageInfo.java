// Stands in for the Qihoo clean SDK's ImageInfo (not served): one photo of the compress screens.
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {
    public String mPath;
    public long mSize;
    public boolean isSelected;
    public boolean isCompressed;

    public ImageInfo(String path, long size) {
        mPath = path;
        mSize = size;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mPath);
        out.writeLong(mSize);
        out.writeInt((isSelected ? 1 : 0) | (isCompressed ? 2 : 0));
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            ImageInfo info = new ImageInfo(in.readString(), in.readLong());
            int flags = in.readInt();
            info.isSelected = (flags & 1) != 0;
            info.isCompressed = (flags & 2) != 0;
            return info;
        }

        @Override
        public ImageInfo[] newArray(int size) { return new ImageInfo[size]; }
    };
}
