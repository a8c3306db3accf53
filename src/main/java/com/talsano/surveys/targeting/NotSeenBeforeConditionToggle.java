/*
 * Tracks whether a survey may be shown again by listening to the stream of seen surveys. The
 * condition stays passed while the survey's id is absent from the seen set. Once the id appears,
 * the result comes from the survey's recurrence rule, applied to the last time the survey was
 * presented. clear must be called to detach from the stream.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.ObjectsUtils;
import com.talsano.surveys.entities.SeenObservationTuple;
import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.helpers.Observable;
import com.talsano.surveys.utils.MiscUtilsKt;

import java.util.Date;

public class NotSeenBeforeConditionToggle extends ConditionToggle implements Observable.Observer<SeenObservationTuple>{
    private final Survey survey;
    private final Observable<SeenObservationTuple> seenObservable;

    NotSeenBeforeConditionToggle(Survey survey, Observable<SeenObservationTuple> seenObservable, Listener listener) {
        super(listener);
        this.survey = survey;
        this.seenObservable = seenObservable;

        // Starts as passed so the survey counts as eligible before the first seen-list update
        // arrives.
        conditionPassed = true;
        seenObservable.addObserver(this);
    }

    @Override
    public void update(SeenObservationTuple seenList) {
        if (!seenList.getSeenSurveyIds().contains(survey.id)){
            conditionPassed = true;
            return;
        }

        // The presentation-times map may lack this id, in which case null is passed on to the
        // recurrence check.
        Date lastPresentationDate = seenList.getLastPresentationTimes().get(survey.id);
        conditionPassed = MiscUtilsKt.ifRecurringApplies(this.survey, lastPresentationDate);
    }

    @Override
    void clear() {
        seenObservable.removeObserver(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        NotSeenBeforeConditionToggle that = (NotSeenBeforeConditionToggle) o;

        // Two toggles are equal when they watch the same survey id on equal streams; the listener
        // is not compared, and hashCode uses the same two fields.
        return ObjectsUtils.equals(this.survey.id, that.survey.id)
                && ObjectsUtils.equals(seenObservable, that.seenObservable);
    }

    @Override
    public int hashCode() {
        return ObjectsUtils.hash(survey.id, seenObservable);
    }
}
