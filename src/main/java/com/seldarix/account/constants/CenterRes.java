/*
 * Two parallel arrays, where each label in NAMES shares its index with a drawable id in ICONS.
 */
package com.seldarix.account.constants;

import com.seldarix.account.R;

public class CenterRes {
    public static String[] NAMES = new String[]{"提醒管理", "预算设置", "关于钱小猪"};
    public static int[] ICONS = new int[]{R.drawable.me_clock, R.drawable.me_setting, R.drawable.me_order};
}
