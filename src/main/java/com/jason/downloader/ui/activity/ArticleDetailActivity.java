package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.adapter.CommentAdapter;
import app.binding.ResourceDetailBinding;
import callback.Callback;
import app.model.ArticleItem;
import app.model.VideoInfo;
import app.viewmodel.LocalVideoViewModel2;
import app.viewmodel.ReplyViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class ArticleDetailActivity extends BaseBindActivity<ResourceDetailBinding> {

    public static final int CODE = 0;

    public VideoInfo downloadManager;

    public LocalVideoViewModel2 articleListViewModel;

    public ReplyViewModel articleDetailViewModel;

    /**
     * Final and created with the activity, so the constructor can attach listeners to it.
     */
    public final CommentAdapter articleAdapter = new CommentAdapter();

    static {
        NativeUtil.classesInit0(181);
    }

    public ArticleDetailActivity() {
        super(R.layout.activity_article_detail);

        // Listeners are attached in the constructor, so they are in place before initView runs or
        // any item is shown.
        articleAdapter.onClickObserver(new ItemClickLambda());
        articleAdapter.onLongClickObserver(new ItemLongClickLambda());

        // replyListener, itemListener and loginCallback are plain fields. Assigning one replaces
        // whatever the adapter held before.
        articleAdapter.replyListener = new CommentAdapter.ReplyListener() {
            static {
                NativeUtil.classesInit0(121);
            }

            @Override
            public final native void onReply(ArticleItem item, String articleId, String authorId, String posterId);
        };

        articleAdapter.itemListener = new CommentAdapter.ItemListener() {
            static {
                NativeUtil.classesInit0(123);
            }

            @Override
            public final native void onItemClick(ArticleItem articleId);
        };

        articleAdapter.loginCallback = new Callback() {
            static {
                NativeUtil.classesInit0(124);
            }

            @Override
            public native void call();
        };
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final native void initView();

    public final native void onItemAction(ArticleItem user, String link, String title, String bookId, boolean flag);

    public final native void setLoading(boolean var);

    /**
     * super(3) sets arity three, matching the three arguments e takes: the item, an Integer and
     * the View.
     */
    private final class ItemClickLambda extends Lambda implements Function3 {

        static {
            NativeUtil.classesInit0(116);
        }

        public ItemClickLambda() {
            super(3);
        }

        @Override
        public final native Object invoke(Object ArticleItem, Object Integer, Object View);
    }

    /**
     * Same arity and arguments as the click handler. It is attached through onLongClickObserver.
     */
    private final class ItemLongClickLambda extends Lambda implements Function3 {

        static {
            NativeUtil.classesInit0(118);
        }

        public ItemLongClickLambda() {
            super(3);
        }

        @Override
        public final native Object invoke(Object ArticleItem, Object Integer, Object View);
    }

}
