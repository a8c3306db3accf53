/*
 * Declares an empty marker interface with no operations yet.
 */
package com.evtetec.data.repository.searchAvia

interface SearchAviaRemote
