/*
 * Stateless one-argument predicate, shared through INSTANCE, that casts its argument to a String
 * and returns whether isMediaName accepts that name.
 */
package app.downloader.coroutine2;

import app.utils.FileExtensionUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileNameMapper extends Lambda implements Function1 {

    public static final FileNameMapper INSTANCE = new FileNameMapper();

    public FileNameMapper() {
        super(1);
    }

    /**
     * 文件名映射
     */
    @Override
    public final Object invoke(Object o) {
        String name = (String) o;
        return FileExtensionUtil.isMediaName(name);
    }
}
