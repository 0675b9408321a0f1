/*
 * Declares an interface with only an empty nested Companion class.
 */
package statistics;

import kotlin.Metadata;

public interface ReportConstants {
    @Metadata
    public final class Companion {
    }

}
