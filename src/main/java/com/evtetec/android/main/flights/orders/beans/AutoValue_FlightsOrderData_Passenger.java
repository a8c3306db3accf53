/*
 * Holds one passenger of a flights order as an immutable value. The nested Builder collects fields
 * through chained setters and rejects null at set time for every field except the middle name.
 * build() then checks that each required field was set before it calls the private constructor.
 * The instance exposes its fields through the accessors declared by FlightsOrderData.Passenger.
 * equals and hashCode fold in all ten fields, so two passengers with the same data compare equal
 * even when one of them is another implementation of that type.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.beans.PassportType;
import com.evtetec.android.main.beans.AgeType;

import org.threeten.bp.LocalDate;

final class AutoValue_FlightsOrderData_Passenger extends FlightsOrderData.Passenger {

  /**
   * Fixes the stream identifier that Java serialization checks when it reads a stored instance
   * back, so it must change whenever the field layout changes in an incompatible way.
   */
  private static final long serialVersionUID = 780873868174515357L;

  private final String lastName;
  private final String firstName;
  /**
   * The middle name is the only field that can be null here, which is why equals and hashCode
   * guard it and no other field.
   */
  private final String middleName;
  private final LocalDate birthday;
  private final Gender gender;
  private final String passportNumber;
  private final String passportNationality;
  private final PassportType passportType;
  private final AgeType ageType;
  /**
   * Stored as a primitive. The Builder keeps it as an Integer only so that it can tell "never set"
   * apart from a real 0.
   */
  private final int fullYears;

  /**
   * Private, so only the nested Builder's build() can reach it. That is what guarantees every
   * field except middleName is non-null once an instance exists.
   */
  private AutoValue_FlightsOrderData_Passenger(
      String lastName,
      String firstName,
      String middleName,
      LocalDate birthday,
      Gender gender,
      String passportNumber,
      String passportNationality,
      PassportType passportType,
      AgeType ageType,
      int fullYears) {
    this.lastName = lastName;
    this.firstName = firstName;
    this.middleName = middleName;
    this.birthday = birthday;
    this.gender = gender;
    this.passportNumber = passportNumber;
    this.passportNationality = passportNationality;
    this.passportType = passportType;
    this.ageType = ageType;
    this.fullYears = fullYears;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String middleName() {
    return middleName;
  }

  @Override
  public LocalDate birthday() {
    return birthday;
  }

  @Override
  public Gender gender() {
    return gender;
  }

  @Override
  public String passportNumber() {
    return passportNumber;
  }

  @Override
  public String passportNationality() {
    return passportNationality;
  }

  @Override
  public PassportType passportType() {
    return passportType;
  }

  @Override
  public AgeType ageType() {
    return ageType;
  }

  @Override
  public int fullYears() {
    return fullYears;
  }

  @Override
  public String toString() {
    // Lists all fields in declaration order. A null middle name prints as the text null rather
    // than failing.
    return "Passenger{"
        + "lastName=" + lastName + ", "
        + "firstName=" + firstName + ", "
        + "middleName=" + middleName + ", "
        + "birthday=" + birthday + ", "
        + "gender=" + gender + ", "
        + "passportNumber=" + passportNumber + ", "
        + "passportNationality=" + passportNationality + ", "
        + "passportType=" + passportType + ", "
        + "ageType=" + ageType + ", "
        + "fullYears=" + fullYears
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsOrderData.Passenger) {
      FlightsOrderData.Passenger that = (FlightsOrderData.Passenger) o;
      // Compares through the other object's accessors, so any FlightsOrderData.Passenger with the
      // same values matches. The plain equals calls on this side cannot throw, because build()
      // never leaves those fields null.
      return (this.lastName.equals(that.lastName()))
          && (this.firstName.equals(that.firstName()))
          && ((this.middleName == null ? that.middleName() == null : this.middleName.equals(that.middleName())))
          && (this.birthday.equals(that.birthday()))
          && (this.gender.equals(that.gender()))
          && (this.passportNumber.equals(that.passportNumber()))
          && (this.passportNationality.equals(that.passportNationality()))
          && (this.passportType.equals(that.passportType()))
          && (this.ageType.equals(that.ageType()))
          && (this.fullYears == that.fullYears());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor over each field in order. With lastName hashing to 0, the first two steps
    // give 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, and the result is multiplied again
    // before the next field is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= this.lastName.hashCode();
    h *= 1000003;
    h ^= this.firstName.hashCode();
    h *= 1000003;
    // A missing middle name contributes 0, in step with the null handling in equals.
    h ^= (this.middleName == null) ? 0 : this.middleName.hashCode();
    h *= 1000003;
    h ^= this.birthday.hashCode();
    h *= 1000003;
    h ^= this.gender.hashCode();
    h *= 1000003;
    h ^= this.passportNumber.hashCode();
    h *= 1000003;
    h ^= this.passportNationality.hashCode();
    h *= 1000003;
    h ^= this.passportType.hashCode();
    h *= 1000003;
    h ^= this.ageType.hashCode();
    h *= 1000003;
    // XOR-ing the int directly matches Integer.hashCode, so no boxing is needed.
    h ^= this.fullYears;
    return h;
  }

  /**
   * Starts with every field null. Each setter returns the same builder so calls can be chained,
   * and the builder is not reset by build(), so calling build() twice yields two equal instances.
   */
  static final class Builder extends FlightsOrderData.Passenger.Builder {
    private String lastName;
    private String firstName;
    private String middleName;
    private LocalDate birthday;
    private Gender gender;
    private String passportNumber;
    private String passportNationality;
    private PassportType passportType;
    private AgeType ageType;
    /**
     * Boxed so that build() can detect that setFullYears was never called. setFullYears(0) counts
     * as set.
     */
    private Integer fullYears;
    Builder() {
    }
    @Override
    public FlightsOrderData.Passenger.Builder setLastName(String lastName) {
      // Rejecting null here makes the error appear at the setter call that caused it, instead of
      // later in build().
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setFirstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setMiddleName(String middleName) {
      // Accepts null, which also clears a middle name set earlier.
      this.middleName = middleName;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setBirthday(LocalDate birthday) {
      if (birthday == null) {
        throw new NullPointerException("Null birthday");
      }
      this.birthday = birthday;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setGender(Gender gender) {
      if (gender == null) {
        throw new NullPointerException("Null gender");
      }
      this.gender = gender;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setPassportNumber(String passportNumber) {
      if (passportNumber == null) {
        throw new NullPointerException("Null passportNumber");
      }
      this.passportNumber = passportNumber;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setPassportNationality(String passportNationality) {
      if (passportNationality == null) {
        throw new NullPointerException("Null passportNationality");
      }
      this.passportNationality = passportNationality;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setPassportType(PassportType passportType) {
      if (passportType == null) {
        throw new NullPointerException("Null passportType");
      }
      this.passportType = passportType;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setAgeType(AgeType ageType) {
      if (ageType == null) {
        throw new NullPointerException("Null ageType");
      }
      this.ageType = ageType;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger.Builder setFullYears(int fullYears) {
      // Autoboxes the int. No range is checked, so negative ages pass through unchanged.
      this.fullYears = fullYears;
      return this;
    }
    @Override
    public FlightsOrderData.Passenger build() {
      // Guards only the required fields. If any of them is unset, the whole list of missing names
      // is collected into one exception instead of stopping at the first.
      if (this.lastName == null
          || this.firstName == null
          || this.birthday == null
          || this.gender == null
          || this.passportNumber == null
          || this.passportNationality == null
          || this.passportType == null
          || this.ageType == null
          || this.fullYears == null) {
        StringBuilder missing = new StringBuilder();
        if (this.lastName == null) {
          missing.append(" lastName");
        }
        if (this.firstName == null) {
          missing.append(" firstName");
        }
        // middleName is not in the guard above, so it appears in the message only when some
        // required field is also missing.
        if (this.middleName == null) {
          missing.append(" middleName");
        }
        if (this.birthday == null) {
          missing.append(" birthday");
        }
        if (this.gender == null) {
          missing.append(" gender");
        }
        if (this.passportNumber == null) {
          missing.append(" passportNumber");
        }
        if (this.passportNationality == null) {
          missing.append(" passportNationality");
        }
        if (this.passportType == null) {
          missing.append(" passportType");
        }
        if (this.ageType == null) {
          missing.append(" ageType");
        }
        if (this.fullYears == null) {
          missing.append(" fullYears");
        }
        // Example: a builder with only lastName and firstName set fails with "Missing required
        // properties: middleName birthday gender passportNumber passportNationality passportType
        // ageType fullYears".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes fullYears, which is safe at this point because the guard has already ruled out
      // null.
      return new AutoValue_FlightsOrderData_Passenger(
          this.lastName,
          this.firstName,
          this.middleName,
          this.birthday,
          this.gender,
          this.passportNumber,
          this.passportNationality,
          this.passportType,
          this.ageType,
          this.fullYears);
    }
  }

}
