// Stand-in for the 360 Clean SDK's IClear callbacks (com.qihoo.cleandroid.sdk.i), which no registry here serves.
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

public interface IClear {
    interface ICallbackScan {
        void onStart();

        void onProgressUpdate(int progress, int max, String desc);

        void onFoundJunk(int type, long size, long count, TrashInfo info);

        void onFoundJunk(long size, long count, TrashInfo info);

        void onSingleTaskEnd(int type, long count, long size);

        void onAllTaskEnd(boolean isCanceled);
    }

    interface ICallbackClear {
        void onStart();

        void onProgressUpdate(int progress, int max, TrashInfo info);

        void onFinish(boolean isCanceled);
    }
}
