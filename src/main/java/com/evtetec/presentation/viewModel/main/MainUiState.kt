package com.evtetec.presentation.viewModel.main

/**
 * Defaults describe the first frame: still loading, navigation shown, permission unchecked, no
 * flags.
 */
data class MainUiState(
    val isLoading: Boolean = true,
    val isBottomNavVisible: Boolean = true,
    val isPermissionGranted: Boolean? = null, // null - ещё не проверяли, true/false – результат
    val remoteConfigFlags: Map<String, Boolean> = emptyMap()
)
