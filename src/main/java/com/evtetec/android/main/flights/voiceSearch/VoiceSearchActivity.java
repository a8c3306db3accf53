/*
 * Runs a voice flight search. A tap opens the platform speech recognizer, the recognized phrases
 * go to a server that returns route results, and each route is turned into a search segment by
 * looking up its departure airport and then its arrival airport, one request at a time. A
 * four-value state picks the visible panel. All working fields are saved to and restored from the
 * instance state so a recreated screen resumes. After the last route, segment dates are checked
 * and the list is returned to the caller with RESULT_OK.
 */
package com.evtetec.android.main.flights.voiceSearch;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.SearchAirportParams;
import com.evtetec.android.network.requests.params.VoiceSearchParams;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

public class VoiceSearchActivity extends VolleyActivity {

	public static final int REQUEST_CODE = 96;

	/**
	 * Bundle keys for the working fields. A null field is not written, so restoring checks
	 * containsKey before reading and otherwise leaves the field at its default.
	 */
	private static final String EXTRA_KEY_CURRENT_STATE = "extra_key_current_state";

	private static final String EXTRA_KEY_CURRENT_VOICE_RESULTS = "extra_key_current_voice_results";

	private static final String EXTRA_KEY_VOICE_RECOGNIZE_RESULTS = "extra_key_voice_recognize_results";

	private static final String EXTRA_KEY_RESULT_SEGMENTS = "extra_key_result_segments";

	private static final String EXTRA_KEY_CURRENT_SEGMENT = "extra_key_current_segment";

	private static final String EXTRA_KEY_CURRENT_VOICE_RESULT_NUMBER = "extra_key_current_voice_result_number";

	private static final String EXTRA_KEY_CURRENT_VOICE_RESULT = "extra_key_current_voice_result";

	private static final String DIALOG_ERROR_NOT_SUPPORT = "dialog_error_not_support";

	//максимальное количество возвращаемых распознаваемых строк от распознавателя
	private static final int MAX_VOICE_RESULTS = 3;

	/**
	 * Each value maps to one panel in updateViewToCurrentState: start button, progress, retry
	 * speech, or resend to server.
	 */
	private enum VoiceSearchState {
		START, PROCESSING, FAIL_SEARCH, FAIL_CONNECTION
	}

	private VoiceSearchState mCurrentState = VoiceSearchState.START;

	/**
	 * Raw recognizer phrases, kept so the reconnect button can resend them without speaking again.
	 */
	private ArrayList<String> mVoiceResults;

	/**
	 * Routes returned by the server; each one becomes one entry of mResultSegments.
	 */
	private ArrayList<VoiceResultBean> mVoiceRecognizeResults;

	private ArrayList<FlightsSearchSegmentData> mResultSegments;

	/**
	 * Segment being built; every update call's result is assigned back to this field, so it must
	 * be re-read after each step.
	 */
	private FlightsSearchSegmentData mCurrentSegment;

	private VoiceResultBean mCurrentVoiceResult;

	/**
	 * Index into mVoiceRecognizeResults of the route now being processed; it only moves forward
	 * once a segment is finished.
	 */
	private int mCurrentVoiceResultNumber;

