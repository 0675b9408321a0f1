/*
 * Callbacks for a tap or a long press on one scanned item.
 */
package app.scan.callbacks;

import com.evlavio.clean.app.fc.model.data.fc11.ScannedItem;

public interface ScanItemListener {
    void onItemClicked(ScannedItem item);
    void onItemLongClicked(ScannedItem item);
}
