package com.evtetec.presentation.utils

/**
 * Common marker interface for UI models.
 */
interface UiModel
