/*
 * Produces a per-device id on the first call, then caches it in preferences under key_user_mid in
 * the __global_config__ file, so later calls return the stored value. The id is the MD5 hex of the
 * Android ID plus a constant suffix. When the Android ID cannot be read, a digit string built from
 * Build field lengths is used in its place.
 */
package com.evlavio.clean.lib.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.evlavio.clean.lib.log.Logger;
import prefs.PreferenceFiles;

public class DeviceIdUtils {
   public static String getUserId() {
      String result = "";
      String userId = PreferenceFiles.getString("key_user_mid", "__global_config__");
      if (TextUtils.isEmpty(userId)) {
         String androidId = "";
         try {
            // Any failure here, including a null application context, leaves androidId empty and
            // drops through to the Build-based digits.
            androidId = Settings.Secure.getString(ContextHolder.appContext.getContentResolver(), "android_id");
         } catch (Throwable th) {
         }
         if (TextUtils.isEmpty(androidId)) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            // Each Build field adds its length mod 10 as one digit, giving 13 digits; for example,
            // a BRAND of length 6 adds 6.
            sb.append(Build.BOARD.length() % 10);
            sb.append(Build.BRAND.length() % 10);
            sb.append(Build.CPU_ABI.length() % 10);
            sb.append(Build.DEVICE.length() % 10);
            sb.append(Build.DISPLAY.length() % 10);
            sb.append(Build.HOST.length() % 10);
            sb.append(Build.ID.length() % 10);
            sb.append(Build.MANUFACTURER.length() % 10);
            sb.append(Build.MODEL.length() % 10);
            sb.append(Build.PRODUCT.length() % 10);
            sb.append(Build.TAGS.length() % 10);
            sb.append(Build.TYPE.length() % 10);
            sb.append(Build.USER.length() % 10);
            androidId = sb.toString();
         }
         String sb2 = androidId + "02:00:00:00:00:0002:00:00:00:00:00";
         if (!TextUtils.isEmpty(sb2)) {
            try {
               // If hashing fails, result stays empty, and that empty string is stored and
               // returned, so the next call sees an empty id and generates it again.
               result = Md5Utils.md5Hex(sb2.getBytes("UTF-8"));
            } catch (Throwable th) {
               Logger.log(Logger.LogLevel.DEBUG, null, "p", th);
            }
         } else {
            result = sb2;
         }
         // The value is saved before it is returned so that later calls skip generation.
         PreferenceFiles.putString("key_user_mid", result, "__global_config__");
         userId = result;
      }
      return userId;
   }
}
