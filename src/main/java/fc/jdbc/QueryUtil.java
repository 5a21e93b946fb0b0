package fc.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Query utilities.
 */
public final class QueryUtil {

    private QueryUtil() {}

    /** Returns a scroll-insensitive, read-only statement, whose result sets can be rewound. */
    public static Statement getRewindableStmt(Connection con) throws SQLException {
        // Scroll-insensitive result sets can move backward and do not show changes made after the
        // query ran.
        return con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    }
}
