/*
 * Checks RxUtils.bindLifecycle with a hand-made LifecycleOwner driven by a LifecycleRegistry.
 * Items pass while the owner is resumed. Once the owner moves to DESTROYED, a Flowable and an
 * Observable stream are both unsubscribed from their sources, deliver nothing more and do not
 * complete. A stream that completes on its own while the owner is alive still delivers its
 * completion.
 */
package com.pelrorix.www.util;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.TestSubscriber;

/** A stream bound with bindLifecycle is cut off at destroy: no more items and no completion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxUtilsTest {

    private LifecycleRegistry lifecycle;
    private LifecycleOwner owner;

    @Before
    public void setUp() {
        // The owner reads the lifecycle field only when asked, so it can exist before the registry
        // that needs it as a constructor argument.
        owner = new LifecycleOwner() {
            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Test
    public void destroyCutsTheStreamWithoutCompletingIt() {
        PublishProcessor<String> flowable = PublishProcessor.create();
        PublishSubject<String> observable = PublishSubject.create();
        TestSubscriber<String> flowableSubscriber = flowable.as(RxUtils.<String>bindLifecycle(owner)).test();
        TestObserver<String> observableObserver = observable.as(RxUtils.<String>bindLifecycle(owner)).test();
        // The main looper is drained after subscribing and again after the state change, so any
        // lifecycle work queued there has run before items are sent.
        shadowOf(Looper.getMainLooper()).idle();
        flowable.onNext("a");
        observable.onNext("a");

        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        shadowOf(Looper.getMainLooper()).idle();
        flowable.onNext("b");
        observable.onNext("b");
        // Both sources having no subscribers shows the streams were disposed rather than merely
        // filtered.
        assertFalse(flowable.hasSubscribers() || observable.hasObservers());
        flowableSubscriber.assertValuesOnly("a");
        observableObserver.assertValuesOnly("a");
    }

    @Test
    public void aStreamEndingBeforeDestroyStillCompletes() {
        PublishProcessor<String> flowable = PublishProcessor.create();
        TestSubscriber<String> subscriber = flowable.as(RxUtils.<String>bindLifecycle(owner)).test();
        shadowOf(Looper.getMainLooper()).idle();
        flowable.onNext("a");
        flowable.onComplete();
        subscriber.assertResult("a");
    }
}
