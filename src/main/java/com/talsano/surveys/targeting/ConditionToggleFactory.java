/*
 * Turns a survey's targeting conditions into ConditionToggle objects that all report to one shared
 * listener. Each condition's type string picks a toggle class. Toggles that depend on live state
 * get the matching stream from the TargetingEngine or the LocaleProvider, and every screen toggle
 * shares the single Timer given to the constructor. Survey flags can add a once-per-session
 * toggle, and a not-seen-before toggle is always appended.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.TargetingEngine;
import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.entities.SurveyCondition;
import com.talsano.surveys.helpers.LocaleProvider;
import com.talsano.surveys.traits.UserTrait;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ConditionToggleFactory {
    private final LocaleProvider localeProvider;
    private final Timer timer;

    public ConditionToggleFactory(LocaleProvider localeProvider, Timer timer){
        this.localeProvider = localeProvider;
        this.timer = timer;
    }

    public List<ConditionToggle> createConditionTogglesForSurvey(TargetingEngine targetingEngine,
                                                                 Survey survey,
                                                                 ConditionToggle.Listener listener) {
        List<ConditionToggle> result = new ArrayList<>();

        for (SurveyCondition surveyCondition : survey.conditions) {
            // Conditions with no type are skipped, and types that match no case fall through the
            // switch, so unknown types add nothing.
            if(surveyCondition.getConditionType() == null){
                continue;
            }
            switch (surveyCondition.getConditionType()) {
                case "event":
                    result.add(new EventConditionToggle(surveyCondition.values, listener));
                    break;
                case "locale":
                    result.add(new LocaleConditionToggle(surveyCondition.values, localeProvider.observeLocale(), listener));
                    break;
                case "platform":
                    result.add(new PlatformConditionToggle(surveyCondition.values, listener));
                    break;
                case "screen":
                    result.add(new ScreenConditionToggle(surveyCondition.values, surveyCondition.getDelay(), timer, targetingEngine.observeCurrentScreens(), listener));
                    break;
                case "known_user":
                    // Requires a non-empty values list whose first element is a Boolean; any other
                    // first element throws on the cast.
                    result.add(new KnownUserConditionToggle((Boolean) surveyCondition.values.get(0), targetingEngine.observeTraits(), listener));
                    break;
                case "user_attributes":
                    // Each value of one attribute condition becomes its own trait, all sharing the
                    // condition's name.
                    result.add(new UserTraitsConditionToggle(getUserTraitsConditions(surveyCondition), targetingEngine.observeTraits(), listener));
                    break;
            }
        }

        // Either the survey-level flag or the settings flag adds the once-per-session toggle; the
        // Boolean is checked for null before unboxing.
        if (survey.displayNotEngaged != null && survey.displayNotEngaged) {
            result.add(new OnlyOneSurveyInSessionConditionToggle(survey.id, targetingEngine.observeSeenSurveys(), listener));
        }

        if(survey.settings != null && survey.settings.getDisplayNotEngaged()) {
            result.add(new OnlyOneSurveyInSessionConditionToggle(survey.id, targetingEngine.observeSeenSurveys(), listener));
        }

        // Added unconditionally and last, so the returned list is never empty.
        result.add(new NotSeenBeforeConditionToggle(survey, targetingEngine.observeSeenSurveys(), listener));

        return result;
    }

    private List<UserTrait> getUserTraitsConditions(SurveyCondition surveyCondition) {
        List<UserTrait> result = new ArrayList<>();

        // The unchecked cast requires every value to be a String. For example, name "plan" with
        // values ["pro", "team"] yields traits (plan, pro) and (plan, team).
        for (String item : (List<String>) surveyCondition.values) {
            UserTrait traitCondition = new UserTrait(surveyCondition.name, item);
            result.add(traitCondition);
        }

        return result;
    }
}
