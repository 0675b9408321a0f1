package kotlin.time;

import kotlin.jvm.functions.Function0;

/** The app's outlined deferred value: {@link #compute()} computes it when asked. */
public final class DeferredValue {
    private final Function0<Object> block;

    public DeferredValue(Function0<Object> block) {
        this.block = block;
    }

    public Object compute() {
        return block.invoke();
    }
}
