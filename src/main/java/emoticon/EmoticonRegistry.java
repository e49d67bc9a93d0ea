package emoticon;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Description: 表情表注册
 */
public final class EmoticonRegistry {

    /**
     * Shared emoticon table, produced by LazyKt.lazy from the single factory instance below.
     */
    public final static Lazy emoticons = LazyKt.lazy(EmoticonListFactory.INSTANCE);

}
