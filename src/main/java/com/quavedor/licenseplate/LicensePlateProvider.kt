/*
 * Uses ContentProvider start-up as a hook: onCreate registers the subclass's drawer with
 * PlateDrawerRegistry, and every data operation returns null or 0.
 */
package com.quavedor.licenseplate

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

abstract class LicensePlateProvider : ContentProvider() {

    /**
     * The drawer's key selects which LicensePlate.kind it serves; an existing key is replaced.
     */
    abstract fun createDrawer(): PlateDrawer

    override fun onCreate(): Boolean {
        PlateDrawerRegistry.registerDrawer(createDrawer())
        return false
    }

    override fun query(p0: Uri, p1: Array<out String>?, p2: String?, p3: Array<out String>?, p4: String?): Cursor? =
        null

    override fun getType(p0: Uri): String? = null

    override fun insert(p0: Uri, p1: ContentValues?): Uri? = null

    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?): Int = 0

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?): Int = 0
}
