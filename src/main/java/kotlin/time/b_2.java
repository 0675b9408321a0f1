package kotlin.time;

import kotlin.jvm.functions.Function0;

/** The app's outlined deferred value: {@link #a()} computes it when asked. */
public final class b_2 {
    private final Function0<Object> block;

    public b_2(Function0<Object> block) {
        this.block = block;
    }

    public Object a() {
        return block.invoke();
    }
}
