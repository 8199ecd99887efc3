/*
 * Holds one attachment from a GraphQL response and converts it in both directions. Mapper reads
 * seven fields by $responseFields index, and marshaller() writes them back in the same order.
 * Unlike the agenda fragments it spreads no other fragment, so its FRAGMENT_DEFINITION is complete
 * on its own. The type field travels as a string: it becomes an AttachmentType constant through
 * valueOf on read and turns back into a string through name() on write. toString and hashCode are
 * computed once and cached in volatile fields.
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

import me.quaritix.peploevents.type.AttachmentType;
import me.quaritix.peploevents.type.CustomType;

/**
 * Immutable attachment selection. type is read into the AttachmentType enum, and abstract is
 * exposed as abstract_() because abstract is a Java keyword.
 */
public class AttachmentFields implements GraphqlFragment  {
  public static final String FRAGMENT_DEFINITION = "fragment attachmentFields on Attachment {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  abstract\n" +
      "  type\n" +
      "  url\n" +
      "  tags\n" +
      "}";

  /**
   * Field 4 is declared as a plain string, not an enum, because the enum conversion happens in
   * Mapper. __typename, id, type and url are non-nullable; name, abstract and tags may be null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.emptyList()),
    ResponseField.forString("abstract", "abstract", null, true, Collections.emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.emptyList()),
    ResponseField.forScalarList("tags", "tags", null, true, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Attachment"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String name;

  /**
   * Maps to the abstract key, index 3 in $responseFields.
   */
  @Nullable final String abstract_;

  @Nonnull final AttachmentType type;

  @Nonnull final String url;

  @Nullable final List<String> tags;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public AttachmentFields(@Nonnull String __typename, @Nonnull String id, @Nullable String name,
      @Nullable String abstract_, @Nonnull AttachmentType type, @Nonnull String url,
      @Nullable List<String> tags) {
    // Four values are required and rejected when null: __typename, id, type and url. name,
    // abstract_ and tags are stored as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = name;
    this.abstract_ = abstract_;
    this.type = Utils.checkNotNull(type, "type == null");
    this.url = Utils.checkNotNull(url, "url == null");
    this.tags = tags;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public String name() {
    return this.name;
  }

  @Nullable
  public String abstract_() {
    return this.abstract_;
  }

  @Nonnull
  public AttachmentType type() {
    return this.type;
  }

  @Nonnull
  public String url() {
    return this.url;
  }

  @Nullable
  public List<String> tags() {
    return this.tags;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AttachmentFields.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AttachmentFields.this.id);
        writer.writeString($responseFields[2], AttachmentFields.this.name);
        writer.writeString($responseFields[3], AttachmentFields.this.abstract_);
        // Writes the enum constant's name, which is the exact string that valueOf in Mapper
        // expects, so a write followed by a read yields the same constant.
        writer.writeString($responseFields[4], AttachmentFields.this.type.name());
        writer.writeString($responseFields[5], AttachmentFields.this.url);
        // A null tags list is written as null rather than as an empty list.
        writer.writeList($responseFields[6], AttachmentFields.this.tags != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : AttachmentFields.this.tags) {
              listItemWriter.writeString($item);
            }
          }
        } : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AttachmentFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "abstract_=" + abstract_ + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "tags=" + tags
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachmentFields) {
      AttachmentFields that = (AttachmentFields) o;
      // type compares by enum constant. The three nullable fields use the null-safe pattern, so
      // two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.abstract_ == null ? that.abstract_ == null : this.abstract_.equals(that.abstract_))
       && this.type.equals(that.type)
       && this.url.equals(that.url)
       && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seven rounds of multiplying by 1000003 and then XOR-ing a field hash, with int overflow
    // wrapping. name, abstract_ and tags contribute 0 when null.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (abstract_ == null) ? 0 : abstract_.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= url.hashCode();
      h *= 1000003;
      h ^= (tags == null) ? 0 : tags.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AttachmentFields> {
    @Override
    public AttachmentFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String abstract_ = reader.readString($responseFields[3]);
      // Read as a raw string first, because turning it into an AttachmentType is done here rather
      // than by the reader.
      final String typeStr = reader.readString($responseFields[4]);
      final AttachmentType type;
      // valueOf matches the constant name exactly and case-sensitively, so an unknown string
      // throws IllegalArgumentException. A null string yields a null type, which the constructor
      // then rejects with "type == null".
      if (typeStr != null) {
        type = AttachmentType.valueOf(typeStr);
      } else {
        type = null;
      }
      final String url = reader.readString($responseFields[5]);
      // Each tag is read as a plain string, and the list keeps response order. A null list stays
      // null.
      final List<String> tags = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader reader) {
          return reader.readString();
        }
      });
      return new AttachmentFields(__typename, id, name, abstract_, type, url, tags);
    }
  }
}
