package app.article;

import kotlin.Pair;

/**
 * The sections an article is published in: the category id the server keeps (the publish menu's item id) and
 * the section's name.
 */
public final class ArticleSections {
    public static final Pair<Integer, String> RESOURCE_SHARE = new Pair<>(1, "资源共享");
    public static final Pair<Integer, String> CHAT = new Pair<>(2, "聊天灌水");
}
