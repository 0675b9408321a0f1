/*
 * Turns an installed app's icon into a Bitmap, and falls back to a bundled default image when the
 * lookup or conversion yields nothing or fails. getIconBitmap is the entry point. On Android O and
 * later it goes through getAppIconBitmap; before O it casts the icon directly to a BitmapDrawable.
 * It then resizes the result to a 50 dp square through scaleBitmap and copies it. Resources and
 * the package manager are read through ContextHolder.appContext, so that field must be set before
 * any call.
 */
package com.evlavio.clean.lib.utils;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.evlavio.clean.mark.R;

/**
 * 应用图标处理类
 */
public class AppIconUtils {


  /**
   * 获取应用图标
   *
   * @param pm          应用程序 PkgManager
   * @param packageName 应用程序包名
   * @return 应用程序图标
   */
  public static @Nullable
  Bitmap getAppIconBitmap(PackageManager pm, String packageName) {
    try {
      // An unknown package throws NameNotFoundException, which the catch below turns into a null
      // return.
      Drawable drawable = pm.getApplicationIcon(packageName);
      if (drawable instanceof BitmapDrawable) {
        return ((BitmapDrawable) drawable).getBitmap();
      }
      // Adaptive icons have no backing bitmap, so the background and foreground are stacked in a
      // LayerDrawable and drawn onto a new ARGB_8888 bitmap at the layer's intrinsic size. Any
      // other drawable type falls through to null.
      if (drawable instanceof AdaptiveIconDrawable) {
        Drawable[] drawables = new Drawable[2];
        drawables[0] = ((AdaptiveIconDrawable) drawable).getBackground();
        drawables[1] = ((AdaptiveIconDrawable) drawable).getForeground();
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(),
                layerDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so the bounds must cover the whole canvas for
        // the icon to fill the bitmap.
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        layerDrawable.draw(canvas);
        return bitmap;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 默认图标
   */
  public static Bitmap getDefaultIconBitmap() {
    return BitmapFactory.decodeResource(ContextHolder.appContext.getResources(), R.mipmap.a2);
  }

  /**
   * 缩放图片
   *
   * @param bitmap    原图
   * @param newWidth  新图宽度
   * @param newHeight 新图高度
   * @return 新图
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    Matrix matrix = new Matrix();
    // Each scale factor is the target size over the source size, computed in float so integer
    // division does not truncate. For example, a 192 px icon scaled to 150 px uses 150/192 =
    // 0.78125 on each axis.
    float scaleWidth = (float) newWidth / width;
    float scaleHeight = (float) newHeight / height;
    matrix.postScale(scaleWidth, scaleHeight);

    // The false flag turns off bilinear filtering when the scaled bitmap is built.
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
  }


  /**
   * 获取应用图标
   *
   * @param packageName 应用程序包名
   * @return 应用程序图标
   */
  public static Bitmap getIconBitmap(String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return getDefaultIconBitmap();
    }
    Bitmap bitmap = null;
    try {
      // On O and later the icon may be adaptive, which the plain cast below would reject. Before O
      // the cast expects a BitmapDrawable; any other type throws ClassCastException, which the
      // Exception catch handles.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        bitmap = getAppIconBitmap(
                ContextHolder.appContext.getPackageManager(), packageName);
      } else {
        BitmapDrawable icon = (BitmapDrawable) ContextHolder.appContext.getPackageManager()
                .getApplicationIcon(packageName);
        bitmap = icon.getBitmap();
      }
      if (bitmap == null) {
        return getDefaultIconBitmap();
      }
      // Converts 50 dp to pixels for this display, e.g. 150 px at a density of 3.0.
      int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
              50,
              ContextHolder.appContext.getResources().getDisplayMetrics());
      Bitmap createBitmap = scaleBitmap(bitmap, pixels, pixels);
      if (createBitmap != null && !createBitmap.isRecycled()) {
        // The copy keeps the scaled bitmap's config and is immutable, because isMutable is false.
        bitmap = createBitmap.copy(createBitmap.getConfig(), false);
      }
      if (bitmap == null || bitmap.isRecycled()) {
        bitmap = getDefaultIconBitmap();
      }
    } catch (OutOfMemoryError oom) {
      oom.printStackTrace();
      // Asks for garbage collection before decoding the default image after running out of memory.
      System.gc();
      bitmap = getDefaultIconBitmap();
    } catch (Exception e) {
      e.printStackTrace();
      bitmap = getDefaultIconBitmap();
    } catch (ExceptionInInitializerError error) {
      error.printStackTrace();
      bitmap = getDefaultIconBitmap();
    }

    return bitmap;

  }
}
