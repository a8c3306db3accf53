/*
 * Immutable value describing one insured person: first and last name, birth date, passport number,
 * and an optional gender and citizenship. A builder enforces the four required fields: their
 * setters throw NullPointerException on null, and build() throws IllegalStateException naming
 * whichever of them were never set. A built instance therefore always has a non-null firstName,
 * lastName, birthDate and passportNumber. equals and hashCode cover all six fields and treat
 * gender and citizenship as nullable.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import org.threeten.bp.LocalDate;

final class AutoValue_InsuredData extends InsuredData {

    private static final long serialVersionUID = 3361366578306377761L;
    private final String firstName;
  private final String lastName;
  /**
   * ThreeTen backport LocalDate: a calendar date with no time or zone, so equality compares the
   * date alone.
   */
  private final LocalDate birthDate;
  private final String passportNumber;
  /**
   * Free-form text; it may be null, as may citizenship.
   */
  private final String gender;
  private final String citizenship;

  private AutoValue_InsuredData(
      String firstName,
      String lastName,
      LocalDate birthDate,
      String passportNumber,
      String gender,
      String citizenship) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.birthDate = birthDate;
    this.passportNumber = passportNumber;
    this.gender = gender;
    this.citizenship = citizenship;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public LocalDate birthDate() {
    return birthDate;
  }

  @Override
  public String passportNumber() {
    return passportNumber;
  }

  @Override
  public String gender() {
    return gender;
  }

  @Override
  public String citizenship() {
    return citizenship;
  }

  @Override
  public String toString() {
    return "InsuredData{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "birthDate=" + birthDate + ", "
        + "passportNumber=" + passportNumber + ", "
        + "gender=" + gender + ", "
        + "citizenship=" + citizenship
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InsuredData) {
      InsuredData that = (InsuredData) o;
      // Matches any InsuredData through its accessors; the four required fields are compared
      // directly, while gender and citizenship are compared null-safely.
      return (this.firstName.equals(that.firstName()))
           && (this.lastName.equals(that.lastName()))
           && (this.birthDate.equals(that.birthDate()))
           && (this.passportNumber.equals(that.passportNumber()))
           && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
           && ((this.citizenship == null) ? (that.citizenship() == null) : this.citizenship.equals(that.citizenship()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme, in the same order as equals. A null
    // gender or citizenship adds 0, so two records that are equal under equals always get the same
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= this.firstName.hashCode();
    h *= 1000003;
    h ^= this.lastName.hashCode();
    h *= 1000003;
    h ^= this.birthDate.hashCode();
    h *= 1000003;
    h ^= this.passportNumber.hashCode();
    h *= 1000003;
    h ^= (gender == null) ? 0 : this.gender.hashCode();
    h *= 1000003;
    h ^= (citizenship == null) ? 0 : this.citizenship.hashCode();
    return h;
  }

  static final class Builder extends InsuredData.Builder {
    private String firstName;
    private String lastName;
    private LocalDate birthDate;
    private String passportNumber;
    private String gender;
    private String citizenship;
    /**
     * Starts with every field null; the required ones must be set before build().
     */
    Builder() {
    }
    @Override
    public InsuredData.Builder setFirstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public InsuredData.Builder setLastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public InsuredData.Builder setBirthDate(LocalDate birthDate) {
      if (birthDate == null) {
        throw new NullPointerException("Null birthDate");
      }
      this.birthDate = birthDate;
      return this;
    }
    @Override
    public InsuredData.Builder setPassportNumber(String passportNumber) {
      if (passportNumber == null) {
        throw new NullPointerException("Null passportNumber");
      }
      this.passportNumber = passportNumber;
      return this;
    }
    @Override
    public InsuredData.Builder setGender(String gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public InsuredData.Builder setCitizenship(String citizenship) {
      this.citizenship = citizenship;
      return this;
    }
    @Override
    public InsuredData build() {
      // For example, setting only firstName and lastName and then calling build() throws
      // IllegalStateException("Missing required properties: birthDate passportNumber").
      if (this.firstName == null
          || this.lastName == null
          || this.birthDate == null
          || this.passportNumber == null) {
        StringBuilder missing = new StringBuilder();
        if (this.firstName == null) {
          missing.append(" firstName");
        }
        if (this.lastName == null) {
          missing.append(" lastName");
        }
        if (this.birthDate == null) {
          missing.append(" birthDate");
        }
        if (this.passportNumber == null) {
          missing.append(" passportNumber");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_InsuredData(
          this.firstName,
          this.lastName,
          this.birthDate,
          this.passportNumber,
          this.gender,
          this.citizenship);
    }
  }

}
