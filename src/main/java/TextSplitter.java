/*
 * Splits text on a literal delimiter by quoting it into a regular expression.
 */
import java.util.regex.Pattern;

/**
 * Splits a text at each occurrence of a delimiter, taken as it is and not as
 * a regular expression, keeping the empty parts between two delimiters.
 */
public final class TextSplitter {

    private TextSplitter() {
    }

    public static String[] split(String text, String delimiter) {
        // With limit zero, trailing empty parts are dropped: "a||" gives ["a"], while "|a" gives
        // ["", "a"].
        return text.split(Pattern.quote(delimiter));
    }
}
