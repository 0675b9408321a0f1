// Stand-in for the 360 Clean SDK's VideoCategory (com.qihoo.cleandroid.sdk.i.videoclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.ArrayList;
import java.util.List;

public class VideoCategory {
    public int id;
    public String name;
    public boolean isAllSelected;
    public long totalSize;
    public int selectedCount;
    public List<VideoInfo> videoList = new ArrayList<>();
}
