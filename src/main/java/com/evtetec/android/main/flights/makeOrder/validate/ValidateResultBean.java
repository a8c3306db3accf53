/*
 * Models a serializable, nested report of order validation: a top-level severity and a list of
 * ValidationResult, each tying a service key to a ValidationResultDetail. The detail splits
 * findings into order-wide ErrorDesc entries and PassengersError entries, which in turn hold
 * per-document DocumentError entries. Every container carries its own MaxLevel, and each ErrorDesc
 * names a FieldName and a Rule whose getMessage returns an Android string resource ID for display.
 * Apart from ErrorDesc.setRule there are no setters, and the constructors assign nothing. So every
 * field stays null or zero unless filled from outside these methods, and readers must allow for
 * null lists.
 */
package com.evtetec.android.main.flights.makeOrder.validate;

import com.evtetec.android.R;
import com.evtetec.android.main.beans.ServiceKeyType;

import java.io.Serializable;
import java.util.ArrayList;

public class ValidateResultBean implements Serializable {

    /**
     * Fixed version ID for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4698810932692375021L;

    /**
     * The field shares its name with the nested enum; in this type position Java reads MaxLevel as
     * the enum, and the getter below writes the type as ValidateResultBean.MaxLevel.
     */
    private MaxLevel MaxLevel;
    /**
     * One entry per validated service; it stays null until filled, since no setter or constructor
     * assigns it.
     */
    private ArrayList<ValidationResult> ValidationResults;

    public ValidateResultBean() {
    }

    public ValidateResultBean.MaxLevel getMaxLevel() {
        return MaxLevel;
    }

    public ArrayList<ValidationResult> getValidationResults() {
        return ValidationResults;
    }

    /**
     * Severity scale shared by every level of the tree; compareTo and ordinal follow declaration
     * order, so None ranks lowest and Error highest.
     */
    public enum MaxLevel {
        None,
        Warning,
        Error
    }

