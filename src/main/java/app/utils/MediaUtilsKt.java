/*
 * Gathers stateless static helpers that other code calls one at a time. They parse bounded system
 * properties, read files and native byte vectors into arrays, build coroutine channels, flatten
 * and sort file trees, build DIDL-Lite item XML for UPnP, decrypt Base64 AES text, pull a path and
 * size out of pipe-delimited strings, look up methods by reflection and handle ASCII case. No
 * mutable state is shared. A few methods chain: getIntProperty delegates to getLongProperty,
 * buildVideoItemXml to buildDidlItemXml, and invokeMethod to getQualifiedName, and several helpers
 * send caught throwables through rethrow so checked exceptions leave undeclared.
 */
package app.utils;

import android.content.Context;
import android.util.Base64;

import com.google.android.material.checkbox.MaterialCheckBox;

import okio.SegmentedByteString;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;

import app.torrent.CheckedChangeListener;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.internal.ThreadContextKt;

import emoticon.Emoticon;
import emoticon.EmoticonRegistry;

import app.share.ConfigInvoker;

import kotlinx.coroutines.flow.internal.ChannelFlowKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.CompletedExceptionally;

import app.mime.MimeType;

import filetree.FileNode;

import com.drake.net.tag.NetTag;

import okhttp3.Request;

import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;
import org.libtorrent4j.swig.byte_vector;
import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.torrent_info;

import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

import kotlin.text.Regex;

import kotlin.Result;

import sorting.DistinctListComparator;
import sorting.FlatListComparator;

import app.util.TorrentUtils;

import kotlin.text.MatchResult;

import org.libtorrent4j.Priority;
import org.libtorrent4j.TorrentInfo;

public class MediaUtilsKt {
    public static final MediaUtilsKt INSTANCE = new MediaUtilsKt();
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");

    public static final CharSequence replaceEmoticons(Context context, CharSequence sequence) {
        // Without a context no replacement span can be built, so the text comes back unchanged.
        if (context == null) {
            return sequence;
        }
        // Each emoticon's label is replaced in the result of the previous pass, so later emoticons
        // work on text already rewritten by earlier ones.
        for (Emoticon emoticon : (ArrayList<Emoticon>) EmoticonRegistry.emoticons.getValue()) {
            sequence = TorrentUtils.replaceLiteral(sequence, emoticon.label, new ConfigInvoker(context, emoticon));
        }
        return sequence;
    }

    // Binary search of the directory for pos + 1; a miss yields the insertion point.
    public static final int findSortedIndex(SegmentedByteString bytes, int pos) {
        // Only the first segments.length directory entries are searched, because high is bounded
        // by the segment count; the binary search needs them to be ascending cumulative end
        // offsets.
        int[] directory = bytes.getDirectory$okio();
        // Searching for pos + 1 turns a byte position into its segment: with ends [3, 7, 10], pos
        // 2 gives key 3, an exact hit on segment 0, and pos 5 gives key 6, which misses and lands
        // on insertion point 1.
        int key = pos + 1;
        int low = 0;
        int high = bytes.getSegments$okio().length - 1;
        int index;
        while (true) {
            if (low <= high) {
                // The unsigned shift halves the sum as if it were unsigned, so the midpoint stays
                // correct even if low + high overflows int.
                index = low + high >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                index = -low - 1;
            }
            // Tracing pos 5 over ends [3, 7, 10]: mid 1 (7 > 6) sets high 0, mid 0 (3 < 6) sets
            // low 1, the loop ends with index -2, and ~(-2) returns segment 1.
            return index < 0 ? ~index : index;
        }
    }

    /**
     * OkHttp keeps one tag per class key, so a second call on the same builder replaces the
     * earlier KType.
     */
    public static final void tagRequest(Request.Builder builder, KType value) {
        builder.tag(NetTag.RequestKType.class, new NetTag.RequestKType(value));
    }

