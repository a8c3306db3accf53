package com.evtetec.android.refactor.core.moxy.fragment

import android.content.Intent
import android.os.Bundle

abstract class AnalyticMoxyFragment : LifeCycleMoxyFragment() {

    private val EXTRA_NEED_SEND_OPEN_SCREEN: String = "extra_need_send_open_screen"

    /**
     * Starts true so the first onResume sends the open-screen event; its value is written to the
     * saved state bundle.
     */
    private var isNeedSendOpenScreen = true

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_NEED_SEND_OPEN_SCREEN, isNeedSendOpenScreen)
    }

    /**
     * Проверяет если время для отправки события OPEN SCREEN, то вызывает метод для ручной отправки
     */
    private fun sendOpenScreenEvent() {
        if (isNeedSendOpenScreen) {
            initOpenScreenEvent()
            // Cleared after sending so later resumes skip the event until
            // setFragmentReadyToSendOpenScreenAnalytic re-arms it.
            isNeedSendOpenScreen = false
        }
    }


    override fun onResume() {
        super.onResume()
        sendOpenScreenEvent()
    }

    /**
     * Need calling method for activities of entry points, when stats where need send manually
     */
    protected fun initOpenScreenEvent() {

    }

    /**
     *  Настройка фрагмента для отправки события Open Screen и запуск активности для результата
     */
    fun startActivityForResultAndRestartAnalytic(intent: Intent, requestCode: Int) {
        // Re-armed before launching, so the next onResume of this fragment sends the event again.
        setFragmentReadyToSendOpenScreenAnalytic()
        startActivityForResult(intent, requestCode)
    }


    /**
     * Явно задаёт состояние, чтобы вызвать событие Open Screen
     */
    fun setFragmentReadyToSendOpenScreenAnalytic() {
        isNeedSendOpenScreen = true
    }

}
