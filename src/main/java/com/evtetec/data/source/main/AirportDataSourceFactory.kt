/*
 * Wraps one airport data source and exposes it as the remote source.
 */
package com.evtetec.data.source.main

import com.evtetec.data.repository.main.AirportDataSource

class AirportDataSourceFactory(val remoteDataSource: AirportDataSource)
