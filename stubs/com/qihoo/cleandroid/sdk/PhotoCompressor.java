// Part of the stand-in for the Qihoo clean SDK's photo compressor (not served): re-encodes large JPEG photos at a lower quality with android.graphics.
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PhotoCompressor implements IPhotoCompress {
    /** Photos below this size are left alone; QUALITY is the JPEG quality written. */
    static final long MIN_SIZE = 200 * 1024L;
    static final int QUALITY = 70;
    static final String SUFFIX = "_compressed.jpg";

    private final Context context;
    private List<PhotoCompressImageGroupInfo> groups = new ArrayList<>();
    private PhotoCompressOption option = new PhotoCompressOption();
    private volatile boolean cancelled;

    PhotoCompressor(Context context) {
        this.context = context;
        option.mDeleteOriginal = true;
    }

    /** Groups the large JPEG photos by folder, all selected. */
    @Override
    public void scan(CompressCallback<PhotoCompressImageGroupInfo> callback, boolean useCache) {
        PhotoFiles.background(() -> {
            Map<String, PhotoCompressImageGroupInfo> byFolder = new LinkedHashMap<>();
            for (File f : PhotoFiles.list()) {
                String name = f.getName().toLowerCase(Locale.US);
                if (!(name.endsWith(".jpg") || name.endsWith(".jpeg")) || name.endsWith(SUFFIX) || f.length() < MIN_SIZE) continue;
                PhotoCompressImageGroupInfo group = byFolder.get(f.getParent());
                if (group == null) {
                    group = new PhotoCompressImageGroupInfo();
                    group.mName = f.getParentFile().getName();
                    byFolder.put(f.getParent(), group);
                }
                ImageInfo info = new ImageInfo(f.getPath(), f.length());
                info.isSelected = true;
                group.mImageList.add(info);
            }
            CompleteResultInfo<PhotoCompressImageGroupInfo> result = new CompleteResultInfo<>();
            result.mList.addAll(byFolder.values());
            PhotoFiles.MAIN.post(() -> {
                groups = result.mList;
                callback.onComplete(result);
            });
        });
    }

    @Override
    public List<PhotoCompressImageGroupInfo> getCanCompressGroupList() { return groups; }

    /** Compressing is reckoned to free half of each selected photo. */
    @Override
    public SelectedList getSelectedList() {
        SelectedList selected = new SelectedList();
        for (PhotoCompressImageGroupInfo group : groups) for (ImageInfo info : group.mImageList) {
            if (info.isCompressed) continue;
            selected.mUnCompressedCount++;
            if (info.isSelected) {
                selected.mImageList.add(info);
                selected.mFreedSpaceSizes += info.mSize / 2;
            }
        }
        selected.mSelectedCount = selected.mImageList.size();
        return selected;
    }

    @Override
    public void onSelectedChanged(ImageInfo image, PhotoCompressImageGroupInfo group) {
        if (image != null && !image.isCompressed) image.isSelected = !image.isSelected;
    }

    /** Selects every photo of the group not yet compressed, or none when all are. */
    @Override
    public void onSelectedChanged(PhotoCompressImageGroupInfo group) {
        if (group == null) return;
        boolean all = true;
        for (ImageInfo info : group.mImageList) all &= info.isCompressed || info.isSelected;
        for (ImageInfo info : group.mImageList) if (!info.isCompressed) info.isSelected = !all;
    }

    @Override public PhotoCompressOption getOption() { return option; }
    @Override public void setOption(PhotoCompressOption option) { this.option = option; }
    @Override public void cancelCompress() { cancelled = true; }
    @Override public void destroy(String tag) { cancelled = true; }

    @Override
    public void compress(CompressCallback<ImageInfo> callback, List<ImageInfo> images, boolean deleteOriginal) {
        cancelled = false;
        List<ImageInfo> todo = new ArrayList<>(images);
        PhotoFiles.background(() -> {
            CompleteResultInfo<ImageInfo> result = new CompleteResultInfo<>();
            ProgressResultInfo progress = new ProgressResultInfo();
            progress.mTotal = todo.size();
            try {
                for (int i = 0; i < todo.size() && !cancelled; i++) {
                    ImageInfo info = todo.get(i);
                    File source = new File(info.mPath);
                    String base = info.mPath.substring(0, info.mPath.lastIndexOf('.'));
                    File target = new File(deleteOriginal ? base + ".tmp" : base + SUFFIX);
                    if (encode(source, target)) {
                        if (deleteOriginal && !target.renameTo(source)) throw new IOException(info.mPath);
                        if (deleteOriginal) info.mSize = source.length();
                        info.isCompressed = true;
                        info.isSelected = false;
                        result.mList.add(info);
                    }
                    final int done = i + 1;
                    PhotoFiles.MAIN.post(() -> callback.onProgress(done, progress));
                }
                PhotoFiles.MAIN.post(() -> callback.onComplete(result));
            } catch (IOException e) {
                PhotoFiles.MAIN.post(() -> callback.onError(e, -1));
            }
        });
    }

    /** Writes the photo at QUALITY; a result no smaller than the source is dropped. */
    static boolean encode(File source, File target) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) return false;
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        if (target.length() > 0 && target.length() < source.length()) return true;
        target.delete();
        return false;
    }

    /** Compresses a copy into the cache folder; the result holds that copy. */
    @Override
    public void showCompressedPreview(CompressCallback<ImageInfo> callback, ImageInfo image, int flag) {
        PhotoFiles.background(() -> {
            File target = new File(context.getCacheDir(), "compress_preview.jpg");
            try {
                if (!encode(new File(image.mPath), target)) throw new IOException(image.mPath);
                CompleteResultInfo<ImageInfo> result = new CompleteResultInfo<>();
                result.mList.add(new ImageInfo(target.getPath(), target.length()));
                PhotoFiles.MAIN.post(() -> callback.onComplete(result));
            } catch (IOException e) {
                PhotoFiles.MAIN.post(() -> callback.onError(e, -1));
            }
        });
    }
}
