package com.valvozo.module.main.me.withdraw;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Restricts amount input to digits and one decimal point, with at most two decimal places and a
 * value no greater than Integer.MAX_VALUE.
 */
public class CashierInputFilter implements InputFilter {

    public Boolean lessOne = false;

    public CashierInputFilter (Boolean lessOne) {
        this.lessOne = lessOne;
    }


    /**
     * ([0-9]|\.)* --> 仅可以输入0-9的数字和点(.)
     */
    public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inString = source.toString();
        String oldStr = dest.toString();
        if (TextUtils.isEmpty(inString)) return "";
        Matcher mPattern = numberPattern.matcher(source);

        if (oldStr.contains(".")) {  //添加的时候原来就有一个小数点了，再输入小数点，不能加到EditText中
            if (!mPattern.matches()) return "";
            if (inString.contains(".")) return "";
            // Input after the point is refused when the result would have more than two decimals.
            // For "12.34" the point is at index 2, so input at 3, 4 or 5 is refused.
            if (dstart > oldStr.indexOf(".") && oldStr.length() - (dend - dstart) + inString.length() - oldStr.indexOf(".") > 3) {  //如果小数点后有两位就不能储存输入的字符
                return dest.subSequence(dstart, dend);
            }

        }else{
            if (!mPattern.matches()) return "";
            //没有小数点不能有开头不能有0
            if (!lessOne && "0".equals(oldStr) && TextUtils.isEmpty(oldStr)) return "";
            if (".".equals(source.toString()) && TextUtils.isEmpty(oldStr)) return "";
            if (!".".equals(source.toString()) && "0".equals(oldStr)) return "";
        }
        //不能超过整数上限
        double temValue = Double.parseDouble(oldStr+inString);
        // Example: "2147483648" exceeds 2147483647 and the input is refused.
        if (temValue > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // The result replaces dest[dstart, dend). The new input is accepted as typed and takes the
        // place of that span.
        return null;
    }

}
