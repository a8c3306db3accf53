/*
 * Declares the avia-search remote source with no members of its own.
 */
package com.evtetec.remote.repository

import com.evtetec.data.repository.searchAvia.SearchAviaRemote

class SearchAviaRemoteImpl : SearchAviaRemote
