// Stands in for the Qihoo clean SDK's IPhotoCompress (not served): the photo compressor members called here; PhotoCompressor does the work.
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;

import java.util.ArrayList;
import java.util.List;

public interface IPhotoCompress extends IPhotoCompressBase {
    /** The photos chosen for compressing and what compressing them is expected to free. */
    class SelectedList {
        public List<ImageInfo> mImageList = new ArrayList<>();
        public int mSelectedCount;
        public int mUnCompressedCount;
        public long mFreedSpaceSizes;
    }

    void scan(CompressCallback<PhotoCompressImageGroupInfo> callback, boolean useCache);

    List<PhotoCompressImageGroupInfo> getCanCompressGroupList();

    SelectedList getSelectedList();

    void onSelectedChanged(ImageInfo image, PhotoCompressImageGroupInfo group);

    void onSelectedChanged(PhotoCompressImageGroupInfo group);

    PhotoCompressOption getOption();

    void setOption(PhotoCompressOption option);

    void compress(CompressCallback<ImageInfo> callback, List<ImageInfo> images, boolean deleteOriginal);

    void cancelCompress();

    void showCompressedPreview(CompressCallback<ImageInfo> callback, ImageInfo image, int flag);

    void destroy(String tag);
}
