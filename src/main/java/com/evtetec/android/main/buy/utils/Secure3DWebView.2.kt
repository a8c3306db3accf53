package com.evtetec.android.main.buy.utils

private const val JAVA_SCRIPT_NS = "D3SJS"
private const val CSS_QUERY_PARES = "input[name=PaRes]"
private const val CSS_QUERY_MD = "input[name=MD]"
private const val ATTR_KEY_VALUE = "value"
private const val EMPTINESS = ""
