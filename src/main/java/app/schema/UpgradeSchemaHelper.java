/*
 * Upgrades the schema by dropping the three entity tables and recreating them through onCreate, so
 * every stored row is lost on upgrade.
 */
package app.schema;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class UpgradeSchemaHelper extends CreateSchemaHelper {

    public UpgradeSchemaHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");

        // IF EXISTS lets the upgrade proceed even when a table is absent from the old database.
        db.execSQL("DROP TABLE " + "IF EXISTS " + "\"INVESTIGATION_BEAN\"");
        db.execSQL("DROP TABLE " + "IF EXISTS " + "\"TESTING_DETAIL_BEAN\"");
        db.execSQL("DROP TABLE " + "IF EXISTS " + "\"TESTING_RESULT\"");

        // The drops must come first, because onCreate issues plain CREATE TABLE statements.
        onCreate(db);
    }
}
