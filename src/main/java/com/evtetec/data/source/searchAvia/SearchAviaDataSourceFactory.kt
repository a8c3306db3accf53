/*
 * Holds the remote and cache avia search sources and returns the same constructor-given instances
 * from each getter.
 */
package com.evtetec.data.source.searchAvia

class SearchAviaDataSourceFactory(private val searchAviaRemote: SearchAviaRemoteDataSource, private val searchAviaCache: SearchAviaCacheDataSource) {
	val remoteDataSource: SearchAviaRemoteDataSource
		get() = searchAviaRemote

	val cacheDataSource: SearchAviaCacheDataSource
		get() = searchAviaCache
}
