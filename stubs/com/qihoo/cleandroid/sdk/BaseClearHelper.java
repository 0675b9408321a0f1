// Stand-in for the 360 Clean SDK's BaseClearHelper (com.qihoo.cleandroid.sdk), which no registry here serves: it walks external storage
// for the junk categories asked for (32 app caches, 323 temporary files, 33 logs, 34 empty folders (no file anywhere below) as one
// entry of type 365 listing their paths, 36 APKs, 35 leftovers of removed apps),
// keeps the selection and deletes what is selected in the categories the caller's screen lists (getCategoryList), reporting through
// IClear callbacks on the given handler.
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.ResultInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseClearHelper {
    private static final int MAX_DEPTH = 12;
    private static final int EMPTY_FOLDERS = 365;

    protected Context mContext;
    protected final String TAG;
    private final Map<String, String> options = new HashMap<>();
    private final Map<Integer, TrashCategory> results = new LinkedHashMap<>();
    private int[] scanCategories = new int[0];
    private boolean initialized;
    private IClear.ICallbackScan scanCallback;
    private IClear.ICallbackClear clearCallback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean scanCanceled;
    private volatile boolean clearCanceled;

    public BaseClearHelper(Context context, String tag) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TAG = tag;
    }

    public abstract List<TrashCategory> getCategoryList();

    public abstract void init();

    public abstract boolean isContainProcess();

    public void setOption(String key, String value) {
        options.put(key, value);
    }

    public void setScanParams(int type, int[] categories) {
        scanCategories = categories.clone();
    }

    public void registerCallback(IClear.ICallbackScan scan, IClear.ICallbackClear clear, Handler callbackHandler) {
        scanCallback = scan;
        clearCallback = clear;
        if (callbackHandler != null) {
            handler = callbackHandler;
        }
    }

    public void unregisterCallback(IClear.ICallbackScan scan, IClear.ICallbackClear clear) {
        if (scanCallback == scan) scanCallback = null;
        if (clearCallback == clear) clearCallback = null;
    }

    public TrashCategory getTrashCategory(int type, int category) {
        synchronized (results) {
            return results.get(category);
        }
    }

    public ResultInfo getResultInfo() {
        ResultInfo info = new ResultInfo();
        synchronized (results) {
            for (TrashCategory category : results.values()) {
                info.size += category.size;
                info.count += category.count;
                for (TrashInfo trash : category.trashInfoList) {
                    info.selectedSize += selectedSize(trash);
                }
            }
        }
        return info;
    }

    public void onCheckedChanged(TrashCategory category) {
        category.isSelectedAll = !category.isSelectedAll;
        for (TrashInfo trash : category.trashInfoList) {
            select(trash, category.isSelectedAll);
        }
    }

    public void onCheckedChanged(TrashInfo trash) {
        select(trash, !trash.isSelected);
        synchronized (results) {
            for (TrashCategory category : results.values()) {
                if (category.trashInfoList.contains(trash)) {
                    boolean all = true;
                    for (TrashInfo other : category.trashInfoList) all &= other.isSelected;
                    category.isSelectedAll = all;
                }
            }
        }
    }

    public void scan() {
        if (!initialized) {
            init();
            initialized = true;
        }
        scanCanceled = false;
        final int[] categories = scanCategories.clone();
        new Thread(() -> {
            post(() -> { if (scanCallback != null) scanCallback.onStart(); });
            File root = Environment.getExternalStorageDirectory();
            Map<Integer, TrashCategory> found = new LinkedHashMap<>();
            for (int category : categories) found.put(category, new TrashCategory(category));
            walk(root, root, 0, found);
            if (found.containsKey(35)) findLeftovers(root, found.get(35));
            synchronized (results) {
                results.clear();
            }
            int index = 0;
            for (TrashCategory category : found.values()) {
                if (scanCanceled) break;
                for (TrashInfo trash : category.trashInfoList) {
                    category.size += trash.size;
                    category.count++;
                    post(() -> {
                        if (scanCallback != null) {
                            scanCallback.onFoundJunk(category.type, trash.size, 1, trash);
                            scanCallback.onFoundJunk(trash.size, 1, trash);
                        }
                    });
                }
                category.isSelectedAll = !category.trashInfoList.isEmpty();
                synchronized (results) {
                    results.put(category.type, category);
                }
                final int progress = ++index;
                post(() -> {
                    if (scanCallback != null) {
                        scanCallback.onProgressUpdate(progress, categories.length, root.getPath());
                        scanCallback.onSingleTaskEnd(category.type, category.count, category.size);
                    }
                });
            }
            final boolean canceled = scanCanceled;
            post(() -> { if (scanCallback != null) scanCallback.onAllTaskEnd(canceled); });
        }).start();
    }

    public void clear() {
        List<TrashInfo> selected = new ArrayList<>();
        for (TrashCategory category : getCategoryList()) {
            if (category == null) continue;
            for (TrashInfo trash : category.trashInfoList) {
                if (selectedSize(trash) > 0 || trash.isSelected) selected.add(trash);
            }
        }
        clear(selected);
    }

    public void clear(List<TrashInfo> list) {
        clearCanceled = false;
        final List<TrashInfo> targets = new ArrayList<>(list);
        new Thread(() -> {
            post(() -> { if (clearCallback != null) clearCallback.onStart(); });
            int index = 0;
            for (TrashInfo trash : targets) {
                if (clearCanceled) break;
                delete(trash);
                synchronized (results) {
                    for (TrashCategory category : results.values()) {
                        if (trash.isSelected && category.trashInfoList.remove(trash)) {
                            category.size -= trash.size;
                            category.count--;
                        }
                    }
                }
                final int progress = ++index;
                post(() -> { if (clearCallback != null) clearCallback.onProgressUpdate(progress, targets.size(), trash); });
            }
            final boolean canceled = clearCanceled;
            post(() -> { if (clearCallback != null) clearCallback.onFinish(canceled); });
        }).start();
    }

    public void cancelScan() {
        scanCanceled = true;
    }

    public void cancelClear() {
        clearCanceled = true;
    }

    public boolean destroy(String tag) {
        cancelScan();
        cancelClear();
        scanCallback = null;
        clearCallback = null;
        synchronized (results) {
            results.clear();
        }
        return true;
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void walk(File root, File dir, int depth, Map<Integer, TrashCategory> found) {
        File[] files = dir.listFiles();
        if (files == null || depth > MAX_DEPTH || scanCanceled) return;
        if (depth > 0 && found.containsKey(34) && holdsNoFiles(dir)) {
            TrashCategory empty = found.get(34);
            if (empty.trashInfoList.isEmpty()) {
                TrashInfo folders = add(empty, dir, null);
                folders.type = EMPTY_FOLDERS;
                folders.bundle.putStringArrayList(TrashInfo.KEY_SUB_LIST, new ArrayList<>());
            }
            empty.trashInfoList.get(0).bundle.getStringArrayList(TrashInfo.KEY_SUB_LIST).add(dir.getPath());
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                File parent = file.getParentFile();
                boolean appCache = name.equals("cache") && parent != null && parent.getParentFile() != null
                        && parent.getParentFile().getName().equals("data") && depth == 3;
                if (appCache && found.containsKey(32)) {
                    if (dirSize(file) > 0) add(found.get(32), file, parent.getName());
                } else if (name.equals(".thumbnails") && found.containsKey(323)) {
                    add(found.get(323), file, null);
                } else {
                    walk(root, file, depth + 1, found);
                }
            } else if (name.endsWith(".apk") && found.containsKey(36)) {
                add(found.get(36), file, null);
            } else if ((name.endsWith(".tmp") || name.endsWith(".temp")) && found.containsKey(323)) {
                add(found.get(323), file, null);
            } else if (name.endsWith(".log") && found.containsKey(33)) {
                add(found.get(33), file, null);
            }
        }
    }

    private void findLeftovers(File root, TrashCategory category) {
        PackageManager pm = mContext.getPackageManager();
        for (String area : new String[]{"data", "obb", "media"}) {
            File[] apps = new File(root, "Android/" + area).listFiles();
            if (apps == null) continue;
            for (File app : apps) {
                if (!app.isDirectory() || app.getName().equals(mContext.getPackageName())) continue;
                try {
                    pm.getPackageInfo(app.getName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    TrashInfo group = add(category, app, app.getName());
                    ArrayList<TrashInfo> children = new ArrayList<>();
                    File[] members = app.listFiles();
                    if (members != null) {
                        for (File member : members) children.add(info(category.type, member, app.getName()));
                    }
                    group.bundle.putParcelableArrayList(TrashInfo.KEY_SUB_LIST, children);
                }
            }
        }
    }

    private TrashInfo add(TrashCategory category, File file, String packageName) {
        TrashInfo trash = info(category.type, file, packageName);
        category.trashInfoList.add(trash);
        return trash;
    }

    private static TrashInfo info(int type, File file, String packageName) {
        TrashInfo trash = new TrashInfo();
        trash.type = type;
        trash.path = file.getPath();
        trash.desc = packageName != null ? packageName : file.getName();
        trash.packageName = packageName;
        trash.size = dirSize(file);
        trash.isSelected = true;
        return trash;
    }

    /** A folder is empty when no file lies anywhere below it. */
    private static boolean holdsNoFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return false;
        for (File file : files) if (!file.isDirectory() || !holdsNoFiles(file)) return false;
        return true;
    }

    private static long dirSize(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File child : files) size += dirSize(child);
        return size;
    }

    private static ArrayList<TrashInfo> children(TrashInfo trash) {
        return trash.type == EMPTY_FOLDERS ? null : trash.bundle.getParcelableArrayList(TrashInfo.KEY_SUB_LIST);
    }

    private static void select(TrashInfo trash, boolean selected) {
        trash.isSelected = selected;
        ArrayList<TrashInfo> children = children(trash);
        if (children != null) for (TrashInfo child : children) select(child, selected);
    }

    private static long selectedSize(TrashInfo trash) {
        if (trash.isSelected) return trash.size;
        long size = 0;
        ArrayList<TrashInfo> children = children(trash);
        if (children != null) for (TrashInfo child : children) size += selectedSize(child);
        return size;
    }

    private static void delete(TrashInfo trash) {
        if (trash.isSelected && trash.type == EMPTY_FOLDERS) {
            for (String path : trash.bundle.getStringArrayList(TrashInfo.KEY_SUB_LIST)) deleteFile(new File(path));
            return;
        }
        if (trash.isSelected) {
            deleteFile(new File(trash.path));
            return;
        }
        ArrayList<TrashInfo> children = children(trash);
        if (children != null) for (TrashInfo child : children) delete(child);
    }

    static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFile(child);
        if (MobileSmart.deleteFunc != null && file.isFile()) {
            MobileSmart.deleteFunc.deleteFile(file);
        } else {
            file.delete();
        }
    }
}
