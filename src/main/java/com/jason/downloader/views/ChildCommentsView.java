/*
 * A vertical LinearLayout that shows a list of reply comments, one text row each. The constructor
 * takes the colours and the row background from the app's resources and theme. In the layout
 * editor it instead fills three sample rows and stops. setData rebuilds all rows from a list. It
 * highlights the sender and, when present, the addressee by finding each name in the built string
 * and attaching a span that a colorizer makes. Taps and long presses go to listener objects that
 * receive this view, the row and its comment.
 */
package com.jason.downloader.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.nmmedit.protect.NativeUtil;

import app.comment.ui.ChildCommentClickListener;
import app.comment.ui.ChildCommentLongClickListener;
import app.comment.ui.CommentSpanColorizer;
import app.comment.ui.ReplySpanColorizer;
import app.model.ArticleItem;
import com.drake.spannable.span.ColorSpan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import java.util.regex.Pattern;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public final class ChildCommentsView extends LinearLayout {
    public static final int DEFAULT_VALUE;
    @ColorInt
    public int textColor = Color.parseColor("#717171");
    @ColorInt
    public int highlightColor = Color.parseColor("#007EBB");
    /**
     * Stays -1 until the constructor resolves selectableItemBackground. setData applies it only
     * when it is above zero, so -1 or an unresolved 0 leaves rows with no background.
     */
    public int backgroundResId = -1;

    public Function2<? super View, ? super ArticleItem.ChildComment, Unit> onItemClick;
    public Function2<? super View, ? super ArticleItem.ChildComment, Unit> onItemLongClick;

    static {
        DEFAULT_VALUE = 0;
        NativeUtil.classesInit0(68);
    }

    public ChildCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Layout-editor preview: three fixed sample rows stamped with the current time. The early
        // return below skips the resource and theme lookups, so the preview keeps the default
        // field colours.
        if (isInEditMode()) {
            for (int i = 0; i < 3; i++) {
                // 子评论内容
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()));
                String text = "Robin : 当前日期 " + date;
                // 绘制评论TextView
                TextView tv = new TextView(context);
                tv.setTextSize(14f);
                // Converts 25dp to pixels with rounding: at density 2.0, 25 * 2 + 0.5 = 50.5,
                // which the cast turns into 50.
                tv.setMinHeight((int) (25 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
                int padding = (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                tv.setPadding(padding, padding, padding, padding);
                tv.setTextColor(Color.parseColor("#717171"));
                SpannableString spannable = new SpannableString(text);
                final class SpanFactory extends Lambda implements Function1 {
                    static {
                        NativeUtil.classesInit0(115);
                    }

                    public SpanFactory() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object p1) {
                        // Ignores its argument. highlightColor here is still the field default,
                        // because the constructor returns before assigning the resource colour.
                        return new ColorSpan(highlightColor);
                    }
                }
                // The span covers characters 0 to 5, which is only the sample sender name.
                spannable.setSpan(new SpanFactory().invoke(null), 0, "Robin".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(spannable);
                addView(tv);
            }

            return;
        }
        highlightColor = ContextCompat.getColor(context, com.mankson.reader.R.color.colorAccent);
        textColor = ContextCompat.getColor(context, com.mankson.reader.R.color.colorTextSecond);
        {
            TypedValue value = new TypedValue();
            // With resolveRefs set to true, the attribute is followed through to a resource. If
            // the theme lacks it, resourceId stays 0 and setData skips the background.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            backgroundResId = value.resourceId;
        }
    }

    /**
     * One row a reply: "name : content", or "name 回复 other : content" when it answers someone,
     * the names in highlightColor. A tap or a long press goes to onItemClick / onItemLongClick.
     */
    public final void setData(List<ArticleItem.ChildComment> comments) {
        // Old rows are dropped first, so each call replaces the rows instead of appending to them;
        // an empty list leaves no children.
        removeAllViews();
        // Computed once and shared by all rows, with the same rounding as the constructor: 4dp at
        // density 3.0 gives 12px.
        int padding = (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        for (ArticleItem.ChildComment child : comments) {
            EmotionTextView tv = new EmotionTextView(getContext(), null);
            tv.setTextSize(14f);
            tv.setMinHeight((int) (25 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(textColor);
            if (backgroundResId > 0) {
                tv.setBackgroundResource(backgroundResId);
            }
            // toUserName must not be null. An empty string marks a plain comment with no
            // addressee.
            boolean answers = !child.toUserName.isEmpty();
            // Example: a reply from Ann to Bo saying hi builds "Ann 回复 Bo : hi"; without an
            // addressee the text is "Ann : hi".
            SpannableStringBuilder text = new SpannableStringBuilder(child.fromUserName + (answers ? " 回复 " + child.toUserName : "") + " : " + child.content);
            // The search for the sender starts at index 0, where the text begins with that name,
            // so it is always found unless the name is empty.
            colorize(text, child.fromUserName, 0, new CommentSpanColorizer(this));
            if (answers) {
                // Starting the search at the end of the sender name lets an addressee with the
                // same name match its own occurrence. In "Ann 回复 Ann : x" the search starts at 3
                // and finds 7, not 0.
                colorize(text, child.toUserName, child.fromUserName.length(), new ReplySpanColorizer(this));
            }
            tv.setText(text);
            // Each row's listeners receive this view, the row view and that row's comment.
            tv.setOnClickListener(new ChildCommentClickListener(this, tv, child));
            tv.setOnLongClickListener(new ChildCommentLongClickListener(this, tv, child));
            addView(tv);
        }
    }

    /** Gives the first name in text from start on the span the colorizer makes for that match. */
    private static void colorize(SpannableStringBuilder text, String name, int start, Function1<Object, Object> colorizer) {
        // Pattern.quote makes the name match literally, so a.b matches only those three
        // characters. An empty name is skipped, since it would produce a zero-length match.
        MatchResult match = name.isEmpty() ? null : new Regex(Pattern.quote(name)).find(text, start);
        if (match != null) {
            // Kotlin ranges are inclusive, so the span end is the last index plus one: Bo found at
            // 7 has range 7..8 and gets a span from 7 to 9.
            text.setSpan(colorizer.invoke(match), match.getRange().getFirst(), match.getRange().getLast() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
