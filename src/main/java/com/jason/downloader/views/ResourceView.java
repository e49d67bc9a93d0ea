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
    /**
     * The same list instance is handed to the adapter and is never reassigned.
     */
    public final ArrayList<Link> items = new ArrayList<>();
    @SuppressLint("NotifyDataSetChanged")
    public ResourceUrlAdapter adapter;

    static {
        NativeUtil.classesInit0(29);
    }

    /**
     * The adapter is built from items and gets its bind callback before setAdapter. The
     * RecyclerView therefore never holds the adapter without that callback.
     */
    public ResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ResourceUrlAdapter(items);
        adapter.onBindDataObserver(new ResourceView$BindDataCallback(adapter));
        setAdapter(adapter);
    }

    public final native void setResources(List<Link> resources);

    public final native void setEditModelEnabled(boolean enabled);

    public final native List<Link> get();

    public final native void setDataClickObserver(Function1<? super Link, Unit> callback);
}
