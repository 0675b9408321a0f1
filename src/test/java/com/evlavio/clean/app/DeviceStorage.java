package com.evlavio.clean.app;

import android.os.Environment;

import java.io.File;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * Storage as a device shows it, for the start command and the tests: Robolectric keeps the public folders (DCIM,
 * Pictures) apart from external storage and lists no storage volume; a device has one primary volume that holds them.
 */
public final class DeviceStorage {
    private DeviceStorage() {
    }

    public static File setUp() {
        File root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        ShadowEnvironment.addExternalDir(root.getPath());
        return root;
    }
}
