/*
 * Stateless predicate, shared through INSTANCE, that casts its argument to a String and returns
 * isMediaName for it, the same test FileNameMapper makes.
 */
package app.downloader.coroutine2;

import app.utils.FileExtensionUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayableNameMapper extends Lambda implements Function1 {

    public static final PlayableNameMapper INSTANCE = new PlayableNameMapper();

    public PlayableNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        String name = (String) o;
        return FileExtensionUtil.isMediaName(name);
    }
}
