package ui.viewmodel;

import androidx.lifecycle.k0_2;

public class ProgressViewModel extends CounterViewModel {

    public final k0_2<Integer> progress = new k0_2<>();

    public final k0_2<String> message = new k0_2<>();

    public final k0_2<Boolean> finished = new k0_2<>();
}
