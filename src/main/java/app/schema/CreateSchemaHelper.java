/*
 * Creates the three entity tables when the greenDAO open helper creates a new database at schema
 * version 2. UpgradeSchemaHelper reuses onCreate after dropping the tables.
 */
package app.schema;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class CreateSchemaHelper extends DatabaseOpenHelper {
    public CreateSchemaHelper(Context context, String name) {
        // The 2 here must change together with the CREATE statements and the log text in onCreate, which
        // describe version 2.
        super(context, name, 2);
    }

    @Override
    public void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version 2");
        // TITLE is the primary key, so two rows with the same title cannot both be inserted, and
        // every other column is a NOT NULL integer.
        db.execSQL("CREATE TABLE " + "" + "\"INVESTIGATION_BEAN\" (" +
                "\"TITLE\" TEXT PRIMARY KEY NOT NULL ," +
                "\"ICON_RESOURCE_ID\" INTEGER NOT NULL ," +
                "\"BIT_RESOURCE_ID\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"PRIORITY\" INTEGER NOT NULL " +
                ");");
        // With AUTOINCREMENT, SQLite never reuses an _id after a deletion. Only DOUBTABLE must be
        // set here, and CREATE_TIME may be null.
        db.execSQL("CREATE TABLE " + "" + "\"TESTING_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"IP\" TEXT," +
                "\"MAC\" TEXT," +
                "\"NET_CARD\" TEXT," +
                "\"DEVICE_NAME\" TEXT," +
                "\"MANUFACTURE\" TEXT," +
                "\"DOUBTABLE\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER" +
                ");"
        );
        db.execSQL("CREATE TABLE " + "" + "\"TESTING_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"DOUBTABLE\" INTEGER NOT NULL ," +
                "\"UNKOWN\" INTEGER NOT NULL ," +
                "\"SECURITY\" INTEGER NOT NULL ," +
                "\"TOTAL\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER" +
                ");"
        );
    }
}
