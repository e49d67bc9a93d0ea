package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.ui.handlers.StartArticleAction;

/**
 * Opens ArticleDetailActivity for an article id, put under "articleId". The result is the screen's
 * result code: 1001 when the article was deleted there.
 */
public final class ArticleDetailContract extends ActivityResultContract<String, Integer> {

    @Override
    public Intent createIntent(Context context, String articleId) {
        Intent intent = new Intent().setClassName(context, "com.jason.downloader.ui.activity.ArticleDetailActivity");
        new StartArticleAction(articleId).invoke(intent);
        return intent;
    }

    @Override
    public Integer parseResult(int resultCode, Intent intent) {
        return resultCode;
    }
}
