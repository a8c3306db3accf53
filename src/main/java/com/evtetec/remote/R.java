package com.evtetec.remote;

public final class R {
	private R() {
	}
}