    /**
     * Validation rule identifiers, each bound to a string resource ID for its message. The IDs are
     * not unique: Unknown and Sequence both map to validate_rule_unknown, and PastDocDate and
     * DocumentDateInPast share one message. So getMessage cannot tell these pairs apart, and a
     * resource ID cannot be mapped back to a single Rule.
     */
    public enum Rule {
        Unknown(R.string.validate_rule_unknown),
        Sequence(R.string.validate_rule_unknown),
        NoPhoneCountry(R.string.validate_rule_order_error_no_phone_country),
        NotRussian(R.string.validate_rule_order_error_not_russian),
        NotUkrainian(R.string.validate_rule_order_error_not_ukraine),
        PhoneTooLong(R.string.validate_rule_order_error_phone_too_long),
        IncorrectEmail(R.string.validate_rule_order_error_incorrect_email),
        EmailTooLong(R.string.validate_rule_order_error_email_too_long),
        SuspectDomain(R.string.validate_rule_order_warning_suspect_domain),
        DuplicateNames(R.string.validate_rule_order_warning_duplicate_names),
        PassengersDuplicated(R.string.validate_rule_order_error_passengers_duplicated),
        PaxTypesCountProblem(R.string.validate_rule_order_error_pax_types_count_problem),
        DuplicateBirthDates(R.string.validate_rule_order_warning_duplicate_birth_dates),
        NotEnoughAdultsForInfant(R.string.validate_rule_order_error_not_enough_adults_for_infant),
        ChildEscort(R.string.validate_rule_order_error_child_escort),
        TestCards(R.string.validate_rule_order_error_test_cards),
        NoGender(R.string.validate_rule_passenger_error_no_gender),
        EmptyName(R.string.validate_rule_passenger_error_empty_name),
        IncorrectName(R.string.validate_rule_passenger_error_incorrect_name),
        NameTooLong(R.string.validate_rule_passenger_error_name_too_long),
        Translit160310(R.string.validate_rule_passenger_warning_translit160310),
        ShortName(R.string.validate_rule_passenger_warning_short_name),
        DisableSameCharsMoreThan(R.string.validate_rule_passenger_warning_disable_same_chars_more_than),
        SequencePassenger(R.string.validate_rule_passenger_warning_sequence),
        CheckNameFamilyByDBStatistics(R.string.validate_rule_passenger_warning_check_name_family_byDB_statistics),
        NoBirthDate(R.string.validate_rule_passenger_error_no_birth_date),
        FutureBirthDate(R.string.validate_rule_passenger_error_future_birth_date),
        BirthdateToday(R.string.validate_rule_passenger_warning_birthdate_today),
        Jan1st(R.string.validate_rule_passenger_warning_jan_1st),
        NoDocsSpecified(R.string.validate_rule_passenger_error_no_docs_specified),
        TooYoung(R.string.validate_rule_passenger_error_too_young),
        NotChildNeedPassport(R.string.validate_rule_passenger_warning_not_child_need_passport),
        TestName(R.string.validate_rule_passenger_warning_test_name),
        UnknownDocFormat(R.string.validate_rule_passenger_error_unknown_doc_format),
        CyrillicNotAllowed(R.string.validate_rule_passenger_error_cyrillic_not_allowed),
        RussianBirthCertificateExpected(R.string.validate_rule_passenger_error_russian_birth_certificate_expected),
        EmptyMiddleNameForForeigner(R.string.validate_rule_passenger_warning_empty_middle_name_rule_for_foreign),
        PassengerNameGdsCut(R.string.validate_rule_passenger_warning_passenger_name_gds_cut),
        BirthCertificateWarning(R.string.validate_rule_document_warning_birth_certificate_warning),
        NumberSignWarning(R.string.validate_rule_document_warning_number_sign_warning),
        SequenceDocument(R.string.validate_rule_document_warning_sequence),
        SameSymbol(R.string.validate_rule_document_warning_same_symbol),
        ShortDocNumber(R.string.validate_rule_document_warning_short_doc_number),
        PastDocDate(R.string.validate_rule_document_error_document_date_in_past),
        DocumentDateInPast(R.string.validate_rule_document_error_document_date_in_past),
        InvalidDocumentIssueDate(R.string.validate_rule_document_issue_date),
        InvalidDocumentIssueCity(R.string.valdate_rule_document_issue_city),
        NoDocDate(R.string.validate_rule_document_warning_no_doc_date),
        ExpiredDoc(R.string.validate_rule_document_warning_expired_doc),
        OldestPassengerTooYoung(R.string.validate_rule_oldest_passenger_too_young),
        PassengerTooOld(R.string.validate_rule_passenger_too_old),
        NeedInternationalDoc(R.string.validate_rule_document_error_need_international_doc);


        /**
         * Resource ID from R.string, set once in the constructor; resolve it through a Context,
         * for example with getString, before showing it.
         */
        private int mMessage;

        Rule(int message){
            mMessage = message;
        }

        public int getMessage(){
            return mMessage;
        }
    }

    /**
     * Form fields a finding can point to, each with a string resource ID for its label;
     * DocumentExpirationDate and ExpirationDate share the same label, so both display identically.
     */
    public enum FieldName {
        Unknown(R.string.validate_field_unknown),
        BirthDate(R.string.validate_field_birthdate),
        BirthDateCombination(R.string.validate_field_birthdate_combination),
        DocumentCountryCode(R.string.validate_field_document_country_code),
        DocumentExpirationDate(R.string.validate_field_document_expiration_date),
        ExpirationDate(R.string.validate_field_document_expiration_date),
        DocumentNumber(R.string.validate_field_document_number),
        DocumentIssueDate(R.string.valdate_field_document_issue_date),
        DocumentIssueCity(R.string.valdate_field_document_issue_city),
        DocumentCombination(R.string.validate_field_document_combination),
        Email(R.string.validate_field_email),
        FamilyNameBirthCombination(R.string.validate_field_family_name_birth_combination),
        FamilyNameCombination(R.string.validate_field_family_name_combination),
        FirstName(R.string.validate_field_first_name),
        Gender(R.string.validate_field_gender),
        LastName(R.string.validate_field_last_name),
        MiddleName(R.string.validate_field_middle_name),
        Phone(R.string.validate_field_phone);

