-- Schema of the back end: the alltypes table that fc.jdbc.dbo.generated.alltypesMgr reads and
-- writes, and the sessions table whose ids fc.web.servlet.JDBCSession looks up.
-- Safe to load twice.

CREATE TABLE IF NOT EXISTS alltypes (
    id              serial PRIMARY KEY,
    smallint_val    smallint,
    int_val         integer NOT NULL,
    bigint_val      bigint,
    float_val       real,
    double_val      double precision,
    numeric_val     numeric,
    char_val        char(10),
    varchar_val     varchar(10),
    longvarchar_val text,
    date_val        date,
    time_val        time,
    timestamp_val   timestamp,
    bit_val         boolean,
    array_val       integer[],
    boolean_val     boolean,
    varbinary_val   bytea,
    json_val        json,
    jsonb_val       jsonb
);

CREATE TABLE IF NOT EXISTS sessions (
    session_id      varchar(64) PRIMARY KEY
);
