/*
 * Static helpers over PersonData that read and write name parts by NamePartType, build styled
 * display text for profile fields, format plain name and passport summaries, and validate a person
 * for the profile, flight-passenger and policy-holder forms. The display builders follow one
 * pattern: an empty or missing value is replaced by a grey italic placeholder label, and a present
 * value is appended as plain text. Each validator returns either a string resource id naming a
 * problem or VALID_DATA. The flight validators share isPersonInfoValidForFlightsPassenger for
 * name, birth date and gender, then differ only in how they check passports before the bonus
 * cards.
 */
package com.evtetec.android.main.person;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.profile.beans.CityBean;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;

import java.util.ArrayList;

public class PersonUtils {
    /**
     * Sentinel that validators return when nothing is wrong; callers compare a result against it
     * to tell success from a message resource id.
     */
    public static final int VALID_DATA = -1;

    /**
     * Passenger and User variants of first and last name share the same setter; only the passenger
     * variant touches the middle name, and any constant not listed leaves the person unchanged.
     */
    public static void updatePersonNamePart(PersonData person, CharSequence name, NamePartType namePartType) {
        switch (namePartType) {
            case PassengerFirstName:
            case UserFirstName:
                person.setFirstName(name.toString());
                break;
            case PassengerLastName:
            case UserLastName:
                person.setLastName(name.toString());
                break;
            case PassengerMiddleName:
                person.setMiddleName(name.toString());
                break;
        }
    }

    /**
     * Mirrors updatePersonNamePart case for case, returning null for any constant not listed so
     * callers can tell an unsupported type from an empty name.
     */
    public static String getNamePartByType(PersonData person, NamePartType namePartType) {
        switch (namePartType) {
            case PassengerFirstName:
            case UserFirstName:
                return person.getFirstName();
            case PassengerLastName:
            case UserLastName:
                return person.getLastName();
            case PassengerMiddleName:
                return person.getMiddleName();
            default:
                return null;
        }
    }

    /**
     * Builds "LAST FIRST" in upper case, always separated by one space; for example last "Ivanova"
     * and empty first name gives "IVANOVA " followed by the grey first-name label. The
     * setTextAppearance ... unset pair limits the placeholder style to that label alone.
     */
    public static CharSequence getProfileName(Context context, PersonData person) {
        AwadSpannableStringBuilder personNameBuilder = new AwadSpannableStringBuilder(context);

        if (person.getLastName().isEmpty()) {
            personNameBuilder.setTextAppearance(R.style.Text_Regular_Italic_LightGrey_Size_20)
                    .append(R.string.label_last_name)
                    .unset();
        } else {
            personNameBuilder.append(person.getLastName().toUpperCase());
        }

        personNameBuilder.space();

        if (person.getFirstName().isEmpty()) {
            personNameBuilder.setTextAppearance(R.style.Text_Regular_Italic_LightGrey_Size_20)
                    .append(R.string.label_first_name)
                    .unset();
        } else {
            personNameBuilder.append(person.getFirstName().toUpperCase());
        }

        return personNameBuilder.build();
    }

    /**
     * Takes an already joined name, so it is upper-cased as a whole and never split; isBlank makes
     * a whitespace-only string show both placeholders, last-name label first, as getProfileName
     * does.
     */
    public static CharSequence getPersonFullName(Context context, String personFullName) {
        AwadSpannableStringBuilder personNameBuilder = new AwadSpannableStringBuilder(context);

        if (personFullName.isBlank()) {
            personNameBuilder.setTextAppearance(R.style.Text_Regular_Italic_LightGrey_Size_20)
                    .append(R.string.label_last_name)
                    .unset();

            personNameBuilder.space();

            personNameBuilder.setTextAppearance(R.style.Text_Regular_Italic_LightGrey_Size_20)
                    .append(R.string.label_first_name)
                    .unset();
        } else {
            personNameBuilder.append(personFullName.toUpperCase());
        }

        return personNameBuilder.build();
    }

