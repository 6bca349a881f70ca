/*
 * Request body carrying the storage key of an uploaded parking photo.
 */
package com.quavedor.parkingphoto

data class ParkingPhoto internal constructor(
  private val s3ObjectKey: String
)
