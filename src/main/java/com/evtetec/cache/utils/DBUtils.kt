/*
 * Hashes a string's UTF-8 bytes with SHA-256 into 64 lowercase hex characters.
 */
package com.evtetec.cache.utils

import java.security.MessageDigest

internal fun String.sha256(): String = MessageDigest
    .getInstance("SHA-256")
    .digest(toByteArray())
    .joinToString("") { "%02x".format(it) }