	@Override
	protected void loadDataFromExtras() {
		super.loadDataFromExtras();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
		super.loadDataFromSaveInstanceState(savedInstanceState);

		// Read without containsKey because onSaveInstanceState writes the state on every save.
		mCurrentState = (VoiceSearchState) savedInstanceState.getSerializable(EXTRA_KEY_CURRENT_STATE);

		if (savedInstanceState.containsKey(EXTRA_KEY_CURRENT_VOICE_RESULTS)) {
			mVoiceResults = (ArrayList<String>) savedInstanceState.getSerializable(EXTRA_KEY_CURRENT_VOICE_RESULTS);
		}

		if (savedInstanceState.containsKey(EXTRA_KEY_VOICE_RECOGNIZE_RESULTS)) {
			mVoiceRecognizeResults = (ArrayList<VoiceResultBean>) savedInstanceState.getSerializable(EXTRA_KEY_VOICE_RECOGNIZE_RESULTS);
		}

		if (savedInstanceState.containsKey(EXTRA_KEY_RESULT_SEGMENTS)) {
			mResultSegments = (ArrayList<FlightsSearchSegmentData>) savedInstanceState.getSerializable(EXTRA_KEY_RESULT_SEGMENTS);
		}

		if (savedInstanceState.containsKey(EXTRA_KEY_CURRENT_SEGMENT)) {
			mCurrentSegment = (FlightsSearchSegmentData) savedInstanceState.getSerializable(EXTRA_KEY_CURRENT_SEGMENT);
		}

		if (savedInstanceState.containsKey(EXTRA_KEY_CURRENT_VOICE_RESULT)) {
			mCurrentVoiceResult = (VoiceResultBean) savedInstanceState.getSerializable(EXTRA_KEY_CURRENT_VOICE_RESULT);
		}

		// Written as a boxed Integer through putSerializable and read back as an int.
		mCurrentVoiceResultNumber = savedInstanceState.getInt(EXTRA_KEY_CURRENT_VOICE_RESULT_NUMBER);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(EXTRA_KEY_CURRENT_STATE, mCurrentState);

		if (mVoiceResults != null) {
			outState.putSerializable(EXTRA_KEY_CURRENT_VOICE_RESULTS, mVoiceResults);
		}

		if (mVoiceRecognizeResults != null) {
			outState.putSerializable(EXTRA_KEY_VOICE_RECOGNIZE_RESULTS, mVoiceRecognizeResults);
		}

		if (mResultSegments != null) {
			outState.putSerializable(EXTRA_KEY_RESULT_SEGMENTS, mResultSegments);
		}

		if (mCurrentSegment != null) {
			outState.putSerializable(EXTRA_KEY_CURRENT_SEGMENT, mCurrentSegment);
		}

		if (mCurrentVoiceResult != null) {
			outState.putSerializable(EXTRA_KEY_CURRENT_VOICE_RESULT, mCurrentVoiceResult);
		}

		outState.putSerializable(EXTRA_KEY_CURRENT_VOICE_RESULT_NUMBER, mCurrentVoiceResultNumber);
	}

	private ViewHolder mViewHolder;

	@Override
	protected int getLayoutId() {
		return R.layout.voice_search_ac;
	}

	@Override
	protected PseudoToolBar onInitToolbar() {
		PseudoToolBar toolBar = findViewById(R.id.voice_search_ac_toolbar);
		toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
		toolBar.setTitle(R.string.title_voice_search);
		return toolBar;
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		mViewHolder = new ViewHolder();
		// Start and restart both reopen the recognizer, while reconnect resends the phrases held
		// in mVoiceResults.
		mViewHolder.buttonStart.setOnClickListener(v -> showSearchWindow());
		mViewHolder.buttonRestart.setOnClickListener(v -> showSearchWindow());
		mViewHolder.buttonReconnect.setOnClickListener(v -> requestVoiceSearchRecognize());
	}

	@Override
	protected void updateViewFromSource() {
		super.updateViewFromSource();

		// Redrawing from mCurrentState lets a restored state, such as a failure, show its own
		// panel instead of the start panel.
		updateViewToCurrentState();
	}

	/**
	 * Looks up the views once; it must be created after the layout is inflated, which is why
	 * onInitView builds it.
	 */
	private class ViewHolder {

		private TextView textTitle;
		private TextView textErrorMessage;

		private LinearLayout linearStart;
		private ImageButton buttonStart;
		private LinearLayout linearProgress;
		private RelativeLayout relativeRestart;
		private ImageButton buttonRestart;
		private RelativeLayout relativeReconnect;
		private ImageButton buttonReconnect;

		public ViewHolder() {
			textTitle = findViewById(R.id.voice_search_ac_text_title);
			textErrorMessage = findViewById(R.id.voice_search_ac_text_error_message);

			linearStart = findViewById(R.id.voice_search_ac_linear_init_search);
			buttonStart = findViewById(R.id.voice_search_ac_image_button_start);
			linearProgress = findViewById(R.id.voice_search_ac_linear_progress);
			relativeRestart = findViewById(R.id.voice_search_ac_relative_restart);
			buttonRestart = findViewById(R.id.voice_search_ac_image_button_restart);
			relativeReconnect = findViewById(R.id.voice_search_ac_relative_reconnect);
			buttonReconnect = findViewById(R.id.voice_search_ac_image_button_reconnect);
		}
	}

