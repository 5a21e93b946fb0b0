/*
 * Pools JDBC connections to one database. getConnection takes a given-back connection from the
 * idle list, or opens a new one through DriverManager, and wraps it in a dynamic proxy that
 * implements PooledConnection. Each proxy's Handle forwards calls to the real connection. It
 * answers the Object methods and isClosed itself and serves getCachedPreparedStatement from a
 * per-connection map. On close it puts the connection back on the idle list, which the manager and
 * every Handle share under the manager's lock.
 */
package fc.jdbc;

import fc.util.Argcheck;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * A pool of connections to one database. {@link #getConnection} hands out a
 * {@link PooledConnection}, made anew or taken from the connections given back.
 */
public class ConnectionMgr {

    private final String url;
    private final String user;
    private final String password;

    /** real connections given back and ready to be handed out again */
    private final LinkedList idle = new LinkedList();
    /**
     * Count of real connections opened so far, reported by toString and guarded by the manager's
     * lock.
     */
    private int created = 0;

    public ConnectionMgr(String driver, String url, String user, String password)
        throws ClassNotFoundException {
        Argcheck.notnull(url, "url param was null");
        // Loads the driver class so that DriverManager can find it; an unknown class fails the
        // constructor with ClassNotFoundException.
        Class.forName(driver);
        this.url = url;
        this.user = user;
        this.password = password;
    }

    public PooledConnection getConnection() throws SQLException {
        Pooled pooled;
        // Only the idle-list access is locked; a new connection is opened outside the lock, so a
        // slow connect does not hold the manager.
        synchronized (this) {
            pooled = idle.isEmpty() ? null : (Pooled) idle.removeFirst();
        }
        if (pooled == null) {
            pooled = new Pooled(DriverManager.getConnection(url, user, password));
            synchronized (this) {
                created++;
            }
        }
        // Each call makes a fresh proxy with its own Handle, so closing one hand-out cuts off only
        // that proxy, even after the same Pooled is handed out again.
        return (PooledConnection) Proxy.newProxyInstance(PooledConnection.class.getClassLoader(),
            new Class[] { PooledConnection.class }, new Handle(pooled));
    }

    public synchronized String toString() {
        return getClass().getName() + "; url=" + url + "; user=" + user
            + "; connections made=" + created + "; idle=" + idle.size();
    }

    /** A real connection with its statement cache. */
    static final class Pooled {
        final Connection con;
        final Map statements = new HashMap();

        Pooled(Connection con) {
            this.con = con;
        }
    }

    /** One hand-out of a pooled connection; after close() it no longer reaches the connection. */
    final class Handle implements InvocationHandler {
        /**
         * Set to null by close(); a null here is what marks this hand-out as closed.
         */
        private Pooled pooled;

        Handle(Pooled pooled) {
            this.pooled = pooled;
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class) {
                // equals and hashCode use the proxy's identity, not the real connection's, so two
                // hand-outs of one connection are never equal.
                return name.equals("equals") ? Boolean.valueOf(proxy == args[0])
                    : name.equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy))
                    : "PooledConnection; " + (pooled == null ? "closed" : pooled.con.toString());
            }
            if (name.equals("isClosed")) {
                return Boolean.valueOf(pooled == null);
            }
            // A second close does nothing, so one Handle never queues its connection twice.
            if (name.equals("close")) {
                if (pooled != null) {
                    synchronized (ConnectionMgr.this) {
                        idle.addLast(pooled);
                    }
                    pooled = null;
                }
                return null;
            }
            // Any other call after close fails here, so a closed proxy cannot reach a connection
            // that another caller may now hold.
            if (pooled == null) {
                throw new SQLException("connection was closed (given back to its ConnectionMgr)");
            }
            // Keyed by SQL text: the first call with a text prepares it, and later calls with the
            // same text on this connection get the same statement object; the map's lock keeps two
            // callers from preparing it twice.
            if (name.equals("getCachedPreparedStatement")) {
                synchronized (pooled.statements) {
                    Object ps = pooled.statements.get(args[0]);
                    if (ps == null) {
                        ps = pooled.con.prepareStatement((String) args[0]);
                        pooled.statements.put(args[0], ps);
                    }
                    return ps;
                }
            }
            try {
                return m.invoke(pooled.con, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that callers see the SQLException or other
                // error that the real connection threw.
                throw e.getCause();
            }
        }
    }
}
