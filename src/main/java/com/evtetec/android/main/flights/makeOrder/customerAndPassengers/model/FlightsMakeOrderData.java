/*
 * Carries the state of the step where buyer and passenger details are entered for a flight order:
 * the chosen fare, the search request and its identifiers, server time, promo codes, carriers, and
 * the variant maps used for error handling and multi-currency pricing. Instances come from
 * builder(), which presets multiCurrencyVariants to an empty map. Two derived views read the
 * stored properties: getSelectedVariants takes the first variant id of each fare direction, and
 * hasBonusFlight compares the direction counts of the request and the fare.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyInterface;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Данные для компонента ввода данных покупателя и пассажиров.
 */
public abstract class FlightsMakeOrderData implements Serializable
{
	private static final long serialVersionUID = -8507890538482170757L;

	public static FlightsMakeOrderData.Builder builder()
	{
		// The empty map is set before the caller receives the builder, so a caller that never
		// calls setMultiCurrencyVariants still has a map rather than none.
		return new AutoValue_FlightsMakeOrderData.Builder().setMultiCurrencyVariants(new HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>>());
	}

	/**
	 * Все перевозчики в тарифе
	 *
	 * @return
	 */
	public abstract HashMap<String, CodeNameData> allCarriersInFare();

	/**
	 * Выделенные варианты
	 *
	 * @return - идентификатор выделенного варианта
	 */
	public final ArrayList<String> getSelectedVariants()
	{
		// Yields one id per fare direction, in direction order; for example, a round-trip fare
		// gives two ids.
		ArrayList<String> result = new ArrayList<>();
		for (FareData.Direction direction : fare().directions())
		{
			// Each direction must hold at least one variant, because get(0) on an empty list
			// throws IndexOutOfBoundsException.
			result.add(direction.variants().get(0).id());
		}

		return result;
	}

	/**
	 * Идентификатор полного поиска
	 *
	 * @return
	 */
	public abstract String fullRequestId();

	/**
	 * Идентификатор полного тарифа
	 *
	 * @return
	 */
	public abstract String fullFareId();

	/**
	 * id текущего поиска
	 *
	 * @return
	 */
	public abstract ArrayList<String> segmentIds();

	/**
	 * Параметры запроса
	 *
	 * @return
	 */
	public abstract RequestData request();

	/**
	 * Варианты для обработки ошибок.
	 *
	 * @return
	 */
	public abstract HashMap<ProcessingCategory, ArrayList<PricingVariantData>> processingVariants();

	/**
	 * Мульти-валютные варианты
	 *
	 * @return
	 */
	public abstract HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants();

	/**
	 * Выбеаный тариф
	 *
	 * @return
	 */
	public abstract FareData fare();

	/**
	 * Дата-время сервера.
	 *
	 * @return
	 */
	public abstract LocalDateTime serverDateTime();

	/**
	 * Промо коды.
	 *
	 * @return
	 */
	public abstract ArrayList<PromoCodeData> promoCodes();

	/**
	 * Есть ли бонусный перелет (в запросе одно направление, а в тарифе два).
	 *
	 * @return
	 */
	public final boolean hasBonusFlight()
	{
		// True only for exactly one requested direction paired with exactly two fare directions,
		// as when a one-way request is priced as a round trip. Any other pair of counts, including
		// 2 and 2, gives false.
		return request().directions().size() == 1 && fare().directions().size() == 2;
	}

	/**
	 * Следующий день после последнего дня перелета.
	 *
	 * @return
	 */
	public abstract LocalDate dayAfterLastDayOfJourney();

	abstract public static class Builder
	{
		public abstract Builder setAllCarriersInFare(HashMap<String, CodeNameData> carriers);

		public abstract Builder setFullRequestId(String requestId);

		public abstract Builder setFullFareId(String fareId);

		public abstract Builder setSegmentIds(ArrayList<String> ids);

		public abstract Builder setRequest(RequestData request);

		public abstract Builder setProcessingVariants(HashMap<ProcessingCategory, ArrayList<PricingVariantData>> processingVariants);

		public abstract Builder setMultiCurrencyVariants(HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants);

		public abstract Builder setFare(FareData fare);

		public abstract Builder setServerDateTime(LocalDateTime serverDateTime);

		public abstract Builder setPromoCodes(ArrayList<PromoCodeData> promoCodes);

		public abstract Builder setDayAfterLastDayOfJourney(LocalDate dayAfterLastDayOfJourney);

		abstract public FlightsMakeOrderData build();
	}
}
