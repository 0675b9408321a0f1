// Stand-in for the 360 Clean SDK's RepeatFileGroup (com.qihoo.cleandroid.sdk.i.repeatfileclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import java.util.ArrayList;
import java.util.List;

public class RepeatFileGroup {
    public long totalSize;
    public int totalCount;
    public List<RepeatFileInfo> repeatFileList = new ArrayList<>();
}
