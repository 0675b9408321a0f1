/*
 * Shows toast messages through one shared Toast, updating its text and duration instead of
 * creating a new one on each call. The long and short variants do this on the main thread and post
 * there through ThreadUtils when called from elsewhere. The resource variant cancels the shared
 * Toast and replaces it with one built from the caller's context.
 */
package com.evlavio.clean.lib.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
   public static Toast toast;

   public static void showLongToastOnUi(String str) {
      // Nothing is shown when no application context is available.
      if (ContextHolder.getAppContext() != null) {
         if (toast == null) {
            toast = Toast.makeText(ContextHolder.getAppContext(), str, Toast.LENGTH_LONG);
         } else {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_LONG);
         }
         toast.show();
      }
   }

   public static void showLongToast(String str) {
      if (Looper.getMainLooper() == Looper.myLooper()) {
         showLongToastOnUi(str);
      } else {
         // From a worker thread, the call is posted to the main Looper so the Toast is created and
         // updated there.
         ThreadUtils.runOnUiThread(() -> showLongToastOnUi(str));
      }
   }

   public static void showShortToast(String str) {
      if (Looper.getMainLooper() == Looper.myLooper()) {
         if (ContextHolder.appContext != null) {
            if (toast == null) {
               toast = Toast.makeText(ContextHolder.appContext, str, Toast.LENGTH_SHORT);
            } else {
               toast.setText(str);
               toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
         }
      } else {
         // Same reuse logic as the main-thread branch, deferred to the main Looper.
         ThreadUtils.runOnUiThread(() -> {
            if (ContextHolder.appContext != null) {
               if (toast == null) {
                  toast = Toast.makeText(ContextHolder.appContext, str, Toast.LENGTH_SHORT);
               } else {
                  toast.setText(str);
                  toast.setDuration(Toast.LENGTH_SHORT);
               }
               toast.show();
            }
         });
      }
   }

   public static void showShortToastRes(int resId, Context context) {
      if (context != null) {
         // The old Toast is cancelled because a new one is built from the given context and
         // resource id rather than reused.
         if (toast != null) {
            toast.cancel();
         }
         toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
         toast.show();
      }
   }
}
