/*
 * Accepts a click only if at least 800 ms have passed since the last accepted one, using one
 * shared instance created when the class loads.
 */
package com.evlavio.clean.lib.utils;

import com.evlavio.clean.lib.log.Logger;

public class DoubleClickGuard {
   public static DoubleClickGuard instance;
   public long lastClickTime = 0;

   static {
      getInstance(); // set once: callers read the field as well as getInstance()
   }

   public static DoubleClickGuard getInstance() {
      if (instance == null) {
         instance = new DoubleClickGuard();
      }
      return instance;
   }

   public final boolean isSingleClick() {
      long now = System.currentTimeMillis();
      // For example, with the last accepted click at 1000 ms, a click at 1500 ms is rejected and
      // leaves the timestamp unchanged, while one at 1800 ms is accepted. The first call passes
      // because lastClickTime starts at 0.
      if (now - this.lastClickTime >= 800L) {
         this.lastClickTime = now;
         return true;
      }
      Logger.logDebug("DoubleClick", "DoubleClick!");
      return false;
   }
}
