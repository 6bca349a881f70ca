package com.quavedor.feature.login

/**
 * Credentials entered in the login form.
 */
data class UserCredentials(
  val email: String,
  val password: String,
)
