/*
 * Shared base of the pollers. It holds a listener list that rejects duplicates, a remaining
 * counter that the subclasses' tick actions count down, and the timer subscription that close
 * cancels if it is still active.
 */
package com.cydetra.todayDating.poll;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class  ListenerPoller<T> implements Closeable {

    final String tag = getClass().getSimpleName();
    protected List<T> listeners = new ArrayList<>();

    //记录两次查询间隔
    protected int remaining;
    protected Subscription subscription;

    @Override
    public void close() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Returns false for a duplicate add or for removing an absent listener, and leaves the list
     * unchanged in those cases.
     */
    public final boolean addListener(T listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    public final boolean removeListener(T listener) {
        return listeners.contains(listener) && listeners.remove(listener);
    }

    public final synchronized void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
