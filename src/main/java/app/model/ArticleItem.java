package app.model;

import java.util.ArrayList;

/**
 * One comment of the community (on an article or a task), as the comment list gives it, with the
 * first of its replies.
 */
public final class ArticleItem {
    public String id = "";
    public String account = "";
    public String userName = "";
    public String userAvatar = "";
    public String content = "";
    public String deviceName = "";
    public long releaseDate;
    public boolean liked;
    public int likeCount;
    public int childCommentCount;
    public boolean hasMoreChildren;
    public boolean uploaderLiked;
    public boolean isVip;
    public ArrayList<ChildComment> children = new ArrayList<>();

    /** A reply under a comment, from one account to another. */
    public static final class ChildComment {
        public String id = "";
        public String content = "";
        public String fromAccount = "";
        public String fromUserName = "";
        public String toAccount = "";
        public String toUserName = "";
    }
}
