/*
 * A three-argument function handed to the adapter as its bind observer. For each bound row it
 * takes the Link (the second argument) and the binding holder (the third). It then sets that row's
 * remove button to take exactly that Link out of the adapter.
 */
package com.jason.downloader.views;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function3;

import app.adapter.ResourceUrlAdapter;
import app.binding.CommentItemBinding2;
import app.model.Link;
import kotlin.Unit;
import ui.binding.BaseBindingAdapter;

import kotlin.jvm.internal.Lambda;

/**
 * 回调数据 绑定
 */
public final class ResourceView$BindDataCallback extends Lambda implements Function3 {
    public final ResourceUrlAdapter adapter;

    static {
        NativeUtil.classesInit0(23);
    }

    public ResourceView$BindDataCallback(ResourceUrlAdapter adapter) {
        super(3);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Link link = (Link) p2;
        BaseBindingAdapter.BindingViewHolder<?> holder = (BaseBindingAdapter.BindingViewHolder<?>) p3;
        // The remove button (shown in edit mode) takes the row's link out of the list.
        ((CommentItemBinding2) holder.binding).removeButton.setOnClickListener(v -> {
            int position = adapter.removeData(link);
            if (position != -1) {
                adapter.notifyItemRemoved(position);
            }
        });
        return Unit.INSTANCE;
    }
}
