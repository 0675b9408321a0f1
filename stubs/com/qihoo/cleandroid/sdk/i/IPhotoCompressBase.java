// Stands in for the Qihoo clean SDK's IPhotoCompressBase (not served): the compress callback, its results and the option.
package com.qihoo.cleandroid.sdk.i;

import java.util.ArrayList;
import java.util.List;

public interface IPhotoCompressBase {
    interface CompressCallback<T> {
        void onComplete(CompleteResultInfo<T> info);

        void onProgress(int current, ProgressResultInfo info);

        void onError(Exception e, int errorCode);
    }

    class CompleteResultInfo<T> {
        public List<T> mList = new ArrayList<>();
    }

    class ProgressResultInfo {
        public int mTotal;
    }

    class PhotoCompressOption {
        public boolean mDeleteOriginal;
    }
}
