// Stands in for the Qihoo clean SDK's PhotoCompressImageGroupInfo (not served): the compressible photos of one folder.
package com.qihoo.cleandroid.sdk.photocompress.entry;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoCompressImageGroupInfo {
    public String mName;
    public List<ImageInfo> mImageList = new ArrayList<>();
}
