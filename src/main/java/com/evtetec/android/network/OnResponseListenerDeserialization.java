package com.evtetec.android.network;

import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.ErrorMessage;

import java.io.Serializable;

/**
 * Абстрактный класс для обработки ответа с модулей,<br/>
 * которые используют работу с парсером, десериализацией
 */
public abstract class OnResponseListenerDeserialization<R extends Serializable, E extends Enum & ErrorMessage> {

    public abstract void onSuccess(R result);

    /**
     * Gets E wrapped in BaseDeserializerError; E must be an enum implementing ErrorMessage.
     */
    public abstract void onDataError(BaseDeserializerError<E> error);

    public abstract void onNetworkError(NetworkError networkError);

}
