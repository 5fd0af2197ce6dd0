/*
 * Lists ranking categories, each pairing a display label with a sort order that differs from
 * declaration order; None uses -1, outside the 1 to 4 range of the others.
 */
package com.valvozo.dto;

public enum HomeTaobaoType {

    /* 本日爆款 */
    Hot("今日爆款", 2),

    /* 实时销量榜 */
    SalesToday("实时销量榜", 1),

    /* 昨日爆款 */
    SalesBefore("昨日爆单榜", 3),

    /* 出单指数榜 */
    Indices("出单指数榜", 4),

    /* 空 */
    None("", -1);

    public final String label;

    public final int sortOrder;

    HomeTaobaoType(String label, int sortOrder) {
        this.label = label;
        this.sortOrder = sortOrder;
    }

    public String getLabel() {
        return label;
    }
}
