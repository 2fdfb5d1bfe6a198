/** Stand-in for the Cocos2d-x JS bridge: keeps each script it is given (no JS engine here) and answers 1. Not the engine. */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<String>();

    public static int evalString(String script) {
        scripts.add(script);
        return 1;
    }
}
