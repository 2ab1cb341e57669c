package app.base;

import a.m.j;
import a.m.o;
import a.m.p;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value set through i is delivered at most once. The first observer to receive it clears
 * pending, so other observers and later re-subscriptions get nothing.
 */
public class SingleLiveEvent<T> extends o<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void e(j owner, final p<? super T> observer) {
        super.e(
                owner,
                new p<T>() {
                    @Override
                    public void a(T t) {
                        // compareAndSet makes sure only one delivery can claim the pending value.
                        if (pending.compareAndSet(true, false)) {
                            observer.a(t);
                        }
                    }
                });
    }

    @Override
    public void i(T t) {
        pending.set(true);
        super.i(t);
    }
}
