package app.schema;

import android.content.Context;
import android.util.Log;

import g.a.a.f.a_2;

public class UpgradeSchemaHelper extends CreateSchemaHelper {

    public UpgradeSchemaHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void p(a_2 db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");

        // Upgrading discards all stored rows: every table is dropped and then recreated empty at
        // the current version.
        db.d("DROP TABLE " + "IF EXISTS " + "\"INVESTIGATION_BEAN\"");
        db.d("DROP TABLE " + "IF EXISTS " + "\"TESTING_DETAIL_BEAN\"");
        db.d("DROP TABLE " + "IF EXISTS " + "\"TESTING_RESULT\"");

        // The drops must come first, because h issues plain CREATE TABLE statements.
        h(db);
    }
}
