package app.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value set through setValue is delivered at most once. The first observer to receive it clears
 * pending, so other observers and later re-subscriptions get nothing.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(
                owner,
                new Observer<T>() {
                    @Override
                    public void onChanged(T t) {
                        // compareAndSet makes sure only one delivery can claim the pending value.
                        if (pending.compareAndSet(true, false)) {
                            observer.onChanged(t);
                        }
                    }
                });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
