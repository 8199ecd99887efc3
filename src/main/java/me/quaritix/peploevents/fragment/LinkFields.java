/*
 * Holds a Link object from a GraphQL response: a type name, an optional icon and text, and a
 * required url. The Mapper reads the four values from a ResponseReader in $responseFields order
 * and builds an immutable instance, and marshaller() writes them back in the same order.
 * NotificationFields embeds this type in its nested Link wrapper. That wrapper's fragments mapper
 * builds a LinkFields only when the incoming type name is listed in POSSIBLE_TYPES.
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

public class LinkFields implements GraphqlFragment  {
  public static final String FRAGMENT_DEFINITION = "fragment linkFields on Link {\n" +
      "  __typename\n" +
      "  icon\n" +
      "  url\n" +
      "  text\n" +
      "}";

  /**
   * url at index 2 is non-nullable, like __typename, which matches the two checkNotNull calls in
   * the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("icon", "icon", null, true, Collections.emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.emptyList()),
    ResponseField.forString("text", "text", null, true, Collections.emptyList())
  };

  /**
   * NotificationFields.Link.Fragments.Mapper checks the conditional type name against this list.
   * Only "Link" qualifies, so any other name leaves its linkFields null.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Link"));

  @Nonnull final String __typename;

  @Nullable final String icon;

  @Nonnull final String url;

  @Nullable final String text;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public LinkFields(@Nonnull String __typename, @Nullable String icon, @Nonnull String url,
      @Nullable String text) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.icon = icon;
    // If url is missing, construction fails here. That lets url() return it, and equals and
    // hashCode use it, without a null check.
    this.url = Utils.checkNotNull(url, "url == null");
    this.text = text;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String icon() {
    return this.icon;
  }

  @Nonnull
  public String url() {
    return this.url;
  }

  @Nullable
  public String text() {
    return this.text;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], LinkFields.this.__typename);
        writer.writeString($responseFields[1], LinkFields.this.icon);
        // The write order matches $responseFields, which the Mapper also follows when reading.
        writer.writeString($responseFields[2], LinkFields.this.url);
        writer.writeString($responseFields[3], LinkFields.this.text);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "LinkFields{"
        + "__typename=" + __typename + ", "
        + "icon=" + icon + ", "
        + "url=" + url + ", "
        + "text=" + text
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LinkFields) {
      LinkFields that = (LinkFields) o;
      // __typename and url are compared directly because the constructor rejects null for both.
      // icon and text use the null-aware form.
      return this.__typename.equals(that.__typename)
       && (this.icon == null ? that.icon == null : this.icon.equals(that.icon))
       && this.url.equals(that.url)
       && (this.text == null ? that.text == null : this.text.equals(that.text));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Four rounds of multiplying by 1000003 and XORing in a field hash. A null icon or text
      // contributes 0, and the result is stored once and reused.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (icon == null) ? 0 : icon.hashCode();
      h *= 1000003;
      h ^= url.hashCode();
      h *= 1000003;
      h ^= (text == null) ? 0 : text.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<LinkFields> {
    @Override
    public LinkFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String icon = reader.readString($responseFields[1]);
      // If url comes back null, the constructor call below rejects it.
      final String url = reader.readString($responseFields[2]);
      final String text = reader.readString($responseFields[3]);
      return new LinkFields(__typename, icon, url, text);
    }
  }
}
