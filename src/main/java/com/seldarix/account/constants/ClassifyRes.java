package com.seldarix.account.constants;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.seldarix.account.R;
import com.seldarix.account.bean.AccountModel;

import java.util.Arrays;

/**
 * The classifies a bill of each type can have, and the coloured mark that shows each.
 */
public class ClassifyRes {
    public static final String[] EXPEND = {"餐饮", "购物", "交通", "住房", "娱乐", "医疗", "教育", "通讯", "服饰", "日用", "旅行", "其他"};
    public static final String[] INCOME = {"工资", "奖金", "兼职", "理财", "红包", "其他"};
    private static final int[] COLORS = {0xFFE8603C, 0xFFF5A623, 0xFF4A90E2, 0xFF7ED321, 0xFF9013FE, 0xFF50E3C2,
            0xFFBD10E0, 0xFF417505, 0xFFD0021B, 0xFF8B572A, 0xFF00A0E9, 0xFF9B9B9B};

    public static String[] names(int type) {
        return type == AccountModel.TYPE_INCOME ? INCOME : EXPEND;
    }

    /**
     * The classify's mark: a disc in its colour (grey for a name the type doesn't list).
     */
    public static Drawable icon(Context context, int type, String classify) {
        int index = Arrays.asList(names(type)).indexOf(classify);
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.account_classify).mutate();
        icon.setColorFilter(index < 0 ? Color.GRAY : COLORS[index % COLORS.length], PorterDuff.Mode.SRC_IN);
        return icon;
    }
}
