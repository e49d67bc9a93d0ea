/*
 * Handles a tapped link on the article screen by passing its url to a UrlOpener. The opener is
 * built from the activity's context and its support FragmentManager. A new opener is created on
 * every call, so nothing is kept between links. A null link fails the parameter check before any
 * work is done.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.uikit_binding.BaseBindActivity;

import app.downloader.coroutine2.UrlOpener;
import app.model.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleTagDialogOpener extends Lambda implements Function1 {
    public final ArticleDetailActivity $activity;

    public ArticleTagDialogOpener(ArticleDetailActivity articleDetailActivity) {
        super(1);
        $activity = articleDetailActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        Link link = (Link) p0;

        Intrinsics.checkNotNullParameter(link, "it");
        BaseBindActivity activity = $activity;
        int i = ArticleDetailActivity.DEFAULT_INDEX;
        AppCompatActivity context = activity.getContext();

        FragmentManager supportFragmentManager = $activity.getSupportFragmentManager();
        // getSupportFragmentManager is checked for null here so that a null fails at this line
        // rather than inside UrlOpener.
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        new UrlOpener(context, supportFragmentManager).openUrl(link.url);
        return Unit.INSTANCE;
    }
}
