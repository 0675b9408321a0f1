// Stand-in for the 360 Clean SDK's IRepeatFileClear (com.qihoo.cleandroid.sdk.i.repeatfileclear), which no registry here serves: it finds
// files of equal size and equal MD5 on external storage (one group each, all marked selected) and deletes the ones asked for; clear
// callbacks come on the main thread, status 1 = done.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IRepeatFileClear {
    public volatile boolean isScanning;
    public volatile boolean isClearing;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public List<RepeatFileGroup> scan() {
        isScanning = true;
        Map<Long, List<File>> bySize = new HashMap<>();
        collect(Environment.getExternalStorageDirectory(), bySize, 0);
        List<RepeatFileGroup> groups = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            if (sameSize.size() < 2) continue;
            Map<String, RepeatFileGroup> byHash = new HashMap<>();
            for (File file : sameSize) {
                String hash = md5(file);
                if (hash == null) continue;
                RepeatFileGroup group = byHash.get(hash);
                if (group == null) byHash.put(hash, group = new RepeatFileGroup());
                RepeatFileInfo info = new RepeatFileInfo();
                info.path = file.getParent();
                info.filename = file.getName();
                info.size = file.length();
                info.modifyTime = file.lastModified();
                info.isSelected = true;
                group.repeatFileList.add(info);
                group.totalSize += info.size;
                group.totalCount++;
            }
            for (RepeatFileGroup group : byHash.values()) if (group.totalCount > 1) groups.add(group);
        }
        isScanning = false;
        return groups;
    }

    public void clear(List<RepeatFileInfo> files, ICallbackRepeatFileClear callback) {
        isClearing = true;
        final List<RepeatFileInfo> targets = new ArrayList<>(files);
        new Thread(() -> {
            handler.post(callback::onStart);
            for (int i = 0; i < targets.size(); i++) {
                RepeatFileInfo info = targets.get(i);
                new File(info.path, info.filename).delete();
                final int current = i + 1;
                handler.post(() -> callback.onProgress(current, targets.size(), info));
            }
            isClearing = false;
            handler.post(() -> callback.onFinished(1));
        }).start();
    }

    private static void collect(File dir, Map<Long, List<File>> bySize, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > 12) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, bySize, depth + 1);
            } else if (file.length() > 0) {
                List<File> same = bySize.get(file.length());
                if (same == null) bySize.put(file.length(), same = new ArrayList<>());
                same.add(file);
            }
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            return null;
        }
    }
}
