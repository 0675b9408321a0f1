/*
 * Exposes a singleton and a fixed list of eighteen tool identifier strings, both built once when
 * the class initializes.
 */
package com.evlavio.clean.lib;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

public final class ToolCatalog {
  @NotNull
  public static final ToolCatalog INSTANCE = new ToolCatalog();

  /**
   * The order listed here is the iteration order. Given an array, listOf wraps it as a fixed-size
   * list, so adding or removing an id at runtime throws.
   */
  @NotNull
  public static final List<String> toolIds =
      CollectionsKt.listOf(
          new String[] {
            "junk_clean",
            "duplicate_file",
            "big_file",
            "video_clean",
            "whatsapp",
            "photo_clean",
            "similar_photo_clean",
            "screenshot_clean",
            "blur_photo_clean",
            "photo_compress",
            "residual",
            "uninstall_package",
            "calculator",
            "flashlight",
            "led_light",
            "bmi",
            "unit_converter",
            "empty_folder_clean"
          });
}
