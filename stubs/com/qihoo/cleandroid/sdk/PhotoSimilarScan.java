// Part of the stand-in for the Qihoo clean SDK's similar-photo engine (not served): groups the photos on shared storage by shooting time, screenshot path and pixel statistics.
package com.qihoo.cleandroid.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PhotoSimilarScan implements IPhotoSimilar {
    /** Shots closer than this belong to one scene; closer than BURST_GAP they are a burst. */
    static final long SCENE_GAP = 60_000L, BURST_GAP = 2_000L;
    private static final Pattern SHOT_NAME = Pattern.compile("(\\d{8})_(\\d{6})");

    private final List<UiCallback> callbacks = new CopyOnWriteArrayList<>();
    private Map<EnumPhotoSimilarType, PhotoSimilarCategory> result = new EnumMap<>(EnumPhotoSimilarType.class);
    private PhotoSimilarOption option = new PhotoSimilarOption();
    private volatile boolean scanning, stopped;
    boolean useCache;
    long cacheExpireTime, cacheOccurTime;

    @Override public void setOption(PhotoSimilarOption option) { this.option = option; }
    @Override public void setUseCache(boolean useCache) { this.useCache = useCache; }
    @Override public void setCacheExpireTime(long millis) { cacheExpireTime = millis; }
    @Override public void setCacheOccurTime(long millis) { cacheOccurTime = millis; }
    @Override public void registerUiCallback(UiCallback callback) { if (!callbacks.contains(callback)) callbacks.add(callback); }
    @Override public void unregisterUiCallback(UiCallback callback) { callbacks.remove(callback); }
    @Override public boolean isScanning() { return scanning; }
    @Override public void stop() { stopped = true; }
    @Override public void destroy() { stop(); }

    @Override
    public void startForceScan() {
        if (scanning) return;
        scanning = true;
        stopped = false;
        for (UiCallback c : callbacks) c.onScanStart();
        PhotoFiles.background(this::scan);
    }

    private boolean wanted(EnumPhotoSimilarType type) {
        return option.scanTypes.isEmpty() || option.scanTypes.contains(type);
    }

    private void scan() {
        List<File> files = PhotoFiles.list();
        Map<File, Long> times = new HashMap<>();
        for (File file : files) times.put(file, shotTime(file));
        Collections.sort(files, (a, b) -> Long.compare(times.get(a), times.get(b)));
        Map<EnumPhotoSimilarType, PhotoSimilarCategory> found = new EnumMap<>(EnumPhotoSimilarType.class);
        for (EnumPhotoSimilarType t : EnumPhotoSimilarType.values()) found.put(t, new PhotoSimilarCategory(t));
        int total = files.size(), start = 0;
        while (start < total && !stopped) {
            int end = start + 1;
            boolean burst = true;
            while (end < total && !isScreenshot(files.get(start)) && !isScreenshot(files.get(end))
                    && times.get(files.get(end)) - times.get(files.get(end - 1)) <= SCENE_GAP) {
                burst &= times.get(files.get(end)) - times.get(files.get(end - 1)) <= BURST_GAP;
                end++;
            }
            if (end - start > 1) {
                // a burst is also several shots of one scene: it counts there when bursts are not asked for
                boolean asBurst = burst && wanted(EnumPhotoSimilarType.CONTINUOUS_SHOOTING);
                addGroup(found.get(asBurst ? EnumPhotoSimilarType.CONTINUOUS_SHOOTING : EnumPhotoSimilarType.MORE_SHOOTING), files.subList(start, end));
            } else {
                EnumPhotoSimilarType type = classify(files.get(start));
                if (type != null) addGroup(found.get(type), files.subList(start, end));
            }
            final int done = end, groups = countFound(found);
            PhotoFiles.MAIN.post(() -> { for (UiCallback c : callbacks) c.onScanProgress(done, total, groups, 0L); });
            start = end;
        }
        PhotoFiles.MAIN.post(() -> {
            scanning = false;
            if (stopped) return;
            result = found;
            for (PhotoSimilarCategory category : found.values()) {
                if (category.count > 0) for (UiCallback c : callbacks) c.onScanFoundOneGroup(category.similarType);
            }
            for (UiCallback c : callbacks) c.onScanFinishedAll();
        });
    }

    private static int countFound(Map<EnumPhotoSimilarType, PhotoSimilarCategory> found) {
        int n = 0;
        for (PhotoSimilarCategory c : found.values()) n += c.count;
        return n;
    }

    /** Cameras name a shot by the time it was taken (IMG_20240101_100000.jpg); other files by their time of writing. */
    static long shotTime(File file) {
        Matcher m = SHOT_NAME.matcher(file.getName());
        if (m.find()) try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(m.group(1) + m.group(2)).getTime();
        } catch (ParseException e) { }
        return file.lastModified();
    }

    static boolean isScreenshot(File file) {
        return file.getPath().toLowerCase(Locale.US).contains("screenshot");
    }

    /** Screenshots by path; then dark or bright, plain, or blurred by the pixels of a small copy. */
    private EnumPhotoSimilarType classify(File file) {
        if (isScreenshot(file)) return wanted(EnumPhotoSimilarType.SNAPSHOT) ? EnumPhotoSimilarType.SNAPSHOT : null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 64);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), o);
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        double[] lum = new double[w * h];
        double sum = 0;
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int p = bitmap.getPixel(x, y);
            lum[y * w + x] = 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p);
            sum += lum[y * w + x];
        }
        bitmap.recycle();
        double mean = sum / lum.length, var = 0, lap = 0, lapSum = 0;
        for (double v : lum) var += (v - mean) * (v - mean);
        int n = 0;
        for (int y = 1; y < h - 1; y++) for (int x = 1; x < w - 1; x++) {
            double l = lum[(y - 1) * w + x] + lum[(y + 1) * w + x] + lum[y * w + x - 1] + lum[y * w + x + 1] - 4 * lum[y * w + x];
            lap += l * l;
            lapSum += l;
            n++;
        }
        double std = Math.sqrt(var / lum.length);
        double lapVar = n == 0 ? 0 : lap / n - (lapSum / n) * (lapSum / n);
        EnumPhotoSimilarType type = mean < 40 || mean > 220 ? EnumPhotoSimilarType.DARK_BRIGHT
                : std < 10 ? EnumPhotoSimilarType.SIMPLE
                : lapVar < 30 ? EnumPhotoSimilarType.BLUR : null;
        return type != null && wanted(type) ? type : null;
    }

    /** Shooting groups keep one group per scene with the largest shot as best and the others selected; the other types gather in one group. */
    private void addGroup(PhotoSimilarCategory category, List<File> files) {
        if (!wanted(category.similarType)) return;
        boolean shooting = files.size() > 1;
        PhotoSimilarGroupInfo group = shooting || category.mGroupList.isEmpty() ? new PhotoSimilarGroupInfo() : category.mGroupList.get(0);
        PhotoSimilarItemInfo best = null;
        for (File f : files) {
            PhotoSimilarItemInfo item = new PhotoSimilarItemInfo();
            item.imagePath = f.getPath();
            item.fileSize = f.length();
            item.similarType = category.similarType;
            item.isSelected = shooting;
            if (best == null || item.fileSize > best.fileSize) best = item;
            group.mItemList.add(item);
            category.count++;
            category.totalSize += item.fileSize;
        }
        if (shooting) {
            best.isBest = true;
            best.isSelected = false;
            group.time = files.get(0).lastModified() / 1000;
        }
        if (!category.mGroupList.contains(group)) category.mGroupList.add(group);
    }

    @Override
    public PhotoSimilarCategory getCategory(EnumPhotoSimilarType type) {
        PhotoSimilarCategory category = result.get(type);
        if (category == null) {
            category = new PhotoSimilarCategory(type);
            result.put(type, category);
        }
        return category;
    }

    @Override
    public void selectItem(PhotoSimilarItemInfo item, boolean selected) {
        item.isSelected = selected;
        for (UiCallback c : callbacks) c.onSelectStateChanged();
    }

    /** Selecting all leaves the best shots of MORE_SHOOTING out. */
    @Override
    public void selectAll(PhotoSimilarCategory category, boolean selected) {
        if (category == null) return;
        for (PhotoSimilarItemInfo item : category.getSingleList()) {
            item.isSelected = selected && !(item.isBest && category.similarType == EnumPhotoSimilarType.MORE_SHOOTING);
        }
        for (UiCallback c : callbacks) c.onSelectStateChanged();
    }

    /** Deletes the selected photos, first handing each to the app's delete function when one is set (it keeps a copy), and drops them from the category. */
    @Override
    public void deleteItems(PhotoSimilarCategory category) {
        List<PhotoSimilarItemInfo> chosen = new ArrayList<>();
        for (PhotoSimilarItemInfo item : category.getSingleList()) if (item.isSelected) chosen.add(item);
        PhotoFiles.background(() -> {
            IDeleteFunc func = MobileSmart.deleteFunc;
            boolean ok = true;
            for (PhotoSimilarItemInfo item : chosen) {
                File file = new File(item.imagePath);
                ok &= (func == null || func.deleteFile(file)) && (file.delete() || !file.exists());
            }
            final boolean success = ok;
            PhotoFiles.MAIN.post(() -> {
                for (PhotoSimilarGroupInfo group : category.mGroupList) {
                    group.mItemList.removeAll(chosen);
                    if (group.mItemList.isEmpty()) category.mGroupList.remove(group);
                }
                for (PhotoSimilarItemInfo item : chosen) {
                    category.count--;
                    category.totalSize -= item.fileSize;
                }
                for (UiCallback c : callbacks) c.onDeleteCompleted(success);
            });
        });
    }

    @Override
    public void clearResultAsync() {
        PhotoFiles.MAIN.post(() -> result = new EnumMap<>(EnumPhotoSimilarType.class));
    }
}
