package com.evtetec.android.main
