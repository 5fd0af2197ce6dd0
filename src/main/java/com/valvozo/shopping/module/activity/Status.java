/*
 * Pairs each activity status with the string code it carries, from "-1" for Prepare up to "4".
 */
package com.valvozo.shopping.module.activity;

public enum Status {
    Prepare("-1"),//准备开..
    Process("0"),//进行中
    Ending("1"),//已结束
    PositiveResult("2"),//已开
    NegativeResult("3"),
    NegativeResultWithStatus4("4");
    public final String code;

    Status(final String code){
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
