// Stand-in for the 360 Clean SDK's VideoInfo (com.qihoo.cleandroid.sdk.i.videoclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.videoclear;

public class VideoInfo {
    public String title;
    public String path;
    public String playPath;
    public String iconPath;
    public long size;
    public long duration;
    public boolean isSelected;
}
