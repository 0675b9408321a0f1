package com.evlavio.clean.lib;

import java.util.List;

import kotlin.collections.z0_2;
import kotlin.Metadata;

import qb.l_2;

@Metadata
public final class ToolCatalog {
  @l_2
  public static final ToolCatalog INSTANCE = new ToolCatalog();

  /**
   * Fixed list of tool identifiers, in the order written. Callers must match the spelling exactly,
   * since these are plain strings.
   */
  @l_2
  public static final List<String> toolIds =
      z0_2.w(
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
