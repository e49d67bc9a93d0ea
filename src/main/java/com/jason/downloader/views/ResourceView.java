/*
 * A RecyclerView that owns a list of Links and a ResourceUrlAdapter built on that same list
 * object. Callers replace the contents with setResources, toggle the remove button on each row
 * with setEditModelEnabled, and observe clicks with setDataClickObserver. Both setters end with a
 * full notifyDataSetChanged.
 */
package com.jason.downloader.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function1;

import app.adapter.ResourceUrlAdapter;

import app.model.Link;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ResourceView extends RecyclerView {
    public final ArrayList<Link> items = new ArrayList<>();
    @SuppressLint("NotifyDataSetChanged")
    public ResourceUrlAdapter adapter;

    static {
        NativeUtil.classesInit0(29);
    }

    public ResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ResourceUrlAdapter(items);
        adapter.onBindDataObserver(new ResourceView$BindDataCallback(adapter));
        setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setResources(List<Link> resources) {
        // The list is cleared before the copy, so passing in the list returned by get() leaves it
        // empty.
        items.clear();
        items.addAll(resources);
        adapter.notifyDataSetChanged();
    }

    /** In edit mode each row shows its remove button. */
    @SuppressLint("NotifyDataSetChanged")
    public final void setEditModelEnabled(boolean enabled) {
        adapter.showRemove = enabled;
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list handed to the adapter, not a copy. Changing it without notifying the
     * adapter leaves the rows out of date.
     */
    public final List<Link> get() {
        return items;
    }

    public final void setDataClickObserver(Function1<? super Link, Unit> callback) {
        // The one-argument callback is wrapped so that it receives only the clicked Link.
        adapter.onClickObserver(new ResourceView$DataClickCallback(callback));
    }
}
