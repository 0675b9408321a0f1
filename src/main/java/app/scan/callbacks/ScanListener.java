/*
 * Callbacks for a scan starting, reporting progress and delivering found items.
 */
package app.scan.callbacks;

import com.evlavio.clean.app.fc.model.data.fc11.ScannedItem;

import java.util.List;

public interface ScanListener {
    void onScanStart();
    void onScanProgress(int value, Integer count);
    void onItemsFound(List<ScannedItem> items);
}