    /**
     * A missing date shows the birth-date validation text as its placeholder; otherwise the date
     * is rendered with the human_format_date_default pattern.
     */
    public static CharSequence getProfileBirthDate(Context context, PersonData person) {
        AwadSpannableStringBuilder personNameBuilder = new AwadSpannableStringBuilder(context);

        if (person.getBirthDate().date() == null) {
            personNameBuilder.setTextAppearance(R.style.Text_Regular_Italic_LightGrey_Size_16)
                    .append(R.string.validate_field_birthdate)
                    .unset();
        } else {
            personNameBuilder.append(TimeAkaJava8.formatToString(person.getBirthDate().date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_default));
        }

        return personNameBuilder.build();
    }

    /**
     * Only the number part is tested for emptiness; a set number with an empty country code still
     * goes through getFullNumberToShow.
     */
    public static CharSequence getProfilePhoneNumber(Context context, PersonData person) {
        AwadSpannableStringBuilder personNameBuilder = new AwadSpannableStringBuilder(context);

        if (person.getPhone().number().isEmpty()) {
            personNameBuilder.setTextAppearance(R.style.Text_Regular_Italic_LightGrey_Size_16)
                    .append(R.string.label_phone)
                    .unset();
        } else {
            personNameBuilder.append(person.getPhone().getFullNumberToShow());
        }

        return personNameBuilder.build();
    }

    /**
     * The city code is a key into DatabaseFactory; an empty code skips the lookup entirely, and a
     * code with no stored CityBean ends in the same hint as an empty one.
     */
    public static CharSequence getProfileCity(Context context, PersonData person) {
        CityBean city;
        if (person.getCityCode().isEmpty()) {
            city = null;
        } else {
            city = DatabaseFactory.INSTANCE.getObject(person.getCityCode(), CityBean.class);
        }

        AwadSpannableStringBuilder personNameBuilder = new AwadSpannableStringBuilder(context);

        if (city == null) {
            personNameBuilder.setTextAppearance(R.style.Text_Regular_Italic_LightGrey_Size_16)
                    .append(R.string.hint_city)
                    .unset();
        } else {
            personNameBuilder.append(city.getName());
        }

        return personNameBuilder.build();
    }

    /**
     * Example: "Petrov", "Ivan", "Ivanovich" gives "Petrov Ivan Ivanovich" with the flag set and
     * "Petrov Ivan" without it; with the flag set and an empty middle name the result ends in a
     * space.
     */
    public static String getFullNameSingleLine(PersonData person, boolean withMiddleName) {
        return String.format("%s %s%s", person.getLastName(), person.getFirstName(),
                withMiddleName ? " " + person.getMiddleName() : "");
    }

    /**
     * Last name sits on its own line, and the non-breaking space keeps first and middle names
     * together when the text wraps.
     */
    public static String getFullNameDoubleLine(PersonData person) {
        return person.getLastName() + "\n" +
               person.getFirstName() + "\u00A0" + person.getMiddleName();
    }

    /**
     * With exactly one passport its number is shown; any other count becomes a summary text, e.g.
     * 3 passports gives "3", a non-breaking space and the plural label.
     */
    public static String getDefaultPassportNumber(Context context, PersonData person) {
        return person.getPassportsList().size() == 1 ? person.getPassportsList().get(0).getNumber()
                : getStringPassportNumber(context, person.getPassportsList().size());
    }

    /**
     * Zero gives the "no documents" text; otherwise CommonUtils.getPlural picks one of the three
     * label resources for the count. Called from getDefaultPassportNumber, it never receives 1.
     */
    private static String getStringPassportNumber(Context context, int number) {
        return number == 0 ? context.getString(R.string.text_passengers_documents_none) :
                String.format("%s\u00A0%s", number,
                        context.getString(CommonUtils.getPlural(number, R.string.label_document,
                                R.string.text_passengers_documents_2, R.string.text_passengers_documents_5)));
    }

    /**
     * Priority is the given passport's type image, then the sole passport's image when the list
     * holds exactly one, then the generic icon.
     */
    public static int getPassportIcon(PersonData person, PassportData passport) {
        return passport != null ? passport.getType().getImage() :
               person.getPassportsList().size() == 1 ? person.getPassportsList().get(0).getType().getImage() : getUndefinedPassportIcon();
    }

