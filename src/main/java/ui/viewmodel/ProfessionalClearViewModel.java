/*
 * Holds the category list, the total size and the selected size as LiveData, and its getters
 * unwrap the current values.
 */
package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;

import java.util.List;

public class ProfessionalClearViewModel extends CounterViewModel {

    public final MutableLiveData<List<ProfessionalCategory>> categories = new MutableLiveData<>();

    public final MutableLiveData<Long> totalSize = new MutableLiveData<>(0l);

    /**
     * Starts at -1, which getSelectedSize reports as 0.
     */
    public final MutableLiveData<Long> selectedId = new MutableLiveData<>(-1l);
    
    public final List<ProfessionalCategory> getCategories() {
        // Null until a list is set, because this LiveData has no initial value.
        return categories.getValue();
    }

    public final long getTotalSize() {
        // Falls back to 0 if the value has been set to null after the initial 0.
        return totalSize.getValue() == null ? 0 : totalSize.getValue();
    }

    // The selected byte count; -1 (nothing chosen yet) counts as none
    public final long getSelectedSize() {
        Long size = selectedId.getValue();
        return size == null || size < 0 ? 0 : size;
    }
}
