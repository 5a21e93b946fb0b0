package fc.io;

import java.util.Date;

/**
 * A log that writes to standard error.
 */
public class SystemLog extends Log {

    public SystemLog(String name) {
        super(name);
    }

    protected void write(int msgLevel, String msg) {
        // The time is taken when the line is written, in Date's default format.
        System.err.println(new Date() + " [" + name + "] " + LEVEL_NAMES[msgLevel].toUpperCase() + ": " + msg);
    }
}
