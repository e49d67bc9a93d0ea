/*
 * Abstract holder for the ten views of a layout built around a WebView, among them a FrameLayout,
 * a RecyclerView and a progress indicator. Each reference is final and set once by the subclass
 * constructor, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class WebPageBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View dimView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearProgressIndicator indicator;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final WebView webView;

  public WebPageBaseBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, LinearLayout bottomBar, View dimView, ImageButton ibClose,
      LinearProgressIndicator indicator, RecyclerView rvResources, MaterialToolbar toolbar,
      MaterialTextView tvTitle, FrameLayout videoContainer, WebView webView) {
    // Zero observable fields, so no field-change callbacks are expected.
    super(_bindingComponent, _root, 0);
    // Assignment follows parameter order, which is alphabetical by field name rather than by slot.
    // Subclasses must match it: dimView is a plain View, so a misplaced argument there would still
    // compile.
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.dimView = dimView;
    this.ibClose = ibClose;
    this.indicator = indicator;
    this.rvResources = rvResources;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.webView = webView;
  }
}
