package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.io.Serializable;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

/**
 * Данные для разметки пассажиров.
 */
public abstract class PassengersCountersData implements Serializable
{
	private static final long serialVersionUID = -4023899843949285317L;

	/**
	 * Фабрика для создания данных по пассажирам.
	 *
	 * @param currentAdt                 - текущее значение взрослых.
	 * @param currentCnn                 - текущее значение детей.
	 * @param currentInf                 - текущее значение младенцев.
	 * @param expectedAdt                - ожидаемое значение взрослых.
	 * @param expectedCnn                - ожидаемое значение детей.
	 * @param expectedInf                - ожидаемое значение младенцев.
	 * @param dayAfterLastDayOfTheJourney - следующий задень после последнего дня путешествия.
	 * @return - новые данные.
	 */
	public static PassengersCountersData create(int currentAdt, int currentCnn, int currentInf, int expectedAdt, int expectedCnn, int expectedInf, LocalDate dayAfterLastDayOfTheJourney, HashMap<String, AgeType> selectedPsgIds)
	{
		// Both maps always get all three age types, so later get() calls that unbox the counts
		// cannot hit a missing key for instances built here.
		HashMap<AgeType, Integer> current = new HashMap<>();
		HashMap<AgeType, Integer> expected = new HashMap<>();

		current.put(AgeType.ADT, currentAdt);
		current.put(AgeType.CNN, currentCnn);
		current.put(AgeType.INF, currentInf);

		expected.put(AgeType.ADT, expectedAdt);
		expected.put(AgeType.CNN, expectedCnn);
		expected.put(AgeType.INF, expectedInf);

		return new AutoValue_PassengersCountersData(current, expected, dayAfterLastDayOfTheJourney, selectedPsgIds);
	}

	/**
	 * Текущие значения по ячейкам.
	 *
	 * @return
	 */
	public abstract HashMap<AgeType, Integer> currentCounts();

	/**
	 * Ожидаемые значения по ячейкам (заданы в запросе изначально).
	 *
	 * @return
	 */
	public abstract HashMap<AgeType, Integer> expectedValues();

	/**
	 * Следующий день после последнего дня перелета.
	 *
	 * @return
	 */
	public abstract LocalDate dayAfterLastDayOfJourney();

	public abstract HashMap<String, AgeType> selectedPassengersIds();

	/**
	 * Можно ли добавить пассажиров данного типа.
	 *
	 * @param ageType - тим пассажира.
	 * @return
	 */
	public final boolean canAddPassenger(AgeType ageType)
	{
		// Requires the type in both maps. Example: current ADT 1 and expected 2 gives true; 2 of 2
		// gives false, so counts never exceed expected through selectPassenger.
		return currentCounts().containsKey(ageType) && expectedValues().containsKey(ageType) && currentCounts().get(ageType) < expectedValues().get(ageType);
	}

	/**
	 * Число пассажиров корректно (соответствует введенному в запросе)
	 *
	 * @return
	 */
	public final boolean isPassengersCountCorrect()
	{
		// HashMap equality needs every type's count to match; {ADT=2, CNN=1, INF=0} must equal the
		// expected map exactly.
		return currentCounts() != null && expectedValues() != null && currentCounts().equals(expectedValues());
	}

	/**
	 * Текущие значения в строчке
	 *
	 * @param context - контекст.
	 * @return - результат.
	 */
	public final CharSequence getCurrentState(Context context)
	{
		AwadSpannableStringBuilder result = new AwadSpannableStringBuilder(context);

		addAgeTypeToBuilder(AgeType.ADT, result, R.string.label_passengers_adt);
		addAgeTypeToBuilder(AgeType.CNN, result, R.string.label_passengers_cnn_short);
		addAgeTypeToBuilder(AgeType.INF, result, R.string.label_passengers_inf);

		return result.build();
	}

	/**
	 * Добавляет определенный тип данных по пассажирам.
	 *
	 * @param ageType  - тип.
	 * @param builder  - строитель.
	 * @param labelRes - ресурс заголовка для пассажиров этого типа.
	 */
	private void addAgeTypeToBuilder(AgeType ageType, AwadSpannableStringBuilder builder, int labelRes)
	{
		// A type with zero current and zero expected is left out of the line entirely.
		if (currentCounts().get(ageType) != 0 || expectedValues().get(ageType) != 0)
		{
			// A comma goes only before the second and later segments. unsetAll first ends the
			// previous segment's styling so the separator is not coloured.
			if (builder.length() > 0)
				builder.unsetAll().comma();

			builder
					.appendUpperCase(labelRes)
					.colon();
			// The white styling covers the current count through the expected count and ends at
			// unset().
			builder.setTextColorResource(R.color.white);
			builder.appendInt(currentCounts().get(ageType));
			builder
					.space()
					.append(R.string.label_of)
					.space()
					.appendInt(expectedValues().get(ageType))
					.unset();
		}
	}

	/**
	 * Выбран ли пассажир.
	 *
	 * @param personId - идентификатор пассажира.
	 * @return
	 */
	public final boolean isPassengerSelected(String personId)
	{
		return selectedPassengersIds().containsKey(personId);
	}

	/**
	 * Выбрать пассажира
	 *
	 * @param person - данные по пассажиру.
	 */
	public final void selectPassenger(PersonData person)
	{
		if (person != null)
		{
			// The age type is computed at the day after the journey's last day, so a passenger can
			// count as a different type than on the current date.
			AgeType ageType = AgeType.getAgeTypeFromBirthDateToFlightsEnd(person.getBirthDate().date(), dayAfterLastDayOfJourney());
			// Selecting an already selected passenger, or one over the expected count, is silently
			// ignored.
			if (canAddPassenger(ageType) && !isPassengerSelected(person.getId()))
			{
				selectedPassengersIds().put(person.getId(), ageType);
				// The selection map and the counts are changed in place and stay in step only
				// through selectPassenger and unSelectPassenger.
				currentCounts().put(ageType, currentCounts().get(ageType) + 1);
			}
		}

	}

	/**
	 * Возможно добавление данного пользователя.
	 *
	 * @param person - данные по пользователю.
	 * @return - результат.
	 */
	public final boolean canAddPassenger(PersonData person)
	{
		// Unlike selectPassenger, a null person is not tolerated here.
		return canAddPassenger(AgeType.getAgeTypeFromBirthDateToFlightsEnd(person.getBirthDate().date(), dayAfterLastDayOfJourney()));
	}

	/**
	 * Убрать пассажира.
	 *
	 * @param personId - идентификатор пассажира.
	 */
	public final void unSelectPassenger(String personId)
	{
		if (personId != null && isPassengerSelected(personId))
		{
			// Decrements the type stored at selection time, not a recomputed one, so counts stay
			// consistent even if the age calculation would now differ.
			AgeType ageType = selectedPassengersIds().get(personId);
			selectedPassengersIds().remove(personId);
			currentCounts().put(ageType, currentCounts().get(ageType) - 1);
		}
	}

	/**
	 * Возможно добавление пассажира согласно его дате рождения.
	 *
	 * @param date - дата рождения.
	 * @return - результат.
	 */
	public final boolean canAddPassengerByAge(LocalDate date)
	{
		return canAddPassenger(AgeType.getAgeTypeFromBirthDateToFlightsEnd(date, dayAfterLastDayOfJourney()));
	}
}
