/*
 * Passes the clean-up SDK's scan and clear callbacks on to two small app-level interfaces. The
 * constructor registers both SDK listeners with a main-looper Handler. The listeners pass only
 * start and end events to whichever ScanCallback or ClearCallback is set at that moment. release
 * decrements a reference count held under the class lock and, at zero, unregisters the listeners
 * before destroying the SDK side.
 */
package com.evlavio.clean.app.fc.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.evlavio.clean.app.StringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * 垃圾清理辅助类
 * <p>
 * 管理扫描和清理回调，通过引用计数控制生命周期。
 * </p>
 */
public class TrashClearHelper extends BaseClearHelper {
    
    /**
     * 辅助类名称
     */
    public static final String helperName = StringDecoder.decode("", "");
    
    /**
     * 单例实例
     */
    public static volatile TrashClearHelper instance;
    
    /**
     * 引用计数，用于管理单例的生命周期
     */
    public static int refCount = 0;
    
    /**
     * 扫描回调接口
     */
    public ScanCallback scanCallback;

    /**
     * 清理回调接口
     */
    public ClearCallback clearCallback;
    
    /**
     * 扫描回调监听器
     */
    public final IClear.ICallbackScan scanListener = new IClear.ICallbackScan() {
        @Override
        public final void onAllTaskEnd(boolean result) {
            // Callbacks are read when each event arrives, so they may be set or swapped after
            // construction. A null callback drops the event.
            ScanCallback callback = TrashClearHelper.this.scanCallback;
            if (callback != null) {
                callback.onScanEnd(result);
            }
        }

        @Override
        public final void onStart() {
            ScanCallback callback = TrashClearHelper.this.scanCallback;
            if (callback != null) {
                callback.onScanStart();
            }
        }

        @Override
        public final void onFoundJunk(int type, long size, long count, TrashInfo info) {}

        @Override
        public final void onFoundJunk(long size, long count, TrashInfo info) {}

        @Override
        public final void onProgressUpdate(int progress, int max, String desc) {}

        @Override
        public final void onSingleTaskEnd(int type, long size, long count) {}
    };

    /**
     * 清理回调监听器
     */
    public final IClear.ICallbackClear clearListener = new IClear.ICallbackClear() {
        @Override
        public final void onFinish(boolean result) {
            // Works like the scan side: a null clearCallback drops the event.
            ClearCallback callback = TrashClearHelper.this.clearCallback;
            if (callback != null) {
                callback.onClearFinish(result);
            }
        }

        @Override
        public final void onStart() {
            ClearCallback callback = TrashClearHelper.this.clearCallback;
            if (callback != null) {
                callback.onClearStart();
            }
        }

        @Override
        public final void onProgressUpdate(int progress, int max, TrashInfo info) {}
    };

    public TrashClearHelper(Context context) {
        super(context, StringDecoder.decode("", ""));
        // Registration happens once per object, in the constructor, and release is the only place
        // that undoes it.
        registerCallback(scanListener, clearListener, new Handler(Looper.getMainLooper()));
    }

    /**
     * 减少引用计数，归零时注销回调并销毁实例
     */
    public final void release() {
        synchronized (TrashClearHelper.class) {
            // Each release undoes one reference, and earlier calls return without touching the
            // SDK. Listeners are unregistered before destroy, and the static instance is cleared
            // only when destroy reports success.
            if (--refCount != 0) {
                return;
            }
            unregisterCallback(scanListener, clearListener);
            if (super.destroy(helperName)) {
                instance = null;
            }
        }
    }

    /**
     * 设置扫描参数
     */
    @Override
    public final void init() {
        // Scans six categories, one more than CategoryClearHelper, but getCategoryList reports
        // only category 35.
        setScanParams(11, new int[]{36, 32, 323, 33, 34, 35});
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }
    
    /**
     * 获取垃圾分类列表
     * 
     * @return 垃圾分类列表
     */
    @Override
    public final List<TrashCategory> getCategoryList() {
        // Wraps the single result for category 35 in an immutable one-element list, read through
        // the static instance rather than this object.
        return Collections.singletonList(instance.getTrashCategory(11, 35));
    }

    /**
     * 扫描回调接口
     */
    public static abstract interface ScanCallback {

        /**
         * 扫描开始回调
         */
        public abstract void onScanStart();

        /**
         * 扫描结束回调
         * 
         * @param haveJunk 是否发现垃圾
         */
        public abstract void onScanEnd(boolean haveJunk);
    }

    /**
     * 清理回调接口
     */
    public static abstract interface ClearCallback {

        /**
         * 清理开始回调
         */
        public abstract void onClearStart();

        /**
         * 清理结束回调
         * 
         * @param haveCleaned 是否清理成功
         */
        public abstract void onClearFinish(boolean haveCleaned);
    }
}
