package fc.io;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A named log with a level. A message is written only when its level is at or above the
 * log's level in severity: with the level at "warn", warn and error messages are written and
 * debug messages are dropped. Each message method joins the objects it is given into one line.
 */
public abstract class Log {

    /**
     * Lower numbers are more severe: a message is written when its number is at or below the log's
     * level.
     */
    public static final int ERROR = 1;
    public static final int WARN  = 2;
    public static final int DEBUG = 3;

    /** Level names, indexed by level number. */
    static final String[] LEVEL_NAMES = { null, "error", "warn", "debug" };

    private static final SystemLog defaultLog = new SystemLog("fc");

    protected final String name;
    /**
     * Volatile so that a level set on one thread is seen by other threads without locking.
     */
    private volatile int level = WARN;

    protected Log(String name) {
        this.name = name;
    }

    /** Returns the default log shared by the framework. */
    public static SystemLog getDefault() {
        return defaultLog;
    }

    /**
     * Sets the level by its name, ignoring case.
     * @throws IllegalArgumentException if the name is not one of {@link #getLevelNames}
     */
    public void setLevel(String levelName) {
        // Starts at 1 to skip the null slot; a null name matches nothing and throws.
        for (int i = 1; i < LEVEL_NAMES.length; i++) {
            if (LEVEL_NAMES[i].equalsIgnoreCase(levelName)) {
                level = i;
                return;
            }
        }
        throw new IllegalArgumentException("Unknown log level: " + levelName);
    }

    /** Returns the name of the current level. */
    public String getLevel() {
        return LEVEL_NAMES[level];
    }

    /** Returns the names of all levels, most severe first. */
    public Iterator getLevelNames() {
        return Arrays.asList(LEVEL_NAMES).subList(1, LEVEL_NAMES.length).iterator();
    }

    /** Returns true if a message of the given level would be written. */
    public boolean canLog(int msgLevel) {
        // Example: at WARN (2), ERROR (1) and WARN (2) pass and DEBUG (3) is dropped.
        return msgLevel <= level;
    }

    /** debug message */
    public void bug(Object... parts) {
        log(DEBUG, parts);
    }

    public void warn(Object... parts) {
        log(WARN, parts);
    }

    public void error(Object... parts) {
        log(ERROR, parts);
    }

    private void log(int msgLevel, Object[] parts) {
        // The check comes before joining, so a dropped message builds no string.
        if (!canLog(msgLevel)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Parts are joined with no separator; a null part appends "null".
            sb.append(parts[i]);
        }
        write(msgLevel, sb.toString());
    }

    /** Writes one message line. */
    protected abstract void write(int msgLevel, String msg);

    public String toString() {
        return getClass().getName() + "; name=" + name + "; level=" + getLevel();
    }
}
