/*
 * Holds an event config's wifi network name and password as read from a GraphQL response, and
 * writes them back as response fields. The nested Mapper reads the three entries of
 * $responseFields by index and passes them to the constructor. marshaller writes the same indices
 * in the same order, so that array is the one layout both directions share. equals, hashCode and
 * toString all use the three values; the last two are cached after their first call.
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
 * Immutable config selection of an event: the wifi network and its password. Both may be null.
 */
public class ConfigFields implements GraphqlFragment  {
  public static final String FRAGMENT_DEFINITION = "fragment configFields on Config {\n" +
      "  __typename\n" +
      "  wifiNetwork\n" +
      "  wifiPassword\n" +
      "}";

  /**
   * Index order is the contract: marshaller and Mapper address entries as [0] __typename, [1]
   * wifiNetwork and [2] wifiPassword, so moving or inserting an entry means updating both.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("wifiNetwork", "wifiNetwork", null, true, Collections.emptyList()),
    ResponseField.forString("wifiPassword", "wifiPassword", null, true, Collections.emptyList())
  };

  /**
   * The fragment mapper in EventAboutFields.Config tests a response's type name against this list,
   * and it reads ConfigFields only when the name is listed here.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Config"));

  @Nonnull final String __typename;

  @Nullable final String wifiNetwork;

  @Nullable final String wifiPassword;

  /**
   * These fields cache the results of toString and hashCode; being volatile, a value written by
   * one thread is seen by others, and a race between threads only computes the same result twice.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public ConfigFields(@Nonnull String __typename, @Nullable String wifiNetwork,
      @Nullable String wifiPassword) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.wifiNetwork = wifiNetwork;
    this.wifiPassword = wifiPassword;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String wifiNetwork() {
    return this.wifiNetwork;
  }

  @Nullable
  public String wifiPassword() {
    return this.wifiPassword;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes the three entries in array order and passes null wifi values to the writer as they
    // are.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ConfigFields.this.__typename);
        writer.writeString($responseFields[1], ConfigFields.this.wifiNetwork);
        writer.writeString($responseFields[2], ConfigFields.this.wifiPassword);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ConfigFields{"
        + "__typename=" + __typename + ", "
        + "wifiNetwork=" + wifiNetwork + ", "
        + "wifiPassword=" + wifiPassword
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigFields) {
      ConfigFields that = (ConfigFields) o;
      return this.__typename.equals(that.__typename)
       && (this.wifiNetwork == null ? that.wifiNetwork == null : this.wifiNetwork.equals(that.wifiNetwork))
       && (this.wifiPassword == null ? that.wifiPassword == null : this.wifiPassword.equals(that.wifiPassword));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and for each field in turn it is multiplied by 1000003 and XORed with that
    // field's hash, with 0 for null. The first step gives 1000003 ^ __typename.hashCode(), and
    // swapping the two wifi values usually changes the result. $hashCode is stored before the flag
    // is set, so a thread that sees the flag true also reads the finished value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (wifiNetwork == null) ? 0 : wifiNetwork.hashCode();
      h *= 1000003;
      h ^= (wifiPassword == null) ? 0 : wifiPassword.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads the entries in array order; if __typename is null the constructor rejects it, while null
   * wifi values pass through.
   */
  public static final class Mapper implements ResponseFieldMapper<ConfigFields> {
    @Override
    public ConfigFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String wifiNetwork = reader.readString($responseFields[1]);
      final String wifiPassword = reader.readString($responseFields[2]);
      return new ConfigFields(__typename, wifiNetwork, wifiPassword);
    }
  }
}