    // Reads a long system property and checks it against the given range.
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;
        // A SecurityException is treated like an absent property, and the default is returned
        // unchecked.
        try {
            property = System.getProperty(name);
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            checkRadix(10);
            Long parsed = null;
            int length = property.length();
            parse:
            if (length != 0) {
                char first = property.charAt(0);
                // Digits accumulate as a negative number so that Long.MIN_VALUE, whose magnitude
                // is one more than Long.MAX_VALUE, can be parsed; limit is the lowest allowed
                // total, -Long.MAX_VALUE for positive input and Long.MIN_VALUE after a minus sign.
                long limit = -9223372036854775807L;
                boolean negative;
                int index;
                // A first character below '0' must be a sign followed by more text, so "-" or "+"
                // alone, or a leading space, fails.
                if (Intrinsics.compare(first, 48) < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (first == '+') {
                        negative = false;
                    } else {
                        break parse;
                    }
                    index = 1;
                } else {
                    negative = false;
                    index = 0;
                }
                long result = 0L;
                // This starting bound is coarse and is tightened to limit / 10 the first time
                // result drops below it; a result still below the tightened bound would pass limit
                // once multiplied by 10.
                long multiplyLimit = -256204778801521550L;
                for (; index < length; index++) {
                    int digit = Character.digit((int) property.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < multiplyLimit) {
                        if (multiplyLimit != -256204778801521550L) {
                            break parse;
                        }
                        multiplyLimit = limit / 10;
                        if (result < multiplyLimit) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    // Second overflow check: result * 10 - digit must stay at or above limit.
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    result = multiplied - digit;
                }
                // For "-42" the loop yields -4 then -42, which stays negative; for "+42" or "42"
                // the same -42 is negated to 42.
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + property + "'").toString());
            }
            defaultValue = parsed;
            // Only a parsed value is range-checked; the default returned for a missing property
            // never is.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    public static byte[] readFully(FileInputStream fileInputStream, long size) throws IOException {
        // A Java array holds at most Integer.MAX_VALUE elements, so a larger size is rejected
        // before the narrowing cast.
        if (size > 2147483647L) {
            throw new IllegalArgumentException("Size cannot be greater than Integer max value: " + size);
        }
        int length = (int) size;
        if (length < 0) {
            throw new IllegalArgumentException("Size must be equal or greater than zero: " + length);
        }
        // Size zero returns an empty array without touching the stream.
        if (length == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            // read may return fewer bytes than asked, so the loop continues from offset until the
            // array is full or the stream ends.
            int read = fileInputStream.read(buffer, offset, length - offset);
            if (read == -1) {
                break;
            }
            offset += read;
        }
        // An early end of stream leaves offset short, and the IOException reports both counts
        // while discarding the bytes read.
        if (offset == length) {
            return buffer;
        }
        throw new IOException("Unexpected readed size. current: " + offset + ", excepted: " + length);
    }

    public static String getQualifiedName(Member member) {
        String name = member.getDeclaringClass().getName();
        // 46 is '.', so only the last dotted part of the class name is kept: a member run on class
        // a.b.Outer$Inner gives "Outer$Inner.run".
        return name.substring(name.lastIndexOf(46) + 1, name.length()) + "." + member.getName();
    }

    public static final Object withResource(CoroutineContext context, Object receiver, Object countOrElement, Function2 block, Continuation continuation) {
        // The thread context element is installed before the undispatched block runs, and the
        // finally step restores the previous value even when the call throws.
        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
        try {
            return ChannelFlowKt.withContextUndispatched(context, receiver, countOrElement, block, continuation);
        } finally {
            ThreadContextKt.restoreThreadContext(context, oldValue);
        }
    }

    // Bits in defaults select the default capacity (1) and overflow policy (2).
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, int defaults) {
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        // Bit 1 forces capacity 0 (rendezvous) whatever was passed, and bit 2 forces the SUSPEND
        // policy.
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        if ((defaults & 2) != 0) {
            onBufferOverflow = suspend;
        }
        int bufferCapacity = 1;
        Channel channel;
        // In kotlinx.coroutines, capacity -2 means BUFFERED, -1 CONFLATED, 0 RENDEZVOUS and
        // Integer.MAX_VALUE UNLIMITED.
        if (capacity != -2) {
            if (capacity != -1) {
                // Rendezvous with a non-SUSPEND policy becomes a one-slot buffer under that
                // policy; UNLIMITED always uses SUSPEND since it never fills; capacity 1 with
                // DROP_OLDEST is built as a conflated channel, for example (1, DROP_OLDEST, 0)
                // gives Channel(-1, SUSPEND); any other capacity passes through.
                channel = capacity != 0
                        ? capacity != Integer.MAX_VALUE
                        ? capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST ? ChannelKt.Channel(-1, suspend, null) : ChannelKt.Channel(capacity, onBufferOverflow, null)
                        : ChannelKt.Channel(Integer.MAX_VALUE, suspend, null) : onBufferOverflow == suspend ? ChannelKt.Channel(0, suspend, null) : ChannelKt.Channel(1, onBufferOverflow, null);
            } else {
                // A conflated channel already keeps only the latest element, so a policy other
                // than SUSPEND is refused.
                if (onBufferOverflow != suspend) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                channel = ChannelKt.Channel(-1, suspend, null);
            }
        } else {
            // BUFFERED with SUSPEND takes the library default capacity; with a dropping policy it
            // becomes a one-slot buffer.
            if (onBufferOverflow == suspend) {
                bufferCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            }
            channel = ChannelKt.Channel(bufferCapacity, onBufferOverflow, null);
        }
        return channel;
    }

    public static final List flattenSorted(FileNode fileNode) {
        ArrayList list = new ArrayList<>();
        // Only the direct children are visited here: plain files are added without duplicate
        // checks, while each directory is flattened by flattenDistinctSorted.
        for (FileNode child : fileNode.children) {
            if (child.isDirectory) {
                list.addAll(flattenDistinctSorted(child.children));
                continue;
            }
            list.add(child);
        }
        // The final sort orders files from all depths together, regardless of the order they were
        // gathered in.
        return CollectionsKt.sortedWith(list, new FlatListComparator<>());
    }

    public static final List flattenDistinctSorted(ArrayList list) {
        ArrayList result = new ArrayList<>();
        for (FileNode node : (ArrayList<FileNode>) list) {
            // Files gathered from a subdirectory are added with addAll, not checked against
            // entries already in result, so duplicates are skipped only among files met directly
            // at this level, compared with equals.
            if (node.isDirectory) {
                result.addAll(flattenDistinctSorted(node.children));
                continue;
            }
            if (!result.contains(node)) {
                result.add(node);
            }
        }
        // Every recursion level sorts its own result, so lists are sorted at each depth and again
        // by the caller.
        return CollectionsKt.sortedWith(result, new DistinctListComparator<>());
    }

    public static byte[] toByteArray(byte_vector vector) {
        // The size is read once and each byte is copied by index through the native vector's get.
        int size = vector.size();
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            bytes[index] = vector.get(index);
        }
        return bytes;
    }

    public static final void checkRadix(int radix) {
        IntProgression range = new IntRange(2, 36);
        // range.getLast() is 36, so 2 through 36 inclusive are accepted; radix 1 fails with a
        // message ending in "2..36".
        if (!(2 <= radix && radix <= range.getLast())) {
            throw new IllegalArgumentException(new StringBuilder("radix " + radix + " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    /**
     * Builds a single-item DIDL-Lite document by string concatenation in a fixed order: item tag,
     * title, artist, class, date, then an optional res element.
     */
    public static String buildDidlItemXml(Item item) {
        StringBuilder metadata = new StringBuilder("<?xml version=\"1.0\"?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">");
        // The restricted flag is written as "1" or "0".
        String itemTag = String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">",
                Arrays.copyOf(new Object[]{item.getId(), item.getParentID(), item.isRestricted() ? "1" : "0"}, 3));
        metadata.append(itemTag);
        // The title goes through escapeXml, so &, <, > and " become entities.
        String title = String.format("<dc:title>%s</dc:title>", Arrays.copyOf(new Object[]{escapeXml(item.getTitle())}, 1));
        metadata.append(title);
        String creator = item.getCreator();
        // The creator only has angle brackets turned into underscores, so "<Band>" becomes
        // "_Band_"; a null creator is formatted as the text "null".
        if (creator != null) {
            Pattern openBracket = Pattern.compile("<");
            String withoutOpen = openBracket.matcher(creator).replaceAll("_");
            Pattern closeBracket = Pattern.compile(">");
            creator = closeBracket.matcher(withoutOpen).replaceAll("_");
        }
        String artist = String.format("<upnp:artist>%s</upnp:artist>", Arrays.copyOf(new Object[]{creator}, 1));
        metadata.append(artist);
        String upnpClass = String.format("<upnp:class>%s</upnp:class>",
                Arrays.copyOf(new Object[]{item.getClazz().getValue()}, 1));
        metadata.append(upnpClass);
        Object[] dateArgs = new Object[1];
        long currentTimeMillis = System.currentTimeMillis();
        // The date is the current time when the XML is built, formatted in the device's default
        // time zone with no zone offset, not a date taken from the item.
        dateArgs[0] = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(currentTimeMillis));
        String date = String.format("<dc:date>%s</dc:date>", Arrays.copyOf(dateArgs, 1));
        metadata.append(date);
        // The res element is written only when the item has a first resource.
        Res firstResource = item.getFirstResource();
        if (firstResource != null) {
            ProtocolInfo protocolInfo = firstResource.getProtocolInfo();
            // Empty attributes still take their slot in the "<res %s %s %s>" format, leaving extra
            // spaces inside the tag.
            String durationAttribute = "";
            String protocolAttribute;
            // Protocol info is written as its four fields joined by colons, each as returned.
            if (protocolInfo != null) {
                protocolAttribute = String.format("protocolInfo=\"%s:%s:%s:%s\"",
                        Arrays.copyOf(new Object[]{protocolInfo.getProtocol(), protocolInfo.getNetwork(),
                        protocolInfo.getContentFormatMimeType(), protocolInfo.getAdditionalInfo()}, 4));
            } else {
                protocolAttribute = "";
            }
            String resolutionAttribute;
            // Resolution and duration attributes appear only when their values are non-null and
            // non-empty.
            if (firstResource.getResolution() != null) {
                String resolution = firstResource.getResolution();
                if (resolution.length() > 0) {
                    resolutionAttribute = String.format("resolution=\"%s\"",
                            Arrays.copyOf(new Object[]{firstResource.getResolution()}, 1));
                } else {
                    resolutionAttribute = "";
                }
            } else {
                resolutionAttribute = "";
            }
            if (firstResource.getDuration() != null) {
                String duration = firstResource.getDuration();
                if (duration.length() > 0) {
                    durationAttribute = String.format("duration=\"%s\"", Arrays.copyOf(new Object[]{firstResource.getDuration()}, 1));
                }
            }
            String resTag = String.format("<res %s %s %s>", Arrays.copyOf(new Object[]{protocolAttribute, resolutionAttribute, durationAttribute}, 3));
            metadata.append(resTag);
            // The resource value is escaped, so an & in a URL query becomes &amp;.
            metadata.append(escapeXml(firstResource.getValue()));
            metadata.append("</res>");
        }
        return metadata.append("</item>").append("</DIDL-Lite>").toString();
    }

    private static String escapeXml(String text) {
        // Null passes through as null; & is replaced first so entities produced by later
        // replacements are not escaped again, for example "a<b&c" becomes "a&lt;b&amp;c".
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static String decryptAes(String key, String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decoded = Base64.decode(encrypted.replace("Go://", ""), 2);
        byte[] bytes = key.getBytes();
        // The key's bytes, in the platform default charset, are zero-padded or cut to exactly 16.
        if (bytes.length != 16) {
            bytes = Arrays.copyOf(bytes, 16);
        }
        byte[] keyBytes = new byte[16];
        // After the step above, bytes is always 16 long, so all 16 bytes are copied.
        System.arraycopy(bytes, 0, keyBytes, 0, Math.max(bytes.length, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE; the IV is built from the same 16 bytes as the key, so the
        // data must have been encrypted with that same IV.
        cipher.init(2, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(bytes));
        // A wrong key or damaged input usually surfaces here as BadPaddingException.
        byte[] decrypted = cipher.doFinal(decoded);
        // The plaintext bytes are decoded with the platform default charset.
        return new String(decrypted);
    }

    public static String extractFilePath(String input) {
        try {
            // The lazy group stops at the first "|" after "|file|": "x|file|a%20b|123|" yields
            // "a%20b", decoded to "a b".
            Pattern pattern = Pattern.compile("\\|file\\|(.*?)\\|");
            Matcher matcher = pattern.matcher(input);
            MatchResult match = new Regex(pattern).find(input, 0);
            // No match yields an empty string rather than null.
            if (match == null) {
                return "";
            }
            // groupValues holds the whole match plus the one group, so any match passes this size
            // check.
            if (((AbstractList) match.getGroupValues()).getSize() > 1) {
                // URLDecoder also turns "+" into a space and throws IllegalArgumentException on a
                // broken % sequence.
                return URLDecoder.decode((String) ((AbstractList) match.getGroupValues()).get(1), "utf-8");
            }
            return "";
        } catch (Throwable throwable) {
            // Anything thrown, including the checked encoding exception, leaves unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    public static long extractFileSize(String input) {
        // The path part may stretch across pipes until it reaches a digit run followed by "|":
        // "|file|a.mp4|2048|" captures 2048, and "|file|a|x|5|" captures 5.
        Pattern pattern = Pattern.compile("\\|file\\|.*?\\|(\\d*)\\|");
        Matcher matcher = pattern.matcher(input);
        MatchResult match = new Regex(pattern).find(input, 0);
        long size = -1L;
        // No match, or a match with an empty digit group, gives -1; a digit run too long for a
        // long makes Long.parseLong throw NumberFormatException.
        if (match == null) {
            return -1L;
        }
        return ((AbstractList) match.getGroupValues()).getSize() > 1 && ((String) ((AbstractList) match.getGroupValues()).get(1)).length() > 0 ? Long.parseLong((String) ((AbstractList) match.getGroupValues()).get(1)) : size;
    }

    public static Method findDeclaredMethod(Class type, String name) {
        Class current = type;
        // Only no-argument methods of any visibility are matched, searching the class then its
        // superclasses and stopping before Object, so Object's own methods are never found unless
        // overridden.
        while (current != null && current != Object.class) {
            try {
                return current.getDeclaredMethod(name);
            } catch (NoSuchMethodException e) {
                current = current.getSuperclass();
            }
        }
        // The error names the class the search started from, not the last class tried.
        throw new IllegalArgumentException(new StringBuilder("No such method: ").append(type.getName()).append('.')
                .append(name).toString());
    }

    public static Object invokeMethod(Method method, Object target, Object... args) throws IllegalAccessException,
            InvocationTargetException {
        try {
            try {
                return method.invoke(target, args);
            } catch (IllegalArgumentException e) {
                String message = new StringBuilder("Could not invoke method by reflection: ").append(getQualifiedName(method))
                        .toString();
                if (args != null && args.length > 0) {
                    StringBuilder builder = new StringBuilder(message).append(" with parameters: (");
                    String parameterTypes;
                    if (args.length != 0) {
                        StringBuilder types = new StringBuilder();
                        for (Object arg : args) {
                            types.append(", ");
                            types.append(arg == null ? "null" : arg.getClass().getName());
                        }
                        // Each type was prefixed with ", ", so the first two characters are
                        // dropped.
                        parameterTypes = types.substring(2);
                    } else {
                        parameterTypes = "";
                    }
                    message = builder.append(parameterTypes).append(')').toString();
                }
                String fullMessage = new StringBuilder(message).append(" on: ").append(target == null ? "null" : target.getClass().getName()).toString();
                throw new IllegalArgumentException(fullMessage, e);
            } catch (InvocationTargetException e) {
                // An Exception cause is thrown itself so callers see the invoked method's own
                // exception; any other cause, such as an Error, leaves the wrapper to be thrown.
                if (e.getCause() instanceof Exception) {
                    throw (Exception) e.getCause();
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // rethrow lets checked throwables, such as an unwrapped cause, pass out without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    public static final ArrayList createPriorities(TorrentInfo torrent, Priority priority) {
        ArrayList list = new ArrayList<>();
        torrent_info info = torrent.swig();
        // The file count comes from the native torrent_info behind the TorrentInfo.
        int fileCount = info.num_files();
        for (int index = 0; index < fileCount; index++) {
            // The list holds one entry per file, each the same Priority, so index i matches file
            // i.
            list.add(priority);
        }
        return list;
    }

    public static int roundHalfAway(float value) {
        // The cast truncates toward zero, so adding plus or minus 0.5 first rounds halves away
        // from zero: 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2.
        return (int) (value + (value < 0.0F ? -0.5F : 0.5F));
    }

    public static int sumInts(int[] values) {
        int sum = 0;
        for (int value : values) {
            // The sum follows int arithmetic and wraps silently on overflow.
            sum += value;
        }
        return sum;
    }

    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int defaults) {
        // Bit 4 replaces minValue with 1 and bit 8 replaces maxValue with Integer.MAX_VALUE; both
        // bounds fit in an int, so a value that passed the range check survives the narrowing
        // cast.
        return (int) getLongProperty(name, defaultValue, (defaults & 4) != 0 ? 1L : minValue, (defaults & 8) != 0 ? 2147483647L : maxValue);
    }

    public static final void throwIfFailure(Object value) {
        try {
            // Any value that is not a Result.Failure returns normally; a failure's exception is
            // thrown as is, checked or not, through rethrow.
            if (value instanceof Result.Failure) {
                throw ((Result.Failure) value).exception;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static String toLowerAscii(String str) {
        int length = str.length();
        int index = 0;
        while (true) {
            // When no A-Z letter is found, the same String instance is returned with no copy.
            if (index >= length) {
                return str;
            }
            char current = str.charAt(index);
            // '[' follows 'Z', so only ASCII capitals count and other letters are left alone.
            if ('A' <= current && current < '[') {
                char[] charArray = str.toCharArray();
                while (index < length) {
                    char c = charArray[index];
                    if ('A' <= c && c < '[') {
                        // XOR with 0x20 flips the ASCII case bit: 'C' (67) becomes 'c' (99);
                        // characters before the first hit were already lowercase and are skipped.
                        charArray[index] = (char) (c ^ ' ');
                    }
                    index++;
                }
                return new String(charArray);
            }
            index++;
        }
    }

    public static String toUpperAscii(String str) {
        int length = str.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                return str;
            }
            char current = str.charAt(index);
            // '{' follows 'z', so only ASCII lowercase letters are converted, with the same
            // copy-from-first-hit approach.
            if ('a' <= current && current < '{') {
                char[] charArray = str.toCharArray();
                while (index < length) {
                    char c = charArray[index];
                    if ('a' <= c && c < '{') {
                        charArray[index] = (char) (c ^ ' ');
                    }
                    index++;
                }
                return new String(charArray);
            }
            index++;
        }
    }

    public static final Result.Failure toFailure(Throwable exception) {
        // Result.Failure is the boxed form a Kotlin Result takes when it holds an exception.
        return new Result.Failure(exception);
    }

    public static String buildVideoItemXml(String url, String title) {
        Intrinsics.checkNotNullParameter(2, "type");
        // The resource carries the URL with a wildcard MIME type and size 0.
        Res res = new Res(new MimeType("*", "*"), Long.valueOf(0L), url);
        // The item gets fixed id "id", parent "0" and creator "unknow"; the title is escaped by
        // buildDidlItemXml.
        return buildDidlItemXml(new VideoItem("id", "0", title, "unknow", res));
    }

    public static String decapitalize(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        // A second uppercase letter keeps the string, in the JavaBeans style: "URLPath" stays,
        // "Name" becomes "name" and "A" becomes "a".
        if (str.length() > 1 && Character.isUpperCase(str.charAt(1))) {
            return str;
        }
        char[] charArray = str.toCharArray();
        charArray[0] = Character.toLowerCase(charArray[0]);
        return new String(charArray);
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // Comparing the lowercase forms as well catches characters whose uppercase forms differ
        // but which share a lowercase form.
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, String str) {
        int length = charSequence.length();
        // The identity shortcut applies only when both are the same object; equal contents still
        // go through the loop.
        if (charSequence == str) {
            return true;
        }
        if (length != str.length()) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            char first = charSequence.charAt(index);
            char second = str.charAt(index);
            if (first != second) {
                // OR with 0x20 lowercases ASCII letters and subtracting 'a' maps them to 0..25,
                // while char arithmetic wraps anything below 'a' to a large value: 'A' and 'a'
                // both give 0 and match, while '@' and '`' both give 65535 and fail.
                char letter = (char) ((first | ' ') - 97);
                if (letter >= 26 || letter != (char) ((second | ' ') - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class rawClass = getRawClass(((GenericArrayType) type).getGenericComponentType());
            if (rawClass != null) {
                // A zero-length array instance gives the array class, so List<String>[] resolves
                // to List[].class.
                return Array.newInstance((Class<?>) rawClass, 0).getClass();
            }
        }
        // Type variables, wildcards and generic arrays of them resolve to null.
        return null;
    }

    public static Method findGetter(Class type, String propertyName) {
        // Subclasses are searched before superclasses, and the search stops before Object.
        for (; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                String name = method.getName();
                if (method.getParameterTypes().length == 0) {
                    if (name.startsWith("get")) {
                        // "getName" matches property "name"; within one class the first match in
                        // getDeclaredMethods order wins, and that order is not guaranteed.
                        if (decapitalize(name.substring(3)).equals(propertyName)) {
                            return method;
                        }
                    } else if (name.startsWith("is") && decapitalize(name.substring(2)).equals(propertyName)) {
                        return method;
                    }
                }
            }
        }
        return null;
    }

    public static String getPropertyName(String str) {
        String strSubstring;
        // "getURL" gives "URL", "isOpen" gives "open", "setX" gives "x" and other names give null;
        // a bare "get" gives an empty string.
        if (!str.startsWith("get")) {
            if (str.startsWith("is")) {
                strSubstring = str.substring(2);
            } else {
                if (!str.startsWith("set")) {
                    return null;
                }
                strSubstring = str.substring(3);
            }
        } else {
            strSubstring = str.substring(3);
        }
        return decapitalize(strSubstring);
    }

    public static ArrayList findAnnotatedMethods(Class type, Class annotation) {
        ArrayList list = new ArrayList<>();
        // Methods of any visibility are collected, subclass first; an annotated override and the
        // annotated method it overrides both appear.
        for (; type != null && type != Object.class; type = type.getSuperclass()) {
            Method[] declaredMethods = type.getDeclaredMethods();
            int length = declaredMethods.length;
            for (int index = 0; index < length; index++) {
                AccessibleObject method = declaredMethods[index];
                if (method.isAnnotationPresent(annotation)) {
                    list.add(method);
                }
            }
        }
        return list;
    }

    public static final boolean isWhitespace(char c) {
        // Character.isWhitespace leaves out no-break spaces such as U+00A0, which isSpaceChar
        // covers.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final void setOnCheckedListener(MaterialCheckBox box, Function1 listener) {
        // The wrapper replaces any change listener the box had before.
        box.setOnCheckedChangeListener(new CheckedChangeListener(listener));
    }

    public static FileInputStream openInputStream(File file) throws IOException {
        // The checks run in this order so the message tells a missing path from a directory or an
        // unreadable file.
        if (!file.exists()) {
            throw new FileNotFoundException("File '" + file + "' does not exist");
        }
        if (file.isDirectory()) {
            throw new IOException("File '" + file + "' exists but is a directory");
        }
        if (!file.canRead()) {
            throw new IOException("File '" + file + "' cannot be read");
        }
        return new FileInputStream(file);
    }

    // Holds a single entry as itself and switches to a list once a second one is added.
    public static final Object appendItem(Object current, LockFreeLinkedListNode entry) {
        // Null becomes the entry itself; an existing list is extended in place and returned as the
        // same list; a single earlier entry is promoted to a new list of capacity 4. Callers must
        // keep the returned value.
        if (current == null) {
            current = entry;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(entry);
        } else {
            ArrayList list = new ArrayList<>(4);
            list.add(current);
            list.add(entry);
            current = list;
        }
        return current;
    }

    public static final Object unwrapValue(Object obj) {
        // A CompletedExceptionally becomes a Result.Failure holding its cause; any other value is
        // returned as is.
        return obj instanceof CompletedExceptionally ? toFailure(((CompletedExceptionally) obj).cause) : obj;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic T is erased, so the cast does nothing at runtime and the throwable leaves as
        // it is; the RuntimeException return type only lets callers write throw rethrow(t), and
        // the method never returns.
        throw (T) thrown;
    }
}
