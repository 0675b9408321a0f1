// Stands in for the Qihoo clean SDK's IPhotoSimilar (not served): only the callback members called here.
package com.qihoo.cleandroid.sdk.i;

public interface IPhotoSimilar {
    interface UiCallback {
        void onSelectStateChanged();
    }
}
