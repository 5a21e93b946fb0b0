package fc.web.servlet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
Sessions kept in the database, in the <tt>sessions</tt> table (see db/schema.sql).
*/
public final class JDBCSession {

    /**
     * The singleton holds no state; each call is given the connection it uses.
     */
    private static final JDBCSession instance = new JDBCSession();

    private static final String existsStmt = "SELECT 1 FROM sessions WHERE session_id=?";

    private JDBCSession() {}

    public static JDBCSession getInstance() {
	return instance;
    }

    /** returns true if the session id is in the sessions table */
    public boolean exists(Connection con, String sid) throws SQLException {
	// The statement is closed in finally, even when the query throws.
	PreparedStatement ps = con.prepareStatement(existsStmt);
	try {
	    ps.setString(1, sid);
	    ResultSet rs = ps.executeQuery();
	    // Only whether a row exists matters, not its content.
	    return rs.next();
	} finally {
	    ps.close();
	}
    }
}
