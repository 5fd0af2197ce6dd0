/*
 * Maps an integer level to a rank on one scale, trying each rank in order and falling back to the
 * lowest rank for null or unmatched levels.
 */
package com.valvozo.module.common;

public final class RankKt {
    public static final Rank fromYpgLevel(Integer level) {
        Rank rank = Rank.YPG1;
        // For level 3 the checks fail YPG1 and YPG2, match YPG3 and reach rank = candidate,
        // returning YPG3; level 7 returns YPG1 from the innermost branch.
        if (level == null || level.intValue() != rank.getValue()) {
            Rank candidate = Rank.YPG2;
            if (level == null || level.intValue() != candidate.getValue()) {
                candidate = Rank.YPG3;
                if (level == null || level.intValue() != candidate.getValue()) {
                    return rank;
                }
            }
            rank = candidate;
        }
        return rank;
    }

    public static final Rank fromTtlyLevel(Integer level) {
        // Null or unknown levels such as 4 return TTLY1, the rank valued 0.
        Rank rank = Rank.TTLY1;
        if (level == null || level.intValue() != rank.getValue()) {
            Rank candidate = Rank.TTLY2;
            if (level == null || level.intValue() != candidate.getValue()) {
                candidate = Rank.TTLY3;
                if (level == null || level.intValue() != candidate.getValue()) {
                    candidate = Rank.TTLY4;
                    if (level == null || level.intValue() != candidate.getValue()) {
                        return rank;
                    }
                }
            }
            rank = candidate;
        }
        return rank;
    }
}
