package com.evtetec.presentation;

public final class R {
	private R() {
	}
}
