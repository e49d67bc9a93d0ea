/*
 * Holds final, typed references to twenty-five child views of a resource detail layout. They
 * include two app bars, four buttons, three image views, four LinearLayouts, a refresh layout, a
 * RecyclerView, a ResourceView, a StateLayout, a toolbar and eight text views. A subclass casts
 * them from the inflated tree and hands them over in a single constructor call. Only the argument
 * order ties each view to its field, so callers must keep that order exactly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.EmotionTextView;
import com.jason.downloader.views.ResourceView;
import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.ScaleImageView;
import com.jason.uikit.views.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class ResourceDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppBarLayout appBarLayout2;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button3;

    @NonNull
    public final MaterialButton button4;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ScaleImageView ivCover;

    @NonNull
    public final ImageView ivInputIcon;

    @NonNull
    public final LinearLayout llErrorComment;

    @NonNull
    public final LinearLayout llLoadComment;

    @NonNull
    public final LinearLayout llNoComment;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ResourceView resourceView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final MaterialTextView materialTextView1;

    @NonNull
    public final EmotionTextView emotionTextView;

    @NonNull
    public final MarqueeTextView marqueeTextView;

    @NonNull
    public final MaterialTextView materialTextView2;

    @NonNull
    public final MaterialTextView tvSummary;

    /**
     * Assigns all twenty-five arguments by position, with no checks. The 0 passed up declares no
     * observed fields. Several parameter names differ from the fields they fill, so read the
     * assignments below to see which view lands where.
     */
    public ResourceDetailBinding(
            Object _bindingComponent, View _root, AppBarLayout appBarLayout, AppBarLayout appBarLayout2,
            MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4,
            AppCompatImageView iconView, ScaleImageView scaleImageView, ImageView imageView,
            LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
            SmartRefreshLayout refreshLayout, LinearLayout linearLayout4, RecyclerView recyclerView,
            ResourceView resourceView, StateLayout stateLayout, MaterialToolbar toolbar, TextView textView1,
            TextView textView2, MaterialTextView materialTextView1, EmotionTextView emotionTextView,
            MarqueeTextView marqueeTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.appBarLayout2 = appBarLayout2;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.iconView = iconView;
        // The scaleImageView argument becomes ivCover, and the plain ImageView argument after it
        // becomes ivInputIcon.
        this.ivCover = scaleImageView;
        this.ivInputIcon = imageView;
        // The first three LinearLayout arguments fill llErrorComment, llLoadComment and
        // llNoComment, in that order. linearLayout4, passed after refreshLayout, keeps its own
        // name. Swapping these arguments at the call site swaps what the fields hold.
        this.llErrorComment = linearLayout1;
        this.llLoadComment = linearLayout2;
        this.llNoComment = linearLayout3;
        this.refreshLayout = refreshLayout;
        this.linearLayout4 = linearLayout4;
        this.recyclerView = recyclerView;
        this.resourceView = resourceView;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.materialTextView1 = materialTextView1;
        this.emotionTextView = emotionTextView;
        this.marqueeTextView = marqueeTextView;
        this.materialTextView2 = materialTextView2;
        // The last argument, materialTextView3, is stored as tvSummary.
        this.tvSummary = materialTextView3;
    }
}
