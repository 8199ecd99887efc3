/*
 * Holds the result of the addressFields GraphQL fragment as an immutable value: a type name plus
 * five optional address strings. Mapper reads the six fields from a response in the order of
 * $responseFields and hands them to the constructor. marshaller writes them back in that same
 * order. toString and hashCode compute their results once and then cache them, which works because
 * every field is final.
 */
package me.quaritix.peploevents.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Immutable address selection, the place of an event. Every field may be null.
 */
public class AddressFields implements GraphqlFragment  {
  /**
   * Query text for the fragment. The fields it selects match $responseFields one for one and in
   * the same order.
   */
  public static final String FRAGMENT_DEFINITION = "fragment addressFields on Address {\n" +
      "  __typename\n" +
      "  street\n" +
      "  postalcode\n" +
      "  city\n" +
      "  province\n" +
      "  country\n" +
      "}";

  /**
   * Mapper and marshaller share this index order. The fourth argument marks a field as optional,
   * so only __typename is required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("street", "street", null, true, Collections.emptyList()),
    ResponseField.forString("postalcode", "postalcode", null, true, Collections.emptyList()),
    ResponseField.forString("city", "city", null, true, Collections.emptyList()),
    ResponseField.forString("province", "province", null, true, Collections.emptyList()),
    ResponseField.forString("country", "country", null, true, Collections.emptyList())
  };

  /**
   * The one schema type this fragment can apply to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Address"));

  @Nonnull final String __typename;

  @Nullable final String street;

  @Nullable final String postalcode;

  @Nullable final String city;

  @Nullable final String province;

  @Nullable final String country;

  /**
   * Cached on the first toString call. If two threads race, each builds the same string.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * A separate flag is kept because a computed hash may itself be 0, which could not be told apart
   * from a hash that is not yet computed.
   */
  private volatile boolean $hashCodeMemoized;

  public AddressFields(@Nonnull String __typename, @Nullable String street,
      @Nullable String postalcode, @Nullable String city, @Nullable String province,
      @Nullable String country) {
    // A null type name fails here with the message "__typename == null". The other five fields
    // accept null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.street = street;
    this.postalcode = postalcode;
    this.city = city;
    this.province = province;
    this.country = country;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String street() {
    return this.street;
  }

  @Nullable
  public String postalcode() {
    return this.postalcode;
  }

  @Nullable
  public String city() {
    return this.city;
  }

  @Nullable
  public String province() {
    return this.province;
  }

  @Nullable
  public String country() {
    return this.country;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new marshaller tied to this instance, and it writes null fields as they
    // are.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AddressFields.this.__typename);
        writer.writeString($responseFields[1], AddressFields.this.street);
        writer.writeString($responseFields[2], AddressFields.this.postalcode);
        writer.writeString($responseFields[3], AddressFields.this.city);
        writer.writeString($responseFields[4], AddressFields.this.province);
        writer.writeString($responseFields[5], AddressFields.this.country);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AddressFields{"
        + "__typename=" + __typename + ", "
        + "street=" + street + ", "
        + "postalcode=" + postalcode + ", "
        + "city=" + city + ", "
        + "province=" + province + ", "
        + "country=" + country
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressFields) {
      AddressFields that = (AddressFields) o;
      // __typename is never null, so it is compared directly. Each optional field counts as equal
      // when both sides are null or both are equal strings.
      return this.__typename.equals(that.__typename)
       && (this.street == null ? that.street == null : this.street.equals(that.street))
       && (this.postalcode == null ? that.postalcode == null : this.postalcode.equals(that.postalcode))
       && (this.city == null ? that.city == null : this.city.equals(that.city))
       && (this.province == null ? that.province == null : this.province.equals(that.province))
       && (this.country == null ? that.country == null : this.country.equals(that.country));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field by multiplying by 1000003 and XORing its hash, with null counting as 0.
    // For example, a null street leaves h as just the product. The fields are the same ones equals
    // compares, so equal objects get equal hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (street == null) ? 0 : street.hashCode();
      h *= 1000003;
      h ^= (postalcode == null) ? 0 : postalcode.hashCode();
      h *= 1000003;
      h ^= (city == null) ? 0 : city.hashCode();
      h *= 1000003;
      h ^= (province == null) ? 0 : province.hashCode();
      h *= 1000003;
      h ^= (country == null) ? 0 : country.hashCode();
      $hashCode = h;
      // Written after $hashCode, so a thread that sees the volatile flag as true also sees the
      // stored value.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AddressFields> {
    @Override
    public AddressFields map(ResponseReader reader) {
      // Reads follow the $responseFields indices. A missing __typename makes the constructor
      // throw.
      final String __typename = reader.readString($responseFields[0]);
      final String street = reader.readString($responseFields[1]);
      final String postalcode = reader.readString($responseFields[2]);
      final String city = reader.readString($responseFields[3]);
      final String province = reader.readString($responseFields[4]);
      final String country = reader.readString($responseFields[5]);
      return new AddressFields(__typename, street, postalcode, city, province, country);
    }
  }
}
