package com.evtetec.core.models.payment

/**
 * Класс [DeviceInfo] агрегирует информацию об устройстве пользователя.
 *
 * @property appVersion Версия приложения
 * @property deviceModel Модель девайса
 * @property deviceType Тип девайса
 * @property mobileOsVersion Версия ОС
 * @property partner Партнер
 * */
data class DeviceInfo(
    val appVersion: String,
    val deviceModel: String,
    val deviceType: String,
    val mobileOsVersion: String,
    val partner: String
)
