package ui.viewmodel;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.k0_2;

public class CounterViewModel extends h1_2 {

    public k0_2<Integer> counter;

    public final void setCounter(int count) {
        if (counter == null) {
            counter = new k0_2<Integer>();
			counter.k(0);
        }
		counter.k(Integer.valueOf(count));

		if (counter == null) {
            counter = new k0_2<Integer>();
			counter.k(0);
        }
		Integer result = counter.d();
    }
}
