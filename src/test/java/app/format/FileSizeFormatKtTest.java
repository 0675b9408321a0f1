package app.format;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

/** Sizes are shown with fewer decimals as the number grows, and never below zero. */
public class FileSizeFormatKtTest {
    static {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void decimalsShrinkAsTheNumberGrows() {
        assertEquals("1.50", FileSizeFormatKt.splitSize(1536)[0]);
        assertEquals("15.0", FileSizeFormatKt.splitSize(15360)[0]);
        assertEquals("150", FileSizeFormatKt.splitSize(153600)[0]);
        assertEquals("0", FileSizeFormatKt.splitSize(-5)[0]);
    }
}
