/*
 * Stand-in for LitePal's org.litepal.tablemanager.Connector (LitePal is not served by any
 * registry): opens the one database that every table class shares. assets/litepal.xml names the
 * database (<dbname value="..."/>) and lists the table classes (<list><mapping class="..."/>);
 * their tables are made (or given their new columns) when the database opens, and any other
 * DataSupport subclass gets its table on first use.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePal;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Connector {

    private static SQLiteOpenHelper helper;
    private static final List<String> mappings = new ArrayList<>();

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            Context context = LitePal.getContext();
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            String dbname = readConfig(context);
            helper = new SQLiteOpenHelper(context, dbname.endsWith(".db") ? dbname : dbname + ".db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Closes the database so that the next use opens it for the current context. */
    public static synchronized void reset() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        mappings.clear();
    }

    /** The classes litepal.xml lists, whose tables exist as soon as the database is open. */
    public static synchronized List<String> getMappings() {
        return new ArrayList<>(mappings);
    }

    /** Reads assets/litepal.xml: returns the database name and fills the mapping list. */
    private static String readConfig(Context context) {
        String dbname = "litepal";
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(parser.getName())) {
                    dbname = parser.getAttributeValue(null, "value");
                } else if ("mapping".equals(parser.getName())) {
                    mappings.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            // No readable litepal.xml: the default name, tables made on first use.
        }
        return dbname;
    }
}
