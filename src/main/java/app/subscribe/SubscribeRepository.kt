package app.subscribe

import app.subscription.SubscriptionStore
import app.subscription.SubscriptionStore.Subscription
import app.util2.AppUtilsKt

/**
 * Adds tracker-list subscriptions. Fetching the list is SubscribeTask's job.
 */
object SubscribeRepository {

    /**
     * What subscribe stored: the subscription, and as message its id, which the screen marks as
     * updating until SubscribeTask reports.
     */
    class SubscribeResult(val message: String, val subscription: Subscription)

    /**
     * Stores url as a subscription under id, or under the md5 of url when id is null (the same
     * url is then kept once). A new one is stored as never fetched; otherwise its date is kept.
     */
    fun subscribe(url: String, isNew: Boolean, id: String?): SubscribeResult {
        val key = id ?: AppUtilsKt.md5Hex(url)
        val old = SubscriptionStore.instance.subscriptions().firstOrNull { it.id == key }
        val subscription = Subscription(key, url, if (isNew || old == null) 0 else old.updateDate)
        SubscriptionStore.instance.put(subscription)
        return SubscribeResult(key, subscription)
    }
}
