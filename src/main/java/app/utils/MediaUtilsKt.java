package app.utils;

import android.content.Context;
import android.util.Base64;

import com.google.android.material.checkbox.MaterialCheckBox;

import bytes.SegmentedBytes;

import channels.BaseChannel;
import channels.BufferedChannel;
import channels.ChannelSpec;
import channels.HandoffChannel;
import channels.LatestValueChannel;
import channels.OverflowPolicy;
import channels.UnlimitedChannel;

import app.torrent.CheckedChangeListener;

import collections.BaseList;
import collections.CollectionUtils;

import coroutines.Continuation;
import coroutines.ExecutionContext;

import coroutinesupport.ListEntry;
import coroutinesupport.NamedSymbol;
import coroutinesupport.SystemProps;
import coroutinesupport.ThreadContextUtils;

import emoticon.Emoticon;
import emoticon.EmoticonRegistry;

import emoticonview.EmoticonSpanFactory;

import flowinternal.CommentViewModel;

import functions.Function1;
import functions.TwoArgCallback;

import internal.Intrinsics;
import internal.TagValue;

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

import q6.ResultFailure;

import app.mime.MimeType;

import model.FileNode;

import network.RequestTag;

import okhttp3.Request;

import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;
import org.libtorrent4j.swig.byte_vector;
import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.torrent_info;

import ranges.IntInterval;
import ranges.IntProgressionBase;

import regex.RegexUtils;

import result.Outcome;

import sorting.DistinctListComparator;
import sorting.FlatListComparator;

import spans.SpanUtils;

import text.RegexMatch;

import torrent.IndexState;
import torrent.TorrentMetadata;

public class MediaUtilsKt {
    public static final MediaUtilsKt INSTANCE = new MediaUtilsKt();
    public static final NamedSymbol CONDITION_FALSE = new NamedSymbol("CONDITION_FALSE");

    public static final CharSequence replaceEmoticons(Context context, CharSequence sequence) {
        if (context == null) {
            return sequence;
        }
        for (Emoticon emoticon : (ArrayList<Emoticon>) EmoticonRegistry.emoticons.getValue()) {
            sequence = SpanUtils.replaceAll(sequence, emoticon.code, new EmoticonSpanFactory(context, emoticon));
        }
        return sequence;
    }

