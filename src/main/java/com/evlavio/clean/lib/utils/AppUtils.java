/*
 * Decides whether a remotely controlled feature may run, using an int whose low bits each enable
 * the feature for one class of user. It also checks whether a package is installed. isAppAllowed
 * and isAppAllowedWithLog apply the same kinds of checks; the first check that fails logs the
 * reason under the caller's tag and returns false. The user class comes from
 * NewUserCooldown.getUserSource(), SIM presence from SimUtils, the country from BuildConstants,
 * and the installer from the package manager through ContextHolder.appContext.
 */
package com.evlavio.clean.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import attribution.NewUserCooldown;

import com.evlavio.clean.lib.BuildConstants;
import com.evlavio.clean.lib.log.Logger;

/**
 * 应用工具类
 */
public class AppUtils {

  /**
   * 是否已安装
   *
   * @param packageName 包名
   * @return TRUE:已安装，FALSE:未安装
   */
  public static boolean isPackageInstalled(String packageName) {
    try {
      PackageManager pm = ContextHolder.appContext.getPackageManager();
      // Any Throwable, including NameNotFoundException, is read as not installed.
      pm.getApplicationInfo(packageName, 0);
      return true;
    } catch (Throwable ignore) {
      return false;
    }
  }

  /**
   * intValue 为云控开关位：0 有卡 CN 用户，1 没有卡，2 自然用户，3 非自然用户，4 未知来源，5 非 gp 用户
   */
  public static boolean isAppAllowed(int intValue, String logTag) {
    // The checks run in order, and the first disallowed class wins. An empty source counts as both
    // unknown and natural, so it needs bit 4 and bit 2. For example, value 62 (0b111110) has bit 0
    // clear and so blocks only SIM-holding users whose country code is CN.
    if (isUnknownSource() && !isBitSet(intValue, 4)) {
      Logger.info("TAG_AppUtils", "UNKNOWN User，云控关闭，不进行：".concat(logTag));
      return false;
    }

    if (isNotNaturalUser() && !isBitSet(intValue, 3)) {
      Logger.info("TAG_AppUtils", "BUser，云控关闭，不进行：".concat(logTag));
      return false;
    }

    if (isNaturalUser() && !isBitSet(intValue, 2)) {
      Logger.info("TAG_AppUtils", "NUser，云控关闭，不进行：".concat(logTag));
      return false;
    }

    if (!SimUtils.hasSimCard() && !isBitSet(intValue, 1)) {
      Logger.info("TAG_AppUtils", "没有卡，云控关闭，不进行：".concat(logTag));
      return false;
    }

    if (SimUtils.hasSimCard() && BuildConstants.countryCode.equalsIgnoreCase("CN") && !isBitSet(intValue, 0)) {
      Logger.info("TAG_AppUtils", "有卡，CN云控关闭，不进行：".concat(logTag));
      return false;
    }

      // When bit 5 is set, every install source passes. When it is clear, only installs whose
      // installer package is "com.android.vending" pass, and a null, empty or failing lookup
      // counts as "unknown".
      if (!isBitSet(intValue, 5)) { // 渠道非 gp 用户不进行
        String installSource = "unknown";
        try {
          Context context = ContextHolder.appContext;
          PackageManager packageManager = context.getPackageManager();
          installSource = packageManager.getInstallerPackageName(context.getPackageName());
          if (TextUtils.isEmpty(installSource)) {
            installSource = "unknown";
          }
        } catch (Exception e) {
          installSource = "unknown";
        }
        if (!"com.android.vending".equals(installSource)) {
          Logger.info("TAG_AppUtils", "非 gp User，不进行：".concat(logTag));
          return false;
        }
      }
    return true;
  }

  /**
   * Runs the same checks as isAppAllowed in a different order and logs under the caller's TAG_PRE.
   * Here the natural-user test matches only a source equal to "organic" (ignoring case), so an
   * empty source is gated by bit 4 and not by bit 2.
   */
  public static boolean isAppAllowedWithLog(int intValue, String TAG_PRE, String logTag) {

    if (isNotNaturalUser() && !isBitSet(intValue, 3)) {
      Logger.info(TAG_PRE, "BUser，云控关闭，不进行：" + logTag);
      return false;
    }

    String source = NewUserCooldown.getUserSource();
    Logger.info("AppUtils", "isNewNaturalUser: " + source);
    if (source.equalsIgnoreCase("organic") && !isBitSet(intValue, 2)) {
      Logger.info(TAG_PRE, "NUser，云控关闭，不进行：" + logTag);
      return false;
    }


    if (!SimUtils.hasSimCard() && !isBitSet(intValue, 1)) {
      Logger.info(TAG_PRE, "没有卡，云控关闭，不进行：" + logTag);
      return false;
    }

    if (SimUtils.hasSimCard() && BuildConstants.countryCode.equalsIgnoreCase("CN")&& !isBitSet(intValue, 0)) {
      Logger.info(TAG_PRE, "有卡，CN云控关闭，不进行：" + logTag);
      return false;
    }


    if (isUnknownSource() && !isBitSet(intValue, 4)) {
      Logger.info(TAG_PRE, "D" + "User，云控关闭，不进行：" + logTag);
      return false;
    }

      if (!isBitSet(intValue, 5)) { // 渠道非 gp 用户不进行
        String installSource = "unknown";
        try {
          Context context = ContextHolder.appContext;
          PackageManager packageManager = context.getPackageManager();
          installSource = packageManager.getInstallerPackageName(context.getPackageName());
          if (TextUtils.isEmpty(installSource)) {
            installSource = "unknown";
          }
        } catch (Exception e) {
          installSource = "unknown";
        }
        if (!"com.android.vending".equals(installSource)) {
          Logger.info(TAG_PRE, "非 gp User，不进行：" + logTag);
          return false;
      }
    }

    return true;
  }




  public static boolean isNaturalUser() {
    String source = NewUserCooldown.getUserSource();
    Logger.info("TAG-OutWindowActivity", "isNaturalUser: " + source);
    // An empty source counts as natural as well as unknown.
    return TextUtils.isEmpty(source) || source.equalsIgnoreCase("organic");
  }

  public static boolean isUnknownSource() {
    String source = NewUserCooldown.getUserSource();
    Logger.info("AppUtils", "UnknownSource: " + source);
    return TextUtils.isEmpty(source);
  }


  public static boolean isBitSet(int value, int position) {
    // Shifts the wanted bit down to position 0 and masks it. For example, value 20 (0b10100) has
    // bits 2 and 4 set, so position 4 gives true and position 3 gives false.
    return ((value >> position) & 1) == 1;
  }

  public static boolean isNotNaturalUser() {
    return !isNaturalUser();
  }
}
