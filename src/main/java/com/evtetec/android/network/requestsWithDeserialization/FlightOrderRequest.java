/*
 * Turns an order-details response, a JSON array whose first element holds carts of services, into
 * a FlightsOrderData. parseDataFromJson first stores the raw body in shared preferences and passes
 * it to the analytics parsers and converters. It then hands the first order object to
 * parseFlightOrderData, which finds the first Avia service among the carts, derives the cart
 * state, builds segments, air-company groups and tickets, and attaches the phone and analytics
 * data. Unless only the chat state is refreshed, it also collects the insurance, check-in and
 * ancillary services from the carts and caches the order in the database. Parsing relies on many
 * static helpers that read named JSON fields directly, so through parseDataFromJson any exception
 * during order parsing becomes a parse error for the whole response. The static newParam map is
 * replaced with the analytics parameters of every order parsed.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.android.analytic.fullflightdata.FullFlightData;
import com.evtetec.android.analytic.fullflightdata.FullFlightDataParser;
import com.evtetec.android.analytic.fullflightdata.FullFlightDataToAnalyticsParamsConverter;
import com.evtetec.android.analytic.screens.flights.GTMOrderReadyAvia;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.beans.PassportType;
import com.evtetec.android.main.account.orders.status.ChangeStatus;
import com.evtetec.android.main.account.orders.status.ReturnStatus;
import com.evtetec.android.main.account.orders.utils.OrderAutoLoadHelper;
import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInTripData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.evtetec.android.main.beans.status.PromoCodeStatus;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.FlightsOrderDataCache;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalDateTime;

/**
 * Request for a single flight order; the Context is kept only so that responses can be written to
 * shared preferences.
 */
public class FlightOrderRequest extends BaseRequestWithDeserialization<FlightsOrderData, CommonUnknownError> {
	public static final String TAG = "FlightOrderRequest";
	/**
	 * Read only by saveFullOrderDataForAnalytic to open the preferences file on every response.
	 */
	private Context context;
	/**
	 * Reassigned on every response by saveFullOrderDataForAnalytic rather than set up in the
	 * constructor, so these fields only hold the handles from the last call.
	 */
	SharedPreferences preferences;
	SharedPreferences.Editor editor;


	/**
	 * Static and shared by all instances: parseFlightOrderData replaces it with the analytics map
	 * of each order it parses, so it reflects the order parsed last. Because it is the same
	 * object, it also carries the eventType and screenName keys that are added right after the
	 * assignment.
	 */
	public static HashMap<String, Object> newParam = new HashMap<>();

	@Override
	protected String getRequestTag() {
		return TAG;
	}

	/**
	 * The whole URL comes from UrlManager and the GET params; parseDataFromJson later casts these
	 * same params to FlightsOrderParams, so the request must be built with that params type.
	 */
	@Override
	protected String getUrlWithParams(AbstractGetRequestParams params) {
		return UrlManager.requestOrder(params);
	}

	/**
	 * Only stores the context; nothing touches preferences until a response arrives.
	 */
	public FlightOrderRequest(Context context) {
		super();
		this.context=context;
	}
	/**
	 * Returns a wrapper with either the parsed order or the parse error from generateParseError;
	 * every failure path inside the try, as well as an empty array, ends in that same error.
	 */
	@Override
	protected BaseWrapperDeserialization<FlightsOrderData, CommonUnknownError> parseDataFromJson(Gson gson, String responseBodyString) {
		// Runs before any check on the body, so even a response that later yields a parse error is
		// stored in preferences and passed through the analytics converters.
		saveFullOrderDataForAnalytic(responseBodyString);

		// The params' request type decides both the caching path below and, inside
		// parseFlightOrderData, whether additional services are parsed.
		FlightsOrderParams params = (FlightsOrderParams) getRequestData().getParamsGet();
		// The top level of the body is expected to be a JSON array; only its first element is used
		// as the order.
		JsonArray json = gson.fromJson(responseBodyString, JsonArray.class);
		params.getOrderIdForCheckInCache();

		FlightsOrderParams.RequestType requestType = params.getRequestType();

		FlightsOrderData orderData = null;
		// An empty array means no order was returned, and this is reported the same way as
		// malformed data.
		if(json.size() == 0) {
			return generateParseError();
		}
		// Every exception thrown while parsing, including ErrorCodeException, the Hotels marker
		// exception and errors from missing fields, is turned into the generic parse error instead
		// of being propagated.
		try {
			JsonObject orderJson = json.get(0).getAsJsonObject();
			// Chat-state refreshes only parse: they skip the database cache, the removal of the
			// saved order message and the additional-services parsing.
			if(requestType == FlightsOrderParams.RequestType.ForUpdateChatState) {
				orderData = parseFlightOrderData(gson, orderJson, requestType);
			} else {
				orderData = parseAndSaveFlightOrderData(gson, orderJson, requestType);
			}
		}catch (Exception e) {
			return generateParseError();
		}

		// A successful parse always produces a non-null orderData here, because both parse methods
		// either return a built order or throw.
		return new BaseWrapperDeserialization<>(orderData);
	}