    public static int getUndefinedPassportIcon() {
        return R.drawable.ic_passport_tiny_none;
    }

    /**
     * Only the last name is checked, and matches() requires the whole string to fit the LAST_NAME
     * pattern, not just a part of it.
     */
    public static boolean isMatchToFlightsOrder(PersonData person) {
        String lastName = person.getLastName();

        boolean valid = InputFilters.REGEX.LAST_NAME.getValid().matcher(lastName).matches();

        return valid;
    }

    /**
     * Checks run in order last name, first name, birth date, phone country code, returning the
     * first failure; the phone number itself and gender are not required here.
     */
    public static int isPersonValidForProfile(PersonData personData) {

        if (personData.getLastName().isEmpty()) {
            return R.string.message_passenger_fill_last_name;
        } else if (personData.getFirstName().isEmpty()) {
            return R.string.message_passenger_fill_first_name;
        } else if (personData.getBirthDate().date() == null) {
            return R.string.message_passenger_fill_birth_date;
        } else if (personData.getPhone().countryCode().isEmpty()) {
            return R.string.message_enter_correct_phone;
        }

        return VALID_DATA;
    }

    /**
     * Passports are checked only for an empty number, and bonus cards only when every passport
     * passes; empty passport or bonus-card lists pass.
     */
    public static int isPersonValidForFlightsPassenger(PersonData person) {
        int errorMessageResId = isPersonInfoValidForFlightsPassenger(person);

        if (errorMessageResId == VALID_DATA) {
            for (PassportData passport : person.getPassportsList()) {
                if (passport.getNumber().isEmpty()) {
                    errorMessageResId = R.string.message_passenger_fill_passport_number;
                    break;
                }
            }

            if (errorMessageResId == VALID_DATA) {
                for (BonusCardData bonusCard : person.getBonusCardsList()) {
                    if (bonusCard.getNumber().isEmpty()) {
                        errorMessageResId = R.string.message_passenger_fill_bonus_card_number;
                        break;
                    }
                }
            }
        }

        return errorMessageResId;
    }

    /**
     * Unlike isPersonValidForFlightsPassenger, each passport also needs an issue city and issue
     * date, and one message is collected per passport before choosing which to report.
     */
    public static int isPersonValidForFlightsPassengerAnyPassport(PersonData person) {
        int errorMessageResId = isPersonInfoValidForFlightsPassenger(person);

        if (errorMessageResId == VALID_DATA) {
            ArrayList<Integer> allPersonsErrorMessagesResId = new ArrayList<>();

            for (PassportData passport : person.getPassportsList()) {
                // Reset per passport so an error from the previous passport is not recorded again
                // for this one.
                errorMessageResId = VALID_DATA;

                // The three checks do not stop each other, so the last failing one wins: a
                // passport missing both number and issue date records the issue-date message.
                if (passport.getNumber().isEmpty()) {
                    errorMessageResId = R.string.message_passenger_fill_passport_number;
                }

                if (passport.getIssueCity() == null || passport.getIssueCity().equals("")) {
                    errorMessageResId = R.string.message_passenger_fill_passport_issue_city;
                }

                if (passport.getIssueDate() == null || passport.getIssueDate().date() == null) {
                    errorMessageResId = R.string.message_passenger_fill_passport_issue_date;
                }

                allPersonsErrorMessagesResId.add(errorMessageResId);
            }

            // The report is the first non-valid entry in passport order, so the first failing
            // passport decides the message.
            errorMessageResId = VALID_DATA;
            for (int messageResId : allPersonsErrorMessagesResId) {
                if (messageResId != VALID_DATA) {
                    errorMessageResId = messageResId;
                    break;
                }
            }

            if (errorMessageResId == VALID_DATA) {
                for (BonusCardData bonusCard : person.getBonusCardsList()) {
                    if (bonusCard.getNumber().isEmpty()) {
                        errorMessageResId = R.string.message_passenger_fill_bonus_card_number;
                        break;
                    }
                }
            }
        }

        return errorMessageResId;
    }

