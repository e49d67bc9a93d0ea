package app.downloader.coroutine2;

import kotlin.Pair;

/**
 * The community's article categories as the category menu offers them: the server's category id
 * (0 asks for all) and its name. The menu's cancel item takes id 3.
 */
public final class TaskFilter {
    public static final Pair<Integer, String> all = new Pair<>(0, "全部");
    public static final Pair<Integer, String> share = new Pair<>(1, "资源共享");
    public static final Pair<Integer, String> chat = new Pair<>(2, "聊天灌水");

    private TaskFilter() {
    }
}
