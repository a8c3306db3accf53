/*
 * Declares an empty auth cache contract with no members to implement.
 */
package com.evtetec.data.repository.auth

interface AuthCache {

}
