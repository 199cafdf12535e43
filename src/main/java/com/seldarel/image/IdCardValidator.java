/*
 * Static checks that answer true or false and never throw: null input, a wrong length or a
 * non-matching character all yield false. The id format and its check character are tested by
 * separate methods, so a caller that wants both must call both.
 */
package com.seldarel.image;

import java.util.regex.Pattern;

/**
 * Checks for the credit application form: a Chinese name, and an 18-character resident id number
 * (17 digits and a check character) with its check character.
 */
public class IdCardValidator {

    /**
     * Matches two or more characters from the CJK ideograph range or the middle dot, tested after
     * trimming the ends.
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,}");
    private static final Pattern ID_FORMAT = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z\\d]{6,16}");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isChineseName(String name) {
        return name != null && CHINESE_NAME.matcher(name.trim()).matches();
    }

    public static boolean isValidFormat(String idNumber) {
        return idNumber != null && ID_FORMAT.matcher(idNumber).matches();
    }

    /**
     * The last character must equal the check code of the weighted sum of the first 17 digits.
     */
    public static boolean isValidChecksum(char[] idNumber) {
        if (idNumber == null || idNumber.length != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            if (idNumber[i] < '0' || idNumber[i] > '9') {
                return false;
            }
            sum += (idNumber[i] - '0') * WEIGHTS[i];
        }
        // Example: seventeen 1s sum to the weights' total of 100, and 100 % 11 is 1, so the last
        // character must be '0'. A lowercase x counts as X.
        return Character.toUpperCase(idNumber[17]) == CHECK_CODES[sum % 11];
    }

    /**
     * A login password: 6 to 16 letters and digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