	/**
	 * Each branch shows exactly one of the four panels and hides the other three.
	 */
	private void updateViewToCurrentState() {
		switch (mCurrentState) {
			case START:
				showStartSearchView();
				break;
			case PROCESSING:
				showProgressView();
				break;
			case FAIL_SEARCH:
				showRestartSearchView();
				break;
			case FAIL_CONNECTION:
				showReconnectToServiceView();
				break;
		}
	}

	private void showStartSearchView() {
		mViewHolder.linearStart.setVisibility(View.VISIBLE);
		mViewHolder.linearProgress.setVisibility(View.GONE);
		mViewHolder.relativeRestart.setVisibility(View.GONE);
		mViewHolder.relativeReconnect.setVisibility(View.GONE);

		mViewHolder.textTitle.setText(R.string.label_voice_search_push_and_talk);
		mViewHolder.textTitle.setTextColor(getResources().getColor(R.color.white));
		mViewHolder.textErrorMessage.setVisibility(View.GONE);
	}

	private void showProgressView() {
		mViewHolder.linearStart.setVisibility(View.GONE);
		mViewHolder.linearProgress.setVisibility(View.VISIBLE);
		mViewHolder.relativeRestart.setVisibility(View.GONE);
		mViewHolder.relativeReconnect.setVisibility(View.GONE);

		mViewHolder.textTitle.setText(R.string.label_voice_search_processing);
		mViewHolder.textTitle.setTextColor(getResources().getColor(R.color.white));
		mViewHolder.textErrorMessage.setVisibility(View.GONE);
	}

	/**
	 * "Nothing found" title in orange, with a hint and the restart button to speak again.
	 */
	private void showRestartSearchView() {
		mViewHolder.linearStart.setVisibility(View.GONE);
		mViewHolder.linearProgress.setVisibility(View.GONE);
		mViewHolder.relativeRestart.setVisibility(View.VISIBLE);
		mViewHolder.relativeReconnect.setVisibility(View.GONE);

		mViewHolder.textTitle.setText(R.string.label_voice_search_nothing);
		mViewHolder.textTitle.setTextColor(getResources().getColor(R.color.orange));
		mViewHolder.textErrorMessage.setText(R.string.label_voice_search_nothing_try_again);
		mViewHolder.textErrorMessage.setVisibility(View.VISIBLE);
	}

