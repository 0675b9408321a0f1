package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.evlavio.clean.mark.R;

/**
 * Blends an elevation-dependent overlay into colors that match the themed surface color.
 */
public class ElevationOverlay {

  // The alpha applied to the overlay color when it is layered on top.
  public static final int OVERLAY_ALPHA_LIMIT = (int) Math.round(5.1000000000000005);

  public final boolean enabled;

  public final int backgroundColor;

  public final int overlayColor;

  public final int surfaceColor;

  public final float displayDensity;

  public ElevationOverlay(Context context) {
    TypedValue attr = com.google.android.material.resources.MaterialAttributes.resolve(context, R.attr.k0);
    this.enabled = attr != null && attr.type == TypedValue.TYPE_INT_BOOLEAN && attr.data != 0;
    this.backgroundColor = MaterialColors.getColor(context, R.attr.jz, Color.TRANSPARENT);
    this.overlayColor = MaterialColors.getColor(context, R.attr.jy, Color.TRANSPARENT);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.gj, Color.TRANSPARENT);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  public final int compositeOverlay(float elevation, int backgroundColor) {
    if (!enabled || !isSurfaceColor(backgroundColor)) {
      // Return the original color if we aren't using an overlay.
      return backgroundColor;
    }

    float elevationOverlayProgress = getElevationOverlayProgress(elevation);
    int backgroundOpaque = ColorUtils.setAlphaComponent(backgroundColor, 0xFF);
    int backgroundAlpha = Color.alpha(backgroundColor);

    // Compute the opaque composite first; the original alpha is restored at the end.
    int compositeOpaque = MaterialColors.layer(backgroundOpaque, this.backgroundColor, elevationOverlayProgress);

    // Layer the overlay color on top when there is an elevation and an overlay color is set.
    if (elevationOverlayProgress > 0.0f && overlayColor != Color.TRANSPARENT) {
      compositeOpaque = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA_LIMIT), compositeOpaque);
    }

    return ColorUtils.setAlphaComponent(compositeOpaque, backgroundAlpha);
  }

  private float getElevationOverlayProgress(float elevation) {
    if (displayDensity <= 0 || elevation <= 0) {
      return 0.0f;
    }
    // Progress is (4.5 * ln(1 + elevation / density) + 2) / 100, capped at 1.
    float overlayProgress = (4.5f * (float) Math.log1p(elevation / displayDensity) + 2.0f) / 100.0f;
    return Math.min(overlayProgress, 1f);
  }

  private boolean isSurfaceColor(int color) {
    // Compare the fully opaque color against the surface color.
    return ColorUtils.setAlphaComponent(color, 0xFF) == surfaceColor;
  }
}
