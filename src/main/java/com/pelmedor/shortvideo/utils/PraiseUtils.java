/*
 * Formats counts: below 10000 as is, else truncated tenths of ten-thousands, so 19999 gives
 * "1.9w", never "2.0w".
 */
package com.pelmedor.shortvideo.utils;

public class PraiseUtils {

    /**
     * 点赞、踩、评论、分享数的显示: 不足一万显示原数, 否则以万为单位保留一位小数, 如 12345 显示 "1.2w"
     */
    public static String transPraiseFromat(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        int thousands = num / 1000;
        return thousands / 10 + "." + thousands % 10 + "w";
    }
}
