/*
 * Tests ConnectionMgr against a local PostgreSQL database, checking two behaviours of the pooled
 * connections it hands out. The first is that prepared statements are cached per SQL text. The
 * second is that closing a handle returns its real connection to the pool for the next
 * getConnection, while the closed handle refuses further use. Each test gets a fresh manager from
 * pool(), so nothing pooled carries over between tests.
 */
package fc.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.junit.Before;
import org.junit.Test;

public class ConnectionMgrTest {
    ConnectionMgr mgr;

    @Before
    public void pool() throws Exception {
        mgr = new ConnectionMgr("org.postgresql.Driver", "jdbc:postgresql://localhost:5432/backend",
            "backend", "backend");
    }

    @Test
    public void sameSqlGivesTheSameCachedStatement() throws Exception {
        PooledConnection con = mgr.getConnection();
        PreparedStatement ps = con.getCachedPreparedStatement("select ?::int");
        // The cache is keyed by the SQL text, so the same text gives back the same object and
        // different text a different one.
        assertSame(ps, con.getCachedPreparedStatement("select ?::int"));
        assertNotSame(ps, con.getCachedPreparedStatement("select ?::int + 1"));
        con.close();
    }

    @Test
    public void givenBackConnectionIsHandedOutAgainAndOldHandleRefused() throws Exception {
        PooledConnection a = mgr.getConnection();
        Connection real = a.unwrap(Connection.class);
        PreparedStatement ps = a.getCachedPreparedStatement("select 1");
        a.close();
        // If both closes gave the connection back, b and c could both get the same real
        // connection; the assertNotSame below checks against that.
        a.close(); // a second close must not give the connection back twice
        assertTrue(a.isClosed());
        assertThrows(SQLException.class, a::createStatement);
        assertThrows(SQLException.class, () -> a.getCachedPreparedStatement("select 1"));

        PooledConnection b = mgr.getConnection();
        PooledConnection c = mgr.getConnection();
        assertSame(real, b.unwrap(Connection.class));
        assertNotSame(real, c.unwrap(Connection.class));
        // The cache belongs to the real connection rather than the handle, so b sees the statement
        // prepared through a, and it still runs.
        assertSame(ps, b.getCachedPreparedStatement("select 1"));
        ResultSet rs = ps.executeQuery();
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
        b.close();
        c.close();
    }
}
