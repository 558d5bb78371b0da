package com.seldarix.account.constants;

import java.util.Arrays;

/**
 * The banks a card can belong to, and the colour that marks each.
 */
public class BankRes {
    public static final String[] NAMES = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行", "招商银行"};
    private static final int[] COLORS = {0xFFC7000B, 0xFF0066B3, 0xFF008E5A, 0xFFB81C22, 0xFF1D3A8F, 0xFFD7000F};

    public static int color(String bank) {
        int index = Arrays.asList(NAMES).indexOf(bank);
        return index < 0 ? 0xFF9B9B9B : COLORS[index];
    }
}
