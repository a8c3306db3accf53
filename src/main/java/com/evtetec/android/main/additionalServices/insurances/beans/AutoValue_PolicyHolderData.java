/*
 * Immutable pair of a policy holder's person data and phone, created through a builder that
 * requires both. Either setter throws NullPointerException on null, and build() throws
 * IllegalStateException listing the unset fields. Person and phone are therefore never null on a
 * built instance, which lets equals and hashCode call them directly.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.beans.PhoneData;

final class AutoValue_PolicyHolderData extends PolicyHolderData {

    private static final long serialVersionUID = 1342272604346041232L;
    /**
     * Reuses InsuredData for the holder's identity, so the holder needs the same name, birth date
     * and passport fields as an insured person.
     */
    private final InsuredData person;
  private final PhoneData phone;

  private AutoValue_PolicyHolderData(
      InsuredData person,
      PhoneData phone) {
    this.person = person;
    this.phone = phone;
  }

  @Override
  public InsuredData person() {
    return person;
  }

  @Override
  public PhoneData phone() {
    return phone;
  }

  @Override
  public String toString() {
    return "PolicyHolderData{"
        + "person=" + person + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolicyHolderData) {
      PolicyHolderData that = (PolicyHolderData) o;
      // Any PolicyHolderData matches when both its person and its phone are equal.
      return (this.person.equals(that.person()))
           && (this.phone.equals(that.phone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Traced: h = ((1 * 1000003) ^ person.hashCode()) * 1000003 ^ phone.hashCode(), with int
    // overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= this.person.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    return h;
  }

  static final class Builder extends PolicyHolderData.Builder {
    private InsuredData person;
    private PhoneData phone;
    Builder() {
    }
    @Override
    public PolicyHolderData.Builder setPerson(InsuredData person) {
      if (person == null) {
        throw new NullPointerException("Null person");
      }
      this.person = person;
      return this;
    }
    @Override
    public PolicyHolderData.Builder setPhone(PhoneData phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public PolicyHolderData build() {
      // For example, a builder with only a phone set throws IllegalStateException("Missing
      // required properties: person").
      if (this.person == null
          || this.phone == null) {
        StringBuilder missing = new StringBuilder();
        if (this.person == null) {
          missing.append(" person");
        }
        if (this.phone == null) {
          missing.append(" phone");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PolicyHolderData(
          this.person,
          this.phone);
    }
  }

}
