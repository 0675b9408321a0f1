/*
 * Groups marker types that have no members: three empty interfaces and two annotations that the
 * compiler discards, so they never reach class files.
 */
package com.evlavio.clean.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BindingMarkers {

  public interface MarkerInterfaceA {}

  public interface MarkerInterfaceB {}

  public interface MarkerInterfaceC {}

  /** Retention-only annotation markers. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceOnlyAnnotationA {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceOnlyAnnotationB {}
}
