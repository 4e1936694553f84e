// Stand-in for the browser's org.chromium.base.CommandLine (outside code): the process-wide switches
// of the browser, kept in memory.
package org.chromium.base;

import java.util.HashMap;
import java.util.Map;

public class CommandLine {
    private static final CommandLine sInstance = new CommandLine();

    private final Map<String, String> mSwitches = new HashMap<String, String>();

    public static CommandLine getInstance() {
        return sInstance;
    }

    public synchronized boolean hasSwitch(String switchString) {
        return mSwitches.containsKey(switchString);
    }

    /** Returns null when the switch is absent. */
    public synchronized String getSwitchValue(String switchString) {
        return mSwitches.get(switchString);
    }

    /** A later value of the same switch replaces the earlier one. */
    public synchronized void appendSwitchWithValue(String switchString, String value) {
        mSwitches.put(switchString, value);
    }
}
