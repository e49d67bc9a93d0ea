package com.jason.downloader.ui.activity;

import app.adapter.MessageAdapter;
import app.binding.ListAppBarBaseBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class MessagesActivity extends BaseBindActivity<ListAppBarBaseBinding> {
    public static final int STABLE;
    public final MessageAdapter messagesAdapter;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(158);
    }

    public MessagesActivity() {
        super(com.mankson.reader.R.layout.activity_messages);
        // The adapter gets its observer through onClickObserver before it is stored. The final
        // field is never left without one.
        MessageAdapter messageAdapter = new MessageAdapter();
        // Three-argument observer matching super(3); native e receives each click's values.
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(155);
            }

            public ItemClickObserver() {
                super(3);
            }

            @Override
            public final native Object invoke(Object first, Object second, Object third);
        }
        messageAdapter.onClickObserver(new ItemClickObserver());
        this.messagesAdapter = messageAdapter;
    }

    @Override
    public final native void initView();
}
