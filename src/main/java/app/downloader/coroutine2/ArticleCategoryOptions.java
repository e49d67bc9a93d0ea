package app.downloader.coroutine2;

import kotlin.Pair;

/**
 * The community's article categories as (id, title): the id goes to the server as the category
 * (0 asks for all), the title is shown on the category button.
 */
public final class ArticleCategoryOptions {
    public static final Pair<Integer, String> firstOption = new Pair<>(0, "全部");
    public static final Pair<Integer, String> secondOption = new Pair<>(1, "资源共享");
    public static final Pair<Integer, String> thirdOption = new Pair<>(2, "聊天灌水");

    private ArticleCategoryOptions() {
    }
}
