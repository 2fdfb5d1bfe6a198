/**
 * Stand-in for the Cocos2d-x JS bridge: keeps each script it is given (no JS engine here) and answers 1, or 0 as the
 * engine does when the script throws: when it starts with a call of a window function that the JS side has not
 * defined (yet). Not the engine.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<String>();
    /** The window functions that the JS side has not defined (yet); none unless a test adds one. */
    public static final Set<String> undefinedFunctions = new HashSet<String>();
    private static final Pattern WINDOW_CALL = Pattern.compile("^window\\.(\\w+)\\(");

    public static int evalString(String script) {
        scripts.add(script);
        Matcher call = WINDOW_CALL.matcher(script);
        return call.find() && undefinedFunctions.contains(call.group(1)) ? 0 : 1;
    }
}
