package ui.viewmodel;

import androidx.lifecycle.k0_2;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;

import java.util.List;

public class ProfessionalClearViewModel extends CounterViewModel {

    public final k0_2<List<ProfessionalCategory>> categories = new k0_2<>();

    public final k0_2<Long> totalSize = new k0_2<>(0l);

    public final k0_2<Long> selectedId = new k0_2<>(-1l);
    
    public final List<ProfessionalCategory> getCategories() {
        return categories.d();
    }

    public final long getTotalSize() {
        return totalSize.d() == null ? 0 : totalSize.d();
    }
}
