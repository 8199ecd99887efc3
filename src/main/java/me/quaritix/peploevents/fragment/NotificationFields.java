/*
 * Holds one Notification from a GraphQL response, together with its nested link. The Mapper reads
 * the top-level values and hands the link object to Link.Mapper. Link.Mapper reads the link's type
 * name and passes the same reader, with that name, to Fragments.Mapper, which in turn uses
 * LinkFields.Mapper. marshaller() runs the reverse path: it writes its own fields, then the link's
 * __typename, then lets LinkFields write its values inside the same link object. Every level
 * caches toString and hashCode after first use.
 */
package me.quaritix.peploevents.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

public class NotificationFields implements GraphqlFragment  {
  /**
   * The link selection asks only for __typename and spreads ...linkFields, so link data reaches
   * Java only through Link.Fragments.linkFields. Under GraphQL rules, a query document using this
   * fragment must also contain the linkFields definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment notificationFields on Notification {\n" +
      "  __typename\n" +
      "  id\n" +
      "  text\n" +
      "  link {\n" +
      "    __typename\n" +
      "    ...linkFields\n" +
      "  }\n" +
      "  time\n" +
      "}";

  /**
   * id is a non-nullable custom ID field and link is an object field. marshaller() and Mapper.map
   * index into this table by position.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("text", "text", null, true, Collections.emptyList()),
    ResponseField.forObject("link", "link", null, true, Collections.emptyList()),
    ResponseField.forCustomType("time", "time", null, true, CustomType.DATETIME, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Notification"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String text;

  @Nullable final Link link;

  @Nullable final Date time;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public NotificationFields(@Nonnull String __typename, @Nonnull String id, @Nullable String text,
      @Nullable Link link, @Nullable Date time) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Both __typename and id are required, so a notification missing either one fails here.
    this.id = Utils.checkNotNull(id, "id == null");
    this.text = text;
    this.link = link;
    this.time = time;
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
  public String text() {
    return this.text;
  }

  @Nullable
  public Link link() {
    return this.link;
  }

  @Nullable
  public Date time() {
    return this.time;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], NotificationFields.this.__typename);
        // id is held as a String but written through the ID custom type, mirroring readCustomType
        // in the Mapper.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], NotificationFields.this.id);
        writer.writeString($responseFields[2], NotificationFields.this.text);
        // A null link writes null for the field. Otherwise Link's marshaller writes the nested
        // object.
        writer.writeObject($responseFields[3], NotificationFields.this.link != null ? NotificationFields.this.link.marshaller() : null);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], NotificationFields.this.time);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "NotificationFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "text=" + text + ", "
        + "link=" + link + ", "
        + "time=" + time
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationFields) {
      NotificationFields that = (NotificationFields) o;
      // id is compared directly because construction guarantees it is non-null. The link
      // comparison recurses through Link.equals, then Fragments.equals, then LinkFields.equals.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.text == null ? that.text == null : this.text.equals(that.text))
       && (this.link == null ? that.link == null : this.link.equals(that.link))
       && (this.time == null ? that.time == null : this.time.equals(that.time));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (text == null) ? 0 : text.hashCode();
      h *= 1000003;
      // link contributes Link.hashCode(), which itself folds in the hashes of Fragments and
      // LinkFields.
      h ^= (link == null) ? 0 : link.hashCode();
      h *= 1000003;
      h ^= (time == null) ? 0 : time.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<NotificationFields> {
    /**
     * One Link.Mapper is created per NotificationFields.Mapper and reused for every link it reads.
     */
    final Link.Mapper linkFieldMapper = new Link.Mapper();

    @Override
    public NotificationFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The ID custom value is assigned to a String, so the assignment fails at runtime if the
      // custom type yields any other type.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String text = reader.readString($responseFields[2]);
      // readObject hands the ObjectReader a reader for the link object, and linkFieldMapper.map
      // reads that object's own fields from it.
      final Link link = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Link>() {
        @Override
        public Link read(ResponseReader reader) {
          return linkFieldMapper.map(reader);
        }
      });
      final Date time = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
      return new NotificationFields(__typename, id, text, link, time);
    }
  }

  /**
   * Wrapper for the link field. It keeps the object's __typename and a Fragments holder rather
   * than the link values themselves, because the query selects those values through the
   * ...linkFields spread.
   */
  public static class Link {
    /**
     * Entry 1 is a fragment descriptor with type condition "Link". The Mapper passes it to
     * readConditional to learn the object's type name before choosing which fragments to read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Link"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Link(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Link.this.__typename);
          // Fragments writes the LinkFields values into this same writer, so they land beside
          // __typename inside the link object instead of in a further nested object.
          Link.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Link{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Link) {
        Link that = (Link) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Link> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Link map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional supplies the type name as conditionalType, and Fragments.Mapper uses it
        // to pick fragments. Example: "Link" is in LinkFields.POSSIBLE_TYPES, so LinkFields is
        // mapped from this same reader.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Link(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into the link selection, linking a LinkFields instance to its
     * Link wrapper.
     */
    public static class Fragments {
      @Nonnull final LinkFields linkFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull LinkFields linkFields) {
        // Because of this null check, a link whose type name matched no fragment fails at
        // construction.
        this.linkFields = Utils.checkNotNull(linkFields, "linkFields == null");
      }

      @Nonnull
      public LinkFields linkFields() {
        return this.linkFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final LinkFields $linkFields = linkFields;
            if ($linkFields != null) {
              $linkFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "linkFields=" + linkFields
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality, and likewise the hash below, depends only on linkFields.
          return this.linkFields.equals(that.linkFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= linkFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final LinkFields.Mapper linkFieldsFieldMapper = new LinkFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // Starts as null, so an unmatched type name falls through to the checkNotNull below. For
          // example, "Link" maps LinkFields, while any other name leaves it null and construction
          // fails with "linkFields == null".
          LinkFields linkFields = null;
          if (LinkFields.POSSIBLE_TYPES.contains(conditionalType)) {
            // LinkFields.Mapper reads from the same reader as the Link wrapper, because the
            // fragment's fields sit in the same object as its __typename.
            linkFields = linkFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(linkFields, "linkFields == null"));
        }
      }
    }
  }
}
