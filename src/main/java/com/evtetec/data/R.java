package com.evtetec.data;

public final class R {
	private R() {
	}
}