	/**
	 * Network error title in red, with the reconnect button that resends the same phrases.
	 */
	private void showReconnectToServiceView() {
		mViewHolder.linearStart.setVisibility(View.GONE);
		mViewHolder.linearProgress.setVisibility(View.GONE);
		mViewHolder.relativeRestart.setVisibility(View.GONE);
		mViewHolder.relativeReconnect.setVisibility(View.VISIBLE);

		mViewHolder.textTitle.setText(R.string.label_voice_search_network_error);
		mViewHolder.textTitle.setTextColor(getResources().getColor(R.color.red));
		mViewHolder.textErrorMessage.setText(R.string.label_voice_search_network_try_again);
		mViewHolder.textErrorMessage.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDialogButtonClick(String tag, Bundle bundle) {
		super.onDialogButtonClick(tag, bundle);

		switch (tag) {
			case DIALOG_ERROR_NOT_SUPPORT: {
				finish();
				break;
			}
		}
	}

	/**
	 * Asks the recognizer for up to MAX_VOICE_RESULTS free-form phrases. If the intent cannot be
	 * started, for example when no recognizer is installed, the catch shows an error dialog, and
	 * its button finishes the screen.
	 */
	public void showSearchWindow() {
		try {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.label_voice_search_start_speak));
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, MAX_VOICE_RESULTS);
			// Request code VOICE_RECOGNITION must match the case in onActivityResult.
			startActivityForResult(intent, RequestAndResultCodes.VOICE_RECOGNITION);
		} catch (Exception e) {
			showDataErrorDialog(R.string.label_voice_search_network_error, DIALOG_ERROR_NOT_SUPPORT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		switch (requestCode) {
			case RequestAndResultCodes.VOICE_RECOGNITION: {
				if (resultCode == RESULT_OK) {
					//добавить новый диалог если ничего не найдено
					mVoiceResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					// An empty or missing phrase list skips the server and goes straight to the
					// retry-speech panel.
					if (mVoiceResults != null && mVoiceResults.size() > 0) {
						requestVoiceSearchRecognize();
					} else {
						mCurrentState = VoiceSearchState.FAIL_SEARCH;
						updateViewToCurrentState();
					}
				}
				break;
			}
		}

		// Super is called for every request code, including the one handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void initRequests() {
		// Both requests come from the shared VolleyManager; their responses arrive in the
		// listeners registered here, which drive the segment loop.
		addRequest(VolleyManager.INSTANCE.getVoiceSearchRequest(),
				   new OnResponseListenerVolley<ArrayList<VoiceResultBean>, CommonUnknownError>() {
					   @Override
					   public void onSuccess(final ArrayList<VoiceResultBean> voiceResults) {
						   // An empty route list counts as nothing found. Otherwise the old
						   // segments are dropped and the loop restarts at route 0.
						   if (voiceResults.size() == 0) {
							   mCurrentState = VoiceSearchState.FAIL_SEARCH;
							   updateViewToCurrentState();
						   } else {
							   mVoiceRecognizeResults = voiceResults;
							   mResultSegments = new ArrayList<>();
							   mCurrentVoiceResultNumber = 0;
							   createNextSegment();
						   }
					   }

					   @Override
					   public void onDataError(final CommonUnknownError dataError) {
						   mCurrentState = VoiceSearchState.FAIL_SEARCH;
						   updateViewToCurrentState();
					   }

					   @Override
					   public void onNetworkError(final NetworkError networkError) {
						   mCurrentState = VoiceSearchState.FAIL_CONNECTION;
						   updateViewToCurrentState();
					   }
				   }
		);

		addRequest(VolleyManager.INSTANCE.getSearchAirportRequest(),
				   new OnResponseListenerVolley<List<SearchAirportBean>, CommonUnknownError>() {
					   @Override
					   public void onSuccess(final List<SearchAirportBean> airports) {
						   // Only the first airport of the lookup is used.
						   if (airports.size() > 0) {
							   SearchAirportBean airport = airports.get(0);
							   //проверяем, какое поле текущего сегмента будем заполнять
							   if (mCurrentSegment.departureAirport() == null && mCurrentVoiceResult.getCityCodeDeparture() != null) {
								   mCurrentSegment = mCurrentSegment.updateDepartureAirport(airport);
							   } else if (mCurrentSegment.arrivalAirport() == null && mCurrentVoiceResult.getCityCodeArrival() != null) {
								   mCurrentSegment = mCurrentSegment.updateArrivalAirport(airport);
							   }
						   } else {
							   // When no airport is found, the code is cleared so the next step
							   // skips that field instead of asking for it again. For example, if
							   // departure "X" finds nothing, departure stays null and the arrival
							   // lookup follows.
							   if (mCurrentSegment.departureAirport() == null && mCurrentVoiceResult.getCityCodeDeparture() != null) {
								   mCurrentVoiceResult.setCityCodeDeparture(null);
							   } else if (mCurrentSegment.arrivalAirport() == null && mCurrentVoiceResult.getCityCodeArrival() != null) {
								   mCurrentVoiceResult.setCityCodeArrival(null);
							   }
						   }
						   //продолжаем делать текущий сегмент
						   createNextPartOfCurrentSegment();
					   }

					   @Override
					   public void onDataError(final CommonUnknownError dataError) {
						   //TODO что делать при этой ошибке???
						   mCurrentState = VoiceSearchState.FAIL_SEARCH;
						   updateViewToCurrentState();
					   }

					   @Override
					   public void onNetworkError(final NetworkError networkError) {
						   // After a network failure, reconnect resends the phrases and rebuilds
						   // every segment from route 0, not from the failed lookup.
						   mCurrentState = VoiceSearchState.FAIL_CONNECTION;
						   updateViewToCurrentState();
					   }
				   }
		);
	}

	private void requestVoiceSearchRecognize() {
		// The progress panel is shown before sending, and stays shown until a listener changes the
		// state.
		mCurrentState = VoiceSearchState.PROCESSING;
		updateViewToCurrentState();
		VoiceSearchParams params = new VoiceSearchParams(mVoiceResults);
		VolleyManager.INSTANCE.getVoiceSearchRequest().request(params);
	}

	private void requestAirport(final String cityCode) {
		mCurrentState = VoiceSearchState.PROCESSING;
		updateViewToCurrentState();
		// Shares the airport listener with every other lookup, so only one lookup may be in flight
		// for the loop to stay consistent.
		VolleyManager.INSTANCE.getSearchAirportRequest().request(new SearchAirportParams(cityCode));
	}

	/**
	 * Picks the next step for the current route. For a route with departure code "A" and arrival
	 * code "B", the first call looks up A, the next looks up B, and the third sets the date,
	 * stores the segment and moves on.
	 */
	private void createNextPartOfCurrentSegment() {
		if (mCurrentSegment.departureAirport() == null && mCurrentVoiceResult.getCityCodeDeparture() != null) {
			requestAirport(mCurrentVoiceResult.getCityCodeDeparture());
		} else if (mCurrentSegment.arrivalAirport() == null && mCurrentVoiceResult.getCityCodeArrival() != null) {
			requestAirport(mCurrentVoiceResult.getCityCodeArrival());
		} else {

			// The route's date may be null; it is copied as is and checked later in
			// checkSegmentsBeforeDeliverResult.
			mCurrentSegment = mCurrentSegment.updateDate(mCurrentVoiceResult.getFlightDate());
			mResultSegments.add(mCurrentSegment);

			mCurrentVoiceResultNumber++;
			createNextSegment();
		}
	}

	private void createNextSegment() {
		// Stops when the index reaches the list size. With 2 routes, indices 0 and 1 are built and
		// index 2 delivers the result.
		if (mVoiceRecognizeResults.size() > mCurrentVoiceResultNumber) {
			mCurrentVoiceResult = mVoiceRecognizeResults.get(mCurrentVoiceResultNumber);

			// Each route starts from an empty segment with no airports, so both lookups run when
			// both codes are present.
			mCurrentSegment = FlightsSearchSegmentData.builder().build();

			createNextPartOfCurrentSegment();
		} else {
			checkSegmentsBeforeDeliverResult();
		}
	}

	/**
	 * Clears dates that are too far ahead or that come before an earlier segment's date, then
	 * returns the segments. Airports are left as they are.
	 */
	private void checkSegmentsBeforeDeliverResult() {
		//дата не дальше чем 1 год вперёд с отступом в 5 дней
		LocalDate currentMaxDate = LocalDate.now().plusYears(1).minusDays(5);

		// Example: if today is 10 March of one year, the limit is 5 March of the next year, and a
		// segment dated 6 March of that year loses its date.
		int segmentsSize = mResultSegments.size();

		for (int i = 0; i < segmentsSize; i++) {
			FlightsSearchSegmentData segment = mResultSegments.get(i);
			if (segment.date() != null && segment.date().isAfter(currentMaxDate)) {
				mResultSegments.set(i, segment.updateDate(null));
			}
		}

		//перебираем с конца, см. что бы каждая новая дата была больше предыдущей.
		for (int i = mResultSegments.size() - 1; i > 0; i--) {
			//начиная с предыдущего текущего, начина уменьшаем до 0 индекса
			for (int j = i - 1; j >= 0; j--) {

				// Checks segment i against every earlier segment j and clears i's date if any
				// earlier date is later. Example: dates 10, 5, 20 of one month. At i=2 neither 10
				// nor 5 is after 20, so it stays; at i=1, 10 is after 5, so segment 1 is cleared.
				// Because i runs downward, a cleared segment is never used as an earlier date
				// afterwards.
				LocalDate prevDate = mResultSegments.get(j).date();
				LocalDate todayDate = mResultSegments.get(i).date();

				//а дата вообще бывает нулл
				if (prevDate != null && todayDate != null) {
					//если дата не пустая, проверяем что бы она была меньше последней введенной даты
					if (prevDate.isAfter(todayDate)) {
						//один раз поменяли и хватит
						mResultSegments.set(i, mResultSegments.get(i).updateDate(null));
					}
				}
			}
		}

		// Delivers the result even if some or all dates were cleared.
		successResult();
	}

	private void successResult() {
		Intent intent = new Intent();
		// The caller must read the segment list under this exact key; it is put as a Serializable
		// ArrayList.
		intent.putExtra("extras_key_voice_search_segments", mResultSegments);
		// Finishing right after setting the result returns control to the caller that started this
		// screen.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
