/*
 * Registers a subclass-supplied TrackerFactory with TrackerRegistry when Android creates the
 * provider. It serves no data: query, insert, update, delete and getType return only null or zero.
 */
package analytics.tracking

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

abstract class AnalyticsProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        TrackerRegistry.instance.registerTracker(configuration)

        return false;
    }

    /**
     * Read in onCreate, so the subclass must be able to supply it at that point.
     */
    abstract val configuration: TrackerFactory;

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null;
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null;
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0;
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0;
    }

    override fun getType(uri: Uri): String? {
        return null;
    }
}
