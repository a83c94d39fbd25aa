package com.pelrorix.www.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;
import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    /**
     * For {@code .as(...)}: the stream is cut off (no further items, no completion) when the owner is
     * destroyed. A null owner leaves the stream as it is.
     */
    public static <T> LifecycleConverter<T> bindLifecycle(LifecycleOwner owner) {
        return new LifecycleConverter<>(owner);
    }

    public static final class LifecycleConverter<T> implements FlowableConverter<T, Flowable<T>>, ObservableConverter<T, Observable<T>> {
        private final LifecycleOwner owner;

        LifecycleConverter(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public Flowable<T> apply(@NonNull Flowable<T> upstream) {
            // The upstream's own end travels as an item and still reaches the subscriber; the cut at
            // destroy is followed by never(), so it completes nothing.
            return owner == null ? upstream : upstream.materialize().takeUntil(destroyed().toFlowable(io.reactivex.BackpressureStrategy.LATEST))
                    .concatWith(Flowable.never()).dematerialize(n -> n);
        }

        @Override
        public Observable<T> apply(@NonNull Observable<T> upstream) {
            return owner == null ? upstream : upstream.materialize().takeUntil(destroyed()).concatWith(Observable.never()).dematerialize(n -> n);
        }

        private Observable<Object> destroyed() {
            return Observable.create(emitter -> {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }
}
