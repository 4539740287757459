package com.rallevex.sticker.model

/**
 * The logged-in user as the login answer gives it, kept by saveUser in the "user" preferences.
 */
data class User(
    val userId: String,
    val token: String,
    val loginWay: String,
    val threePartId: String,
    val userName: String
)
