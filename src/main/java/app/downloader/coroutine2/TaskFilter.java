package app.downloader.coroutine2;

import kotlin.Pair;

/**
 * The community's article categories under the names the category menu reads; they are
 * ArticleCategoryOptions' three options. The menu's cancel item takes id 3.
 */
public final class TaskFilter {
    public static final Pair<Integer, String> all = ArticleCategoryOptions.firstOption;
    public static final Pair<Integer, String> share = ArticleCategoryOptions.secondOption;
    public static final Pair<Integer, String> chat = ArticleCategoryOptions.thirdOption;

    private TaskFilter() {
    }
}
