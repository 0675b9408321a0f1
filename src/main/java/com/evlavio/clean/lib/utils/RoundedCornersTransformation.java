/*
 * Glide bitmap transformation that redraws an image with rounded corners, using a radius given in
 * dp and converted to pixels with the system display density. transform paints the source through
 * a clamped BitmapShader onto an ARGB_8888 bitmap of the same size taken from the pool, so pixels
 * outside the rounded rectangle are not painted. equals and hashCode depend on the radius, so
 * instances with the same radius compare equal.
 */
package com.evlavio.clean.lib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
   public float radius = 0.0F;

   public RoundedCornersTransformation(int i) {
      // Example: 8 dp on a density-2.0 screen gives a radius of 16 px.
      this.radius = i * Resources.getSystem().getDisplayMetrics().density;
   }

   @Override
   public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap bitmap, int nv, int nv2) {
      // A null source returns null, and the output takes the source's own size rather than the
      // requested target size.
      Bitmap output = null;

      if (bitmap != null) {
         output = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
         // A fresh bitmap is created when the pool supplies none.
         if (output == null) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
         }
         Canvas canvas = new Canvas(output);
         Paint paint = new Paint();
         Shader.TileMode tileMode = Shader.TileMode.CLAMP;
         paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
         paint.setAntiAlias(true);
         float f = this.radius;
         canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), f, f, paint);
      }
      return output;
   }

   @Override
   public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

   }

   @Override
   public final int hashCode() {
      // Hashes a single string made of the class's simple name followed by the radius, e.g.
      // "RoundedCornersTransformation16.0".
      return Objects.hash(new Object[]{(this).getClass().getSimpleName() + this.radius});
   }

   @Override
   public final boolean equals(@Nullable Object obj) {
      if (obj instanceof RoundedCornersTransformation) {
         RoundedCornersTransformation that = (RoundedCornersTransformation) obj;
         // Only the radius is compared, which agrees with hashCode for instances of this class.
         if (that.radius == this.radius) {
            return true;
         } else {
            return false;
         }
      }
      return false;
   }
}
