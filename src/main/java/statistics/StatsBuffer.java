/*
 * Holds one shared static list, created with initial capacity five.
 */
package statistics;

import java.util.ArrayList;

public class StatsBuffer {

    public static final ArrayList entries;

    static {
        entries = new ArrayList(5);
    }
}
