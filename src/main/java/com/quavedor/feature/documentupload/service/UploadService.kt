/*
 * Service handle that the upload manager can attach and ask to stop.
 */
package com.quavedor.feature.documentupload.service

import app.service.base.Attachable

interface UploadService :
    Attachable {
    fun stopSelf()
}