    /**
     * Only passports whose id equals passportId are checked; if none matches, passports pass and
     * the bonus cards decide.
     */
    public static int isPersonValidForFlightsPassengerPassport(PersonData person, String passportId) {
        int errorMessageResId = isPersonInfoValidForFlightsPassenger(person);

        if (errorMessageResId == VALID_DATA) {
            for (PassportData passport : person.getPassportsList()) {
                if (!passport.getId().equals(passportId)) {
                    continue;
                }

                // Within the matched passport the first failing check, in order number, issue
                // city, issue date, ends the loop; a passing match lets the loop continue to any
                // later passport with the same id.
                if (passport.getNumber().isEmpty()) {
                    errorMessageResId = R.string.message_passenger_fill_passport_number;
                    break;
                }

                if (passport.getIssueCity() == null || passport.getIssueCity().equals("")) {
                    errorMessageResId = R.string.message_passenger_fill_passport_issue_city;
                    break;
                }

                if (passport.getIssueDate() == null || passport.getIssueDate().date() == null) {
                    errorMessageResId = R.string.message_passenger_fill_passport_issue_date;
                    break;
                }
            }

            if (errorMessageResId == VALID_DATA) {
                for (BonusCardData bonusCard : person.getBonusCardsList()) {
                    if (bonusCard.getNumber().isEmpty()) {
                        errorMessageResId = R.string.message_passenger_fill_bonus_card_number;
                        break;
                    }
                }
            }
        }

        return errorMessageResId;
    }

    /**
     * Shared base for the three flight validators; gender is required here, while the phone is
     * not.
     */
    private static int isPersonInfoValidForFlightsPassenger(PersonData person) {
        if (person.getLastName().isEmpty()) {
            return R.string.message_passenger_fill_last_name;
        }
        if (person.getFirstName().isEmpty()) {
            return R.string.message_passenger_fill_first_name;
        }
        if (person.getBirthDate().date() == null) {
            return R.string.message_passenger_fill_birth_date;
        }
        if (person.getGender() == null) {
            return R.string.message_passenger_fill_gender;
        }

        return VALID_DATA;
    }

    /**
     * True when anything differs from a blank form: any name text, gender, birth date, more than
     * one passport, a non-default first passport, or any bonus card. With an empty passport list
     * the size test is false and get(0) throws, so at least one passport is expected.
     */
    public static boolean isAnyPassengerDataEntered(PersonData person) {
        return (person.getFirstName()).length() > 0 ||
                (person.getLastName()).length() > 0 ||
                (person.getMiddleName()).length() > 0 ||
                person.getGender() != null ||
                person.getBirthDate().date() != null ||
                person.getPassportsList().size() > 1 ||
                person.getPassportsList().get(0).getNumber().length() > 0 ||
                person.getPassportsList().get(0).getValidityDate().date() != null ||
                person.getPassportsList().get(0).getCountry() != Country.getDefaultCountry() ||
                person.getBonusCardsList().size() > 0;
    }

    /**
     * Unlike the profile check, the phone object must exist and both its country code and number
     * must be non-empty; gender is not required.
     */
    private static int isPersonInfoValidForPolicyHolder(PersonData person) {
        if (person.getLastName().isEmpty()) {
            return R.string.message_passenger_fill_last_name;
        }
        if (person.getFirstName().isEmpty()) {
            return R.string.message_passenger_fill_first_name;
        }
        if (person.getBirthDate().date() == null) {
            return R.string.message_passenger_fill_birth_date;
        }
        if (person.getPhone() == null
                || person.getPhone().countryCode().isEmpty()
                || person.getPhone().number().isEmpty()) {
            return R.string.message_enter_correct_phone;
        }

        return VALID_DATA;
    }

    /**
     * Adds only a passport-number check to the base policy-holder rules; bonus cards and passport
     * issue details are not checked.
     */
    public static int isPersonValidForPolicyHolder(PersonData person) {
        int errorMessageResId = isPersonInfoValidForPolicyHolder(person);

        if (errorMessageResId == VALID_DATA) {
            for (PassportData passport : person.getPassportsList()) {
                if (passport.getNumber().isEmpty()) {
                    errorMessageResId = R.string.message_passenger_fill_passport_number;
                    break;
                }
            }
        }

        return errorMessageResId;
    }
}
