// Stand-in for the 360 Clean SDK's TrashInfo (com.qihoo.cleandroid.sdk.i.trashclear), which no registry here serves: one junk file or folder; a group keeps its members in bundle under KEY_SUB_LIST.
package com.qihoo.cleandroid.sdk.i.trashclear;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TrashInfo implements Parcelable {
    public static final String KEY_SUB_LIST = "";

    public int type;
    public String desc;
    public String path;
    public String packageName;
    public long size;
    public boolean isSelected;
    public Bundle bundle = new Bundle();

    public TrashInfo() {
    }

    protected TrashInfo(Parcel in) {
        type = in.readInt();
        desc = in.readString();
        path = in.readString();
        packageName = in.readString();
        size = in.readLong();
        isSelected = in.readInt() != 0;
        bundle = in.readBundle(TrashInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(desc);
        dest.writeString(path);
        dest.writeString(packageName);
        dest.writeLong(size);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrashInfo> CREATOR = new Creator<TrashInfo>() {
        @Override
        public TrashInfo createFromParcel(Parcel in) {
            return new TrashInfo(in);
        }

        @Override
        public TrashInfo[] newArray(int size) {
            return new TrashInfo[size];
        }
    };
}
