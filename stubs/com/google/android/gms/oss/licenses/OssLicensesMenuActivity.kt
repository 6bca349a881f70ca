// Stand-in for Play services' open source licences screen (play-services-oss-licenses, no version
// served here; the real one lists what its Gradle plugin collected at build time). This one lists
// the licence notices that the libraries on the class path ship under META-INF.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licences"
        val names = libraryNotices()
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@OssLicensesMenuActivity, android.R.layout.simple_list_item_1, names)
        })
    }

    private fun libraryNotices(): List<String> =
        javaClass.classLoader!!.getResources("META-INF/LICENSE").toList()
            .plus(javaClass.classLoader!!.getResources("META-INF/LICENSE.txt").toList())
            .map { it.toString().substringBefore("!/").substringAfterLast('/') }
            .distinct()
            .sorted()
}
