// Stands in for the Qihoo clean SDK's IPhotoSimilar (not served): the similar-photo scanner members called here; PhotoSimilarScan does the work.
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import java.util.ArrayList;
import java.util.List;

public interface IPhotoSimilar {
    enum EnumPhotoSimilarType { MORE_SHOOTING, BLUR, CONTINUOUS_SHOOTING, SNAPSHOT, SIMPLE, BEAUTIFY_PHOTO, DARK_BRIGHT, OTHER }

    interface UiCallback {
        void onScanStart();

        void onScanProgress(int current, int total, int found, long size);

        void onScanFoundOneGroup(EnumPhotoSimilarType type);

        void onScanFinishedAll();

        void onSelectStateChanged();

        void onDeleteCompleted(boolean success);
    }

    /** The types a scan looks for; none means all. */
    class PhotoSimilarOption {
        public final List<EnumPhotoSimilarType> scanTypes = new ArrayList<>();

        public void addScanType(EnumPhotoSimilarType type) {
            if (!scanTypes.contains(type)) scanTypes.add(type);
        }
    }

    void setOption(PhotoSimilarOption option);

    void setUseCache(boolean useCache);

    void setCacheExpireTime(long millis);

    void setCacheOccurTime(long millis);

    void registerUiCallback(UiCallback callback);

    void unregisterUiCallback(UiCallback callback);

    void startForceScan();

    boolean isScanning();

    void stop();

    PhotoSimilarCategory getCategory(EnumPhotoSimilarType type);

    void selectItem(PhotoSimilarItemInfo item, boolean selected);

    void selectAll(PhotoSimilarCategory category, boolean selected);

    void deleteItems(PhotoSimilarCategory category);

    void clearResultAsync();

    void destroy();
}
