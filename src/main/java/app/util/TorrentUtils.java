/*
 * Groups static helpers that share no state, for several separate jobs: nesting a torrent's file
 * list into a directory tree, building libtorrent session settings, literal text replacement and
 * span styling on Android character sequences, quoted-printable decoding, ZXing QR rendering and
 * grid resampling, bitmap cropping and scaling, an iterative tree walk, and a reflective tweak of
 * a ViewPager2's inner list. File-tree data flows from buildFileTree, which flattens, expands,
 * dedupes and sorts nodes, into listChildEntries, which nests them recursively from the root. Span
 * placement in every text helper ends in applySpanReplacing through applySpan, and replaceLiteral
 * hands its work to replaceMatches. decodeQuotedPrintable calls decodeHexDigit once for each digit
 * of an escape.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.WriterException;
import com.google.zxing.NotFoundException;
import com.google.zxing.EncodeHintType;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.AbstractCollection;

import com.mankson.reader.R;

import filetree.FileNode;
import filetree.NodeComparator;

import kotlin.jvm.functions.Function1;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

import app.util2.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.zxing.qrcode.QRCodeWriter;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.Incomplete;

import app.matrix.ClickThrottle;

import nodes.TreeNode;

import org.libtorrent4j.swig.file_storage;
import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.settings_pack;
import org.libtorrent4j.swig.torrent_info;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.ranges.IntRange;

import app.sequences.GeneratorSequence;

import kotlinx.coroutines.internal.Symbol;

import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.sequences.Sequence;

import org.libtorrent4j.FileStorage;
import org.libtorrent4j.SessionParams;
import org.libtorrent4j.SettingsPack;
import org.libtorrent4j.TorrentInfo;

import traversal.TreeVisitor;

import com.google.common.base.Preconditions;

public class TorrentUtils {
    /**
     * Attribute resource ids held in one array, in the order written here, so a position in the
     * array picks out one attribute.
     */
    public static final int[] attrIds = new int[]{R.attr.borderSize, R.attr.colorBackground, R.attr.colorMain, R.attr.colorSecondary, R.attr.radius, R.attr.size, R.attr.testPiecesCount};
    /**
     * Each marker below is its own instance, so markers are told apart by reference; the string
     * passed in only names it.
     */
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
    public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
    public static final Symbol UNLOCK_FAIL = new Symbol("UNLOCK_FAIL");
    public static final Symbol LOCKED = new Symbol("LOCKED");
    public static final Symbol UNLOCKED = new Symbol("UNLOCKED");

    /**
     * Turns the torrent's flat file list into top-level FileNode entries under "/", each directory
     * holding its nested children and a size summed from them. Padding entries are dropped, a node
     * is made for every directory prefix of every path, duplicates by path are collapsed, and the
     * result is sorted before nesting.
     */
    public static ArrayList<FileNode> buildFileTree(final TorrentInfo torrentInfo) {
        final ArrayList<FileNode> flat = new ArrayList();
        torrent_info info = torrentInfo.swig();
        int numFiles = info.num_files();
        for (int i = 0; i < numFiles; i++) {
            // Each file i is read by index from the torrent's file storage: its bare name, its
            // path relative to the torrent and its byte size.
            FileStorage storage = torrentInfo.files();
            file_storage nameStorage = storage.swig();
            String fileName = nameStorage.file_name_ex(i);
            file_storage pathStorage = storage.swig();
            String path = pathStorage.file_path(i);
            long length = storage.fileSize(i);
            Intrinsics.checkNotNullExpressionValue(fileName, "name");
            // Entries whose name begins with the padding prefix never reach the tree, so they add
            // nothing to any directory size.
            if (!StringsKt.startsWith(fileName, "_____padding_file", false)) {
                FileNode f = new FileNode();
                // The hash is computed from the path as the torrent stores it, before any leading
                // slash is added below.
                f.hash = AppUtilsKt.md5Hex(path);
                // For a file node, index is its position in the torrent's file storage; directory
                // nodes reuse this field for a component position instead.
                f.index = i;
                f.name = fileName;
                f.size = length;
                Intrinsics.checkNotNullParameter("/" + StringsKt.removeSuffix(path, fileName), "<set-?>");
                f.path = path;
                f.isDirectory = false;
                flat.add(f);
            }
        }
        ArrayList<FileNode> list = new ArrayList();
        Iterator<FileNode> it = flat.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FileNode f = it.next();
            // Every path is made absolute so that splitting on "/" always yields an empty first
            // component, which the depth arithmetic in listChildEntries counts on.
            if (!StringsKt.startsWith(f.path, "/", false)) {
                f.path = "/" + f.path;
            }
            list.add(f);
        }
        ArrayList flat2 = new ArrayList();
        for (FileNode item : list) {
            StringBuilder path2 = new StringBuilder();
            // Example: "/a/b/c.txt" splits into "", "a", "b", "c.txt". Components 0 to 2 yield
            // directory nodes with paths "/", "/a/" and "/a/b/", and component 3 adds the file
            // node itself.
            List components = StringsKt.split(item.path, new String[]{"/"}, false, 0);
            int numComponents = components.size();
            for (int i2 = 0; i2 < numComponents; i2++) {
                String component = (String) components.get(i2);
                path2.append(component);
                // Every component except the last one is a directory node
                if (i2 < CollectionsKt.getLastIndex(components) && components.size() > 1) {
                    // Directory paths always end with "/". That stops a prefix test on "/a/" from
                    // matching a sibling such as "/ab/".
                    path2.append("/");
                    String parentPath = path2.toString();
                    Intrinsics.checkNotNullExpressionValue(parentPath, "builder.toString()");

                    FileNode f = new FileNode();
                    f.hash = AppUtilsKt.md5Hex(parentPath);
                    // For a directory node, index holds the component position: 0 for "/", 1 for
                    // "/a/" and so on.
                    f.index = i2;
                    List cmps = StringsKt.split(parentPath, new String[]{"/"}, false, 0);
                    ListIterator descendingIterator = cmps.listIterator(cmps.size());
                    Object obj;
                    // Last non-blank component is the directory name
                    while (true) {
                        if (!descendingIterator.hasPrevious()) {
                            obj = null;
                            break;
                        }
                        obj = descendingIterator.previous();
                        if (!StringsKt.isBlank((String) obj)) {
                            break;
                        }
                    }
                    // The path "/" splits into two blank components, so the root directory node
                    // gets an empty name.
                    String name = (String) obj;
                    if (name == null) {
                        name = "";
                    }
                    f.name = name;
                    f.path = parentPath;
                    f.isDirectory = true;
                    flat2.add(f);
                } else {
                    flat2.add(item);
                }
            }
        }
        ArrayList unique = new ArrayList();
        // Nodes are grouped by path in first-seen order and only the first of each group is kept.
        // A directory shared by many files, and the root "/" that every file creates, end up as a
        // single node.
        LinkedHashMap grouping = new LinkedHashMap();
        Iterator<Object> it2 = flat2.iterator();
        while (it2.hasNext()) {
            Object item = it2.next();
            String key = ((FileNode) item).path;
            Object list2 = grouping.get(key);
            if (list2 == null) {
                list2 = new ArrayList();
                grouping.put(key, list2);
            }
            ((List) list2).add(item);
        }
        for (Map.Entry<String, List<FileNode>> entry : (Set<Map.Entry<String, List<FileNode>>>) grouping.entrySet()) {
            String path3 = entry.getKey();
            List<FileNode> value3 = entry.getValue();
            unique.add(CollectionsKt.first(value3));
        }
        String rootPath = "/";
        // NodeComparator sets the order, and listChildEntries keeps that order among the children
        // at every level.
        List sortedWith = CollectionsKt.sortedWith(unique, new NodeComparator());
        // The "/" node itself is never listed: listChildEntries skips the entry whose path equals
        // the parent path.
        return listChildEntries(rootPath, sortedWith);
    }

    /**
     * Returns the direct children of parentPath taken from the flat list, recursing into each
     * directory to fill its children and size. FileNode objects from flatFiles are changed in
     * place: children are appended and size is overwritten. Every call scans the whole list at
     * each level.
     */
    public static ArrayList<FileNode> listChildEntries(String parentPath, final List<FileNode> flatFiles) {
        ArrayList result = new ArrayList();
        Intrinsics.checkNotNullParameter(parentPath, "path");
        // Depth is the count of "/"-split components. "/" gives 2 and "/a/" gives 3, because the
        // trailing slash adds a blank component.
        int parentDepth = StringsKt.split(parentPath, new String[]{"/"}, false, 0).size();
        ArrayList childFiles = new ArrayList();
        for (FileNode f : flatFiles) {
            // Only nodes inside parentPath count, and the node whose path equals parentPath is
            // excluded.
            if (StringsKt.startsWith(f.path, parentPath, false) && !Intrinsics.areEqual(f.path, parentPath)) {
                int childDepth = StringsKt.split(f.path, new String[]{"/"}, false, 0).size();
                if (f.isDirectory) {
                    // A directory one level down has one more component than its parent. Under "/"
                    // (depth 2), "/a/" splits into "", "a", "" for depth 3.
                    if (childDepth == parentDepth + 1) {
                        Intrinsics.areEqual(parentPath, "/");
                        String childPath = new File(parentPath).getParent();
                        if (childPath == null) {
                            childPath = "";
                        }
                        Intrinsics.checkNotNullParameter(childPath + '/', "<set-?>");
                        childFiles.add(f);
                    }
                } else if (childDepth == parentDepth) {
                    Intrinsics.areEqual(parentPath, "/");
                    String childPath2 = new File(parentPath).getParent();
                    if (childPath2 == null) {
                        childPath2 = "";
                    }
                    childPath2 = childPath2 + '/';
                    Intrinsics.checkNotNullParameter(childPath2, "<set-?>");
                    childFiles.add(f);
                }
                System.out.getClass();
            }
        }
        Iterator<FileNode> it2 = childFiles.iterator();
        while (it2.hasNext()) {
            FileNode child = it2.next();
            if (child.isDirectory) {
                // The recursion stops at directories with no deeper entries, because those return
                // an empty list.
                ArrayList nestedChildren = listChildEntries(child.path, flatFiles);
                child.children.addAll(nestedChildren);
                // Sizes build up bottom-up. Files of 10 and 20 bytes in "/a/b/" give that
                // directory 30, and "/a/" then adds 30 to the sizes of its own files.
                long size = 0;
                for (Iterator it3 = nestedChildren.iterator(); it3.hasNext(); ) {
                    Object obj = it3.next();
                    FileNode file = (FileNode) obj;
                    size += file.size;
                }
                child.size = size;
            }
            result.add(child);
        }
        return result;
    }


    /**
     * Builds session parameters from libtorrent's defaults with DHT, local peer discovery and UPnP
     * turned on, uTP off, and fixed limits on active torrents, threads, buffers, announces and
     * peer turnover. Some values are written straight into the native pack and others through the
     * SettingsPack wrapper built around it.
     */
    public static SessionParams createSessionSettings() {
        settings_pack pack = org.libtorrent4j.swig.libtorrent.default_settings();
        SettingsPack sp = new SettingsPack(pack);
        pack.set_bool(settings_pack.bool_types.enable_dht.swigValue(), true);
        pack.set_bool(settings_pack.bool_types.enable_lsd.swigValue(), true);
        pack.set_int(settings_pack.int_types.max_metadata_size.swigValue(), 104857600);
        pack.set_int(settings_pack.int_types.active_limit.swigValue(), 500);
        pack.set_int(settings_pack.int_types.active_checking.swigValue(), 1);
        pack.set_int(settings_pack.int_types.active_downloads.swigValue(), 20);
        pack.set_int(settings_pack.int_types.active_seeds.swigValue(), 4);
        pack.set_int(settings_pack.int_types.active_tracker_limit.swigValue(), 60);
        pack.set_int(settings_pack.int_types.active_lsd_limit.swigValue(), 60);
        // In libtorrent a rate limit of 0 means no limit in that direction.
        pack.set_int(settings_pack.int_types.upload_rate_limit.swigValue(), 0);
        pack.set_int(settings_pack.int_types.download_rate_limit.swigValue(), 0);
        pack.set_int(settings_pack.int_types.max_peerlist_size.swigValue(), 0);
        pack.set_int(settings_pack.int_types.connections_limit.swigValue(), 0);
        pack.set_int(settings_pack.int_types.inactivity_timeout.swigValue(), 60);
        sp.setInteger(settings_pack.int_types.aio_threads.swigValue(), 20);
        sp.setInteger(settings_pack.int_types.hashing_threads.swigValue(), 1);
        sp.setInteger(settings_pack.int_types.max_out_request_queue.swigValue(), 5000);
        sp.setInteger(settings_pack.int_types.checking_mem_usage.swigValue(), 2048);
        sp.setInteger(settings_pack.int_types.disk_io_write_mode.swigValue(), settings_pack.io_buffer_mode_t.enable_os_cache.swigValue());
        sp.setBoolean(settings_pack.bool_types.piece_extent_affinity.swigValue(), false);
        sp.setInteger(settings_pack.int_types.suggest_mode.swigValue(), settings_pack.suggest_mode_t.suggest_read_cache.swigValue());
        sp.setInteger(settings_pack.int_types.send_buffer_watermark.swigValue(), 512000);
        sp.setInteger(settings_pack.int_types.send_buffer_low_watermark.swigValue(), 10240);
        sp.setInteger(settings_pack.int_types.send_buffer_watermark_factor.swigValue(), 50);
        // connections_limit is written twice: as 0 on the native pack above and as 30 through the
        // wrapper here.
        sp.setInteger(settings_pack.int_types.connections_limit.swigValue(), 30);
        sp.setInteger(settings_pack.int_types.torrent_connect_boost.swigValue(), 30);
        sp.setBoolean(settings_pack.bool_types.enable_upnp.swigValue(), true);
        sp.setInteger(settings_pack.int_types.proxy_type.swigValue(), 0);
        sp.setInteger(settings_pack.int_types.peer_dscp.swigValue(), 4);
        sp.setInteger(settings_pack.int_types.mixed_mode_algorithm.swigValue(), settings_pack.bandwidth_mixed_algo_t.peer_proportional.swigValue());
        sp.setBoolean(settings_pack.bool_types.allow_idna.swigValue(), false);
        sp.setBoolean(settings_pack.bool_types.allow_multiple_connections_per_ip.swigValue(), true);
        sp.setBoolean(settings_pack.bool_types.validate_https_trackers.swigValue(), true);
        sp.setBoolean(settings_pack.bool_types.ssrf_mitigation.swigValue(), true);
        sp.setBoolean(settings_pack.bool_types.listen_system_port_fallback.swigValue(), false);
        sp.setInteger(settings_pack.int_types.seed_choking_algorithm.swigValue(), settings_pack.seed_choking_algorithm_t.round_robin.swigValue());
        sp.setBoolean(settings_pack.bool_types.announce_to_all_trackers.swigValue(), true);
        sp.setBoolean(settings_pack.bool_types.announce_to_all_tiers.swigValue(), true);
        sp.setInteger(settings_pack.int_types.max_concurrent_http_announces.swigValue(), 50);
        sp.setInteger(settings_pack.int_types.stop_tracker_timeout.swigValue(), 5);
        sp.setInteger(settings_pack.int_types.peer_turnover.swigValue(), 4);
        sp.setInteger(settings_pack.int_types.peer_turnover_cutoff.swigValue(), 90);
        sp.setInteger(settings_pack.int_types.peer_turnover_interval.swigValue(), 300);
        sp.setBoolean(settings_pack.bool_types.strict_end_game_mode.swigValue(), false);
        sp.setBoolean(settings_pack.bool_types.enable_incoming_utp.swigValue(), false);
        sp.setBoolean(settings_pack.bool_types.enable_outgoing_utp.swigValue(), false);
        sp.setBoolean(settings_pack.bool_types.use_dht_as_fallback.swigValue(), false);
        pack.set_str(settings_pack.string_types.dht_bootstrap_nodes.swigValue(), "dht.libtorrent.org:25401,router.utorrent.com:6881,router.bittorrent.com:6881,dht.transmissionbt.com:6881");
        // Listens on port 6881 on every IPv4 and every IPv6 interface.
        pack.set_str(settings_pack.string_types.listen_interfaces.swigValue(), "0.0.0.0:6881,[::]:6881");
        return new SessionParams(sp);
    }

    /**
     * Accepts one hexadecimal digit in either letter case and returns its value from 0 to 15. Any
     * other byte is rejected with an IOException that reports the byte's numeric value.
     */
    public static int decodeHexDigit(byte b) throws IOException {
        int digit = Character.digit((char) b, 16);
        if (digit != -1) {
            return digit;
        }
        throw new IOException("Invalid quoted printable encoding: not a valid hex digit: " + b);
    }

    /**
     * Escapes the literal with Pattern.quote so that regex metacharacters in it match themselves,
     * then leaves all work to replaceMatches.
     */
    public static CharSequence replaceLiteral(CharSequence charSequence, String oldValueLength, Function1 block) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(oldValueLength, "oldValue");


        String patternQuoted = Pattern.quote(oldValueLength);
        Intrinsics.checkNotNullExpressionValue(patternQuoted, "quote(literal)");
        Regex regex = new Regex(patternQuoted);
        return replaceMatches(charSequence, regex, block);
    }

    /**
     * Calls block once for each match and acts on what it returns. Null does nothing. A List or
     * array puts each non-null element on the match as a span. A CharSequence replaces the matched
     * text. Any other object becomes a single span. When the input is already Spannable, spans are
     * placed on the caller's own object.
     */
    public static CharSequence replaceMatches(CharSequence $this$replaceMatches, Regex regex, Function1 block) {
        Intrinsics.checkNotNullParameter($this$replaceMatches, "<this>");
        Sequence matches = regex.findAll($this$replaceMatches, 0);

        int lastCount = 0;
        // The matches are counted in a first pass, so text with no match is returned as the same
        // instance, without a copy.
        Iterator it22 = matches.iterator();
        while (it22.hasNext()) {
            it22.next();
            lastCount++;
            if (lastCount < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        if (lastCount == 0) {
            return $this$replaceMatches;
        }
        Spannable sb;
        if ($this$replaceMatches instanceof Spannable) {
            sb = (Spannable) $this$replaceMatches;
        } else {
            sb = new SpannableStringBuilder($this$replaceMatches);
        }
        CharSequence sb2 = sb;
        // Shift of later match positions caused by earlier text replacements
        int lengthDiff = 0;
        // Match ranges refer to the original text, so lengthDiff shifts them. In "a-b-c",
        // replacing "-" with "--" turns the first match at 1 into "a--b-c" with lengthDiff 1, and
        // the second match, at 3 originally, is then edited at 4.
        Iterator it3 = matches.iterator();
        while (it3.hasNext()) {
            MatchResult matchResult = (MatchResult) it3.next();
            IntRange range = matchResult.getRange();

            // block gets the MatchResult, whose range is still in original-text coordinates.
            Object result = block.invoke(matchResult);
            if (result != null) {
                if (result instanceof List) {
                    Iterator it4 = ((List) result).iterator();
                    while (it4.hasNext()) {
                        Object it5 = it4.next();
                        if (it5 != null) {
                            applySpan(sb, it5, range.getFirst() + lengthDiff, range.getLast() + 1 + lengthDiff);
                        }
                    }
                } else if (result instanceof Object[]) {
                    for (Object it7 : (Object[]) result) {
                        if (it7 != null) {
                            applySpan(sb, it7, range.getFirst() + lengthDiff, range.getLast() + 1 + lengthDiff);
                        }
                    }
                } else {
                    if (result instanceof CharSequence) {
                        ObjectRef<Object> replacedValue = new ObjectRef<>();
                        replacedValue.element = result;
                        MatchResult.Destructured parts = matchResult.getDestructured();
                        List groupValues = parts.getMatch().getGroupValues().subList(1, parts.getMatch().getGroupValues().size());
                        int matchLength = matchResult.getValue().length();
                        // Only a SpannableStringBuilder can change length. Any other Spannable is
                        // copied into one, and every later span and replacement goes to that copy.
                        if (!(sb2 instanceof SpannableStringBuilder)) {
                            sb = new SpannableStringBuilder(sb2);
                            sb2 = sb;
                        }
                        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) sb2;
                        int i = range.getFirst() + lengthDiff;
                        spannableStringBuilder.replace(i, i + matchLength, (CharSequence) replacedValue.element);


                        // A replacement longer than the match pushes later matches right, and a
                        // shorter one pulls them left.
                        lengthDiff += ((CharSequence) replacedValue.element).length() - matchLength;
                    } else {
                        applySpan(sb, result, range.getFirst() + lengthDiff, range.getLast() + 1 + lengthDiff);
                    }
                }
            }
        }
        return sb2;
    }

    /**
     * Acts like replaceMatches but only on the first occurrence of the literal, so no offset
     * tracking is needed. When the input is not Spannable, the return value is a new
     * SpannableStringBuilder even if there is no match or transform returns null.
     */
    public static CharSequence replaceFirstLiteral(CharSequence charSequence, String oldValue, Function1 transform) {
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        String pattern = Pattern.quote(oldValue);
        Intrinsics.checkNotNullExpressionValue(pattern, "quote(literal)");
        Pattern nativePattern = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
        Matcher matcher = nativePattern.matcher(charSequence);
        Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");

        // The match is looked up from index 0. A null result leaves the input to be returned
        // without further change.
        MatchResult match = ClickThrottle.matchAt(matcher, 0, charSequence);
        if (match != null) {
            Spannable sb = charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableStringBuilder(charSequence);
            charSequence = sb;

            IntRange range = match.getRange();
            // Results are handled by type as in replaceMatches: a List or array gives several
            // spans, a CharSequence replaces the text, and any other non-null object gives one
            // span.
            Object result$iv = transform.invoke(match);
            if (result$iv != null) {

                if (result$iv instanceof List) {
                    Iterator it2 = ((List) result$iv).iterator();
                    while (it2.hasNext()) {
                        Object it3 = it2.next();
                        if (it3 != null) {
                            applySpan(sb, it3, range.getFirst(), range.getLast() + 1);
                        }
                    }
                } else if (result$iv instanceof Object[]) {
                    Object[] objArr = (Object[]) result$iv;
                    int i2 = 0;
                    int length = objArr.length;
                    while (i2 < length) {
                        Object it4 = objArr[i2];
                        i2++;
                        if (it4 != null) {
                            applySpan(sb, it4, range.getFirst(), range.getLast() + 1);
                        }
                    }
                } else if (result$iv instanceof CharSequence) {
                    ObjectRef<Object> replacedValue$iv = new ObjectRef<>();
                    replacedValue$iv.element = result$iv;
                    List<String> groupValues$iv = match.getGroupValues();
                    int groupCount = ((AbstractCollection) match.getGroupValues()).getSize();
                    List groupValues = groupValues$iv.subList(1, groupCount);
                    int matchLength = match.getValue().length();
                    // A replacement needs a SpannableStringBuilder, so any other Spannable is
                    // copied first and the copy is returned.
                    if (!(charSequence instanceof SpannableStringBuilder)) {
                        charSequence = new SpannableStringBuilder(charSequence);
                    }
                    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
                    int i3 = range.getFirst();
                    spannableStringBuilder.replace(i3, matchLength + i3, (CharSequence) replacedValue$iv.element);


                } else {
                    applySpan(sb, result$iv, range.getFirst(), range.getLast() + 1);
                }
            }
        }
        return charSequence;
    }



    /**
     * Builds a dimX by dimY matrix by sending the centre of each destination cell through the
     * perspective transform and reading the source bit at the point it lands on. It throws
     * NotFoundException for non-positive sizes, for sample points more than about a pixel outside
     * the source, and for an out-of-range read.
     */
    public static BitMatrix transformBitMatrix(BitMatrix bitMatrix, int dimX, int dimY, PerspectiveTransform transform) throws NotFoundException {
        if (dimX <= 0 || dimY <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix dest = new BitMatrix(dimX, dimY);
        // points holds one row of samples as interleaved x,y pairs, so a row of dimX cells needs 2
        // * dimX floats.
        int max = dimX * 2;
        float[] points = new float[max];
        for (int y = 0; y < dimY; y++) {
            float iValue = y + 0.5f;
            for (int x = 0; x < max; x += 2) {
                // Cell x of row y is sampled at its centre (x + 0.5, y + 0.5). Cell 3 of row 0
                // starts at (3.5, 0.5) before the transform.
                points[x] = (x / 2) + 0.5f;
                points[x + 1] = iValue;
            }
            // Perspective transform of every point, in place
            transform.transformPoints(points);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Nudge points lying just outside the image back onto its border, from the start
            boolean oldX = true;
            // The scan stops at the first point whose x and y both lie inside the image. Points
            // further along are not nudged here.
            for (int i = 0; i < max && oldX; i += 2) {
                int x1 = (int) points[i];
                int y1 = (int) points[i + 1];
                // The float-to-int cast truncates toward zero. With width 100, x = 100.3 truncates
                // to 100 and is pulled to 99, x = -1.7 truncates to -1 and becomes 0, and x =
                // 101.2 truncates to 101 and is rejected.
                if (x1 < -1 || x1 > width || y1 < -1 || y1 > height) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (x1 == -1) {
                    points[i] = 0.0f;
                    oldX = true;
                } else if (x1 != width) {
                    oldX = false;
                } else {
                    points[i] = width - 1;
                    oldX = true;
                }
                if (y1 == -1) {
                    points[i + 1] = 0.0f;
                } else {
                    if (y1 != height) {
                        continue;
                    }
                    points[i + 1] = height - 1;
                }
                oldX = true;
            }
            // ... and from the end
            boolean oldX2 = true;
            for (int i2 = max - 2; i2 >= 0 && oldX2; i2 -= 2) {
                int x2 = (int) points[i2];
                int y2 = (int) points[i2 + 1];
                if (x2 < -1 || x2 > width || y2 < -1 || y2 > height) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (x2 == -1) {
                    points[i2] = 0.0f;
                    oldX2 = true;
                } else if (x2 != width) {
                    oldX2 = false;
                } else {
                    points[i2] = width - 1;
                    oldX2 = true;
                }
                if (y2 == -1) {
                    points[i2 + 1] = 0.0f;
                } else {
                    if (y2 != height) {
                        continue;
                    }
                    points[i2 + 1] = height - 1;
                }
                oldX2 = true;
            }
            // Destination cell x3 / 2 of row y is set when the source bit at the transformed point
            // is set.
            for (int x3 = 0; x3 < max; x3 += 2) {
                try {
                    if (bitMatrix.get((int) points[x3], (int) points[x3 + 1])) {
                        dest.set(x3 / 2, y);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw NotFoundException.getNotFoundInstance();
                }
            }
        }
        return dest;
    }

    /**
     * Walks the subtree under root depth-first without recursion, calling visitor.enter when a
     * node is reached and visitor.exit once its subtree is done, with the root at depth 0. enter
     * may remove or replace the current node, and the walk carries on from the right place. The
     * walk never leaves root's subtree, and a null root is rejected by the precondition.
     */
    public static void traverseTree(TreeVisitor visitor, TreeNode root) {
        TreeNode node;
        Preconditions.checkNotNull(root);
        int depth = 0;
        node = root;
        while (node != null) {
            TreeNode parent = node.parent;
            // The parent's child count and the next sibling are read before enter, so the walk can
            // tell afterwards whether the node was removed or replaced.
            int origLevelSize = parent != null ? parent.childCount() : 0;
            TreeNode nextSibling = node.nextSibling();
            visitor.enter(node, depth);
            // The visitor removed or replaced the node
            if (parent != null && (node.parent != null ? 1 : 0) == 0) {
                // A changed child count means the node was removed. The walk moves to the sibling
                // saved earlier, or, when there was none, starts its next iteration at the parent,
                // one level up.
                if (origLevelSize != parent.childCount()) {
                    if (nextSibling == null) {
                        depth--;
                        node = parent;
                        continue;
                    }
                    node = nextSibling;
                    continue;
                }
                // An unchanged count means the node was replaced. The walk goes on with whatever
                // now sits at the index the old node held.
                int index = node.index;
                node = (TreeNode) parent.children().get(index);
            }
            // Descent comes first: the first child is entered next, one level deeper.
            if (node.childCount() > 0) {
                node = (TreeNode) node.children().get(0);
                depth++;
                continue;
            }
            // Climbs out of finished subtrees and calls exit on each node that has no next
            // sibling, stopping at depth 0 so the walk never climbs above root.
            for (; node.nextSibling() == null && depth > 0; node = node.parent, depth--) {
                visitor.exit(node, depth);
            }
            visitor.exit(node, depth);
            // Reaching root at this point means its whole subtree has been exited, and any
            // siblings of root are ignored.
            if (node == root) {
                break;
            }
            node = node.nextSibling();
        }
    }

    /**
     * Encodes content as a UTF-8 QR code at high error correction with no quiet-zone margin, sized
     * to width by height. Dark modules are drawn in color and all other pixels get the value 0. If
     * encoding fails with WriterException, a blank bitmap of the same size is returned in its
     * place.
     */
    public static Bitmap generateQrCode(String content, int width, int height, int color) {
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix encode = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row-major, so pixel (x, y) sits at y * width + x, the layout
            // setPixels is given with stride width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        pixels[(y * width) + x] = color;
                    } else {
                        pixels[(y * width) + x] = 0;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException error) {
            Bitmap it = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(it, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
            return it;
        }
    }

    /**
     * Returns a centred square side by side with the shorter edge. A 400x300 bitmap is cut at x
     * offset (400 - 300) / 2 = 50 to 300x300, and an odd difference such as 301x300 rounds the
     * offset down to 0. A bitmap that is already square is returned as the same instance.
     */
    public static final Bitmap centerCropSquare(Bitmap $this$centerCropSquare) {
        Intrinsics.checkNotNullParameter($this$centerCropSquare, "<this>");
        return $this$centerCropSquare.getWidth() > $this$centerCropSquare.getHeight() ? Bitmap.createBitmap($this$centerCropSquare, ($this$centerCropSquare.getWidth() - $this$centerCropSquare.getHeight()) / 2, 0, $this$centerCropSquare.getHeight(), $this$centerCropSquare.getHeight()) : $this$centerCropSquare.getWidth() < $this$centerCropSquare.getHeight() ? Bitmap.createBitmap($this$centerCropSquare, 0, ($this$centerCropSquare.getHeight() - $this$centerCropSquare.getWidth()) / 2, $this$centerCropSquare.getWidth(), $this$centerCropSquare.getWidth()) : $this$centerCropSquare;
    }


    /**
     * Decodes quoted-printable bytes into out. One byte value is written as 32. An "=" escape
     * needs exactly two following bytes: a CR LF pair, which is dropped, or two hex digits, which
     * give one byte. Every other byte is copied unchanged. Errors are thrown as IOException, and
     * bytes already written stay in out.
     */
    public static void decodeQuotedPrintable(ByteArrayOutputStream out, byte[] bytes) throws IOException {
        int length = bytes.length + 0;
        int i = 0;
        while (i < length) {
            int i3 = i + 1;
            byte ch = bytes[i];
            if (ch == 95) {
                ch = 32;
            } else if (ch == 61) {
                // u1 indexes the second byte after "=", so input ending as "=4" (u1 equal to
                // length) is rejected as truncated, while "=4F" at the end is accepted.
                int u1 = i3 + 1;
                if (u1 >= length) {
                    throw new IOException("Invalid quoted printable encoding; truncated escape sequence");
                }
                byte u1Val = bytes[i3];
                i = u1 + 1;
                byte u2Val = bytes[u1];
                if (u1Val == 13) {
                    // "=" followed by CR LF is a soft line break and produces no output
                    if (u2Val != 10) {
                        throw new IOException("Invalid quoted printable encoding; CR must be followed by LF");
                    }
                } else {
                    int u1Digit = decodeHexDigit(u1Val);
                    int u2Digit = decodeHexDigit(u2Val);
                    // The first digit is the high nibble: "=4F" gives 4 << 4 | 15 = 79.
                    out.write(u2Digit | u1Digit << 4);
                }
                // After an escape, i already points past all three bytes, so the plain-byte step
                // below is skipped.
                continue;
            }
            out.write(ch);
            i = i3;
        }
    }


    /**
     * Null turns into an empty string. Locale.ENGLISH keeps the result independent of the device
     * locale, for example of Turkish dotted and dotless i rules.
     */
    public static String toLowerCaseOrEmpty(String input) {
        return input != null ? input.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * Lower-cases before trimming, so null and whitespace-only input both come out as "".
     */
    public static String normalizeText(String input) {
        String trim = toLowerCaseOrEmpty(input).trim();
        return trim;
    }



    /**
     * Draws a mutable ARGB_8888 copy of the source into a bitmap of about width by height, scaling
     * each axis on its own with filtering, so the aspect ratio is not kept. A 200x100 source
     * scaled to 100x100 uses factors 0.5 and 1.0.
     */
    public static final Bitmap scaleBitmap(Bitmap $this$scaleBitmapTest, int width, int height) {
        Bitmap newBitmap = $this$scaleBitmapTest.copy(Bitmap.Config.ARGB_8888, true);
        float scaleWidth = (float) width / newBitmap.getWidth();
        float scaleHeight = (float) height / newBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap it = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(it, "createBitmap(newBitmap, …map.height, matrix, true)");
        return it;
    }

    /**
     * Places one span, or every non-null element of an array or List, over begin..end with the
     * given flags. For each span, only the first existing span of the same class found overlapping
     * that range is considered. If that span already covers exactly begin..end, it stays and the
     * new one is not added. Otherwise it is removed and the new one is set.
     */
    public static final CharSequence applySpanReplacing(CharSequence $this$applySpanReplacing, Object span, int begin, int end, int flags) {
        Spannable builder;
        Intrinsics.checkNotNullParameter($this$applySpanReplacing, "<this>");
        // A null span returns the input untouched, with no copy made.
        if (span == null) {
            return $this$applySpanReplacing;
        }
        // A Spannable input is changed in place and returned. Any other CharSequence is copied
        // into a new SpannableStringBuilder and the copy is returned.
        if ($this$applySpanReplacing instanceof Spannable) {
            builder = (Spannable) $this$applySpanReplacing;
        } else {
            CharSequence charSequence = $this$applySpanReplacing;
            builder = new SpannableStringBuilder(charSequence);
        }
        Spannable str = builder;
        if (span instanceof Object[]) {
            for (Object it2 : (Object[]) span) {
                if (it2 != null) {
                    Class<?> cls = it2.getClass();
                    // getSpans returns spans of this exact runtime class that overlap the range,
                    // so a span of another class is never removed.
                    Object[] spans = str.getSpans(begin, end, cls);
                    Intrinsics.checkNotNullExpressionValue(spans, "str.getSpans(start, end, it::class.java)");
                    Object other = ArraysKt.getOrNull(spans, 0);
                    if (other != null) {
                        if (str.getSpanStart(other) == begin && str.getSpanEnd(other) == end) {
                            continue;
                        }
                        str.removeSpan(other);
                    }
                    str.setSpan(it2, begin, end, flags);
                }
            }
        } else if (span instanceof List) {
            Iterator it3 = ((List) span).iterator();
            while (it3.hasNext()) {
                Object it4 = it3.next();
                if (it4 != null) {
                    Class<?> cls2 = it4.getClass();
                    Object[] spans2 = str.getSpans(begin, end, cls2);
                    Intrinsics.checkNotNullExpressionValue(spans2, "str.getSpans(start, end, it::class.java)");
                    Object other2 = ArraysKt.getOrNull(spans2, 0);
                    if (other2 != null) {
                        if (str.getSpanStart(other2) == begin && str.getSpanEnd(other2) == end) {
                            continue;
                        }
                        str.removeSpan(other2);
                    }
                    str.setSpan(it4, begin, end, flags);
                }
            }
        } else {
            Class<?> cls3 = span.getClass();
            Object[] spans3 = str.getSpans(begin, end, cls3);
            Intrinsics.checkNotNullExpressionValue(spans3, "str.getSpans(start, end, what::class.java)");
            Object other3 = ArraysKt.getOrNull(spans3, 0);
            if (other3 != null) {
                if (str.getSpanStart(other3) == begin && str.getSpanEnd(other3) == end) {
                    return str;
                }
                str.removeSpan(other3);
            }
            str.setSpan(span, begin, end, flags);
        }
        return str;
    }

    /**
     * Forwards to applySpanReplacing with the flags value 33 and drops the result. The spannable
     * passed in is already Spannable, so the spans land on it.
     */
    public static void applySpan(Spannable spannable, Object span, int begin, int end) {
        applySpanReplacing(spannable, span, begin, end, 33);
    }

    /**
     * Rewrites the integer field named e0, declared on RecyclerView, on the first child of the
     * pager. A cacheLimit of -1 multiplies the current value by 6, and any other value is stored
     * as given. Every exception, including one for a child that is not a RecyclerView, is printed
     * and swallowed, so a failure leaves the pager as it was.
     */
    public static final void setRecyclerCacheLimit(ViewPager2 pager, int cacheLimit) {
        try {
            View recyclerView = pager.getChildAt(0);
            if (recyclerView != null) {
                Field cacheField = RecyclerView.class.getDeclaredField("e0");
                cacheField.setAccessible(true);
                Object cacheExtension = cacheField.get(recyclerView);
                // The field is changed only when it has a current value. Reading it as a Number
                // allows the -1 case to scale it.
                if (cacheExtension != null) {
                    cacheField.set(recyclerView, cacheLimit == -1 ? Integer.valueOf(((Number) cacheExtension).intValue() * 6) : Integer.valueOf(cacheLimit));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null is returned as is. Otherwise the value is passed through kotlinx's unboxState, and its
     * result replaces the input only when that result is not null.
     */
    public static final Object unwrapValue(Object $this$unwrap) {
        Object envelope = $this$unwrap;
        if (envelope != null) {
            Object payload = JobSupportKt.unboxState(envelope);
            if (payload != null) {
                $this$unwrap = payload;
            }
        }
        return $this$unwrap;
    }

}
