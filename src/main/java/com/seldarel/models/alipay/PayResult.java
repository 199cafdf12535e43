/*
 * The constructor scans the raw string once and keeps resultStatus and result. Other keys, such as
 * memo, are skipped, and null input leaves both fields null.
 */
package com.seldarel.models.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The string PayTask.pay returns, "resultStatus={..};memo={..};result={..}", split into its parts.
 */
public class PayResult {
    /**
     * A value ends at a brace followed by ";key={" or by the end of the string, so braces inside a
     * value survive. For example, "a={x};result={p}q}" gives result "p}q".
     */
    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        Matcher m = PART.matcher(rawResult);
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) resultStatus = m.group(2);
            else if ("result".equals(m.group(1))) result = m.group(2);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
