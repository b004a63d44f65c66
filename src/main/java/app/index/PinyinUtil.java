package app.index;

import ha.PinyinHelper;
import ia.HanyuPinyinCaseType;
import ia.HanyuPinyinOutputFormat;
import ia.HanyuPinyinToneType;
import ia.HanyuPinyinVCharType;
import ja.BadHanyuPinyinOutputFormatCombination;

public abstract class PinyinUtil {
    /**
     * 将str转换成拼音
     */
    public static String toPinyin(String str)  {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.c);
        format.setToneType(HanyuPinyinToneType.c);
        format.setVCharType(HanyuPinyinVCharType.c);

        // Leading and trailing whitespace is dropped. A null str throws.
        char[] cs = str.trim().toCharArray();
        String pinyinStr = "";
        try {
            for (char c: cs) {
                String s = Character.toString(c);
                // Only characters in U+4E00 to U+9FA5 are converted, taking the first reading of
                // each. All other characters are copied unchanged.
                if (s.matches("[\\u4E00-\\u9FA5]+")){
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    pinyinStr += pinyin[0];
                }else {
                    pinyinStr += Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, the characters converted so far are returned.
            e.printStackTrace();
        }
        return pinyinStr;
    }
}
