/*
 * Converts the trimmed string one character at a time. Characters in U+4E00 to U+9FA5 become
 * lowercase, toneless pinyin from pinyin4j, with ü written as v. Every other character is copied
 * unchanged.
 */
package app.index;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class PinyinUtil {
    /**
     * 将str转换成拼音
     */
    public static String toPinyin(String str)  {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] cs = str.trim().toCharArray();
        String pinyinStr = "";
        try {
            for (char c: cs) {
                String s = Character.toString(c);
                // Only single characters inside this Unicode range are looked up.
                if (s.matches("[\\u4E00-\\u9FA5]+")){
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // When pinyin4j returns several readings, only the first is kept.
                    pinyinStr += pinyin[0];
                }else {
                    pinyinStr += Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Because the catch is outside the loop, a format error returns only the text built so
            // far.
            e.printStackTrace();
        }
        return pinyinStr;
    }
}
