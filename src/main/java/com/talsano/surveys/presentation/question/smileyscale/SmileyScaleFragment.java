/*
 * Shows a five-face smiley rating question and submits the answer matching the tapped face.
 * newInstance stores the question in the arguments, and onCreateView caches the face and label
 * views. onActivityCreated then reads the question back and keys its answers by text. It hides the
 * two extreme faces for three-answer scales, fills the end labels and attaches click listeners, so
 * taps do nothing before it has run. A tap looks up its face's label in the answer map and passes
 * the matching answer's id to the inherited submit listener.
 */
package com.talsano.surveys.presentation.question.smileyscale;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.DebouncingOnClickListener;
import com.talsano.surveys.presentation.base.SubmitFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmileyScaleFragment extends SubmitFragment {

    /**
     * Bundle key under which newInstance stores the question and onActivityCreated reads it back.
     */
    private static final String SURVEY_POINT = "SURVEY_POINT";

    private ImageView extremelyUnsatisfiedFace;
    private ImageView unsatisfiedFace;
    private ImageView neutralFace;
    private ImageView happyFace;
    private ImageView extremelyHappyFace;

    private TextView scoreLeftDescription;
    private TextView scoreRightDescription;
    /**
     * Keyed by each answer's possibleAnswer text, so click handlers can find an answer from a
     * face's fixed label.
     */
    private Map<String, QuestionPointAnswer> questionPointAnswerMap;

    public static SmileyScaleFragment newInstance(final SurveyQuestionSurveyPoint question) {
        final Bundle args = new Bundle();
        args.putParcelable(SURVEY_POINT, question);
        final SmileyScaleFragment fragment = new SmileyScaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Views are only looked up and cached here; filling and wiring them waits until the
        // arguments are read in onActivityCreated.
        View root = inflater.inflate(R.layout.fragment_submit_smiley, container, false);

        extremelyUnsatisfiedFace = root.findViewById(R.id.talsano_smile_extremely_unsatisfied);
        unsatisfiedFace = root.findViewById(R.id.talsano_smile_unsatisfied);
        neutralFace = root.findViewById(R.id.talsano_smile_neutral);
        happyFace = root.findViewById(R.id.talsano_smile_happy);
        extremelyHappyFace = root.findViewById(R.id.talsano_smile_extremely_happy);
        scoreLeftDescription = root.findViewById(R.id.talsano_smiley_left_text);
        scoreRightDescription = root.findViewById(R.id.talsano_smiley_right_text);

        return root;
    }

    @Override
    protected void applyColorScheme(final ThemeColorScheme colorScheme) {
        // Relies on getView() being non-null, so this must only run after onCreateView has
        // returned the root.
        getView().setBackgroundColor(colorScheme.backgroundSecondary);
        scoreLeftDescription.setTextColor(colorScheme.textPrimary);
        scoreRightDescription.setTextColor(colorScheme.textPrimary);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments or a question the faces keep no click listeners and tapping them
        // submits nothing.
        if(getArguments() == null){
            return;
        }

        final SurveyQuestionSurveyPoint surveyQuestionSurveyPoint = getArguments().getParcelable(SURVEY_POINT);

        if (surveyQuestionSurveyPoint != null) {
            questionPointAnswerMap = convertAnswersToMap(surveyQuestionSurveyPoint.answers);
            hideRatingsWhenDoesntHaveExtremelyOnes(questionPointAnswerMap.size());

            if (surveyQuestionSurveyPoint.settings != null) {
                scoreLeftDescription.setText(surveyQuestionSurveyPoint.settings.leftText);
                scoreRightDescription.setText(surveyQuestionSurveyPoint.settings.rightText);
            }

            setOnClickListeners();
        }
    }

    private Map<String, QuestionPointAnswer> convertAnswersToMap(final List<QuestionPointAnswer> answers) {
        // If two answers share the same possibleAnswer text, the later one overwrites the earlier
        // in the map.
        final Map<String, QuestionPointAnswer> answersMap = new HashMap<>(answers.size());
        for (int i = 0; i < answers.size(); i++) {
            final QuestionPointAnswer questionPointAnswer = answers.get(i);
            answersMap.put(questionPointAnswer.possibleAnswer, questionPointAnswer);
        }
        return answersMap;
    }

    private void hideRatingsWhenDoesntHaveExtremelyOnes(final int ratingsCount) {
        // Only a count of exactly three hides faces, leaving unsatisfied, neutral and happy; any
        // other count leaves all five visible.
        if (ratingsCount == 3) {
            extremelyUnsatisfiedFace.setVisibility(View.GONE);
            extremelyHappyFace.setVisibility(View.GONE);
        }
    }

    private void setOnClickListeners() {
        // The label strings must equal the answers' possibleAnswer text exactly; a face whose
        // label has no matching answer looks up null and its click is ignored.
        List<Pair<ImageView, String>> listFace = Arrays.asList(
                new Pair<>(extremelyUnsatisfiedFace, "Extremely unsatisfied"),
                new Pair<>(unsatisfiedFace, "Unsatisfied"),
                new Pair<>(neutralFace, "Neutral"),
                new Pair<>(happyFace, "Happy"),
                new Pair<>(extremelyHappyFace, "Extremely happy")
        );

        for (int i = 0; i < listFace.size(); i++) {
            final ImageView currentSmileyFace = listFace.get(i).first;
            final String smileyScaleType = listFace.get(i).second;

            currentSmileyFace.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The lookup happens at click time, reading whatever map onActivityCreated
                    // last stored.
                    onSmileyClicked(questionPointAnswerMap.get(smileyScaleType));
                }
            });
        }
    }

    private void onSmileyClicked(final QuestionPointAnswer pointAnswer) {
        // A null answer means the tapped face had no matching answer text, so nothing is
        // submitted.
        if (pointAnswer == null) {
            return;
        }
        final SurveyAnswer surveyAnswer = new SurveyAnswer();
        // Only the chosen answer's id is sent; for example, tapping the happy face of a
        // three-answer scale submits the id of the answer whose text is "Happy".
        surveyAnswer.questionAnswerId = pointAnswer.id;
        submitListener.onSubmit(surveyAnswer);
    }
}
