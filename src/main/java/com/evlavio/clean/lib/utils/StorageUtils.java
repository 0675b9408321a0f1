/*
 * Lists the paths of mounted storage volumes and sums their free or total bytes. getStoragePaths
 * queries the StorageManager through reflection and adds emulated volumes before non-emulated
 * ones. If that yields nothing, it falls back to primary external storage and then to the app's
 * internal files directory, so the list is never empty. getAvailableStorageSize and
 * getTotalStorageSize each rebuild that list and add up StatFs figures per path.
 */
package com.evlavio.clean.lib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.evlavio.clean.lib.log.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * sd card 相关工具类
 */
public class StorageUtils {

  /**
   * Get sd card path
   */
  public static ArrayList<String> getStoragePaths() {
    ArrayList<String> paths = new ArrayList<>();
    try {
      Object storageManager = ContextHolder.appContext.getSystemService(Context.STORAGE_SERVICE);
      if (storageManager != null) {

        // If either method is absent, getMethod throws, and the catch below leaves the list empty
        // for the fallback.
        Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
        Method getVolumeState = storageManager.getClass().getMethod("getVolumeState", String.class);
        if (getVolumeList != null) {
          Object[] volumeList = (Object[]) getVolumeList.invoke(storageManager);
          if (volumeList != null && volumeList.length > 0) {

            // Both methods are taken from the first volume's class and reused for every volume, so
            // all entries must share that class.
            Method isEmulated = volumeList[0].getClass().getMethod("isEmulated");
            Method getPath = volumeList[0].getClass().getMethod("getPath");
            // Two passes put emulated volumes first. Only volumes whose state is MEDIA_MOUNTED are
            // added.
            for (Object storageVolume : volumeList) {
              if ((boolean) isEmulated.invoke(storageVolume)) {
                String path = (String) getPath.invoke(storageVolume);
                if (Environment.MEDIA_MOUNTED.equals(getVolumeState.invoke(storageManager, path))) {
                  paths.add(path);
                }
              }
            }
            for (Object storageVolume : volumeList) {
              if (!(boolean) isEmulated.invoke(storageVolume)) {
                String path = (String) getPath.invoke(storageVolume);
                if (Environment.MEDIA_MOUNTED.equals(getVolumeState.invoke(storageManager, path))) {
                  paths.add(path);
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // Any paths added before the exception are kept; the fallback runs only when none were
      // added.
      e.printStackTrace();
    }
    if (paths.size() < 1) {
      boolean sdCardExist = false;
      try {
        sdCardExist = TextUtils.equals(Environment.MEDIA_MOUNTED,
                Environment.getExternalStorageState());
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (sdCardExist) {
        String storagePath = Environment.getExternalStorageDirectory().getPath();
        if (!TextUtils.isEmpty(storagePath)) {
          paths.add(storagePath);
        }
      }
      if (paths.isEmpty()) {
        // Last resort: the app's private files directory, so callers always get at least one path.
        paths.add(ContextHolder.appContext.getFilesDir().getAbsolutePath());
      }
    }
    return paths;
  }

  /**
   * 获取可用存储空间大小
   *
   * @return 单位 byte
   */
  public static long getAvailableStorageSize() {

    ArrayList<String> paths = getStoragePaths();
    long availableSize = 0;
    if (!paths.isEmpty()) {
      for (String path : paths) {
        long size = 0;
        if (!TextUtils.isEmpty(path)) {
          try {
            StatFs states = new StatFs(path);
            long blockSize = states.getBlockSizeLong();
            long availableBlock = states.getAvailableBlocksLong();
            // Free bytes are the block size times the available blocks. For example, 4096-byte
            // blocks with 2,500,000 available give 10,240,000,000 bytes. A path that StatFs
            // rejects is logged and contributes 0.
            size = blockSize * availableBlock;
          } catch (Throwable t) {
            Logger.log(Logger.LogLevel.ERROR, null, "SDCardUtils", t);
          }
        }
        // Sizes are summed across paths, so storage that appears under several paths is counted
        // once per path.
        availableSize += size;
      }
    }
    return availableSize;
  }

  /**
   * 获取总存储空间大小
   *
   * @return 单位 byte
   */
  public static long getTotalStorageSize() {

    ArrayList<String> paths = getStoragePaths();
    long total = 0;
    if (!paths.isEmpty()) {
      for (String path : paths) {
        long size = 0;
        if (!TextUtils.isEmpty(path)) {
          try {
            StatFs states = new StatFs(path);
            long blockSize = states.getBlockSizeLong();
            long totalBlock = states.getBlockCountLong();
            // Uses the total block count instead of the available blocks. A failure adds 0 without
            // logging.
            size = blockSize * totalBlock;
          } catch (Throwable ignored) {
          }
        }
        total += size;
      }
    }
    return total;
  }
}
