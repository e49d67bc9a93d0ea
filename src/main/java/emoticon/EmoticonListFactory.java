/*
 * Builds the full emoticon table as a Kotlin no-argument function, pairing each drawable resource
 * with a bracketed text label. invoke creates a fresh ArrayList and appends 133 entries in a fixed
 * order, so every call returns a new list with the same contents in the same sequence. The shared
 * INSTANCE is the initializer given to Kotlin's lazy in EmoticonRegistry, which runs it on first
 * access and keeps the result. The class keeps no state of its own between calls.
 */
package emoticon;

import com.mankson.reader.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Lambda supplies the arity bookkeeping and Function0 the single invoke() contract, which is the
 * initializer type LazyKt.lazy accepts; because Function0 is used without a type argument,
 * invoke's result is declared as Object rather than List<Emoticon>.
 */
public final class EmoticonListFactory extends Lambda implements Function0 {

    /**
     * This is the instance passed to LazyKt.lazy in EmoticonRegistry. The public constructor still
     * allows separate instances.
     */
    public static final EmoticonListFactory INSTANCE = new EmoticonListFactory();

    public EmoticonListFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments; passing another value would
        // make the Lambda report an argument count that disagrees with the interface it
        // implements.
        super(0);
    }

    /**
     * Declared to return Object because of the raw Function0, so anything reading the value
     * through the lazy holder must cast it to List<Emoticon> itself; the runtime object is always
     * the ArrayList built below.
     */
    @Override
    public final Object invoke() {
        // ArrayList keeps insertion order, so an entry's index equals its position in the sequence
        // of add calls below: for example "[牛逼]" is at index 0 and "[￥5新币]", the last add, is at
        // index 132.
        final List<Emoticon> emoticons = new ArrayList<>();
        // Each entry takes a resource id from the Android R class and a label stored verbatim,
        // square brackets included; moving, inserting or deleting one of these lines shifts the
        // index of every later entry.
        emoticons.add(new Emoticon(R.drawable.ic_emotion_nb , "[牛逼]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_coshuaji , "[裤衩滑稽]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_shounuehuaji , "[受虐]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_huaji , "[滑稽]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_doujiyanhuaji , "[斗鸡眼]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_liuhanhuaji , "[流汗滑稽]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_mojinghuaji , "[墨镜滑稽]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_doge , "[狗]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_dogehechi , "[呵斥狗]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_dogexiaoku , "[笑哭狗]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_dogeyuanliangta , "[原谅狗]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_erha , "[二哈]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_erhading , "[二哈盯]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_miaomiao , "[喵喵]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_104 , "[暴怒]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_105 , "[耐克嘴]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_naikezui , "[斜眼耐克嘴]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1013 , "[小嘴滑稽]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_106 , "[舒服]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_107 , "[懒得理]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_108 , "[难过]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_109 , "[回眸]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1010 , "[害怕]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1011 , "[哼唧]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1012 , "[打脸]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1014 , "[假笑]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1015 , "[偷看]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1016 , "[喝茶]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1017 , "[偶吼吼]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1018 , "[掩面笑]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1019 , "[表面哭泣]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_1020 , "[表面开心]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_aoman , "[傲慢]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_baiyan , "[白眼]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_baoquan , "[抱拳]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_bishi , "[鄙视]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_chigua , "[吃瓜]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_ciya , "[呲牙]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fadai , "[发呆]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fanu , "[发怒]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_hahaha , "[哈哈]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_haixiu , "[害羞]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_han , "[汗]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_hehe , "[呵呵]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_heiha , "[嘿哈]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_heixian , "[黑线]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_hejiu , "[喝酒]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_huaixiao , "[坏笑]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_huanhu , "[欢呼]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_jingya , "[惊讶]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_jizhi , "[机智]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_keai , "[可爱]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_kelian , "[可怜]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_koubi , "[抠鼻]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_ku , "[酷]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_liulei , "[流泪]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_nanguo , "[难过]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_pen , "[喷]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_penxue , "[喷血]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_piezui , "[撇嘴]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_pu , "[噗]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_qinqin , "[亲亲]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_qqdoge , "[注意]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_se , "[色]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_shui , "[睡]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_tuosai , "[托腮]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_tushe , "[吐舌]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_weiqu , "[委屈]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_weiweiyixiao , "[微微一笑]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_weixiao , "[微笑]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_wozuimei , "[我最美]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_wulian , "[捂脸]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_wunai , "[无奈]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_wuyu , "[无语]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_wuzuixiao , "[捂嘴笑]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_xiaoku , "[笑哭]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_xiaoyan , "[笑眼]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_ye , "[耶]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_yinxian , "[阴险]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_yiwen , "[疑问]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_zaijian , "[再见]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_zhoumei , "[皱眉]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_ok , "[ok]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_qiang , "[强]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_ruo , "[弱]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_pyjiaoyi , "[py交易]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_aixin , "[爱心]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_xinsui , "[心碎]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_meigui , "[玫瑰]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_diaoxie , "[凋谢]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_lvmao , "[绿帽]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_lvyaowan , "[绿药丸]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_hongyaowan , "[红药丸]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_huoba , "[火把]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_caidao , "[菜刀]"));
        // Every label is its own string literal and is never derived from the drawable's resource
        // name, so renaming a drawable only needs its R reference updated here and leaves the
        // label unchanged.
        emoticons.add(new Emoticon( R.drawable.ic_emotion_onef , "[1分]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_twof , "[2分]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fivef , "[5分]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_onem , "[1毛]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_twom , "[2毛]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fivem , "[5毛]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_oned , "[1美元]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_twod , "[2美元]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fived , "[5美元]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_oneo , "[1欧元]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_twoo , "[2欧元]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fiveo , "[5欧元]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_oney , "[1块]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_twoy , "[2块]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fivey , "[5块]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_teny , "[10]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_ty , "[20]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_fy , "[50]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_oy , "[100]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_72 , "[1分新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_85 , "[2分新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_86 , "[5分新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_87 , "[1毛新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_88 , "[2毛新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_89 , "[5毛新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_93 , "[10新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_94 , "[20新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_73 , "[50新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_74 , "[100新币]"));
        // The ＄ here and the ￥ further down are full-width characters, distinct from ASCII $ and
        // half-width ¥, while € appears in its ordinary form; any code comparing text against
        // these labels must use exactly these characters to match.
        emoticons.add(new Emoticon( R.drawable.ic_emotion_75 , "[＄1新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_76 , "[＄2新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_77 , "[＄5新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_78 , "[€1新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_79 , "[€2新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_80 , "[€5新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_90 , "[￥1新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_91 , "[￥2新币]"));
        emoticons.add(new Emoticon( R.drawable.ic_emotion_92 , "[￥5新币]"));
        // The list is returned without copying or wrapping, so when EmoticonRegistry's lazy caches
        // this single result, any later change made to it is seen by every reader of that registry
        // value.
        return emoticons;
    }

}
