/*
 * Click handler that starts the open-source licenses menu activity from the clicked view's
 * context.
 */
package com.quavedor.feature.help.legal

import android.view.View
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.jetbrains.anko.startActivity

internal object OpenLicensesListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity<OssLicensesMenuActivity>()
    }
}
