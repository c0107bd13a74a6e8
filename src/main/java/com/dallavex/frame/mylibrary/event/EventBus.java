/*
 * Events go in through post and come out through subscribe, which filters the one shared subject
 * by class, so an EventMessage subscriber sees every tagged post while other types pass it by.
 * post(String) is the shortcut for tag events.
 */
package com.dallavex.frame.mylibrary.event;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on an RxJava PublishSubject. Events reach subscribers on the main thread:
 * an event posted on the main thread is delivered at once, one posted elsewhere is handed to the
 * main looper first. A subscription lives in the CompositeDisposable given to subscribe, so
 * disposing that ends it.
 */
public class EventBus {
    /**
     * A PublishSubject keeps no history, so a subscriber only gets events posted after it
     * subscribed; anything posted earlier is lost.
     */
    private static final Subject<Object> BUS = PublishSubject.create();

    public interface Callback<T> {
        void onEvent(T t);

        void onError(EventError e);
    }

    /**
     * Sends new EventMessage(tag) to every subscriber of EventMessage.
     */
    public static void post(String tag) {
        post((Object) new EventMessage(tag));
    }

    public static void post(final Object event) {
        Looper main = Looper.getMainLooper();
        // Comparing loopers tells whether the caller is on the main thread; on that path onNext
        // runs synchronously, so every subscriber has run before post returns.
        if (Looper.myLooper() == main) {
            BUS.onNext(event);
        } else {
            // Off the main thread, onNext is queued on the main looper, so delivery happens after
            // post has returned.
            new Handler(main).post(() -> BUS.onNext(event));
        }
    }

    /**
     * Delivers every later event of the given type to callback until disposables is disposed (or
     * cleared).
     */
    public static <T> void subscribe(Class<T> type, CompositeDisposable disposables, final Callback<T> callback) {
        // A plain observer: an exception thrown by onEvent is not swallowed into onError, it
        // surfaces like any other exception of main-thread code.
        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                callback.onEvent(t);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new EventError(e));
            }

            @Override
            public void onComplete() {
            }
        };
        // ofType filters with an instance check, so subscribing to a supertype such as Object
        // receives every event.
        disposables.add(BUS.ofType(type).subscribeWith(observer));
    }
}
