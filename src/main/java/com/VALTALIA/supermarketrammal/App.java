package com.VALTALIA.supermarketrammal;

import android.app.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Holds the connection to a branch's point-of-sale database and the result of the last look-up.
 * Every screen casts getApplication() to App.
 */
public class App extends Application {
    private static final String USER = "superstore";
    private static final String PASSWORD = "superstore";

    public Connection conn;
    public boolean isfound;
    public String h1 = "";
    public String h2 = "";

    /**
     * The server to reach for a host that a screen names: the system property pos.server.<host>
     * stands in for that host, and pos.server, where it is set, for every other one.
     */
    public static String server(String host) {
        return System.getProperty("pos.server." + host, System.getProperty("pos.server", host));
    }

    /**
     * Closes the connection of the last look-up and connects to the PostgreSQL database of that name
     * on that server; conn is null when it can't.
     */
    public void open(String server, String database) {
        try {
            if (conn != null) conn.close();
            Class.forName("org.postgresql.Driver");
            conn = DriverManager.getConnection("jdbc:postgresql://" + server(server) + "/" + database, USER, PASSWORD);
        } catch (Exception e) {
            conn = null;
        }
    }

    /** Runs sql on conn: the first row gives h1 (column f2) and h2 (column f4); isfound tells if there was one. */
    public void view_data2(String sql) {
        isfound = false;
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            if (rs.next()) {
                h1 = rs.getString("f2");
                h2 = rs.getString("f4");
                isfound = true;
            }
        } catch (Exception e) {
            isfound = false;
        }
    }
}
