package fc.jdbc.dbo;

import fc.io.Log;
import fc.io.SystemLog;

/**
 * Base class of the generated managers.
 */
public abstract class DBOMgr {

    /** the log used by the managers' static methods */
    protected static final SystemLog log = Log.getDefault();
}
