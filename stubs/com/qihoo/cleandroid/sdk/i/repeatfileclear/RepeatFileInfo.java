// Stand-in for the 360 Clean SDK's RepeatFileInfo (com.qihoo.cleandroid.sdk.i.repeatfileclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public class RepeatFileInfo {
    public String path;
    public String filename;
    public long size;
    public long modifyTime;
    public boolean isSelected;
}
