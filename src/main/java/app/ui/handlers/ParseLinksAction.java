/*
 * Scans a page's HTML for download links and merges them into the activity's attachment list. Five
 * regex passes run in a fixed order: FTP video files, ed2k, two magnet forms, then thunder. Their
 * results are joined, de-duplicated by first occurrence, and appended to the shared links list as
 * attachments whose fileName and mimeType both hold the URL. A second de-duplication by mimeType
 * produces the list that is posted on the UI thread to the activity's jsBridge.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentManager;

import app.model.Attachment;
import com.jason.downloader.ui.activity.WebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

import kotlin.text.Regex;

public final class ParseLinksAction extends Lambda implements Function1 {
    public final WebViewActivity activity;
    /**
     * List owned by the caller. invoke appends new attachments to it in place, so it grows across
     * calls.
     */
    public final ArrayList<Attachment> links;

    public ParseLinksAction(WebViewActivity activity, ArrayList<Attachment> links) {
        super(1);
        this.activity = activity;
        this.links = links;
    }

    @Override
    public final Object invoke(Object obj) {
        String html = (String) obj;
        Intrinsics.checkNotNullParameter(html, "html");
        WebViewActivity activity = this.activity;
        int defaultState = WebViewActivity.defaultState;

        activity.getContext();
        FragmentManager fm = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        final String FTP_REGEX_HOST = "(?<!jianpian://pathtype=url&path=)ftp://.*?\\.(mp4|mkv|rmvb|avi)";
        final String FILE_REGEX = "ed2k://\\|file\\|.*?\\|/";
        // Accepts 32 to 40 alphanumeric characters after btih. Because there is no end anchor, a
        // longer run is cut at 40 characters.
        final String Magnet_REGEX1 = "magnet:\\?xt=urn:btih:[a-zA-Z0-9]{32,40}";
        // Second magnet form: the fixed 1220 prefix followed by exactly 64 letters or digits.
        final String Magnet_REGEX2 = "magnet:\\?xt=urn:btmh:1220[A-Za-z0-9]{64}";
        // Letters, digits, '+' and '/' followed by any number of trailing '=' characters.
        final String thunder_REGEX1 = "thunder://[a-zA-Z0-9+/]+=*";
        ArrayList<String> links = new ArrayList<>();
        // 提取FTP链接（每个匹配只取第一个分组值）
        ArrayList<String> ftpLinks = new ArrayList<>();
        // Each pass scans the whole HTML from index 0, so a URL matched by two patterns appears
        // twice until the LinkedHashSet step.
        kotlin.sequences.Sequence ftpSequence = new Regex(FTP_REGEX_HOST).findAll(html, 0);
        Iterator ftpIterator = ftpSequence.iterator();
        ftpMatches:
        while (ftpIterator.hasNext()) {
            Iterator<String> matchIterator = ((kotlin.text.MatchResult) ftpIterator.next()).getGroupValues().iterator();
            while (matchIterator.hasNext()) {
                String url = matchIterator.next();
                if (ftpLinks.add(url)) {
                    continue ftpMatches;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // FTP links are added first, so they keep the earliest positions after the LinkedHashSet
        // de-duplication.
        links.addAll(ftpLinks);
        // 提取ED2K链接
        ArrayList<String> ed2kLinks = new ArrayList<>();
        kotlin.sequences.Sequence ed2kSequence = new Regex(FILE_REGEX).findAll(html, 0);
        Iterator ed2kIterator = ed2kSequence.iterator();
        ed2kMatches:
        while (ed2kIterator.hasNext()) {
            Iterator<String> matchIterator = ((kotlin.text.MatchResult) ed2kIterator.next()).getGroupValues().iterator();
            while (matchIterator.hasNext()) {
                String url = matchIterator.next();
                if (ed2kLinks.add(url)) {
                    continue ed2kMatches;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        links.addAll(ed2kLinks);
        // 提取磁力链接 (包含两种格式的结果)
        ArrayList<String> magnetLinks = new ArrayList<>();

        // 第一部分：提取 Magnet_REGEX1 格式的链接
        ArrayList<String> magnet1Links = new ArrayList<>();
        kotlin.sequences.Sequence magnet1Sequence = new Regex(Magnet_REGEX1).findAll(html, 0);
        Iterator magnet1Iterator = magnet1Sequence.iterator();
        magnet1Matches:
        while (magnet1Iterator.hasNext()) {
            Iterator<String> matchIterator = ((kotlin.text.MatchResult) magnet1Iterator.next()).getGroupValues().iterator();
            while (matchIterator.hasNext()) {
                String url = matchIterator.next();
                if (magnet1Links.add(url)) {
                    continue magnet1Matches;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Both magnet forms are gathered in magnetLinks before it is appended, which keeps btih
        // links ahead of btmh links.
        magnetLinks.addAll(magnet1Links);

        // 第二部分：提取 Magnet_REGEX2 格式的链接
        ArrayList<String> magnet2Links = new ArrayList<>();
        kotlin.sequences.Sequence magnet2Sequence = new Regex(Magnet_REGEX2).findAll(html, 0);
        Iterator magnet2Iterator = magnet2Sequence.iterator();
        magnet2Matches:
        while (magnet2Iterator.hasNext()) {
            Iterator<String> matchIterator = ((kotlin.text.MatchResult) magnet2Iterator.next()).getGroupValues().iterator();
            while (matchIterator.hasNext()) {
                String url = matchIterator.next();
                if (magnet2Links.add(url)) {
                    continue magnet2Matches;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        magnetLinks.addAll(magnet2Links);

        links.addAll(magnetLinks);
        // 提取迅雷链接
        ArrayList<String> thunderLinks = new ArrayList<>();
        kotlin.sequences.Sequence thunderSequence = new Regex(thunder_REGEX1).findAll(html, 0);
        Iterator thunderIterator = thunderSequence.iterator();
        thunderMatches:
        while (thunderIterator.hasNext()) {
            Iterator<String> matchIterator = ((kotlin.text.MatchResult) thunderIterator.next()).getGroupValues().iterator();
            while (matchIterator.hasNext()) {
                String url = matchIterator.next();
                if (thunderLinks.add(url)) {
                    continue thunderMatches;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        links.addAll(thunderLinks);
        // 去重并更新列表
        Iterable rawLinks = kotlin.collections.CollectionsKt.toList(new LinkedHashSet<>(links));
        for (String url : (Iterable<String>) rawLinks) {
            boolean exists = false;
            Iterator<Attachment> ai = this.links.iterator();
            while (ai.hasNext()) {
                Attachment attachment = ai.next();
                // Existing attachments are compared by mimeType, because new attachments store the
                // URL there as well as in fileName.
                if (url.equals(attachment.mimeType)) {
                    exists = true;
                    break;
                }
            }
            // Only URLs not already present are appended, so a second invoke with the same HTML
            // adds nothing.
            if (!exists) {
                Attachment attachment = new Attachment();
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                attachment.fileName = url;
                attachment.mimeType = url;
                this.links.add(attachment);
            }
        }
        // 去重操作
        Iterable<Attachment> lastAttachments = this.links;
        HashSet<String> seen = new HashSet<>();
        ArrayList<Attachment> linksList = new ArrayList<>();
        for (Attachment attachment : lastAttachments) {
            if (seen.add(attachment.mimeType)) {
                linksList.add(attachment);
            }
        }
        WebViewActivity webViewActivity = this.activity;
        // The adapter receives the de-duplicated copy rather than the shared list, and the update
        // is posted to the UI thread.
        webViewActivity.runOnUiThread(() -> {
            webViewActivity.jsBridge.setData(linksList);
            webViewActivity.jsBridge.notifyDataSetChanged();
        });
        return Unit.INSTANCE;

    }
}
