/*
 * Holds two rank scales in one enum, three YPG ranks valued 1 to 3 and four TTLY ranks valued 0 to
 * 3, and maps each rank to a color or drawable.
 */
package com.valvozo.module.common;

import android.graphics.Color;

import com.valvozo.R;

public enum Rank {
    YPG1(1),
    YPG2(2),
    YPG3(3),
    TTLY1(0),
    TTLY2(1),
    TTLY3(2),
    TTLY4(3);

    /**
     * Values repeat across the scales, as YPG1 and TTLY2 both hold 1, so a value alone does not
     * name a rank.
     */
    public final int value;

    Rank(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * 颜色
     */
    public final int getColor() {
        // Every TTLY rank falls to the default gray, the same color as YPG1.
        switch (this) {
            case YPG1 :
                return Color.parseColor("#BDBDBD");
            case YPG2 :
                return Color.parseColor("#FF891B");
            case YPG3 :
                return Color.parseColor("#F0D4A4");
            default:
                return Color.parseColor("#BDBDBD");
        }
    }

    /**
     * 用户有品购会员图标
     */
    public final int getMemberIcon() {
        // TTLY ranks fall to the default, the YPG1 icon.
        switch (this) {
            case YPG1:
                return R.drawable.valvozo_me_member1;
            case YPG2:
                return R.drawable.valvozo_me_member2;
            case YPG3:
                return R.drawable.valvozo_me_member3;
            default:
                return R.drawable.valvozo_me_member1;
        }
    }

    /**
     * 等级图标
     */
    public final int getLevelIcon() {
        // YPG ranks fall to the default, the TTLY1 icon.
        switch (this) {
            case TTLY1:
                return R.drawable.life_level_0;
            case TTLY2:
                return R.drawable.life_level_1;
            case TTLY3:
                return R.drawable.life_level_2;
            case TTLY4:
                return R.drawable.life_level_3;
            default:
                return R.drawable.life_level_0;
        }
    }

}
