package fc.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A connection handed out by a {@link ConnectionMgr}. It wraps a real connection; its
 * <tt>close()</tt> gives the connection back to the manager instead of closing it.
 */
public interface PooledConnection extends Connection {

    /**
     * Returns a prepared statement for the SQL text, prepared once per connection and returned
     * again for the same text afterwards.
     */
    public PreparedStatement getCachedPreparedStatement(String sql) throws SQLException;
}
