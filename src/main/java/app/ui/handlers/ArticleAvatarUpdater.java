/*
 * Refreshes the avatar area of an article detail screen, choosing what to show from the community
 * repository's login token. With a blank token it clears the loading flag, shows a bundled default
 * avatar sized by DefaultImageConfigurer, and sets one click handler on emotionTextView. Otherwise
 * it reads the activity's community video, loads the repository user's icon from its URL with a
 * VipBadgeLoader, and sets a different emotionTextView handler plus a throttled button3 handler.
 * It returns Unit, as a Kotlin one-argument function.
 */
package app.ui.handlers;

import android.widget.ImageView;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.mankson.reader.R;

import app.binding.ResourceDetailBinding;
import app.community.CommunityRepository;
import app.image.ImageLoader;
import app.matrix.ClickThrottle;
import app.model.UserInfo;
import app.model.VideoInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleAvatarUpdater extends Lambda implements Function1 {
    /**
     * Activity whose binding and community field are read. Each view update goes through its
     * getBinding().
     */
    public final ArticleDetailActivity $tmp0_rcvr;

    public ArticleAvatarUpdater(ArticleDetailActivity instance) {
        super(1);
        this.$tmp0_rcvr = instance;
    }

    @Override
    public final Object invoke(Object p0) {
        UserInfo cur = (UserInfo) p0;
        ArticleDetailActivity this$0 = this.$tmp0_rcvr;
        int i = ArticleDetailActivity.DEFAULT_INDEX;
        CommunityRepository repository = CommunityRepository.INSTANCE;
        // This branch hinges on isBlank over the token. It shows the default avatar and leaves
        // button3 without a handler.
        if (kotlin.text.StringsKt.isBlank(CommunityRepository.getToken())) {
            // The loading flag is forced off here, while the other branch copies it from the
            // video's isLive value.
            this$0.setLoading(false);
            ImageView view = ((ResourceDetailBinding) this$0.getBinding()).ivInputIcon;
            Intrinsics.checkNotNullExpressionValue(view, "binding.ivInputIcon");
            ImageLoader.loadResource(view, R.drawable.ic_default_avatar, DefaultImageConfigurer.instance);
            ((ResourceDetailBinding) this$0.getBinding()).emotionTextView.setOnClickListener(new ActionClickListener(0, this$0));
        } else {
            // community is a late-initialised property. Reading it before the activity assigns it
            // throws UninitializedPropertyAccessException, so this handler must only run after
            // community is set.
            VideoInfo video = this$0.community;
            if (video == null) {
                Intrinsics.throwUninitializedPropertyAccessException("community");
                throw null;
            }
            this$0.setLoading(video.isLive);
            UserInfo currentUser = CommunityRepository.getUserInfo();
            // With no stored user info the avatar view is left as it was, neither default nor URL,
            // but both click handlers below are still attached.
            if (currentUser != null) {
                ImageView view = ((ResourceDetailBinding) this$0.getBinding()).ivInputIcon;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ivInputIcon");
                ImageLoader.loadUrl(view, currentUser.icon, new app.dialog.VipBadgeLoader(currentUser));
            }

            ((ResourceDetailBinding) this$0.getBinding()).emotionTextView.setOnClickListener(new ViewClickListener(0, this$0));
            // Button3 clicks are wired only in the logged-in branch, through ClickThrottle with a
            // 500L interval argument, to an ArticleCommunityToggle bound to the same activity.
            ClickThrottle.throttleClick(500L, ((ResourceDetailBinding) this$0.getBinding()).button3, new ArticleCommunityToggle(this$0));
        }
        return Unit.INSTANCE;
    }
}
