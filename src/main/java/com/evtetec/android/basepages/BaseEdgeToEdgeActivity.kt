package com.evtetec.android.basepages

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * Базовая Activity с поддержкой edge-to-edge.
 * Контент отрисовывается под статус-баром и нижней навигацией.
 */
abstract class BaseEdgeToEdgeActivity : AppCompatActivity() {

    /**
     * enableEdgeToEdge and the decor setting run before super.onCreate, so they precede any
     * setContentView a subclass makes afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Включаем edge-to-edge
        enableEdgeToEdge()

        // Убеждаемся, что системные окна не обрезают контент
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)
    }
}
