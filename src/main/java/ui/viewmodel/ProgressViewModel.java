/*
 * Bundles progress, message and finished LiveData with no initial values, so each getValue returns
 * null until that field is set.
 */
package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

public class ProgressViewModel extends CounterViewModel {

    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public final MutableLiveData<String> message = new MutableLiveData<>();

    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();
}
