/*
 * ViewModel wrapping one integer LiveData, which setCounter creates on first use.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class CounterViewModel extends ViewModel {

    public MutableLiveData<Integer> counter;

    /**
     * On the first call the LiveData is seeded with 0 and then set to count. It relies on
     * setValue, so it must run on the main thread.
     */
    public final void setCounter(int count) {
        if (counter == null) {
            counter = new MutableLiveData<Integer>();
			counter.setValue(0);
        }
		counter.setValue(Integer.valueOf(count));

		if (counter == null) {
            counter = new MutableLiveData<Integer>();
			counter.setValue(0);
        }
		Integer result = counter.getValue();
    }
}
