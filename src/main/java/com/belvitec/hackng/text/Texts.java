package com.belvitec.hackng.text;

/** Text comparisons that may ignore case. */
public final class Texts {
    private Texts() {
    }

    public static boolean textEquals(String text, String other, boolean ignoreCase) {
        if (text == null || other == null) {
            return text == other;
        }
        return ignoreCase ? text.equalsIgnoreCase(other) : text.equals(other);
    }

    public static boolean textContains(CharSequence text, CharSequence part, boolean ignoreCase) {
        String whole = text.toString();
        String wanted = part.toString();
        if (ignoreCase) {
            whole = whole.toLowerCase();
            wanted = wanted.toLowerCase();
        }
        return whole.contains(wanted);
    }

    public static String textReplace(String text, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.replace(oldValue, newValue);
        }
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(oldValue), java.util.regex.Matcher.quoteReplacement(newValue));
    }
}
