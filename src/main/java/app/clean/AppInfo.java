/*
 * Mutable holder for one app's label, package name, path, icon and checked flag.
 */
package app.clean;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String label;
    public String packageName;
    public String path;
    public boolean checked;
    public Drawable icon;
}
