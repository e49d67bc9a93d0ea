package emoticon;

import q6.c0_2;

import v5.g_2;

/**
 * Description: 表情表注册
 */
public final class EmoticonRegistry {

    /**
     * Shared emoticon table, produced by c0_2.g from the single factory instance below.
     */
    public final static g_2 emoticons = c0_2.g(EmoticonListFactory.INSTANCE);

}
