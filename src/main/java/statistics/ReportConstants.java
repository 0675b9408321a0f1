package statistics;

import kotlin.Metadata;

@Metadata
public interface ReportConstants {
    @Metadata
    public final class Companion {
    }

}
