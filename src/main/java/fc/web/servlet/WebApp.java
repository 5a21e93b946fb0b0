package fc.web.servlet;

import fc.io.Log;
import fc.jdbc.ConnectionMgr;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
One instance per web application name, made by {@link ContextInit} when the application starts.
It holds what the application's filters and servlets share.
*/
public final class WebApp {

    /**
     * Guarded by the class lock, since only the synchronized create and getInstance touch it.
     */
    private static final Map instances = new HashMap();

    /** name of the default connection manager in {@link #connectionManagers} */
    public static final String DEFAULT_CONNECTION_MGR = "default";

    /** all connection managers of this app, keyed by name */
    public final Map connectionManagers = Collections.synchronizedMap(new LinkedHashMap());

    /** every FCBaseServlet of this app, keyed by its class name */
    public final Map allServletsMap = Collections.synchronizedMap(new LinkedHashMap());

    private final Log appLog;

    private WebApp(Log appLog, ConnectionMgr defaultMgr) {
	this.appLog = appLog;
	connectionManagers.put(DEFAULT_CONNECTION_MGR, defaultMgr);
    }

    /** makes the app of this name, replacing one made before under the same name */
    static synchronized WebApp create(String appName, Log appLog, ConnectionMgr defaultMgr) {
	WebApp app = new WebApp(appLog, defaultMgr);
	// A second start under the same name drops the old instance. Servlets registered in it are
	// then missing from the new allServletsMap.
	instances.put(appName, app);
	return app;
    }

    /** returns the app of this name, or null if none was made */
    public static synchronized WebApp getInstance(String appName) {
	return (WebApp)instances.get(appName);
    }

    /** the default log of the fc framework */
    public Log getAppLog() {
	return appLog;
    }

    /** the default connection manager */
    public ConnectionMgr getConnectionMgr() {
	// Returns null if the default entry was removed from connectionManagers.
	return (ConnectionMgr)connectionManagers.get(DEFAULT_CONNECTION_MGR);
    }
}