    // Binary search of the directory for pos + 1; a miss yields the insertion point.
    public static final int findSortedIndex(SegmentedBytes bytes, int pos) {
        int[] directory = bytes.directory;
        int key = pos + 1;
        int low = 0;
        int high = bytes.segments.length - 1;
        int index;
        while (true) {
            if (low <= high) {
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
            return index < 0 ? ~index : index;
        }
    }

    public static final void tagRequest(Request.Builder builder, TagValue value) {
        builder.tag(RequestTag.class, new RequestTag(value));
    }

    // Reads a long system property and checks it against the given range.
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        int processors = SystemProps.availableProcessors;
        String property = null;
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
                long limit = -9223372036854775807L;
                boolean negative;
                int index;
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
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    result = multiplied - digit;
                }
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + property + "'").toString());
            }
            defaultValue = parsed;
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    public static byte[] readFully(FileInputStream fileInputStream, long size) throws IOException {
        if (size > 2147483647L) {
            throw new IllegalArgumentException("Size cannot be greater than Integer max value: " + size);
        }
        int length = (int) size;
        if (length < 0) {
            throw new IllegalArgumentException(androidx.appcompat.view.a_2.a("Size must be equal or greater than zero: ", length));
        }
        if (length == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = fileInputStream.read(buffer, offset, length - offset);
            if (read == -1) {
                break;
            }
            offset += read;
        }
        if (offset == length) {
            return buffer;
        }
        throw new IOException("Unexpected readed size. current: " + offset + ", excepted: " + length);
    }

    public static String getQualifiedName(Member member) {
        String name = member.getDeclaringClass().getName();
        return name.substring(name.lastIndexOf(46) + 1, name.length()) + "." + member.getName();
    }

    public static final Object withResource(ExecutionContext context, Object receiver, Object countOrElement, TwoArgCallback block, Continuation continuation) {
        Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
        try {
            return block.invoke(receiver, new CommentViewModel<>(continuation, context));
        } finally {
            ThreadContextUtils.restoreThreadContext(context, oldValue);
        }
    }

    // Bits in defaults select the default capacity (1) and overflow policy (2).
    public static BaseChannel createChannel(int capacity, OverflowPolicy onBufferOverflow, int defaults) {
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        if ((defaults & 2) != 0) {
            onBufferOverflow = suspend;
        }
        int bufferCapacity = 1;
        BaseChannel channel;
        if (capacity != -2) {
            if (capacity != -1) {
                channel = capacity != 0
                        ? capacity != Integer.MAX_VALUE
                        ? capacity == 1 && onBufferOverflow == OverflowPolicy.DROP_OLDEST ? new LatestValueChannel<>(null) : new BufferedChannel<>(capacity, onBufferOverflow, null)
                        : new UnlimitedChannel<>(null) : onBufferOverflow == suspend ? new HandoffChannel<>(null) : new BufferedChannel<>(1, onBufferOverflow, null);
            } else {
                if (onBufferOverflow != suspend) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                channel = new LatestValueChannel<>(null);
            }
        } else {
            if (onBufferOverflow == suspend) {
                bufferCapacity = ChannelSpec.Factory.DEFAULT_CAPACITY;
            }
            channel = new BufferedChannel<>(bufferCapacity, onBufferOverflow, null);
        }
        return channel;
    }

    public static final List flattenSorted(FileNode fileNode) {
        ArrayList list = new ArrayList<>();
        for (FileNode child : fileNode.children) {
            if (child.isDir) {
                list.addAll(flattenDistinctSorted(child.children));
                continue;
            }
            list.add(child);
        }
        return CollectionUtils.sortedWith(list, new FlatListComparator<>());
    }

    public static final List flattenDistinctSorted(ArrayList list) {
        ArrayList result = new ArrayList<>();
        for (FileNode node : (ArrayList<FileNode>) list) {
            if (node.isDir) {
                result.addAll(flattenDistinctSorted(node.children));
                continue;
            }
            if (!result.contains(node)) {
                result.add(node);
            }
        }
        return CollectionUtils.sortedWith(result, new DistinctListComparator<>());
    }

    public static byte[] toByteArray(byte_vector vector) {
        int size = vector.size();
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            bytes[index] = libtorrent_jni.byte_vector_doGet(vector.swigCPtr, vector, index);
        }
        return bytes;
    }

    public static final void checkRadix(int radix) {
        IntProgressionBase range = new IntInterval(2, 36);
        if (!(2 <= radix && radix <= range.last)) {
            throw new IllegalArgumentException(androidx.core.app.n_2.a("radix ", radix, " was not in valid range ")
                    .append(new IntInterval(2, 36)).toString());
        }
    }

    public static String buildDidlItemXml(Item item) {
        StringBuilder metadata = androidx.activity.d_2.b("<?xml version=\"1.0\"?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">");
        String itemTag = String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">",
                Arrays.copyOf(new Object[]{item.getId(), item.getParentID(), item.isRestricted() ? "1" : "0"}, 3));
        metadata.append(itemTag);
        String title = String.format("<dc:title>%s</dc:title>", Arrays.copyOf(new Object[]{item.getTitle()}, 1));
        metadata.append(title);
        String creator = item.getCreator();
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
        dateArgs[0] = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(currentTimeMillis));
        String date = String.format("<dc:date>%s</dc:date>", Arrays.copyOf(dateArgs, 1));
        metadata.append(date);
        Res firstResource = item.getFirstResource();
        if (firstResource != null) {
            ProtocolInfo protocolInfo = firstResource.getProtocolInfo();
            String durationAttribute = "";
            String protocolAttribute;
            if (protocolInfo != null) {
                protocolAttribute = String.format("protocolInfo=\"%s:%s:%s:%s\"",
                        Arrays.copyOf(new Object[]{protocolInfo.getProtocol(), protocolInfo.getNetwork(),
                        protocolInfo.getContentFormatMimeType(), protocolInfo.getAdditionalInfo()}, 4));
            } else {
                protocolAttribute = "";
            }
            String resolutionAttribute;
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
            metadata.append(firstResource.getValue());
            metadata.append("</res>");
        }
        return metadata.append("</item>").append("</DIDL-Lite>").toString();
    }

    public static String decryptAes(String key, String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decoded = Base64.decode(encrypted.replace("Go://", ""), 2);
        byte[] bytes = key.getBytes();
        if (bytes.length != 16) {
            bytes = Arrays.copyOf(bytes, 16);
        }
        byte[] keyBytes = new byte[16];
        System.arraycopy(bytes, 0, keyBytes, 0, Math.max(bytes.length, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(2, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(bytes));
        byte[] decrypted = cipher.doFinal(decoded);
        return new String(decrypted);
    }

    public static String extractFilePath(String input) {
        try {
            Pattern pattern = Pattern.compile("\\|file\\|(.*?)\\|");
            Matcher matcher = pattern.matcher(input);
            RegexMatch match = RegexUtils.findNext(matcher, 0, input);
            if (match == null) {
                return "";
            }
            if (((BaseList) match.getGroupValues()).getSize() > 1) {
                return URLDecoder.decode((String) ((RegexMatch.GroupList) match.getGroupValues()).get(1), "utf-8");
            }
            return "";
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static long extractFileSize(String input) {
        Pattern pattern = Pattern.compile("\\|file\\|.*?\\|(\\d*)\\|");
        Matcher matcher = pattern.matcher(input);
        RegexMatch match = RegexUtils.findNext(matcher, 0, input);
        long size = -1L;
        if (match == null) {
            return -1L;
        }
        return ((BaseList) match.getGroupValues()).getSize() > 1 ? Long.parseLong((String) ((RegexMatch.GroupList) match.getGroupValues()).get(1)) : size;
    }

    public static Method findDeclaredMethod(Class type, String name) {
        Class current = type;
        while (current != null && current != Object.class) {
            try {
                return current.getDeclaredMethod(name);
            } catch (NoSuchMethodException e) {
                current = current.getSuperclass();
            }
        }
        throw new IllegalArgumentException(androidx.activity.d_2.b("No such method: ").append(type.getName()).append('.')
                .append(name).toString());
    }

    public static Object invokeMethod(Method method, Object target, Object... args) throws IllegalAccessException,
            InvocationTargetException {
        try {
            try {
                return method.invoke(target, args);
            } catch (IllegalArgumentException e) {
                String message = androidx.activity.d_2.b("Could not invoke method by reflection: ").append(getQualifiedName(method))
                        .toString();
                if (args != null && args.length > 0) {
                    StringBuilder builder = androidx.appcompat.widget.a_2.c(message, " with parameters: (");
                    String parameterTypes;
                    if (args.length != 0) {
                        StringBuilder types = new StringBuilder();
                        for (Object arg : args) {
                            types.append(", ");
                            types.append(arg == null ? "null" : arg.getClass().getName());
                        }
                        parameterTypes = types.substring(2);
                    } else {
                        parameterTypes = "";
                    }
                    message = builder.append(parameterTypes).append(')').toString();
                }
                String fullMessage = androidx.appcompat.widget.a_2.c(message, " on: ").append(target.getClass().getName()).toString();
                throw new IllegalArgumentException(fullMessage, e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Exception) {
                    throw (Exception) e.getCause();
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final ArrayList createPriorities(TorrentMetadata torrent, IndexState priority) {
        ArrayList list = new ArrayList<>();
        torrent_info info = torrent.info;
        int fileCount = libtorrent_jni.torrent_info_num_files(info.swigCPtr, info);
        for (int index = 0; index < fileCount; index++) {
            list.add(priority);
        }
        return list;
    }

    public static int roundHalfAway(float value) {
        return (int) (value + (value < 0.0F ? -0.5F : 0.5F));
    }

    public static int sumInts(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int defaults) {
        return (int) getLongProperty(name, defaultValue, (defaults & 4) != 0 ? 1L : minValue, (defaults & 8) != 0 ? 2147483647L : maxValue);
    }

    public static final void throwIfFailure(Object value) {
        try {
            if (value instanceof Outcome.Failure) {
                throw ((Outcome.Failure) value).exception;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static String toLowerAscii(String str) {
        int length = str.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                return str;
            }
            char current = str.charAt(index);
            if ('A' <= current && current < '[') {
                char[] charArray = str.toCharArray();
                while (index < length) {
                    char c = charArray[index];
                    if ('A' <= c && c < '[') {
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

    public static final Outcome.Failure toFailure(Throwable exception) {
        return new Outcome.Failure(exception);
    }

    public static String buildVideoItemXml(String url, String title) {
        androidx.concurrent.futures.a_2.c(2, "type");
        Res res = new Res(new MimeType("*", "*"), Long.valueOf(0L), url);
        return buildDidlItemXml(new VideoItem("id", "0", title, "unknow", res));
    }

    public static String decapitalize(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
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
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, String str) {
        int length = charSequence.length();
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
                return Array.newInstance((Class<?>) rawClass, 0).getClass();
            }
        }
        return null;
    }

    public static Method findGetter(Class type, String propertyName) {
        for (; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                String name = method.getName();
                if (method.getParameterTypes().length == 0) {
                    if (name.startsWith("get")) {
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
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final void setOnCheckedListener(MaterialCheckBox box, Function1 listener) {
        box.setOnCheckedChangeListener(new CheckedChangeListener(listener));
    }

    public static FileInputStream openInputStream(File file) throws IOException {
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
    public static final Object appendItem(Object current, ListEntry entry) {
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
        return obj instanceof ResultFailure ? toFailure(((ResultFailure) obj).cause) : obj;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
