package com.evtetec.domain;

public final class R {
	private R() {
	}
}
