// Stand-in for the Kotlin standard library's internal CombinedContext (kotlin.coroutines), which code outside the library cannot name: an element joined to the rest of a context.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * Unlike the Kotlin library's CombinedContext, this class does not override equals, hashCode or
 * toString, so two contexts holding the same elements compare by identity here.
 */
public final class d_2 implements CoroutineContext {
    private final CoroutineContext.Element element;
    private final CoroutineContext left;

    public d_2(CoroutineContext.Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        if (element.get(key) != null) return left;
        CoroutineContext rest = left.minusKey(key);
        if (rest == left) return this;
        if (rest == EmptyCoroutineContext.INSTANCE) return element;
        return new d_2(element, rest);
    }
}