	/**
	 * Keeps the last raw order response under a fixed key and feeds its order and cart parts,
	 * parsed by FullFlightDataParser, to the analytics converter.
	 */
	private void saveFullOrderDataForAnalytic(String JSON) {

		// MODE_PRIVATE limits the file to this app; the same file and key are rewritten for each
		// order, so only the latest response is kept.
		preferences = context.getSharedPreferences("FlightOrderDataPreferences", Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.remove("FullFlightData");
		editor.putString("FullFlightData", JSON);
		// apply() updates the in-memory preferences at once and writes them to disk in the
		// background, so the call does not block the response thread.
		editor.apply();

		// Both parsers receive the raw JSON string, independently of the Gson parsing that happens
		// later in parseDataFromJson.
		FullFlightData.Order order = FullFlightDataParser.INSTANCE.parseOrder(JSON);
		FullFlightData.Cart cart = FullFlightDataParser.INSTANCE.parseCard(JSON);

		FullFlightDataToAnalyticsParamsConverter.INSTANCE.convertOrder(order);
		FullFlightDataToAnalyticsParamsConverter.INSTANCE.convertCart(cart);
	}

	/**
	 * Public entry point for callers that already hold an order JsonObject; it parses the order,
	 * stores it in the database keyed by its id and clears the saved message for that id.
	 */
	public static FlightsOrderData parseAndSaveFlightOrderData(Gson gson, JsonObject order, FlightsOrderParams.RequestType requestType) throws Exception {
		FlightsOrderData orderData = parseFlightOrderData(gson, order, requestType);
		// The cache entry is keyed by orderData.id(), which parseFlightsPart always fills from the
		// OrderId field, so a response without OrderId fails before anything is stored.
		DatabaseFactory.INSTANCE.insert(new FlightsOrderDataCache(orderData.id(), orderData), FlightsOrderDataCache.class);

		// Удаляем сохраненное сообщение заказа
		OrderAutoLoadHelper.removeById(orderData.id());

		// Returns the same object that was cached, so callers and the cache share one instance.
		return orderData;
	}
	/**
	 * Builds the order in a fixed order: error check, locating the Avia service, cart state, fare
	 * rules, flights part, phone, analytics, optional additional services, then the analytics
	 * event. Each step reads fields the earlier ones validated.
	 */
	private static FlightsOrderData parseFlightOrderData(Gson gson, JsonObject order, FlightsOrderParams.RequestType requestType) throws Exception {
		// When the order object carries an error text according to getDefaultErrorText, parsing
		// stops here with ErrorCodeException before any cart is inspected.
		String errorText = getDefaultErrorText(order);
		if(errorText != null) {
			throw new ErrorCodeException(errorText);
		}
		// After the loop, cartInfoJson is the cart that holds the Avia service,
		// flightsOrderInfoJson that service's OrderInfo, and segmentsAnalyticInfoJson the
		// AviaOrderInfo inside it, which supplies most fields below.
		JsonObject flightsOrderInfoJson = null, cartInfoJson = null, segmentsAnalyticInfoJson = null;
		// The labeled break leaves both loops at the first Avia service, so later Avia services
		// and carts are ignored; a Hotels service met before it aborts the whole parse with an
		// exception named after the enum constant.
		blockForBreak:
		for (JsonElement carts : order.getAsJsonArray("Carts")) {
			cartInfoJson = carts.getAsJsonObject();
			for (JsonElement element : cartInfoJson.getAsJsonArray("ServicesInfo")) {
				JsonObject elem = element.getAsJsonObject();
				if (CommonUtils.compareStringWithEnum(ServiceKeyType.class, elem.get("ServiceKey").getAsString(), ServiceKeyType.Hotels))
					throw new Exception(ServiceKeyType.Hotels.name());
				if (CommonUtils.compareStringWithEnum(ServiceKeyType.class, elem.get("ServiceKey").getAsString(), ServiceKeyType.Avia)) {
					flightsOrderInfoJson = elem.getAsJsonObject("OrderInfo");
					segmentsAnalyticInfoJson = flightsOrderInfoJson.getAsJsonObject("AviaOrderInfo");
					break blockForBreak;
				}
			}
		}


		// When no cart has an Avia service, cartInfoJson still points at the last cart visited
		// while segmentsAnalyticInfoJson stays null, so this check is what rejects such orders; an
		// order with no carts fails here as well.
		if (cartInfoJson == null || segmentsAnalyticInfoJson == null) {
			throw new Exception("Не удалось распарсить ответ от сервера");
		}


		// The cart state supplies the status, price, payment data and multi-ticket flag used by
		// everything after it; a Failed status is rejected as unparseable.
		FlightsOrderData.CartState cartState = getStateForFlightsOrder(cartInfoJson, segmentsAnalyticInfoJson);
		switch (cartState.status()) {
			case Failed : {
				throw new Exception("Не удалось распарсить ответ от сервера");
			}
		}
		// Fare rules are parsed once and the same list is later attached to every air company.
		ArrayList<FareRulesDirectionBean> fareRules = parseFareRules(gson, flightsOrderInfoJson, "AviaFareRules");
		FlightsOrderData.Builder builder = parseFlightsPart(flightsOrderInfoJson, segmentsAnalyticInfoJson, cartState, fareRules);

		if (builder == null) {
			throw new Exception("Не удалось распарсить ответ от сервера");
		}

		// The phone is parsed before the additional services because parseInsurances falls back to
		// it when a policy holder's own phone is incomplete.
		PhoneData phone = parseOrderPhone(segmentsAnalyticInfoJson);
		builder.setPhone(phone);
		// Analytic data takes the status and payment method from the cart state rather than from
		// the raw JSON, so it matches the values set on the order.
		builder.setAnalytic(parseAnalyticData(segmentsAnalyticInfoJson, cartState.status(), cartState.paymentMethod()));
		// Additional services are left unset for chat-state refreshes, which keeps that lighter
		// request from parsing the other carts.
		if (requestType != FlightsOrderParams.RequestType.ForUpdateChatState) {
			builder.setAdditionalServices(parseInsurances(order, cartState.cartId(), phone));
		}
		// Everything in the block after build only derives analytics parameters from the finished
		// order; orderData itself is not changed.
		FlightsOrderData orderData = builder.build();
		{

			List<FlightsOrderData.AirCompany> airCompanies_ = orderData.airCompanies();

			StringBuilder path = new StringBuilder();


			List<StringBuilder> directionsPart = new ArrayList<>();

			HashMap<String, Object> map = new HashMap<>();
			{
				// Segments are walked across all air companies; in a multi-ticket order each
				// company holds exactly one segment, so together they still cover every direction
				// once.
				for (FlightsOrderData.AirCompany airCompany : airCompanies_) {

					for (FlightsOrderData.Segment segment : airCompany.segments()) {
						String from = segment.startPoint().departureAirport().code();
						String to = segment.endPoint().arrivalAirport().code();

						String string_date = TimeAkaJava8.formatToString(segment.startPoint().departureFromDateTime(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
						// Keys are 1-based: a segment numbered 0 produces departure_date1, and a
						// later segment with the same number overwrites that key.
						map.put("departure_date" + (segment.number() + 1), string_date);

						// A new direction entry is created only when the segment number reaches
						// the list size, so numbers are expected to arrive as 0, 1, 2 in order.
						// For example, numbers 0 then 1 for legs AAA to BBB and BBB to AAA give
						// flight_direction1 AAABBB and flight_direction2 BBBAAA.
						if (segment.number() >= directionsPart.size()) {
							directionsPart.add(new StringBuilder());
							directionsPart.get(segment.number()).append(from).append(to).append(";");
							map.put("flight_direction" + (segment.number() + 1), from + to);
						}
						// The full path collects every leg with a trailing separator, for example
						// AAABBB;BBBAAA; for a round trip, trimmed later when stored.
						path.append(from).append(to).append(";");
					}

					List<String> directions = new ArrayList<>();
					for (StringBuilder directionIt : directionsPart) {
						directions.add(directionIt.toString().replaceAll(";$", ""));
					}
				}
			}

			// Only the first air company's tickets are counted, so in a multi-ticket order the
			// traveller numbers come from the tickets matched to its segment alone.
			List<FlightsOrderData.Ticket> tickets = airCompanies_.get(0).tickets();
			List<String> passsegers = new ArrayList<>();
			Map<String, Integer> mapAgeType = new HashMap<>();
			StringBuilder travellersNumbers = new StringBuilder();
			int counterTickets = 0;
			{
				for (FlightsOrderData.Ticket ticket : tickets) {
					passsegers.add(ticket.passenger().ageType().toString());
					String key = ticket.passenger().ageType().toString();
					counterTickets++;
					Integer val = mapAgeType.get(key);
					if (val == null) {
						mapAgeType.put(key, 1);
					} else {
						mapAgeType.put(key, val + 1);
					}
				}

				// travelers_quantity is always written in ADT/CNN/INF order with zeros for missing
				// types; for example two ADT tickets and one CNN ticket give 2/1/0. Tickets of any
				// other age type count only in total_travelers_quantity.
				List<String> usualAgeType = Arrays.asList(new String[]{"ADT", "CNN", "INF"});

				for (String key : usualAgeType) {
					int value = 0;
					if (mapAgeType.containsKey(key)) {
						value = mapAgeType.get(key);
					}
					travellersNumbers.append(value).append("/");
				}
				// With three fixed age types the builder is never empty here, so this always drops
				// the trailing slash.
				if (travellersNumbers.length() > 0) {
					travellersNumbers.deleteCharAt(travellersNumbers.length() - 1);
				}

			}
			// Counts every ticket of the first air company, whatever its age type.
			map.put("total_travelers_quantity", counterTickets);
			// The StringBuilder itself is stored, not its string form; consumers of the map
			// receive a CharSequence for this key.
			map.put("travelers_quantity", travellersNumbers);

			{
				// The class of the first company's first segment stands for the whole order; any
				// other value, including a null class when neither ServiceClass nor ClassName was
				// present, is reported as economy.
				TravelClass travelClass = airCompanies_.get(0).segments().get(0).startPoint().travelClass();
				if (travelClass == TravelClass.E) {
					map.put("service_class", "economy");
				} else if (travelClass == TravelClass.B) {
					map.put("service_class", "business");
				} else if (travelClass == TravelClass.F) {
					map.put("service_class", "first");
				} else if (travelClass == TravelClass.W) {
					map.put("service_class", "economy+");
				} else {
					map.put("service_class", "economy");
				}
			}
			{
				// The regex removes only the final separator, turning AAABBB;BBBAAA; into
				// AAABBB;BBBAAA.
				map.put("flight_direction", path.toString().replaceAll(";$", ""));

				map.put("order_number", orderData.number());

				// transactionStatus was set by parseAnalyticData from the cart status, so this
				// reflects the mapped value rather than the raw server status.
				map.put("order_status", orderData.analytic().transactionStatus());


				// processingVariants is filled only for orders waiting for payment, which is why
				// the revenue and currency keys appear only for such orders.
				HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> pricesVariants = orderData.processingVariants();
				{

					if (pricesVariants != null && !pricesVariants.isEmpty()) {
						// The first card pre-order variant is taken after getPricingVariants has
						// sorted the list with PricesComparator, and its total price is reported
						// as revenue.
						PricingVariantData cardSuggestedPrice = pricesVariants.get(ProcessingVariantRaw.PreOrderCardPay).get(0);
						int tariffsAndTaxes = cardSuggestedPrice.totalPrice();
						map.put("currency", cardSuggestedPrice.currency().toString());
						map.put("revenue", tariffsAndTaxes);
					}
				}

				map.put("order_type", "avia");

				// A set removes duplicate codes when several companies share one; HashSet
				// iteration order is unspecified, so the order of codes in the joined string can
				// vary.
				Set<String> airlineCodes = new HashSet<>();
				if (orderData.airCompanies() != null) {
					for (FlightsOrderData.AirCompany airCompany : orderData.airCompanies()) {
						if (airCompany != null) {
							airlineCodes.add(airCompany.code());
						}
					}
				}
				// Codes are joined with semicolons, for example two distinct codes give
				// CODE1;CODE2 in whatever order the set yields them.
				map.put("airlines", String.join(";", airlineCodes));
			}

			// newParam now refers to this map, so the two puts that follow also show up in
			// newParam.
			newParam=map;
			map.put("eventType", "openScreen");
			map.put("screenName", "OrderDetails");
			// The whole parameter map, including order number, revenue and passenger counts, is
			// sent with a fixed event name every time an order is parsed, including chat-state
			// refreshes.
			SessionManager.sendAppMetricaAnalytics("ЛК. Детали заказа", map);
		}
		return orderData;
	}

	/**
	 * Builds the analytics block from the Avia order: transaction id is the order number, revenue
	 * comes from AmountEur, and status and payment method are mapped through GTMOrderReadyAvia.
	 */
	private static FlightsOrderData.FlightsAnalyticData parseAnalyticData(JsonObject segmentsAnalyticInfoJson, FlightsOrderData.FlightsOrderStatus status, PaymentMethod paymentMethod) {
		FlightsOrderData.FlightsAnalyticData.Builder builder = FlightsOrderData.FlightsAnalyticData.builder();
		builder.setTransactionId(segmentsAnalyticInfoJson.get("OrderNumber").getAsString());
		double amountEur = segmentsAnalyticInfoJson.get("AmountEur").getAsDouble();
		builder.setTransactionRevenue(amountEur);
		// The numeric revenue is the euro amount truncated toward zero, so 123.9 becomes 123.
		builder.setTransactionRevenueNumeric((int) amountEur);
		StringBuilder promoCodes = new StringBuilder();
		// Promo ids are joined with semicolons, and the separator is added before the Id check:
		// ids A, none, B give A;;B, while a leading entry without an Id adds nothing, so none then
		// B gives B.
		if(isContainsNotEmptyArray(segmentsAnalyticInfoJson, "PromoCodes")) {
			for(JsonElement element : segmentsAnalyticInfoJson.get("PromoCodes").getAsJsonArray()) {
				if (promoCodes.toString().length() > 0) {
					promoCodes.append(";");
				}
				if (isContainsPrimitive(element.getAsJsonObject(), "Id")) {
					promoCodes.append(element.getAsJsonObject().get("Id").getAsString());
				}
			}
			// The discount id is set only when PromoCodes is a non-empty array, even if every
			// entry lacked an Id and the string is empty.
			builder.setDiscountId(promoCodes.toString());
		}
		// Both mappings come from the cart state rather than the raw JSON, so they agree with the
		// order's own status and payment method.
		builder.setTransactionStatus(GTMOrderReadyAvia.getTransactionStatus(status));
		builder.setPaymentMethod(GTMOrderReadyAvia.getPaymentMethod(paymentMethod));
		return builder.build();
	}

	/**
	 * Always returns a list, empty when the named object or its Directions array is missing; each
	 * direction is deserialized by Gson into a FareRulesDirectionBean.
	 */
	public static ArrayList<FareRulesDirectionBean> parseFareRules(Gson gson, JsonObject flightsOrderInfoJson, String name) {
		ArrayList<FareRulesDirectionBean> fareRulesList = new ArrayList<>();

		// The name parameter lets the same routine read any fare-rules object; this file passes
		// AviaFareRules.
		if (isContainsObject(flightsOrderInfoJson, name)) {
			JsonObject rulesData = flightsOrderInfoJson.getAsJsonObject(name);
			if (rulesData != null && isContainsNotEmptyArray(rulesData, "Directions")) {
				int directionsCount = rulesData.get("Directions").getAsJsonArray().size();

				for (int i = 0; i < directionsCount; i++) {
					FareRulesDirectionBean dirList = getFareRules(gson, rulesData.get("Directions").getAsJsonArray().get(i).getAsJsonObject());
					// Directions that Gson maps to null are skipped, so the list can be shorter
					// than the JSON array.
					if (dirList != null)
						fareRulesList.add(dirList);
				}
			}
		}

		return fareRulesList;
	}

	/**
	 * Builds the order core and groups segments and tickets into per-company buffers before
	 * converting them into immutable AirCompany objects; the builder is returned unfinished so the
	 * caller can add the phone, analytics and services.
	 */
	private static FlightsOrderData.Builder parseFlightsPart(JsonObject flightsOrderInfoJson, JsonObject segmentsAnalyticInfoJson, FlightsOrderData.CartState cartState, ArrayList<FareRulesDirectionBean> fareRulesData) {
		FlightsOrderData.Builder builder = FlightsOrderData.builder();
		builder.setCartState(cartState);
		// Pricing variants and promo codes are read only while the order waits for payment; other
		// statuses leave them unset.
		if (cartState.status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
			builder.setProcessingVariants(getPricingVariants(segmentsAnalyticInfoJson.get("ProcessingVariants").getAsJsonArray()));
			if(isContainsNotEmptyArray(segmentsAnalyticInfoJson, "PromoCodes")) {
				builder.setPromoCodes(getPromoCodes(segmentsAnalyticInfoJson.get("PromoCodes").getAsJsonArray()));
			}
		}

		builder.setId(segmentsAnalyticInfoJson.get("OrderId").getAsString());
		builder.setNumber(segmentsAnalyticInfoJson.get("OrderNumber").getAsString());
		builder.setEmail(segmentsAnalyticInfoJson.get("Email").getAsString());
		// Trips are read twice: grouped by direction into segments for display, and one by one
		// into TripBaggage entries carrying their direction indexes.
		ArrayList<FlightsOrderData.Segment> segments = parseTripsToSegments(segmentsAnalyticInfoJson.get("Trips").getAsJsonArray());
		// This order-level baggage can be replaced below by the trips of a captured exchange
		// request.
		builder.setTripsBaggage(parseTrips(segmentsAnalyticInfoJson.get("Trips").getAsJsonArray()));

		ArrayList<AirCompanyBuffer> airCompanies = new ArrayList<>();
		// A multi-ticket order gets one buffer per segment, so each direction has its own company,
		// tickets and plating carrier; otherwise a single buffer holds every segment.
		if (cartState.isMultiTicket()) {
			for (FlightsOrderData.Segment segment : segments) {
				airCompanies.add(new AirCompanyMultiTicketBuffer(segment));
			}
		} else {
			AirCompanyBuffer airCompanyBuffer = new AirCompanyBuffer();
			airCompanyBuffer.segments.addAll(segments);
			// Order-level additional information goes only into the single buffer; unknown values
			// parse to null and are dropped.
			if (isContainsNotEmptyArray(segmentsAnalyticInfoJson, "AdditionalInformations")) {
				for (JsonElement element : segmentsAnalyticInfoJson.get("AdditionalInformations").getAsJsonArray()) {
					FlightsAdditionalInformation addInfo = CommonUtils.parseToEnum(FlightsAdditionalInformation.class, element.getAsJsonPrimitive().getAsString(), null);
					if (addInfo != null) {
						airCompanyBuffer.additionalInfo.add(addInfo);
					}
				}
			}
			airCompanies.add(airCompanyBuffer);
		}

		// Each ticket is parsed into a passenger and a ticket and added to the buffer whose
		// segments contain one of its trips.
		JsonArray ticketsArray = segmentsAnalyticInfoJson.get("Tickets").getAsJsonArray();
		StringBuilder passengerTypes = new StringBuilder();
		for (JsonElement ticketInfo : ticketsArray) {
			JsonObject ticketJson = ticketInfo.getAsJsonObject();
			passengerTypes.append(ticketJson.getAsJsonObject("Age").get("AgeType").getAsString());
			AirCompanyBuffer actualAirCompanyBuffer = null;
			// Matching compares TripIds only with each segment's start point id, which is the
			// TripId of the first trip in that direction, and the labeled break keeps the first
			// buffer that matches.
			if (isContainsNotEmptyArray(ticketJson, "TripIds")) {
				blockForBreak:
				for (AirCompanyBuffer airCompanyBuffer : airCompanies) {
					for (FlightsOrderData.Segment segment : airCompanyBuffer.segments) {
						String segmentId = segment.startPoint().id();
						for (JsonElement tripId : ticketJson.get("TripIds").getAsJsonArray()) {
							if (tripId.getAsString().equals(segmentId)) {
								actualAirCompanyBuffer = airCompanyBuffer;
								break blockForBreak;
							}
						}
					}
				}
			}
			// Ticket-level additional information is merged into the matched buffer, skipping
			// values the buffer already holds.
			if (isContainsNotEmptyArray(ticketJson, "AdditionalInformations")) {
				FlightsAdditionalInformation addInfo;
				for (JsonElement element : ticketJson.get("AdditionalInformations").getAsJsonArray()) {
					addInfo = CommonUtils.parseToEnum(FlightsAdditionalInformation.class, element.getAsJsonPrimitive().getAsString(), null);
					if (addInfo != null && !actualAirCompanyBuffer.additionalInfo.contains(addInfo)) {
						actualAirCompanyBuffer.additionalInfo.add(addInfo);
					}
				}
			}

			// The plating carrier comes from the first ticket assigned to each buffer; later
			// tickets in the same buffer do not change it.
			if (actualAirCompanyBuffer.platingCompanyName == null) {
				actualAirCompanyBuffer.platingCompanyName = ticketJson.getAsJsonObject("PlatingCarrier").get("Name").getAsString();
				actualAirCompanyBuffer.platingCompanyCode = ticketJson.getAsJsonObject("PlatingCarrier").get("Code").getAsString();
			}
			FlightsOrderData.Passenger.Builder passengerBuilder = FlightsOrderData.Passenger.builder();
			// Raw names win when non-empty; otherwise the LName and FName fields are used.
			passengerBuilder.setLastName(isContainsNotEmptyString(ticketJson, "RawLastName") ?
					ticketJson.get("RawLastName").getAsString() : ticketJson.get("LName").getAsString());
			passengerBuilder.setFirstName(isContainsNotEmptyString(ticketJson, "RawFirstName") ?
					ticketJson.get("RawFirstName").getAsString() : ticketJson.get("FName").getAsString());
			// The middle name is optional and stays unset when empty.
			if (isContainsNotEmptyString(ticketJson, "MName")) {
				passengerBuilder.setMiddleName(ticketJson.get("MName").getAsString());
			}
			passengerBuilder.setBirthday(TimeAkaJava8.parseToDate(ticketJson.get("BirthDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd));
			// Gender.valueOf throws IllegalArgumentException for text that matches no constant,
			// which ends the whole parse; the other enums here use parseToEnum with a default
			// instead.
			passengerBuilder.setGender(Gender.valueOf(ticketJson.get("Gender").getAsString()));
			passengerBuilder.setPassportNumber(ticketJson.get("Passport").getAsString());
			passengerBuilder.setPassportNationality(ticketJson.get("Nationality").getAsString());
			// Unknown document types fall back to PassportType.Other and unknown age types to
			// AgeType.Unknown.
			passengerBuilder.setPassportType(CommonUtils.parseToEnum(PassportType.class, ticketJson.get("DocumentType").getAsString(), PassportType.Other));
			passengerBuilder.setAgeType(CommonUtils.parseToEnum(AgeType.class, ticketJson.getAsJsonObject("Age").get("AgeType").getAsString(), AgeType.Unknown));
			passengerBuilder.setFullYears(ticketJson.getAsJsonObject("Age").get("Years").getAsInt());

			FlightsOrderData.Ticket ticket = null;
			FlightsOrderData.Ticket.Builder ticketBuilder = FlightsOrderData.Ticket.builder();

			// The ticket id is also the key used to find this ticket's receipt in AviaTicketInfos
			// further down.
			String ticketId = ticketJson.get("TicketId").getAsString();
			ticketBuilder.setId(ticketId);
			if(isContainsNotEmptyString(ticketJson, "TicketNumber")) {
				ticketBuilder.setNumber(ticketJson.get("TicketNumber").getAsString());
			}
			ticketBuilder.setPassenger(passengerBuilder.build());
			// Number is stored as the ticket's start position.
			ticketBuilder.setStartPosition(ticketJson.get("Number").getAsInt());

			boolean hasReturnRequest = false;
			// Only the first return request with status RequestComplete counts: its RefundDate is
			// stored and the loop stops.
			if(isContainsNotEmptyArray(ticketJson, "ReturnRequests")) {
				for(JsonElement json : ticketJson.get("ReturnRequests").getAsJsonArray()) {
					JsonObject returnRequestJson = json.getAsJsonObject();
					if(CommonUtils.compareStringWithEnum(ReturnStatus.class, returnRequestJson.get("Status").getAsString(), ReturnStatus.RequestComplete)) {
						ticketBuilder.setSuccessRefundDate(TimeAkaJava8.parseToDate(returnRequestJson.get("RefundDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd));
						hasReturnRequest = true;
						break;
					}
				}
			}
			// A receipt is attached only to tickets without a completed refund in orders that are
			// not canceled; if several AviaTicketInfos entries match the ticket id, the last one
			// wins.
			if(!hasReturnRequest && cartState.status() != FlightsOrderData.FlightsOrderStatus.Canceled) {

				if(isContainsNotEmptyArray(flightsOrderInfoJson, "AviaTicketInfos")) {
					JsonArray ticketInfosJson = flightsOrderInfoJson.get("AviaTicketInfos").getAsJsonArray();
					for (JsonElement element : ticketInfosJson) {
						JsonObject ticketInfoJson = element.getAsJsonObject();
						// An entry is used only when it has a non-empty TicketId equal to this
						// ticket's id and a TicketReceipt object.
						if (isContainsNotEmptyString(ticketInfoJson, "TicketId") && ticketInfoJson.get("TicketId").getAsString().equals(ticketId) && isContainsObject(ticketInfoJson, "TicketReceipt")) {
							ticketBuilder.setReceipt(getReceiptForTicket(ticketInfoJson.getAsJsonObject("TicketReceipt")));
						}
					}
				}
			}

			// Change requests are sorted by status: one waiting-for-payment exchange, a list of
			// captured exchanges and one paid exchange; statuses that parse to Unknown are
			// ignored.
			if (isContainsNotEmptyArray(ticketJson, "ChangeRequests")) {
				ArrayList<FlightsOrderData.SuccessExchangeRequest> _successExchangeRequests = new ArrayList<>();
				for (JsonElement element : ticketJson.get("ChangeRequests").getAsJsonArray()) {
					JsonObject changeRequestJson = element.getAsJsonObject();
					ChangeStatus status = CommonUtils.parseToEnum(ChangeStatus.class, changeRequestJson.get("Status").getAsString(), ChangeStatus.Unknown);


					switch (status) {
						case Unknown:
							break;
						// Each WaitingForPayment request overwrites the previous one on the ticket
						// builder, so the last one in the array is kept.
						case WaitingForPayment: {
							FlightsOrderData.WaitingForPaymentExchangeRequest.Builder requestBuilder = FlightsOrderData.WaitingForPaymentExchangeRequest.builder();
							requestBuilder.setId(changeRequestJson.get("Id").getAsString());
							requestBuilder.setAmount(changeRequestJson.get("TotalAmountCeiled").getAsLong());
							requestBuilder.setCurrency(CommonUtils.parseToEnum(Currency.class, changeRequestJson.get("Currency").getAsString()));
							requestBuilder.setCreateDateTime(TimeAkaJava8.parseStringWithOffsetToDateTime(changeRequestJson.get("CreatedDate").getAsString()));
							// The payment time limit is read only when the key is present;
							// otherwise it stays unset.
							if (changeRequestJson.has("RapidaTimeLimitUTC")) {
								requestBuilder.setTimeLimitDateTime(TimeAkaJava8.parseToDateTime(changeRequestJson.get("RapidaTimeLimitUTC").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
							}
							requestBuilder.setInvoiceNumber(changeRequestJson.get("InvoiceNumber").getAsString());
							requestBuilder.setPaySystemTag(changeRequestJson.get("PaySystemTag").getAsString());
							ticketBuilder.setWaitingForPaymentExchangeRequest(requestBuilder.build());
							break;
						}
						// Captured exchanges carry their own trips, parsed into segments and
						// baggage; every one of them is added to the list set after the loop.
						case PaymentCaptured: {
							FlightsOrderData.SuccessExchangeRequest.Builder requestBuilder = FlightsOrderData.SuccessExchangeRequest.builder();
							requestBuilder.setId(changeRequestJson.get("Id").getAsString());
							requestBuilder.setTicketNumber(changeRequestJson.get("TicketNumber").getAsString());
							ArrayList<FlightsOrderData.TripBaggage> tripsBaggage;
							ArrayList<FlightsOrderData.Segment> tripsSegment;
							// For a multi-ticket buffer, the exchange segments start at this
							// buffer's own direction, so a buffer whose segment number is 1 reads
							// directions 1, 2 and onward from the exchange trips.
							if (actualAirCompanyBuffer instanceof AirCompanyMultiTicketBuffer) {
								tripsBaggage = parseTrips(changeRequestJson.get("Trips").getAsJsonArray());
								tripsSegment = parseTripsToSegments(changeRequestJson.get("Trips").getAsJsonArray(), ((AirCompanyMultiTicketBuffer) actualAirCompanyBuffer).segment.number());
							} else {
								tripsSegment = parseTripsToSegments(changeRequestJson.get("Trips").getAsJsonArray());
								tripsBaggage = parseTrips(changeRequestJson.get("Trips").getAsJsonArray());
							}
							// This replaces the order-level baggage set from Trips earlier, so
							// after the loop the order carries the baggage of the last captured
							// exchange parsed.
							builder.setTripsBaggage(tripsBaggage);
							requestBuilder.setSegments(tripsSegment);
							requestBuilder.setPaymentDateTime(TimeAkaJava8.parseStringWithOffsetToDateTime(changeRequestJson.get("PaymentDate").getAsString()));
							_successExchangeRequests.add(requestBuilder.build());
							break;
						}
						// A completed paid exchange stores the later of its creation and payment
						// times.
						case PaymentComplete: {
							FlightsOrderData.PaidExchangeRequest.Builder requestBuilder = FlightsOrderData.PaidExchangeRequest.builder();
							requestBuilder.setId(changeRequestJson.get("Id").getAsString());
							LocalDateTime createDateTime = TimeAkaJava8.parseToDateTime(changeRequestJson.get("CreatedDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);
							LocalDateTime paymentDateTime = TimeAkaJava8.parseToDateTime(changeRequestJson.get("PaymentDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);
							// For example, created at 10:00 and paid at 10:05 gives 10:05, while a
							// payment time before creation keeps the creation time.
							if (paymentDateTime.isAfter(createDateTime)) {
								createDateTime = paymentDateTime;
							}
							requestBuilder.setPaymentDateTime(createDateTime);
							ticketBuilder.setPaidExchangeRequest(requestBuilder.build());
							break;
						}

					}

				}
				// The success list is set only when at least one captured exchange was found, so
				// tickets without exchanges keep the builder's default.
				if (_successExchangeRequests.size() > 0) {
					ticketBuilder.setSuccessExchangeRequests(_successExchangeRequests);
				}
			}


			ticket = ticketBuilder.build();
			// Relies on the ticket having been matched to a buffer through its TripIds above.
			actualAirCompanyBuffer.tickets.add(ticket);

		}


		// Each buffer becomes one AirCompany in buffer order, which is also the order the
		// analytics code walks through.
		ArrayList<FlightsOrderData.AirCompany> airCompaniesObjects = new ArrayList<>();
			for (AirCompanyBuffer buffer : airCompanies) {
				FlightsOrderData.AirCompany.Builder airCompanyBuilder = FlightsOrderData.AirCompany.builder();
				airCompanyBuilder.setName(buffer.platingCompanyName);
				airCompanyBuilder.setCode(buffer.platingCompanyCode);
				airCompanyBuilder.setTickets(buffer.tickets);
				airCompanyBuilder.setSegments(buffer.segments);
				airCompanyBuilder.setAdditionalInformation(buffer.additionalInfo);
				// Every company receives the same fare-rules list instance.
				airCompanyBuilder.setFareRules(fareRulesData);
				airCompaniesObjects.add(airCompanyBuilder.build());
			}

		builder.setAirCompanies(airCompaniesObjects);
		return builder;
	}

	/**
	 * Reads the order contact phone; all three fields of the Phone object are required.
	 */
	private static PhoneData parseOrderPhone(JsonObject segmentsAnalyticInfoJson) {
		JsonObject phoneJson = segmentsAnalyticInfoJson.getAsJsonObject("Phone");
		String phoneCode = phoneJson.get("NumericCode").getAsString();
		// The stored number has the numeric dialling code removed by
		// PhoneData.getNumberWithoutNumericCode, and the code is kept separately.
		return PhoneData.builder().setNumber(PhoneData.getNumberWithoutNumericCode(phoneJson.get("Number").getAsString(),
				phoneCode))
				.setCountryCode(phoneJson.get("CountryCode").getAsString())
				.setNumericCode(phoneCode)
				.build();
	}

	/**
	 * Merges cart-level and Avia-level fields into one CartState; the cart is preferred for ids,
	 * status, amount, currency and pay system when it has both CartId and CartNumber.
	 */
	private static FlightsOrderData.CartState getStateForFlightsOrder(JsonObject cartDataJson, JsonObject segmentsDataJson) {
		FlightsOrderData.CartState.Builder builder = FlightsOrderData.CartState.builder();

		// Both fields must be JSON primitives; a cart missing either is treated as having no
		// general info, and the Avia order is used instead.
		boolean hasGeneralCartInfo = isContainsPrimitive(cartDataJson, "CartId") && isContainsPrimitive(cartDataJson, "CartNumber");
		if (hasGeneralCartInfo) {
			builder.setCartId(cartDataJson.get("CartId").getAsString());
			if(isContainsNotEmptyString(cartDataJson, "InvoiceNumber")) {
				builder.setInvoiceNumber(cartDataJson.get("InvoiceNumber").getAsString());
			}
			builder.setCartNumber(cartDataJson.get("CartNumber").getAsString());
		}

		FlightsOrderData.FlightsOrderStatus status;
		if(hasGeneralCartInfo) {
			// The cart status is matched by enum name, and unknown text falls back to InProgress.
			status = CommonUtils.parseToEnum(FlightsOrderData.FlightsOrderStatus.class, cartDataJson.get("Status").getAsString(), FlightsOrderData.FlightsOrderStatus.InProgress);
		} else {
			// Without cart info, Avia statuses are mapped by hand: Canceled, AwaitingPayment or
			// WaitingCustomerConfirm become WaitingForPayment, Captured or Completed become
			// Completed, ManualMode stays, and anything else becomes InProgress. Failed cannot
			// arise on this branch.
			switch (segmentsDataJson.get("Status").getAsString()) {
				case "Canceled" : {
					status = FlightsOrderData.FlightsOrderStatus.Canceled;
					break;
				}
				case "AwaitingPayment" :
				case "WaitingCustomerConfirm" : {
					status = FlightsOrderData.FlightsOrderStatus.WaitingForPayment;
					break;
				}
				case "Captured" :
				case "Completed" : {
					status = FlightsOrderData.FlightsOrderStatus.Completed;
					break;
				}
				case "ManualMode" : {
					status = FlightsOrderData.FlightsOrderStatus.ManualMode;
					break;
				}
				default: {
					status = FlightsOrderData.FlightsOrderStatus.InProgress;
				}
			}
		}
		builder.setStatus(status);
		builder.setCreatedDateTime(TimeAkaJava8.parseStringWithOffsetToDateTime(segmentsDataJson.get("CreatedDate").getAsString()));

		// The tag is matched by substring, and CheckFraud is tested first, so a tag containing
		// both names yields CheckFraud; any other non-empty tag becomes Other.
		if(status == FlightsOrderData.FlightsOrderStatus.ManualMode && isContainsNotEmptyString(segmentsDataJson, "ManualModeTag")) {
			String tag = segmentsDataJson.get("ManualModeTag").getAsString();
			if(tag.contains(FlightsOrderData.ManualModeTag.CheckFraud.name())) {
				builder.setManualModeTag(FlightsOrderData.ManualModeTag.CheckFraud);
			} else if(tag.contains(FlightsOrderData.ManualModeTag.CodeShare.name())) {
				builder.setManualModeTag(FlightsOrderData.ManualModeTag.CodeShare);
			} else {
				builder.setManualModeTag(FlightsOrderData.ManualModeTag.Other);
			}
		}

		// A missing or non-primitive MultiTicket field means a single-ticket order.
		builder.setIsMultiTicket(isContainsPrimitive(segmentsDataJson, "MultiTicket") && segmentsDataJson.get("MultiTicket").getAsBoolean());

		double priceDouble = 0;

		Currency currency;
		String paySystem;

		// The price comes from the cart, falling back to the Avia amount when the cart amount is
		// absent or exactly 0.0; for example a cart Amount of 0 and an Avia Amount of 150.5 give
		// 150.5.
		if (hasGeneralCartInfo) {
			if (isContainsPrimitive(cartDataJson, "Amount"))
				priceDouble = cartDataJson.get("Amount").getAsDouble();
			if (priceDouble == 0.0 && isContainsPrimitive(segmentsDataJson, "Amount"))
				priceDouble = segmentsDataJson.get("Amount").getAsDouble();
			currency = CommonUtils.parseToEnum(Currency.class, cartDataJson.get("Currency").getAsString());
			paySystem = cartDataJson.get("PaySystemTag").getAsString();
		} else {
			if (isContainsPrimitive(segmentsDataJson, "Amount"))
				priceDouble = segmentsDataJson.get("Amount").getAsDouble();
			currency = CommonUtils.parseToEnum(Currency.class, segmentsDataJson.get("Currency").getAsString());
			// On this branch the pay system is read from the PaySystem key, whereas the cart
			// branch reads PaySystemTag.
			paySystem = segmentsDataJson.get("PaySystem").getAsString();
		}
		builder.setPrice(priceDouble);
		builder.setCurrency(currency);
		// The enum falls back to PaySystemTag.Other for unknown text, and the raw string is kept
		// alongside it so the exact server value is not lost.
		builder.setPaySystemTag(CommonUtils.parseToEnum(PaySystemTag.class, paySystem, PaySystemTag.Other));
		builder.setPaySystemTagRaw(paySystem);


		if (isContainsNotEmptyString(segmentsDataJson, "CancelDate")) {
			builder.setCancelDateTime(TimeAkaJava8.parseStringWithOffsetToDateTime(segmentsDataJson.get("CancelDate").getAsString()));
		}

		if (isContainsNotEmptyString(segmentsDataJson, "CancelReason")) {
			// A cancel reason that matches no constant is stored as null.
			builder.setCancelReason(CommonUtils.parseToEnum(FlightsOrderData.CancelReason.class, segmentsDataJson.get("CancelReason").getAsString(), null));
		}

		// TimeLimitUTC is required for every order; a missing field throws and aborts the parse.
		builder.setTimeLimit(TimeAkaJava8.parseToDateTime(segmentsDataJson.get("TimeLimitUTC").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));

		// Unknown payment methods become PaymentMethod.Unknown, which parseAnalyticData then maps
		// for analytics.
		builder.setPaymentMethod(CommonUtils.parseToEnum(PaymentMethod.class, segmentsDataJson.get("PaymentMethod").getAsString(), PaymentMethod.Unknown));

		if (isContainsNotEmptyString(segmentsDataJson, "PaymentAccountId")) {
			builder.setPaymentAccountId(segmentsDataJson.get("PaymentAccountId").getAsString());
		}

		return builder.build();
	}

	/**
	 * Groups pricing variants by processing variant; names that match no constant share the
	 * Unknown key, and a later group with the same key replaces an earlier one in the map.
	 */
	private static HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> getPricingVariants(JsonArray pricingVariantsJson) {
		HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> pricingVariantsHashMap = new HashMap<>();
		for(JsonElement jsonElement : pricingVariantsJson) {
			JsonObject processingVariantDataJson = jsonElement.getAsJsonObject();
			// The group name selects the key, for example PreOrderCardPay, which the analytics
			// code reads.
			ProcessingVariantRaw processingVariantRaw = CommonUtils.parseToEnum(ProcessingVariantRaw.class, processingVariantDataJson.get("Name").getAsString(), ProcessingVariantRaw.Unknown);

			ArrayList<PricingVariantData> pricingVariants = new ArrayList<>();
			for(JsonElement pricingVariant : processingVariantDataJson.get("PricingVariants").getAsJsonArray()) {
				JsonObject pricingVariantInfo = pricingVariant.getAsJsonObject();
				PricingVariantData.Builder priceVariantBuilder = PricingVariantData.builder();

				priceVariantBuilder.setTariffsAndTaxes(pricingVariantInfo.get("TotalBaseAndTaxesCeiled").getAsInt());
				// The markup sign decides the field: negative values go to discounts, others to
				// markup. The float cast truncates toward zero, so -150.7 becomes -150 and 200.5
				// becomes 200.
				if(isContainsPrimitive(pricingVariantInfo, "TotalMarkupCeiled")) {
					String totalMarkup = pricingVariantInfo.get("TotalMarkupCeiled").getAsString();
					if(Double.valueOf(totalMarkup) < 0)
						priceVariantBuilder.setDiscounts((int)Float.parseFloat(totalMarkup));
					else
						priceVariantBuilder.setMarkup((int)Float.parseFloat(totalMarkup));
				}
				priceVariantBuilder.setCommission(pricingVariantInfo.get("PaySystemMarkupCeiled").getAsInt());
				priceVariantBuilder.setTotalPrice(pricingVariantInfo.get("TotalFullAmountCeiled").getAsInt());
				priceVariantBuilder.setId(pricingVariantInfo.get("Id").getAsString());
				priceVariantBuilder.setCurrency(CommonUtils.parseToEnum(Currency.class, pricingVariantInfo.get("Currency").getAsString()));

				// Errors are checked on the processing-variant group, not on the single variant,
				// so every variant of a group with a non-empty Errors array gets one Unknown
				// error.
				if(isContainsNotEmptyArray(processingVariantDataJson, "Errors")) {
					ArrayList<PricingVariantError> errors = new ArrayList<>();
					errors.add(PricingVariantError.Unknown);
					priceVariantBuilder.setErrors(errors);
				}

				priceVariantBuilder.setPaySystemTag(pricingVariantInfo.get("PaySystemTag").getAsString());

				pricingVariants.add(priceVariantBuilder.build());
			}
			// Sorting happens before the list is stored, so index 0 is the first variant by
			// PricesComparator wherever the map is read.
			Collections.sort(pricingVariants, PricingVariantData.PricesComparator);
			// Groups without variants are left out of the map.
			if(pricingVariants.size() > 0)
				pricingVariantsHashMap.put(processingVariantRaw, pricingVariants);
		}

		return pricingVariantsHashMap;
	}

	/**
	 * Parses each promo code; cross-sale groups are marked as not discardable, and every code
	 * starts enabled.
	 */
	private static ArrayList<FlightsOrderData.PromoCodeData> getPromoCodes(JsonArray promoCodeArrayJson) {
		ArrayList<FlightsOrderData.PromoCodeData> promoCodeDataArrayList = new ArrayList<>();
		for(JsonElement jsonElement : promoCodeArrayJson) {
			JsonObject promoCodeJson = jsonElement.getAsJsonObject();
			FlightsOrderData.PromoCodeData.Builder promoCodeDataBuilder = FlightsOrderData.PromoCodeData.builder();
			promoCodeDataBuilder.setId(promoCodeJson.get("Id").getAsString());
			// The percent is optional and stays unset when empty.
			if(isContainsNotEmptyString(promoCodeJson, "Percent")) {
				promoCodeDataBuilder.setPercent(promoCodeJson.get("Percent").getAsString());
			}
			PromoCodeGroupType group = CommonUtils.parseToEnum(PromoCodeGroupType.class, promoCodeJson, "Group", PromoCodeGroupType.Unknown);
			promoCodeDataBuilder.setGroup(group);
			promoCodeDataBuilder.setAmount(promoCodeJson.get("Amount").getAsInt());
			promoCodeDataBuilder.setCurrency(CommonUtils.parseToEnum(Currency.class, promoCodeJson.get("Currency").getAsString()));
			promoCodeDataBuilder.setPromoCode(promoCodeJson.get("Code").getAsString());

			if(isContainsNotEmptyArray(promoCodeJson, "Error")) {
				ArrayList<PromoCodeStatus> errors = new ArrayList<>();
				for(JsonElement errorJson : promoCodeJson.get("Error").getAsJsonArray()) {
					errors.add(CommonUtils.parseToEnum(PromoCodeStatus.class, errorJson.getAsString(), PromoCodeStatus.Unknown));
				}
				promoCodeDataBuilder.setErrors(errors);
			}
			if(isContainsNotEmptyArray(promoCodeJson, "Warnings")) {
				ArrayList<PromoCodeStatus> warnings = new ArrayList<>();
				for(JsonElement warningJson : promoCodeJson.get("Warnings").getAsJsonArray()) {
					warnings.add(CommonUtils.parseToEnum(PromoCodeStatus.class, warningJson.getAsString(), PromoCodeStatus.Unknown));
				}
				promoCodeDataBuilder.setWarnings(warnings);
			}
			// CrossSale and CrossSaleCorporator codes cannot be discarded; every other group,
			// including Unknown, can.
			switch (group) {
				case CrossSale:
				case CrossSaleCorporator: {
					promoCodeDataBuilder.setCanBeDiscard(false);
					break;
				}
				default: {
					promoCodeDataBuilder.setCanBeDiscard(true);
				}
			}

			// Every parsed code starts enabled.
			promoCodeDataBuilder.setDisabled(false);
			promoCodeDataArrayList.add(promoCodeDataBuilder.build());
		}
		return promoCodeDataArrayList;
	}


	/**
	 * Integer.MIN_VALUE starts the walk at direction 0, and each segment is numbered by its
	 * direction key.
	 */
	private static ArrayList<FlightsOrderData.Segment> parseTripsToSegments(JsonArray tripsJson) {
		return parseTripsToSegments(tripsJson, Integer.MIN_VALUE);
	}
	/**
	 * Produces one TripBaggage per trip in array order, without grouping by direction; only the
	 * adult (ADT) baggage entry is read.
	 */
	private static ArrayList<FlightsOrderData.TripBaggage> parseTrips (JsonArray tripsJSon)
	{
		ArrayList<FlightsOrderData.TripBaggage> tripsBaggage = new ArrayList<>();
		for (JsonElement el: tripsJSon) {
			FlightsOrderData.TripBaggage.Builder builder = FlightsOrderData.TripBaggage.builder();
			JsonObject tripJson = el.getAsJsonObject();

			builder.setDirection(tripJson.get("Direction").getAsInt());
			builder.setSearchDirectionPartIndex(tripJson.get("SearchDirectionPartIndex").getAsInt());
			builder.setSearchDirectionIndex(tripJson.get("SearchDirectionIndex").getAsInt());

			// Trips without BaggageInfo or its ADT object get an entry with no baggage.
			if (isContainsObject(tripJson, "BaggageInfo")) {
				if (isContainsObject(tripJson.getAsJsonObject("BaggageInfo"), "ADT")) {
					JsonObject baggageJson = tripJson.getAsJsonObject("BaggageInfo").getAsJsonObject("ADT");

					FlightsBaggageData.Builder baggageBuilder1 = FlightsBaggageData.builder();
					FlightsBaggageData.QuantityAndWeightType baggageType = CommonUtils.parseToEnum(FlightsBaggageData.QuantityAndWeightType.class, baggageJson.get("QuantityAndWeightType").getAsString());

					baggageBuilder1.setType(baggageType);
					// Q sets only a quantity; W and QW both set weight, quantity and unit; any
					// other type keeps only the type.
					if (baggageType == FlightsBaggageData.QuantityAndWeightType.Q) {
						baggageBuilder1.setQuantity(baggageJson.get("Quantity").getAsInt());
					} else {
						if (baggageType == FlightsBaggageData.QuantityAndWeightType.W) {
							baggageBuilder1.setWeight(baggageJson.get("Weight").getAsInt());
							baggageBuilder1.setQuantity(baggageJson.get("Quantity").getAsInt());
							baggageBuilder1.setWeightType(CommonUtils.parseToEnum(FlightsBaggageData.WeightMeasureUnit.class, baggageJson.get("WeightMeasureUnit").getAsString()));
						} else {
							if (baggageType == FlightsBaggageData.QuantityAndWeightType.QW) {
								baggageBuilder1.setWeight(baggageJson.get("Weight").getAsInt());
								baggageBuilder1.setQuantity(baggageJson.get("Quantity").getAsInt());
								baggageBuilder1.setWeightType(CommonUtils.parseToEnum(FlightsBaggageData.WeightMeasureUnit.class, baggageJson.get("WeightMeasureUnit").getAsString()));
							}
						}
					}
					builder.setBaggage(baggageBuilder1.build());
				}
			}
			tripsBaggage.add(builder.build());
		}

		return tripsBaggage;
	}

	/**
	 * Groups trips by Direction and turns each direction into one segment with a start point,
	 * optional transfers and an end point, starting at needDirection.
	 */
	private static ArrayList<FlightsOrderData.Segment> parseTripsToSegments(JsonArray tripsJson, int needDirection) {
		ArrayList<FlightsOrderData.Segment> segments = new ArrayList<>();
		HashMap<Integer, ArrayList<JsonObject>> directionsMap = new HashMap<>();

		// Trips keep their array order within a direction, which the start, transfer and end logic
		// below depends on.
		for (JsonElement el : tripsJson) {
			JsonObject tripJson = el.getAsJsonObject();
			int direction = tripJson.get("Direction").getAsInt();
			ArrayList<JsonObject> arraySegment;
			if (directionsMap.get(direction) != null) {
				arraySegment = directionsMap.get(direction);
			} else {
				arraySegment = new ArrayList<>();
				directionsMap.put(direction, arraySegment);
			}
			arraySegment.add(tripJson);
		}

		// Directions are read consecutively until one is missing, so directions 0, 1 and 3 produce
		// segments only for 0 and 1; a negative needDirection starts at 0.
		int i = needDirection < 0 ? 0 : needDirection;
		while (directionsMap.get(i) != null) {
			ArrayList<JsonObject> tripsFromOneDirection = directionsMap.get(i);
			int stopsCount = tripsFromOneDirection.size();

			FlightsOrderData.Segment.Builder builder = FlightsOrderData.Segment.builder();
			ArrayList<FlightsOrderData.SegmentPoint> transfers = new ArrayList<>();
			// The first trip becomes the start point, and each later trip a transfer whose arrival
			// side comes from the previous trip. For legs AAA to BBB and BBB to CCC, the transfer
			// departs from BBB with trip 1's EndTime, and the end point is CCC.
			for (int j = 0; j < stopsCount; j++) {
				FlightsOrderData.SegmentPoint.Builder builderPoint = FlightsOrderData.SegmentPoint.builder();
				JsonObject tripJsonObject = tripsFromOneDirection.get(j);
				builderPoint.setId(tripJsonObject.get("TripId").getAsString());
				builderPoint.setDepartureFromDateTime(TimeAkaJava8.parseToDateTime(tripJsonObject.get("StartTime").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
				builderPoint.setCityName(tripJsonObject.getAsJsonObject("StartCity").get("Name").getAsString());
				builderPoint.setCountryName(tripJsonObject.getAsJsonObject("StartCountry").get("Name").getAsString());
				builderPoint.setDepartureAirport(CodeNameData.create(tripJsonObject.getAsJsonObject("StartAirp").get("Code").getAsString(), tripJsonObject.getAsJsonObject("StartAirp").get("Name").getAsString()));
				if (isContainsNotEmptyString(tripJsonObject, "StartTerminal")) {
					builderPoint.setDepartureTerminal(tripJsonObject.get("StartTerminal").getAsString());
				}
				// Only transfer points get arrival data, taken from the previous trip, because the
				// start point has no earlier leg.
				if (j > 0) {
					JsonObject previousTripJsonObject = tripsFromOneDirection.get(j - 1);
					builderPoint.setArrivalToDateTime(TimeAkaJava8.parseToDateTime(previousTripJsonObject.get("EndTime").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
					builderPoint.setArrivalAirport(CodeNameData.create(previousTripJsonObject.getAsJsonObject("EndAirp").get("Code").getAsString(), previousTripJsonObject.getAsJsonObject("EndAirp").get("Name").getAsString()));
					if (isContainsNotEmptyString(previousTripJsonObject, "EndTerminal")) {
						builderPoint.setArrivalTerminal(previousTripJsonObject.get("EndTerminal").getAsString());
					}
					if (isContainsNotEmptyString(previousTripJsonObject, "TimeOnEarth")) {
						// A missing TimeOnEarth gives an empty interval instead of leaving the
						// field unset.
						builderPoint.setOnEarthTimeInterval(TimeIntervalData.getIntervalFromHoursMinutesString(previousTripJsonObject.get("TimeOnEarth").getAsString()));
					} else {
						builderPoint.setOnEarthTimeInterval(TimeIntervalData.builder().build());
					}
				}
				builderPoint.setFlightAirCompanyName(tripJsonObject.getAsJsonObject("AirCompany").get("Name").getAsString());
				builderPoint.setFlightAirCompanyCode(tripJsonObject.getAsJsonObject("AirCompany").get("Code").getAsString());
				if (isContainsNotEmptyString(tripJsonObject.getAsJsonObject("Airplane"), "Name")) {
					builderPoint.setPlaneName(tripJsonObject.getAsJsonObject("Airplane").get("Name").getAsString());
				}
				builderPoint.setFlightNumber(tripJsonObject.get("FlightNumber").getAsString());

				if (isContainsObject(tripJsonObject, "BaggageInfo")) {
					if (isContainsObject(tripJsonObject.getAsJsonObject("BaggageInfo"), "ADT")) {
						JsonObject baggageJson = tripJsonObject.getAsJsonObject("BaggageInfo").getAsJsonObject("ADT");

						FlightsBaggageData.Builder baggageBuilder1 = FlightsBaggageData.builder();
						FlightsBaggageData.QuantityAndWeightType baggageType = CommonUtils.parseToEnum(FlightsBaggageData.QuantityAndWeightType.class, baggageJson.get("QuantityAndWeightType").getAsString());

						baggageBuilder1.setType(baggageType);
						if (baggageType == FlightsBaggageData.QuantityAndWeightType.Q) {
							baggageBuilder1.setQuantity(baggageJson.get("Quantity").getAsInt());
						} else {
							if (baggageType == FlightsBaggageData.QuantityAndWeightType.W) {
								baggageBuilder1.setWeight(baggageJson.get("Weight").getAsInt());
								baggageBuilder1.setQuantity(baggageJson.get("Quantity").getAsInt());
								baggageBuilder1.setWeightType(CommonUtils.parseToEnum(FlightsBaggageData.WeightMeasureUnit.class, baggageJson.get("WeightMeasureUnit").getAsString()));
							} else {
								if (baggageType == FlightsBaggageData.QuantityAndWeightType.QW) {
									baggageBuilder1.setWeight(baggageJson.get("Weight").getAsInt());
									baggageBuilder1.setQuantity(baggageJson.get("Quantity").getAsInt());
									baggageBuilder1.setWeightType(CommonUtils.parseToEnum(FlightsBaggageData.WeightMeasureUnit.class, baggageJson.get("WeightMeasureUnit").getAsString()));
								}
							}
						}
						builderPoint.setBaggage(baggageBuilder1.build());
					}
				}
				if (isContainsNotEmptyString(tripJsonObject, "FlightTime")) {
					builderPoint.setFlightTime(TimeIntervalData.getIntervalFromHoursMinutesString(tripJsonObject.get("FlightTime").getAsString()));
				}
				// ServiceClass is preferred; otherwise the first letter of ClassName is matched,
				// so a ClassName beginning with B maps to TravelClass.B and an unmatched letter
				// gives null.
				if (isContainsNotEmptyString(tripJsonObject.getAsJsonObject("Class"), "ServiceClass")) {
					builderPoint.setTravelClass(CommonUtils.parseToEnum(TravelClass.class, tripJsonObject.getAsJsonObject("Class").get("ServiceClass").getAsString()));
				} else {
					if (isContainsNotEmptyString(tripJsonObject.getAsJsonObject("Class"), "ClassName")) {
						// The one-argument parseToEnum above and this call with a null default
						// both go through CommonUtils.parseToEnum.
						builderPoint.setTravelClass(CommonUtils.parseToEnum(TravelClass.class, tripJsonObject.getAsJsonObject("Class").get("ClassName").getAsString().substring(0, 1), null));
					}
				}
				if (isContainsNotEmptyString(tripJsonObject, "Carrier")) {
					builderPoint.setCurrentCarrierName(tripJsonObject.get("Carrier").getAsString());
				}
				if (isContainsNotEmptyArray(tripJsonObject, "StopList")) {
					builderPoint.setStops(getStopsFromTrip(tripsFromOneDirection.get(j)));
				}
				// Both branches yield i here, because i never drops below needDirection, so the
				// segment number always equals its direction key.
				builder.setNumber(i > needDirection ? i : needDirection);
				if (j == 0) {
					builder.setStartPoint(builderPoint.build());
				} else {
					transfers.add(builderPoint.build());
				}
			}
			if (transfers.size() > 0) {
				builder.setTransfers(transfers);
			}

			// The end point comes from the last trip of the direction; for a direct flight that is
			// the same trip as the start point.
			JsonObject tripJsonObject = tripsFromOneDirection.get(stopsCount - 1);
			FlightsOrderData.SegmentPoint.Builder builderPoint = FlightsOrderData.SegmentPoint.builder();
			builderPoint.setArrivalToDateTime(TimeAkaJava8.parseToDateTime(tripJsonObject.get("EndTime").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
			builderPoint.setCityName(tripJsonObject.getAsJsonObject("EndCity").get("Name").getAsString());
			builderPoint.setCountryName(tripJsonObject.getAsJsonObject("EndCountry").get("Name").getAsString());
			builderPoint.setArrivalAirport(CodeNameData.create(tripJsonObject.getAsJsonObject("EndAirp").get("Code").getAsString(), tripJsonObject.getAsJsonObject("EndAirp").get("Name").getAsString()));

			if (isContainsNotEmptyString(tripJsonObject, "EndTerminal")) {
				builderPoint.setArrivalTerminal(tripJsonObject.get("EndTerminal").getAsString());
			}
			builder.setEndPoint(builderPoint.build());
			segments.add(builder.build());
			// The next direction key is read, and the loop stops at the first gap.
			i++;
		}

		return segments;
	}

	/**
	 * Maps each StopList entry to a stop; CityName and CountryName are both required.
	 */
	private static ArrayList<FlightsOrderData.SegmentStop> getStopsFromTrip(JsonObject trip) {
		ArrayList<FlightsOrderData.SegmentStop> stops = new ArrayList<>();
		JsonArray stopsArrayJsonObject = trip.get("StopList").getAsJsonArray();
		for(JsonElement stopJsonElement : stopsArrayJsonObject) {
			JsonObject stopJsonObject = stopJsonElement.getAsJsonObject();
			FlightsOrderData.SegmentStop.Builder builder = FlightsOrderData.SegmentStop.builder();
			builder.setCityName(stopJsonObject.get("CityName").getAsString());
			builder.setCountryName(stopJsonObject.get("CountryName").getAsString());
			stops.add(builder.build());
		}
		return stops;
	}
	/**
	 * Every field of a receipt point is optional and stays unset when empty.
	 */
	private static FlightsOrderData.TicketReceiptPoint getPointForTicketReceipt(JsonObject pointJson) {
		FlightsOrderData.TicketReceiptPoint.Builder builder = FlightsOrderData.TicketReceiptPoint.builder();
		if(isContainsNotEmptyString(pointJson, "AirpName")) {
			builder.setAirportName(pointJson.get("AirpName").getAsString());
		}
		if(isContainsNotEmptyString(pointJson, "AirpCode")) {
			builder.setAirportCode(pointJson.get("AirpCode").getAsString());
		}
		if(isContainsNotEmptyString(pointJson, "City")) {
			builder.setCityName(pointJson.get("City").getAsString());
		}
		if(isContainsNotEmptyString(pointJson, "Terminal")) {
			builder.setTerminal(pointJson.get("Terminal").getAsString());
		}
		return builder.build();
	}

	/**
	 * Builds the printable ticket receipt; most fields are optional, and only AgencyName and
	 * AgencyIATANum are read without a presence check.
	 */
	private static FlightsOrderData.TicketReceipt getReceiptForTicket(JsonObject receiptJson) {
		FlightsOrderData.TicketReceipt.Builder builder = FlightsOrderData.TicketReceipt.builder();
		// A JSON null agency name becomes an empty string.
		if(!receiptJson.get("AgencyName").isJsonNull()) {
			builder.setAgencyName(receiptJson.get("AgencyName").getAsString());
		}
		else
			builder.setAgencyName("");
		builder.setAgencyIATANum(receiptJson.get("AgencyIATANum").getAsString());
		if(isContainsNotEmptyString(receiptJson, "IssueDateStr")) {

			String oldDateStr = receiptJson.get("IssueDateStr").getAsString();
			String newDateStr = oldDateStr;
			// An offset without a colon ("+0300") is turned into "+03:00"
			if(oldDateStr.length() == 24) {
				// A 24-character value gets a colon after its 22nd character, making 25
				// characters.
				newDateStr = oldDateStr.substring(0, 22) + ":" + oldDateStr.substring(22, 24);
			}
			// The issue date is parsed only at exactly 25 characters; any other length leaves it
			// unset.
			if(newDateStr.length() == 25)
			builder.setTicketIssueDate(TimeAkaJava8.parseStringWithOffsetToDateTime(newDateStr));
		}
		if(isContainsNotEmptyString(receiptJson, "PNR")) {
			builder.setReservationNumber(receiptJson.get("PNR").getAsString());
		}
		// The literal UNKNOWN is treated as no vendor reservation number.
		if(isContainsNotEmptyString(receiptJson, "VendorPNR") && !receiptJson.get("VendorPNR").getAsString().equals("UNKNOWN")) {
			builder.setVendorReservationNumber(receiptJson.get("VendorPNR").getAsString());
		}
		if(isContainsNotEmptyString(receiptJson, "Passenger")) {
			builder.setPassengerName(receiptJson.get("Passenger").getAsString());
		}
		if(isContainsNotEmptyString(receiptJson, "TicketNumber")) {
			builder.setTicketNumber(receiptJson.get("TicketNumber").getAsString());
		}

		// The trips list is always set, empty when the receipt has no Trips.
		ArrayList<FlightsOrderData.TicketReceiptTrip> tripsList = new ArrayList<>();
		if(isContainsNotEmptyArray(receiptJson, "Trips")) {
			for (JsonElement tripEl : receiptJson.get("Trips").getAsJsonArray()) {
				JsonObject tripJson = tripEl.getAsJsonObject();
				FlightsOrderData.TicketReceiptTrip.Builder tripBuilder = FlightsOrderData.TicketReceiptTrip.builder();
				if (isContainsNotEmptyString(tripJson, "StartDateStr")) {
					tripBuilder.setStartDate(TimeAkaJava8.parseToDateTime(tripJson.get("StartDateStr").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
				}
				if (isContainsNotEmptyString(tripJson, "Airline")) {
					tripBuilder.setAirline(tripJson.get("Airline").getAsString());
				}
				if (isContainsNotEmptyString(tripJson, "FlightNumber")) {
					tripBuilder.setFlightNumber(tripJson.get("FlightNumber").getAsString());
				}
				if (isContainsNotEmptyString(tripJson, "Class")) {
					tripBuilder.setTravelClass(tripJson.get("Class").getAsString());
				}
				if (isContainsNotEmptyString(tripJson, "Bag")) {
					tripBuilder.setBaggage(tripJson.get("Bag").getAsString());
				}
				if (isContainsNotEmptyString(tripJson, "FareBasis")) {
					tripBuilder.setFareBasis(tripJson.get("FareBasis").getAsString());
				}
				if (isContainsNotEmptyString(tripJson, "ST")) {
					tripBuilder.setStatus(tripJson.get("ST").getAsString());
				}
				if (isContainsObject(tripJson, "Start")) {
					tripBuilder.setStartPoint(getPointForTicketReceipt(tripJson.getAsJsonObject("Start")));
				}
				if (isContainsNotEmptyString(tripJson, "EndDateStr")) {
					tripBuilder.setEndDate(TimeAkaJava8.parseToDateTime(tripJson.get("EndDateStr").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
				}
				if (isContainsObject(tripJson, "End")) {
					tripBuilder.setEndPoint(getPointForTicketReceipt(tripJson.getAsJsonObject("End")));
				}

				// Validity dates are stored only when both are present and neither equals the
				// 0001-01-01T00:00:00 placeholder.
				if (isContainsNotEmptyString(tripJson, "NVB") && isContainsNotEmptyString(tripJson, "NVA")) {
					String NVB = tripJson.get("NVB").getAsString();
					String NVA = tripJson.get("NVA").getAsString();
					if (!"0001-01-01T00:00:00".equals(NVB) && !"0001-01-01T00:00:00".equals(NVA)) {
						// Parse failures are swallowed, so if NVA fails after NVB succeeded the
						// trip keeps only the not-valid-before date.
						try {
							tripBuilder.setNotValidBefore(TimeAkaJava8.parseToDateTime(NVB, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
							tripBuilder.setNotValidAfter(TimeAkaJava8.parseToDateTime(NVA, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
						} catch (Exception e) {

						}
					}
				}
				tripsList.add(tripBuilder.build());
			}
		}
		builder.setTripsList(tripsList);
		if(isContainsNotEmptyString(receiptJson, "FareCalc")) {
			builder.setFareCalc(receiptJson.get("FareCalc").getAsString());
		}
		if(isContainsNotEmptyString(receiptJson, "BaseAmount")) {
			builder.setFare(receiptJson.get("BaseAmount").getAsString());
		}
		if(isContainsNotEmptyString(receiptJson, "Taxes")) {
			builder.setTaxes(receiptJson.get("Taxes").getAsString());
		}
		// The agent fee is read only when it is a JSON number, so string values leave it unset.
		if(isContainsPrimitive(receiptJson, "MarginsAmount") && receiptJson.get("MarginsAmount").getAsJsonPrimitive().isNumber()) {
			builder.setAgentFee(receiptJson.get("MarginsAmount").getAsFloat());
		}
		// Any primitive is accepted for the total and stored as a string.
		if(isContainsPrimitive(receiptJson, "TotalAmountWithMargins")) {
			builder.setTotalAmountWithMargins(receiptJson.get("TotalAmountWithMargins").getAsString());
		}
		if(isContainsNotEmptyString(receiptJson, "Endorsment")) {
			builder.setEndorsement(receiptJson.get("Endorsment").getAsString());
		}
		if(isContainsNotEmptyString(receiptJson, "Currency")) {
			builder.setCurrency(receiptJson.get("Currency").getAsString());
		}

		return builder.build();
	}

	/**
	 * Plain Gson mapping; fields the bean does not declare are ignored.
	 */
	private static FareRulesDirectionBean getFareRules(Gson gson, JsonObject listObj) {

		return gson.fromJson(listObj, FareRulesDirectionBean.class);

	}

	/**
	 * @param responseJson        - ответ сервера в формате JSON
	 * @param flightsCartId - идентификатор авиаперевозки для сопоставления с идентификатором заказа в страховке
	 * @param aviaOrderPhone      - номер телефона, используемый для авиаперелета, который был указан при заказе
	 */
	private static FlightsOrderAdditionalServicesData parseInsurances(JsonObject responseJson, String flightsCartId, PhoneData aviaOrderPhone) {
		// Completed services are grouped by policy holder in LinkedHashMaps that keep first-seen
		// order; grouping depends on PolicyHolderData equality, so holders with equal data share
		// one list.
		LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> completedRefundedInsurances = new LinkedHashMap<>();
		LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> completedRefundedTravelInsurances = new LinkedHashMap<>();

		LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> completedUnRefundedInsurances = new LinkedHashMap<>();
		LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> completedUnRefundedTravelInsurances = new LinkedHashMap<>();

		ArrayList<OnlineCheckInData> completedOnlineCheckIns = new ArrayList<>();
		ArrayList<OnlineCheckInData> editableOnlineCheckIns = new ArrayList<>();

		ArrayList<AviaAncillaryData> editableAviaAncillary = new ArrayList<>();
		ArrayList<AviaAncillaryData> completedAviaAncillary = new ArrayList<>();

		// The cart state of the first non-completed, non-returning cart with an insurance, which
		// the editable blocks use as their cart.
		FlightsOrderData.CartState insuranceCartState = null;


		// The editable policy holder is taken from the first qualifying insurance and kept for all
		// later ones.
		PolicyHolderData editableInsurancePolicyHolderData = null;
		ArrayList<InsuranceData> editableInsurancesData = new ArrayList<>();
		ArrayList<TravelInsuranceData> travelInsurancesData = new ArrayList<>();
		ArrayList<TravelInsuranceData> travelInsurancesDataForAdditionalService = new ArrayList<>();

		FlightsOrderAdditionalServicesData.EditableAviaAncillaryData.Builder dataEditableAviaAncillary = FlightsOrderAdditionalServicesData.EditableAviaAncillaryData.builder();

		PolicyHolderData editableTravelInsurancePolicyHolderData = null;

		// A null flights cart id skips the scan, and the method returns a services object that
		// holds only that cart id.
		if(flightsCartId != null) {
			for (JsonElement cart : responseJson.getAsJsonArray("Carts")) {
				JsonObject cartJson = cart.getAsJsonObject();
				FlightsOrderData.CartState currentInsuranceCartState = null;
				for (JsonElement serviceElement : cartJson.getAsJsonArray("ServicesInfo")) {
					JsonObject serviceJson = serviceElement.getAsJsonObject();
					// Each cart's state is built at its first service; Canceled or Failed carts
					// break out of their services loop, so none of their services are read, and an
					// empty ServicesInfo never builds a state.
					if (currentInsuranceCartState == null) {
						currentInsuranceCartState = getStateForAdditionalServices(cartJson);
						if (currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Canceled || currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Failed) {
							break;
						}
					}
					if (CommonUtils.compareStringWithEnum(ServiceKeyType.class, serviceJson.get("ServiceKey").getAsString(), ServiceKeyType.Insurance)) {
						JsonObject orderInfoJson = serviceJson.getAsJsonObject("OrderInfo");
						// The status defaults to InProgress for unknown text; canceled and
						// canceling insurances are left out entirely.
						InsuranceData.Status status = CommonUtils.parseToEnum(InsuranceData.Status.class, orderInfoJson.get("Status").getAsString(), InsuranceData.Status.InProgress);
						if (status == InsuranceData.Status.Canceled || status == InsuranceData.Status.Canceling) {
							continue;
						}
						// Manual mode with either failure tag is shown as Returning; the same rule
						// is applied to travel insurances and online check-ins below.
						if (status == InsuranceData.Status.ManualMode && isContainsNotEmptyString(orderInfoJson, "StatusTag")) {
							if (orderInfoJson.get("StatusTag").getAsString().equals("WrongStatusForReturn") || orderInfoJson.get("StatusTag").getAsString().equals("AnnulPolicyFailed")) {
								status = InsuranceData.Status.Returning;
							}
						}
						InsuranceData.Builder insuranceDataBuilder = InsuranceData.builder();
						insuranceDataBuilder.setTicketId(orderInfoJson.get("TicketId").getAsString());
						insuranceDataBuilder.setOrderNumber(orderInfoJson.get("OrderNumber").getAsString());
						// The parent cart id links each insurance to the cart it was bought in,
						// which can differ from the flights cart.
						insuranceDataBuilder.setParentCartId(currentInsuranceCartState.cartId());
						//Get information about person, to which yo need to buy insurance
						insuranceDataBuilder.setInsured(getInsuredData(orderInfoJson.getAsJsonObject("Insured")));
						//Get information about selected rate for insurance
						insuranceDataBuilder.setPackageName(CommonUtils.parseToEnum(InsurancePackageName.class, orderInfoJson.get("ChoosenPackageName").getAsString()));
						insuranceDataBuilder.setRate(CommonUtils.parseToEnum(InsuranceRate.class, orderInfoJson.get("ChoosenRate").getAsString()));
						if (isContainsNotEmptyString(orderInfoJson, "PolicyNumber")) {
							insuranceDataBuilder.setPolicyNumber(orderInfoJson.get("PolicyNumber").getAsString());
						}
						insuranceDataBuilder.setReturnAllowed(orderInfoJson.get("ReturnAllowed").getAsBoolean());
						if (isContainsNotEmptyString(orderInfoJson, "ChangeRequestId")) {
							insuranceDataBuilder.setChangeRequestId(orderInfoJson.get("ChangeRequestId").getAsString());
						}
						insuranceDataBuilder.setPrice(orderInfoJson.get("Price").getAsString());
						insuranceDataBuilder.setCurrency(currentInsuranceCartState.currency());
						insuranceDataBuilder.setStatus(status);
							// Completed or returning carts put the insurance into a per-holder
							// map: ReturnRequired true goes to the unrefunded map, false to the
							// refunded one; other carts add it to the editable list.
							if (currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Completed || currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Returning) {
								PolicyHolderData policyHolderData = getPolicyHolder(orderInfoJson.getAsJsonObject("PolicyHolder"), aviaOrderPhone);
							if (orderInfoJson.get("ReturnRequired").getAsBoolean()) {
								if (!completedUnRefundedInsurances.containsKey(policyHolderData)) {
									completedUnRefundedInsurances.put(policyHolderData, new ArrayList<>());
								}
								completedUnRefundedInsurances.get(policyHolderData).add(insuranceDataBuilder.build());
							} else {
								if (!completedRefundedInsurances.containsKey(policyHolderData)) {
									completedRefundedInsurances.put(policyHolderData, new ArrayList<>());
								}
								completedRefundedInsurances.get(policyHolderData).add(insuranceDataBuilder.build());
							}
						} else {
							//Waiting for control info about insurance
							if (insuranceCartState == null) {
								insuranceCartState = currentInsuranceCartState;
							}
							if (editableInsurancePolicyHolderData == null) {
								editableInsurancePolicyHolderData = getPolicyHolder(orderInfoJson.getAsJsonObject("PolicyHolder"), aviaOrderPhone);
							}
							editableInsurancesData.add(insuranceDataBuilder.build());
						}
					} else if (CommonUtils.compareStringWithEnum(ServiceKeyType.class, serviceJson.get("ServiceKey").getAsString(), ServiceKeyType.TravelAbroadInsurance)) {
						//Get information for travel Insurance
						JsonObject orderInfoJson = serviceJson.getAsJsonObject("OrderInfo");
						// Travel insurances follow the same status rules, but every one of them is
						// also collected into travelInsurancesDataForAdditionalService whatever
						// its cart status.
						TravelInsuranceData.Status status = CommonUtils.parseToEnum(TravelInsuranceData.Status.class, orderInfoJson.get("Status").getAsString(), TravelInsuranceData.Status.InProgress);
						if (status == TravelInsuranceData.Status.Canceled || status == TravelInsuranceData.Status.Canceling) {
							continue;
						}
						// A pending cart also becomes the shared insurance cart state when none
						// has been chosen yet.
						if (currentInsuranceCartState.status() != FlightsOrderData.FlightsOrderStatus.Completed && currentInsuranceCartState.status() != FlightsOrderData.FlightsOrderStatus.Returning && insuranceCartState == null) {
							insuranceCartState = currentInsuranceCartState;
						}
						if (status == TravelInsuranceData.Status.ManualMode && isContainsNotEmptyString(orderInfoJson, "StatusTag")) {
							if (orderInfoJson.get("StatusTag").getAsString().equals("WrongStatusForReturn") || orderInfoJson.get("StatusTag").getAsString().equals("AnnulPolicyFailed")) {
								status = TravelInsuranceData.Status.Returning;
							}
						}
						JsonObject insuranceDataJson = orderInfoJson.getAsJsonObject("Insurance");
						TravelInsuranceData.Builder travelInsuranceDataBuilder = TravelInsuranceData.builder();
						travelInsuranceDataBuilder.setInsured(getInsuredData(insuranceDataJson.getAsJsonObject("Insured")));
						travelInsuranceDataBuilder.setOrderNumber(orderInfoJson.get("OrderNumber").getAsString());
						travelInsuranceDataBuilder.setStatus(status);
						travelInsuranceDataBuilder.setPolicyId(orderInfoJson.get("PolicyId").getAsString());
						travelInsuranceDataBuilder.setStartDate(TimeAkaJava8.parseToDate(insuranceDataJson.get("Since").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd));
						travelInsuranceDataBuilder.setEndDate(TimeAkaJava8.parseToDate(insuranceDataJson.get("Till").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd));
						if (isContainsNotEmptyString(insuranceDataJson, "Sport")) {
							travelInsuranceDataBuilder.setSportType(insuranceDataJson.get("Sport").getAsString());
						}
						if (isContainsNotEmptyString(orderInfoJson, "HardCopyRef")) {
							travelInsuranceDataBuilder.setUrlPolicy(orderInfoJson.get("HardCopyRef").getAsString());
						}
						// Return is allowed only for an Issued policy whose ActionsAllowed text
						// contains Return.
						if (isContainsNotEmptyString(orderInfoJson, "ActionsAllowed")) {
							travelInsuranceDataBuilder.setReturnAllowed(status == TravelInsuranceData.Status.Issued && orderInfoJson.get("ActionsAllowed").getAsString().contains("Return"));

						}
						travelInsuranceDataBuilder.setPrice(orderInfoJson.get("Amount").getAsString());
						travelInsuranceDataBuilder.setCurrency(currentInsuranceCartState.currency());

						// The insurance class is taken from the first entry of the offer's
						// TravelAbroadInsurance array, and the loop ends after it.
						JsonObject insuranceClassJson = orderInfoJson.getAsJsonObject("Offer").getAsJsonObject("AlfaStra");
						for (JsonElement alphaIterator : insuranceClassJson.getAsJsonArray("TravelAbroadInsurance")) {
							JsonObject jsonObjectClass = alphaIterator.getAsJsonObject();
							travelInsuranceDataBuilder.setInsuranceClass(jsonObjectClass.get("Class").getAsString());
							break;
						}

						{

							travelInsurancesDataForAdditionalService.add(travelInsuranceDataBuilder.build());

							// The holder for the travel-insurance blocks comes from the first
							// travel insurance's Insurant object.
							if (editableTravelInsurancePolicyHolderData == null) {
								editableTravelInsurancePolicyHolderData = getPolicyHolder(orderInfoJson.getAsJsonObject("Insurant"), aviaOrderPhone);
							}
							if (currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Completed || currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Returning) {
								PolicyHolderData policyHolderData = getPolicyHolder(orderInfoJson.getAsJsonObject("Insurant"), aviaOrderPhone);
								// IsStale true puts the policy into the unrefunded map, false into
								// the refunded one.
								if (orderInfoJson.get("IsStale").getAsBoolean()) {
									if (!completedUnRefundedTravelInsurances.containsKey(policyHolderData)) {
										completedUnRefundedTravelInsurances.put(policyHolderData, new ArrayList<>());
									}
									completedUnRefundedTravelInsurances.get(policyHolderData).add(travelInsuranceDataBuilder.build());
								} else {
									if (!completedRefundedTravelInsurances.containsKey(policyHolderData)) {
										completedRefundedTravelInsurances.put(policyHolderData, new ArrayList<>());
									}
									completedRefundedTravelInsurances.get(policyHolderData).add(travelInsuranceDataBuilder.build());
								}
							} else {
								//Waiting for control info about insurance
								if (insuranceCartState == null) {
									insuranceCartState = currentInsuranceCartState;
								}
								if (editableInsurancePolicyHolderData == null) {
									editableInsurancePolicyHolderData = getPolicyHolder(orderInfoJson.getAsJsonObject("Insurant"), aviaOrderPhone);
								}
								travelInsurancesData.add(travelInsuranceDataBuilder.build());
							}
						}
					} else if (CommonUtils.compareStringWithEnum(ServiceKeyType.class, serviceJson.get("ServiceKey").getAsString(), ServiceKeyType.OnlineCheckin)) {
						JsonObject orderInfoJson = serviceJson.getAsJsonObject("OrderInfo");
						// Online check-ins follow the same skip and manual-mode rules; the ticket
						// id and attachment are optional, while trips, order number, direction and
						// open time are required.
						OnlineCheckInData.Status status = CommonUtils.parseToEnum(OnlineCheckInData.Status.class, orderInfoJson.get("Status").getAsString(), OnlineCheckInData.Status.InProgress);
						if (status == OnlineCheckInData.Status.Canceled || status == OnlineCheckInData.Status.Canceling) {
							continue;
						}
						if (status == OnlineCheckInData.Status.ManualMode && isContainsNotEmptyString(orderInfoJson, "StatusTag")) {
							if (orderInfoJson.get("StatusTag").getAsString().equals("WrongStatusForReturn") || orderInfoJson.get("StatusTag").getAsString().equals("AnnulPolicyFailed")) {
								status = OnlineCheckInData.Status.Returning;
							}
						}

						OnlineCheckInData.Builder onlineCheckinDataBuilder = OnlineCheckInData.builder();
						if(isContainsNotEmptyString(orderInfoJson, "TicketId"))
							onlineCheckinDataBuilder.setTicketId(orderInfoJson.get("TicketId").getAsString());
						if(isContainsObject(orderInfoJson, "Attach")){
							JsonObject fileJson = orderInfoJson.getAsJsonObject("Attach");
							onlineCheckinDataBuilder.setAttachName(fileJson.get("Name").getAsString());
							onlineCheckinDataBuilder.setAttachUrl(fileJson.get("Url").getAsString());
						}
						onlineCheckinDataBuilder.setTrips(parserTrips(orderInfoJson.getAsJsonArray("Trips")));
						onlineCheckinDataBuilder.setOrderNumber(orderInfoJson.get("OrderNumber").getAsString());
						onlineCheckinDataBuilder.setParentCartId(currentInsuranceCartState.cartId());
						onlineCheckinDataBuilder.setDirectionIndex(orderInfoJson.get("DirectionIndex").getAsInt());
						onlineCheckinDataBuilder.setOpenTimeToUtc(TimeAkaJava8.parseToDateTime(orderInfoJson.get("CheckinOpenToUtc").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
						InsuredData.Builder insuredDataBuilder = InsuredData.builder();
						insuredDataBuilder.setFirstName(orderInfoJson.get("FirstName").getAsString());
						insuredDataBuilder.setLastName(orderInfoJson.get("LastName").getAsString());
						insuredDataBuilder.setPassportNumber(orderInfoJson.get("DocumentNumber").getAsString());
						// The birth date is parsed with the date-time pattern here, while
						// getInsuredData uses the plain date pattern.
						insuredDataBuilder.setBirthDate(TimeAkaJava8.parseToDate(orderInfoJson.get("BirthDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
						onlineCheckinDataBuilder.setInsured(insuredDataBuilder.build());
						onlineCheckinDataBuilder.setPrice(orderInfoJson.get("Price").getAsString());
						onlineCheckinDataBuilder.setCurrency(currentInsuranceCartState.currency());
						onlineCheckinDataBuilder.setCartState(currentInsuranceCartState);
						onlineCheckinDataBuilder.setStatus(status);
						// Check-ins from completed or returning carts go to the completed list,
						// and all others to the editable list.
						if (currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Completed || currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Returning) {
							completedOnlineCheckIns.add(onlineCheckinDataBuilder.build());
						} else {
							editableOnlineCheckIns.add(onlineCheckinDataBuilder.build());
						}
					} else if (CommonUtils.compareStringWithEnum(ServiceKeyType.class, serviceJson.get("ServiceKey").getAsString(), ServiceKeyType.AviaAncillary)) {

							JsonObject orderInfoJson = serviceJson.getAsJsonObject("OrderInfo");
							// Only ancillaries without a Seat object are handled here;
							// getAsJsonObject returns null when the key is absent.
							if (orderInfoJson.getAsJsonObject("Seat") == null) {
								AviaAncillaryData.Status status = CommonUtils.parseToEnum(AviaAncillaryData.Status.class, orderInfoJson.get("Status").getAsString(), AviaAncillaryData.Status.InProgress);
								if (status == AviaAncillaryData.Status.Canceled || status == AviaAncillaryData.Status.Canceling || status == AviaAncillaryData.Status.Failed) {
									continue;
								}
								// Only the first entries of TicketRefs and FareRefs are read, so
								// each ancillary is tied to one ticket and one fare.
								JsonObject ticketsRefJson = orderInfoJson.getAsJsonArray("TicketRefs").get(0).getAsJsonObject();


								AviaAncillaryData.Builder avaAncillaryBuilder = AviaAncillaryData.builder();
								if (isContainsNotEmptyString(ticketsRefJson, "TicketId"))
									avaAncillaryBuilder.setTicketId(ticketsRefJson.get("TicketId").getAsString());
								avaAncillaryBuilder.setId(orderInfoJson.get("Id").getAsString());
								avaAncillaryBuilder.setCachedId(orderInfoJson.get("CacheId").getAsString());
								avaAncillaryBuilder.setCartItemNumber(orderInfoJson.get("CartItemNumber").getAsString());
								InsuredData.Builder insuredDataBuilder = InsuredData.builder();
								insuredDataBuilder.setFirstName(ticketsRefJson.get("FirstName").getAsString());
								insuredDataBuilder.setLastName(ticketsRefJson.get("LastName").getAsString());
								insuredDataBuilder.setPassportNumber(ticketsRefJson.get("DocumentNumber").getAsString());
								insuredDataBuilder.setBirthDate(TimeAkaJava8.parseToDate(ticketsRefJson.get("BirthDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
								avaAncillaryBuilder.setInsured(insuredDataBuilder.build());
								avaAncillaryBuilder.setStatus(status);
								avaAncillaryBuilder.setPassengerId(ticketsRefJson.get("PassengerId").getAsString());
								if (isContainsObject(orderInfoJson, "Baggage")) {
									avaAncillaryBuilder.setBaggageType(orderInfoJson.getAsJsonObject("Baggage").get("BaggageType").getAsString());
								}
								JsonObject fareRefsJson = orderInfoJson.getAsJsonArray("FareRefs").get(0).getAsJsonObject();
								avaAncillaryBuilder.setSearchId(fareRefsJson.get("SearchId").getAsString());
								avaAncillaryBuilder.setTicketIndex(fareRefsJson.get("TicketIndex").getAsInt());
								avaAncillaryBuilder.setFareNumber(fareRefsJson.get("FareNumber").getAsInt());

								// Both branches attach the cart state; for editable ones the
								// block's shared cart state is overwritten each time, so it ends
								// with the last editable ancillary's cart.
								if (currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Completed || currentInsuranceCartState.status() == FlightsOrderData.FlightsOrderStatus.Returning) {
									avaAncillaryBuilder.setCartState(currentInsuranceCartState);
									completedAviaAncillary.add(avaAncillaryBuilder.build());
								} else {
									avaAncillaryBuilder.setCartState(currentInsuranceCartState);
									dataEditableAviaAncillary.setCartState(currentInsuranceCartState);
									editableAviaAncillary.add(avaAncillaryBuilder.build());
								}
							}
						}
					}
				}
			}

		FlightsOrderAdditionalServicesData.Builder builder = FlightsOrderAdditionalServicesData.builder();

		builder.setFlightsCartId(flightsCartId);

		// Each collection is set only when non-empty, so absent services leave the builder
		// defaults.
		if (editableAviaAncillary.size() > 0) {
			builder.setEditableAviaAncillaryData(editableAviaAncillary);
				dataEditableAviaAncillary.setAviaAncillary(editableAviaAncillary);
				builder.setEditableAviaAncillary(dataEditableAviaAncillary.build());

		}

		if (completedAviaAncillary.size() > 0) {
			builder.setCompletedAviaAncillary(completedAviaAncillary);
		}

		if(completedOnlineCheckIns.size() > 0) {
			builder.setCompletedOnlineCheckIn(completedOnlineCheckIns);
		}
		if(editableOnlineCheckIns.size() > 0) {
			builder.setEditableOnlineCheckIn(editableOnlineCheckIns);
		}
		if(completedRefundedTravelInsurances.size() > 0) {
			builder.setCompletedTravelInsurances(completedRefundedTravelInsurances);
		}
		if(completedUnRefundedTravelInsurances.size() > 0) {
			builder.setUnRefundedTravelInsurances(completedUnRefundedTravelInsurances);
		}
		if(completedRefundedInsurances.size() > 0) {
			builder.setCompletedInsurances(completedRefundedInsurances);
		}
		if(completedUnRefundedInsurances.size() > 0) {
			builder.setUnRefundedInsurances(completedUnRefundedInsurances);
		}
		// The editable insurance block needs at least one insurance, a policy holder and a pending
		// cart state.
		if(editableInsurancesData.size() > 0 && editableInsurancePolicyHolderData != null && insuranceCartState != null) {
			FlightsOrderAdditionalServicesData.EditableInsurancesData.Builder editableInsurancesDataBuilder = FlightsOrderAdditionalServicesData.EditableInsurancesData.builder();
			editableInsurancesDataBuilder.setPolicyHolder(editableInsurancePolicyHolderData);
			editableInsurancesDataBuilder.setInsurances(editableInsurancesData);
			editableInsurancesDataBuilder.setCartState(insuranceCartState);
			builder.setEditableInsurances(editableInsurancesDataBuilder.build());
		}

		// The completed travel list holds policies that are Issued or Returned, in their original
		// order.
		ArrayList<TravelInsuranceData> completedTravelInsurancesData = new ArrayList<>();
		for(int i = 0; i < travelInsurancesDataForAdditionalService.size(); i++){
			if(travelInsurancesDataForAdditionalService.get(i).status().equals(TravelInsuranceData.Status.Issued) |
					travelInsurancesDataForAdditionalService.get(i).status().equals(TravelInsuranceData.Status.Returned)){
				completedTravelInsurancesData.add(travelInsurancesDataForAdditionalService.get(i));
			}
		}
		ArrayList<TravelInsuranceData> editableTravelInsurancesData = new ArrayList<>();
		for(int i = 0; i < travelInsurancesDataForAdditionalService.size(); i++){
			if(travelInsurancesDataForAdditionalService.get(i).status().equals(TravelInsuranceData.Status.Reserved)){
				editableTravelInsurancesData.add(travelInsurancesDataForAdditionalService.get(i));
			}
		}
		ArrayList<TravelInsuranceData> travelInsuranceData = new ArrayList<>();
		for(int i = 0; i < travelInsurancesDataForAdditionalService.size(); i++){
			if(travelInsurancesDataForAdditionalService.get(i).status().equals(TravelInsuranceData.Status.Issued) |
					travelInsurancesDataForAdditionalService.get(i).status().equals(TravelInsuranceData.Status.Returned)){
				travelInsuranceData.add(travelInsurancesDataForAdditionalService.get(i));
			}
		}

		// This block is built whenever any travel insurance exists, but it holds only the Issued
		// or Returned ones.
		if(travelInsurancesDataForAdditionalService.size() > 0 && editableTravelInsurancePolicyHolderData != null) {
			FlightsOrderAdditionalServicesData.TravelInsurancesBlockData.Builder travelInsurancesBlockDataBuilder = FlightsOrderAdditionalServicesData.TravelInsurancesBlockData.builder();
			travelInsurancesBlockDataBuilder.setPolicyHolder(editableTravelInsurancePolicyHolderData);
			travelInsurancesBlockDataBuilder.setTravelInsurances(completedTravelInsurancesData);
			builder.setTravelInsurancesBlock(travelInsurancesBlockDataBuilder.build());
		}

		// The editable block also needs a pending cart state and holds only the insurances from
		// carts that were not completed or returning.
		if(travelInsurancesDataForAdditionalService.size() > 0 && editableTravelInsurancePolicyHolderData != null && insuranceCartState != null) {
			FlightsOrderAdditionalServicesData.EditableTravelInsurancesData.Builder travelInsurancesBlockDataBuilder = FlightsOrderAdditionalServicesData.EditableTravelInsurancesData.builder();
			travelInsurancesBlockDataBuilder.setPolicyHolder(editableTravelInsurancePolicyHolderData);
			travelInsurancesBlockDataBuilder.setCartState(insuranceCartState);
			travelInsurancesBlockDataBuilder.setTravelInsurances(travelInsurancesData);
			builder.setEditableTravelInsurances(travelInsurancesBlockDataBuilder.build());
		}
		return builder.build();
	}

	/**
	 * Maps online check-in trips one to one; every field is required, and both dates use the
	 * date-time pattern.
	 */
	private static ArrayList<OnlineCheckInTripData> parserTrips(JsonArray tripsJsonObject) {
		ArrayList<OnlineCheckInTripData> tripsDataArrayList = new ArrayList<>();
		for(JsonElement element : tripsJsonObject) {
			OnlineCheckInTripData.Builder builder = OnlineCheckInTripData.builder();
			JsonObject tripsMain = element.getAsJsonObject();
			builder.setArrivalCity(tripsMain.get("ArrivalCity").getAsString());
			builder.setArrivalCityName(tripsMain.get("ArrivalCityName").getAsString());
			builder.setArrivalAirport(tripsMain.get("ArrivalAirport").getAsString());
			builder.setArrivalCountry(tripsMain.get("ArrivalCountry").getAsString());
			builder.setArrivalCountryName(tripsMain.get("ArrivalCountryName").getAsString());
			builder.setDepartureCity(tripsMain.get("DepartureCity").getAsString());
			builder.setDepartureCityName(tripsMain.get("DepartureCityName").getAsString());
			builder.setDepartureAirport(tripsMain.get("DepartureAirport").getAsString());
			builder.setDepartureCountry(tripsMain.get("DepartureCountry").getAsString());
			builder.setDepartureCountryName(tripsMain.get("DepartureCountryName").getAsString());
			builder.setAirCompany(tripsMain.get("AirCompany").getAsString());
			builder.setAirCompanyName(tripsMain.get("AirCompanyName").getAsString());
			builder.setFlightNumber(tripsMain.get("FlightNumber").getAsString());
			builder.setTripId(tripsMain.get("TripId").getAsString());
			builder.setArrivalDate(TimeAkaJava8.parseToDate(tripsMain.get("ArrivalDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
			builder.setDepartureDate(TimeAkaJava8.parseToDate(tripsMain.get("DepartureDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
			tripsDataArrayList.add(builder.build());
		}
		return tripsDataArrayList;
	}

	/**
	 * Builds a minimal cart state for additional-service carts, where CartId, CartNumber,
	 * CreatedDate, Amount and PaySystemTag are required.
	 */
	private static FlightsOrderData.CartState getStateForAdditionalServices(JsonObject cartJson) {
		FlightsOrderData.CartState.Builder cartStateBuilder = FlightsOrderData.CartState.builder();
		cartStateBuilder.setCartId(cartJson.get("CartId").getAsString());
		cartStateBuilder.setCartNumber(cartJson.get("CartNumber").getAsString());
		cartStateBuilder.setStatus(CommonUtils.parseToEnum(FlightsOrderData.FlightsOrderStatus.class,
				cartJson.get("Status").getAsString(), FlightsOrderData.FlightsOrderStatus.InProgress));
		// The created date is parsed without an offset here, unlike the flight order's state.
		cartStateBuilder.setCreatedDateTime(TimeAkaJava8.parseToDateTime(cartJson.get("CreatedDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
		cartStateBuilder.setPrice(cartJson.get("Amount").getAsDouble());
		if (isContainsNotEmptyString(cartJson, "InvoiceNumber")) {
			cartStateBuilder.setInvoiceNumber(cartJson.get("InvoiceNumber").getAsString());
		}
		if (isContainsNotEmptyString(cartJson, "Currency")) {
			cartStateBuilder.setCurrency(CommonUtils.parseToEnum(Currency.class, cartJson.get("Currency").getAsString()));
		}
		cartStateBuilder.setPaySystemTagRaw(cartJson.get("PaySystemTag").getAsString());
		if (isContainsNotEmptyString(cartJson, "TimeLimit")) {
			cartStateBuilder.setTimeLimit(TimeAkaJava8.parseToDateTime(cartJson.get("TimeLimit").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss));
		}
		// The payment method is fixed to CreditCard for every additional-service cart.
		cartStateBuilder.setPaymentMethod(PaymentMethod.CreditCard);
		return cartStateBuilder.build();
	}

	/**
	 * Builds a policy holder from person fields and a phone; the phone from JSON is used only when
	 * country code, numeric code and number are all non-empty.
	 */
	private static PolicyHolderData getPolicyHolder(JsonObject policyHolderJson, PhoneData alternatePhone) {
		JsonObject phoneJson = policyHolderJson.getAsJsonObject("Phone");
		PolicyHolderData.Builder builder = PolicyHolderData.builder();
		builder.setPerson(getInsuredData(policyHolderJson));
		// Unlike parseOrderPhone, this keeps the number as received without removing the numeric
		// code.
		builder.setPhone(
				isContainsNotEmptyString(phoneJson, "CountryCode") &&
				isContainsNotEmptyString(phoneJson, "NumericCode") &&
				isContainsNotEmptyString(phoneJson, "Number") ?
					PhoneData.builder().setCountryCode(phoneJson.get("CountryCode").getAsString())
					.setNumericCode(phoneJson.get("NumericCode").getAsString())
					.setNumber(phoneJson.get("Number").getAsString()).build() :
						alternatePhone
		);
		return builder.build();
	}

	/**
	 * All five person fields are required, and the birth date uses the plain date pattern.
	 */
	private static InsuredData getInsuredData(JsonObject person) {
		InsuredData.Builder builder = InsuredData.builder();
		builder.setFirstName(person.get("FirstName").getAsString());
		builder.setLastName(person.get("LastName").getAsString());
		builder.setBirthDate(TimeAkaJava8.parseToDate(person.get("BirthDate").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd));
		builder.setPassportNumber(person.get("PassportNumber").getAsString());
		builder.setCitizenship(person.get("Citizenship").getAsString());
		return builder.build();
	}

	/**
	 * Mutable accumulator for one air company while tickets are distributed; the plating fields
	 * stay null until the first matching ticket fills them.
	 */
	private static class AirCompanyBuffer {

		/**
		 * Protected so the multi-ticket subclass can add its single segment in its constructor.
		 */
		protected final ArrayList<FlightsOrderData.Segment> segments = new ArrayList<>();
		private final ArrayList<FlightsAdditionalInformation> additionalInfo = new ArrayList<>();
		private final ArrayList<FlightsOrderData.Ticket> tickets = new ArrayList<>();
		private String platingCompanyName = null;
		private String platingCompanyCode = null;
	}

	/**
	 * One buffer per direction in multi-ticket orders; it keeps its segment both in the inherited
	 * list, so ticket matching treats it like any buffer, and in its own field for exchange
	 * parsing.
	 */
	private static class AirCompanyMultiTicketBuffer extends AirCompanyBuffer {

		private final FlightsOrderData.Segment segment;

		/**
		 * The segment's number later tells parseTripsToSegments which direction to start from when
		 * a captured exchange is parsed for this buffer.
		 */
		public AirCompanyMultiTicketBuffer(FlightsOrderData.Segment segment) {
			super();
			this.segment = segment;
			this.segments.add(segment);
		}
	}
}
