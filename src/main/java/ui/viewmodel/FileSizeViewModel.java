package ui.viewmodel;

import androidx.lifecycle.k0_2;

import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.evlavio.clean.app.StringDecoder;

public class FileSizeViewModel extends CounterViewModel {

    public final k0_2<Long> size = new k0_2<>(0l);

    public k0_2<String> sizeText;
    public k0_2<String> unitText;

    public final void setSize(long s) {
        size.k(s);
        String[] split = FormatUtils.getFormatSizeSource(s);
		
        if (sizeText == null) {
            sizeText = new k0_2<String>();
			sizeText.k(StringDecoder.decode("", ""));
        }
        sizeText.k(split[0]);
		
        if (unitText == null) {
            unitText = new k0_2<String>();
			unitText.k(StringDecoder.decode("", ""));
        }
        unitText.k(split[1]);
    }
}
