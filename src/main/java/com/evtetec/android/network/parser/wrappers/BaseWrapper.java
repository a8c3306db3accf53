/*
 * Base for response wrappers. getErrorFromData returns the subclass's parsed error if there is
 * one, otherwise the unknown error when isDataValid fails, otherwise null to mean success.
 * getParseError always returns the unknown error.
 */
package com.evtetec.android.network.parser.wrappers;

import java.io.Serializable;

public abstract class BaseWrapper<E> implements Serializable {
	
	private static final long serialVersionUID = 1867103604509869409L;

	protected abstract E getError();

	protected abstract E getUnknownError();

	protected abstract boolean isDataValid();

	public E getParseError() {
		return getUnknownError();
	}

	public E getErrorFromData() {
		if (getError() != null)
			return getError();
		if (!isDataValid())
			return getUnknownError();
		return null;
	}
}
