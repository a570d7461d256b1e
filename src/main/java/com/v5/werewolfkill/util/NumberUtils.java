package com.v5.werewolfkill.util;

public class NumberUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * Writes 0 to 9999 in Chinese numerals: 3 gives 三, 12 gives 十二, 105 gives 一百零五.
     */
    public static String number2Chinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        String str = String.valueOf(number);
        int len = str.length();
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < len; i++) {
            int digit = str.charAt(i) - '0';
            int unit = len - 1 - i;
            if (digit == 0) {
                // A run of zeros inside the number is read as one 零; trailing zeros are not read.
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // 10 to 19 are read 十, 十一 ... without a leading 一.
            if (!(digit == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[digit]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
