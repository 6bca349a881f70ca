/*
 * A Glide transformation that crops through BitmapCropper with a fixed anchor. Its identity is a
 * key made of the class name plus the anchor name, which equals, hashCode and the disk cache key
 * all share.
 */
package com.quavedor.common.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class AnchoredCropTransformation(private val anchor: BitmapCropper.Anchor) : BitmapTransformation() {

    /**
     * Instances with the same anchor compare equal, so Glide's caches reuse each other's results.
     */
    private val key = AnchoredCropTransformation::class.java.name + anchor
    private val keyBytes = key.toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return BitmapCropper.crop(pool, toTransform, outWidth, outHeight, anchor)
    }

    override fun equals(other: Any?): Boolean {
        return other is AnchoredCropTransformation && other.key == key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
