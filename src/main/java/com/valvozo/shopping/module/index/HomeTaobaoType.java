/*
 * Lists home ranking-list types, each with a display label and an integer rank. None has an empty
 * label and rank -1, outside the 1 to 4 used by the others.
 */
package com.valvozo.shopping.module.index;

public enum HomeTaobaoType{
    Hot("今日爆款", 2),
    SalesToday("实时销量榜", 1),
    SalesBefore("昨日爆单榜", 3),
    Indices("出单指数榜", 4),
    None("", -1);
    public final String label;
    public final int rank;

    HomeTaobaoType(final String label, final int rank){
        this.label = label;
        this.rank = rank;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getRank() {
        return this.rank;
    }
}
