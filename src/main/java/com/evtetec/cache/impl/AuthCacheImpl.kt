/*
 * Implements AuthCache with an empty body, adding nothing beyond the interface's own members.
 */
package com.evtetec.cache.impl

import com.evtetec.data.repository.auth.AuthCache

class AuthCacheImpl() : AuthCache
