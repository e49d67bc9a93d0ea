package app.tracker;

import com.drake.net.NetConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.data.AppHolder;
import app.store.dao.TrackerDao;
import app.subscription.SubscriptionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a subscription's tracker list (one tracker a line) and keeps its trackers under the
 * subscription's id, in place of those it brought before; new tasks get them. A list that can't
 * be fetched or names no tracker leaves the old ones. onResult gets (success, id, trackers now kept
 * under the id); isNew marks a subscription just added, which has none before.
 */
public final class SubscribeTask {
    public final SubscriptionStore.Subscription subscription;
    public final boolean isNew;
    public final Function3<? super Boolean, ? super String, ? super Integer, Unit> onResult;

    public SubscribeTask(SubscriptionStore.Subscription subscription, boolean isNew, Function3<? super Boolean, ? super String, ? super Integer, Unit> onResult) {
        this.subscription = subscription;
        this.isNew = isNew;
        this.onResult = onResult;
    }

    public final void run() {
        ArrayList<String> trackers;
        try {
            trackers = fetch(subscription.url);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: not an http(s) url
            trackers = new ArrayList<>();
        }
        TrackerDao trackerDao = AppHolder.Companion.getInstance().trackerDao();
        if (trackers.isEmpty()) {
            onResult.invoke(false, subscription.id, isNew ? 0 : trackerDao.countByOwner(subscription.id));
            return;
        }
        trackerDao.deleteByOwner(subscription.id);
        trackerDao.insertTrackers(subscription.id, trackers);
        SubscriptionStore.Companion.getInstance().put(new SubscriptionStore.Subscription(subscription.id, subscription.url, System.currentTimeMillis()));
        onResult.invoke(true, subscription.id, trackers.size());
    }

    private static ArrayList<String> fetch(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = NetConfig.INSTANCE.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            LinkedHashSet<String> trackers = new LinkedHashSet<>();
            for (String line : response.body().string().split("\n")) {
                String tracker = line.trim();
                if (tracker.contains("://")) {
                    trackers.add(tracker);
                }
            }
            return new ArrayList<>(trackers);
        }
    }
}
