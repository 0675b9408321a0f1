/*
 * Callback told when a file path becomes selected or deselected.
 */
package app.scan.callbacks;

public interface FileSelectionListener {
    void onFileSelected(String path, boolean selected);
}
