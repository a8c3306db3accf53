/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.evtetec.core.common.utils

class CommonDeviceData
