/*
 * Orders AppInfo items so checked ones sort before unchecked ones, with equal flags tied.
 */
package com.evlavio.clean.app.tool;

import app.clean.AppInfo;

import java.util.Comparator;

class FlagComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        AppInfo item1 = (AppInfo) o1;
        AppInfo item2 = (AppInfo) o2;
        // Checked versus unchecked gives -1, the reverse gives 1; equal flags give 0, so a stable
        // sort keeps their order.
        if (item1.checked != item2.checked) {
            return item1.checked ?
                    -1 :
                    1;
        }
        return 0;
    }
}