        private int mMessage;

        FieldName(int message){
            mMessage = message;
        }

        public int getMessage(){
            return mMessage;
        }
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing ValidateResultBean
     * instance. Pairs one service key with the detailed findings for that service.
     */
    public class ValidationResult implements Serializable {


        private static final long serialVersionUID = 2630486647366215010L;

        private ServiceKeyType ServiceKey;
        private ValidationResultDetail Result;

        public ValidationResult() {
        }

        public ServiceKeyType getServiceKey() {
            return ServiceKey;
        }

        public ValidationResultDetail getResult() {
            return Result;
        }
    }

    /**
     * Findings for one service: Errors holds entries not tied to a passenger, PassengersErrors
     * holds per-passenger groups, and MaxLevel is the severity stored for the whole service.
     */
    public class ValidationResultDetail implements Serializable {


        private static final long serialVersionUID = -5598871977847036234L;

        private MaxLevel MaxLevel;
        private ArrayList<ErrorDesc> Errors;
        private ArrayList<PassengersError> PassengersErrors;

        public ValidationResultDetail() {
        }

        public ArrayList<ErrorDesc> getErrors() {
            return Errors;
        }

        public MaxLevel getMaxLevel() {
            return MaxLevel;
        }

        public ArrayList<PassengersError> getPassengersErrors() {
            return PassengersErrors;
        }

    }

    /**
     * Findings for a single passenger identified by PassengerNumber, with passenger-level Errors
     * and a nested DocumentErrors list for that passenger's documents; its MaxLevel is stored, not
     * computed from the lists.
     */
    public class PassengersError implements Serializable {

        private static final long serialVersionUID = -2351197080308740210L;

        private int PassengerNumber;
        private ArrayList<ErrorDesc> Errors;
        private MaxLevel MaxLevel;
        private ArrayList<DocumentError> DocumentErrors;

        public PassengersError() {
        }

        public int getPassengerNumber() {
            return PassengerNumber;
        }

        public ArrayList<ErrorDesc> getErrors() {
            return Errors;
        }

        public MaxLevel getMaxLevel() {
            return MaxLevel;
        }

        public ArrayList<DocumentError> getDocumentErrors() {
            return DocumentErrors;
        }
    }

    /**
     * Findings for one passenger document, located by DocumentIndex, with its own stored MaxLevel.
     */
    public class DocumentError implements Serializable {

        private static final long serialVersionUID = -2448988920843392956L;

        private int DocumentIndex;
        private ArrayList<ErrorDesc> Errors;
        private MaxLevel MaxLevel;

        public DocumentError() {
        }

        public int getDocumentIndex() {
            return DocumentIndex;
        }

        public ArrayList<ErrorDesc> getErrors() {
            return Errors;
        }

        public MaxLevel getMaxLevel() {
            return MaxLevel;
        }

    }

    /**
     * A single finding: the field it concerns, the offending Value as a string, its own severity
     * in Level (separate from the containers' MaxLevel), and the Rule that explains it. The field
     * and rule text come from FieldName.getMessage and Rule.getMessage.
     */
    public class ErrorDesc implements Serializable {

        private static final long serialVersionUID = 3239381785925627955L;
        private FieldName FieldName;
        private String Value;
        private MaxLevel Level;
        private Rule Rule;

        public ErrorDesc() {
        }

        public FieldName getFieldName() {
            return FieldName;
        }

        public String getValue() {
            return Value;
        }

        public MaxLevel getLevel() {
            return Level;
        }

        public Rule getRule() {
            return Rule;
        }

        /**
         * The only setter in the whole tree, letting a caller swap the rule after construction.
         * getRule returns null if the rule was never filled in or set, so callers must check it
         * before calling getMessage.
         */
        public void setRule(Rule rule){
            Rule = rule;
        }
    }
}
