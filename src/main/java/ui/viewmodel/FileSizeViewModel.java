/*
 * Keeps a size and its display split as LiveData. setSize stores the raw value, splits it with the
 * SDK formatter into a number at index 0 and a unit at index 1, and pushes each part into text
 * LiveData that it creates on first use.
 */
package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.evlavio.clean.app.StringDecoder;

public class FileSizeViewModel extends CounterViewModel {

    /**
     * Starts at 0, so observers get a value before setSize is ever called.
     */
    public final MutableLiveData<Long> size = new MutableLiveData<>(0l);

    public MutableLiveData<String> sizeText;
    public MutableLiveData<String> unitText;

    /**
     * Uses setValue throughout, so it must be called on the main thread.
     */
    public final void setSize(long s) {
        size.setValue(s);
        String[] split = FormatUtils.getFormatSizeSource(s);
		
        if (sizeText == null) {
            sizeText = new MutableLiveData<String>();
			sizeText.setValue(StringDecoder.decode("", ""));
        }
        sizeText.setValue(split[0]);
		
        if (unitText == null) {
            unitText = new MutableLiveData<String>();
			unitText.setValue(StringDecoder.decode("", ""));
        }
        unitText.setValue(split[1]);
    }
}
