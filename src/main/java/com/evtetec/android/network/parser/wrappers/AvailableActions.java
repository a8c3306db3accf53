package com.evtetec.android.network.parser.wrappers;

public enum AvailableActions {

	/** неизвестно */
	Unknown,
	
	/** можно добавить новые */
    AddNew,

    /** можно редактировать основной пакет */
    EditMain,

    /** можно редактировать дополнительные */
    EditAdditional,

    /** нельзя ничего редактировать */
    None;
}
