/*
 * Turns the semicolon-separated "name" string of a JSON object into a list of rules, keeping only
 * entries that start with one of five action prefixes and pulling comma-separated, quote-stripped
 * arguments out of their parentheses. applyTidArgs then takes a rule whose arguments are "tid"
 * plus two values and passes those two values to the ContextInfo of the dispatcher's context.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import app.context.ContextInfo;
import app.core.IntUtils;
import app.session.CallbackDispatcher;

import java.util.ArrayList;

import org.json.JSONObject;

public final class InterceptRule {
    public int type;
    /**
     * Null when the entry has no well-formed pair of parentheses; otherwise the trimmed,
     * quote-stripped arguments, possibly empty.
     */
    public String[] args;

    /**
     * Parses intercept rules from wrapper.optString("name", "") by splitting on ";" and matching
     * each entry against the known prefixes.
     */
    public static ArrayList parseRules(JSONObject wrapper) {
        ArrayList rules = new ArrayList();
        if (wrapper != null) {
            String raw = wrapper.optString("name", "");
            // A null wrapper, or a missing or empty name, gives an empty list.
            String[] parts = TextUtils.isEmpty(raw) ? null : raw.split(";");
            for (int i = 0; parts != null && i < parts.length; i++) {
                String s = parts[i];
                // Type 1 marks an entry to drop: empty entries, those starting with "none", and
                // those matching no prefix all keep it.
                int type = 1;
                if (!TextUtils.isEmpty(s)) {
                    // The first prefix that matches wins, in the order of this array; any value
                    // outside 1 to 6 reaches the default branch and throws NullPointerException.
                    int[] types = IntUtils.copyPrefix(6);
                    for (int t : types) {
                        String prefix;
                        switch (t) {
                            case 1:
                                prefix = "none";
                                break;
                            case 2:
                                prefix = "js://wappay";
                                break;
                            case 3:
                                prefix = "js://update";
                                break;
                            case 4:
                                prefix = "loc:openweb";
                                break;
                            case 5:
                                prefix = "loc:setResult";
                                break;
                            case 6:
                                prefix = "loc:exit";
                                break;
                            default:
                                throw null;
                        }
                        if (s.startsWith(prefix)) {
                            type = t;
                            break;
                        }
                    }
                }
                if (type != 1) {
                    String s2 = parts[i];
                    InterceptRule rule = new InterceptRule();
                    rule.type = type;
                    ArrayList argList = new ArrayList();
                    // Arguments sit between '(' and ')'
                    int left = s2.indexOf(40);
                    int right = s2.lastIndexOf(41);
                    String[] argArray = null;
                    // Using lastIndexOf keeps inner parentheses inside the arguments. For example,
                    // loc:openweb('a', "b") yields the pieces 'a' and "b", which become a and b;
                    // with no parentheses, or with ')' before '(', args stays null.
                    if (left != -1 && right != -1 && right > left) {
                        String[] split = s2.substring(left + 1, right).split(",");
                        if (split != null) {
                            int j = 0;
                            while (true) {
                                if (j >= split.length) {
                                    break;
                                }
                                // Only pieces that are exactly empty are skipped, so a,,b gives a
                                // and b, while a blank piece such as a single space is trimmed to
                                // an empty argument and kept.
                                if (!TextUtils.isEmpty(split[j])) {
                                    argList.add(
                                            split[j].trim()
                                                    .replaceAll("'", "")
                                                    .replaceAll("\"", ""));
                                }
                                j++;
                            }
                        }
                        argArray = (String[]) argList.toArray(new String[0]);
                    }
                    rule.args = argArray;
                    rules.add(rule);
                }
            }
        }
        return rules;
    }

    public static void applyTidArgs(InterceptRule rule) {
        String[] args = rule.args;
        // args must be non-null here; a rule parsed from an entry without parentheses would fail
        // on args.length.
        if (args.length == 3 && TextUtils.equals("tid", args[0])) {
            Context context = (Context) CallbackDispatcher.obtain().target;
            ContextInfo systemInfo = ContextInfo.getInstance(context);
            // The update runs only when both the second and third arguments are non-empty;
            // otherwise nothing changes.
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                systemInfo.update(args[1], args[2]);
            }
        }
    }
}
