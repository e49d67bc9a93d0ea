/*
 * Handles a click on the article detail like button by sending a like or unlike request for the
 * activity's current community item. The isLive flag on that item picks the request: false sends
 * SetLikedCoroutine and true sends SetUnlikedCoroutine. Each request is launched with scopeNet on
 * the IO dispatcher and carries a result callback bound to the activity. The clicked button is
 * only null-checked, and the request data comes from the community item and the repository token.
 */
package app.ui.handlers;

import app.community.CommunityRepository;
import app.community.ScopeCatchHandler;
import app.community.ScopeErrorHandler;
import app.community.SetLikedCoroutine;
import app.community.SetUnlikedCoroutine;
import app.model.VideoInfo;
import com.google.android.material.button.MaterialButton;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

public final class ArticleCommunityToggle extends Lambda implements Function1 {
    public final ArticleDetailActivity activity;

    public ArticleCommunityToggle(ArticleDetailActivity articleDetailActivity) {
        super(1);
        this.activity = articleDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
        VideoInfo videoInfo = this.activity.community;
        // A null community never gets further: throw null ends the call with NullPointerException
        // if throwUninitializedPropertyAccessException returns.
        if (videoInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("community");
            throw null;
        }
        // When isLive is false the branch below sends the like request, and when it is true the
        // else branch sends the unlike request.
        if (!videoInfo.isLive) {
            // The item's title is what gets sent as the request id.
            final String str2 = videoInfo.title;
            final StarResultCallback starResultCallback = new StarResultCallback(this.activity);
            Intrinsics.checkNotNullParameter(str2, "id");
            CommunityRepository communityRepository2 = CommunityRepository.INSTANCE;
            // When StringsKt.isBlank returns true for the token, nothing is launched and neither
            // callback runs.
            if (!StringsKt.isBlank(CommunityRepository.getToken())) {
                // The catch block is set on the scope after scopeNet returns, and errors reach
                // ScopeCatchHandler, which wraps the same callback given to the coroutine.
                androidx.lifecycle.ScopeKt.scopeNet(Dispatchers.getIO(), new SetLikedCoroutine(str2, starResultCallback, null)).catchBlock = new ScopeCatchHandler(starResultCallback);
            }
        } else {
            final String str = videoInfo.title;
            final UnstarResultCallback unstarResultCallback = new UnstarResultCallback(this.activity);
            Intrinsics.checkNotNullParameter(str, "id");
            CommunityRepository communityRepository = CommunityRepository.INSTANCE;
            // This is the same token check as the like branch, so a blank token means no unlike
            // request and no callback.
            if (!StringsKt.isBlank(CommunityRepository.getToken())) {
                // Errors in this branch go to ScopeErrorHandler rather than ScopeCatchHandler, and
                // both wrap the branch's own callback.
                androidx.lifecycle.ScopeKt.scopeNet(Dispatchers.getIO(), new SetUnlikedCoroutine(str, unstarResultCallback, null)).catchBlock = new ScopeErrorHandler(unstarResultCallback);
            }
        }
        return Unit.INSTANCE;
    }
}
