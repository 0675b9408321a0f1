/*
 * Package add and remove callbacks that default to no-ops, so an implementer overrides only what
 * it needs.
 */
package com.evlavio.clean.lib.utils;

public interface PackageListener {
    default void onPackageAdded(String packageName){}

    default void onPackageRemoved(String packageName){}
}
