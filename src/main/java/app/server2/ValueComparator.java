/*
 * Compares two SubscriptionStore.Subscription entries by updateDate. Intrinsics.compare returns
 * -1, 0 or 1, so the earlier date sorts first; any other type fails the cast.
 */
package app.server2;

import kotlin.jvm.internal.Intrinsics;

import app.subscription.SubscriptionStore;

import java.util.Comparator;

/**
 * Orders tracker subscriptions ascending by their update date.
 */
public final class ValueComparator<T> implements Comparator {
    public ValueComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return Intrinsics.compare(((SubscriptionStore.Subscription) t).updateDate, ((SubscriptionStore.Subscription) t2).updateDate);
    }
}
