/*
 * The view declares no commands, so this state holds nothing to replay.
 */
package com.evtetec.android.refactor.presentation.profile

import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileContainerView$$State`() : MvpViewState<ProfileContainerView>(), ProfileContainerView
