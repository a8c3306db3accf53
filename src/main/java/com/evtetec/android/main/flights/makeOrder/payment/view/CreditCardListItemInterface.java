package com.evtetec.android.main.flights.makeOrder.payment.view;

//interface для отметки всех items, которые в адаптере попадают под область вывода платежных карт
public interface CreditCardListItemInterface {
}
