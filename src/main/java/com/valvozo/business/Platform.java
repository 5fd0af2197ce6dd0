/*
 * Enumerates platforms, each constant carrying a short lowercase code and a Chinese display label.
 * Two switches over this turn a constant into a detail image and an icon drawable. NONE has an
 * empty code and label and, like TLJ, gets the normal images. allPlatforms hands out the full set
 * as an array in declaration order.
 */
package com.valvozo.business;

public enum Platform {
    /**
     * The code is not always the constant name in lowercase: SNYG uses "sn" and KLHG uses "wykl".
     * Any lookup by code therefore has to compare against code rather than name().
     */
    TB("tb", "淘宝"), PDD("pdd", "拼多多"), TM("tm", "天猫"), JD("jd", "京东"), JHS("jhs", "聚划算"),
    ELM("elm", "饿了么"), MT("mt", "美团"), MTHB("mthb", "美团红包"), MTTG("mttg", "美团团购"), FH("fh", "生鲜(饿了么)"),
    WPH("wph", "唯品会"), JY("jy", "加油"), KDJ("kdj", "肯德基"), SNYG("sn", "苏宁易购"), KLHG("wykl", "考拉海购"),
    TLJ("tlj", "淘礼金"), DIDA("dida", "嘀嗒"), QZDY("qzdy", "千猪电影"), CCZC("cczc", "曹操专车"), KQ("kq", "卡券"),
    NONE("", "");

    public final String code;
    public final String displayName;

    Platform(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    /**
     * Returns the same string as the public displayName field; the label is Chinese text and is
     * returned unchanged.
     */
    public final String getDisplayName() {
        return displayName;
    }

    /**
     * TLJ and NONE have no case here and fall through to valvozo_details_normal. A new constant also
     * gets the normal image until it is given its own case.
     */
    public final int getDetailImageRes() {
        switch (this) {
            case TB:
                return R.mipmap.valvozo_details_taobao;
            case PDD:
                return R.mipmap.valvozo_details_pinduoduo;
            case TM:
                return R.mipmap.valvozo_details_tmall;
            case JD:
                return R.mipmap.valvozo_details_jingdong;
            case JHS:
                return R.mipmap.valvozo_details_juhuasuan;
            case ELM:
                return R.mipmap.valvozo_details_eleme;
            case MT:
                return R.mipmap.valvozo_details_meituan;
            case MTHB:
                return R.mipmap.valvozo_details_mthb;
            case MTTG:
                return R.mipmap.valvozo_details_mttg;
            case WPH:
                return R.mipmap.valvozo_details_weipinhui;
            case JY:
                return R.mipmap.valvozo_details_jiayouzhan;
            case FH:
                return R.mipmap.valvozo_details_fresh;
            case KDJ:
                return R.mipmap.valvozo_details_kdj;
            case SNYG:
                return R.mipmap.valvozo_details_suning;
            case KLHG:
                return R.mipmap.valvozo_details_kaola;
            case QZDY:
                return R.mipmap.valvozo_details_qzdy;
            case CCZC:
                return R.mipmap.valvozo_details_cczc;
            case DIDA:
                return R.mipmap.valvozo_details_dida;
            case KQ:
                return R.mipmap.valvozo_details_kaquan;
            default:
                return R.mipmap.valvozo_details_normal;
        }
    }

    /**
     * Mirrors getDetailImageRes case for case with icon drawables, and TLJ and NONE fall to
     * valvozo_icon_normal. A new constant must be added to both switches to get its own pictures.
     */
    public final int getIconRes() {
        switch (this) {
            case TB:
                return R.mipmap.valvozo_icon_taobao;
            case PDD:
                return R.mipmap.valvozo_icon_pinduoduo;
            case TM:
                return R.mipmap.valvozo_icon_tmall;
            case JD:
                return R.mipmap.valvozo_icon_jingdong;
            case JHS:
                return R.mipmap.valvozo_icon_juhuasuan;
            case ELM:
                return R.mipmap.valvozo_icon_eleme;
            case MT:
                return R.mipmap.valvozo_icon_meituan;
            case MTHB:
                return R.mipmap.valvozo_icon_mthb;
            case MTTG:
                return R.mipmap.valvozo_icon_mttg;
            case WPH:
                return R.mipmap.valvozo_icon_weipinhui;
            case JY:
                return R.mipmap.valvozo_icon_jiayouzhan;
            case FH:
                return R.mipmap.valvozo_icon_fresh;
            case KDJ:
                return R.mipmap.valvozo_icon_kdj;
            case SNYG:
                return R.mipmap.valvozo_icon_suning;
            case KLHG:
                return R.mipmap.valvozo_icon_kaola;
            case QZDY:
                return R.mipmap.valvozo_icon_qzdy;
            case CCZC:
                return R.mipmap.valvozo_icon_cczc;
            case DIDA:
                return R.mipmap.valvozo_icon_dida;
            case KQ:
                return R.mipmap.valvozo_icon_kaquan;
            default:
                return R.mipmap.valvozo_icon_normal;
        }
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Builds a new array on each call, so a caller that sorts or overwrites entries changes only
     * its own copy. Its 21 entries follow declaration order, matching values(). A constant added
     * to the enum must also be listed here, or it is left out.
     */
    public static final Platform[] allPlatforms() {
        return new Platform[]{TB, PDD, TM, JD, JHS, ELM, MT, MTHB, MTTG, FH, WPH, JY, KDJ, SNYG, KLHG, TLJ, DIDA, QZDY, CCZC, KQ, NONE};
    }
}
