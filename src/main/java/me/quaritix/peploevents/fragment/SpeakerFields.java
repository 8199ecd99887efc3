/*
 * Holds one speaker as returned by the speakerFields GraphQL fragment and converts it both ways
 * between Apollo responses and Java objects. The nested Mapper reads each entry of $responseFields
 * in turn and calls the constructor, and the marshaller writes the same entries back in the same
 * order; both address that shared array by index. Each item of links is a Link whose fragment data
 * sits in a Fragments wrapper around LinkFields, read only when the response's type name matches.
 * Equality, hash codes and string forms cover every field, and the last two are cached after the
 * first call.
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
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

/**
 * Immutable speaker selection. links is a list of nested objects that each carry the linkFields
 * fragment.
 */
public class SpeakerFields implements GraphqlFragment  {
  /**
   * GraphQL text of the fragment; its field list must stay in step with $responseFields, since the
   * mapper reads exactly those entries.
   */
  public static final String FRAGMENT_DEFINITION = "fragment speakerFields on Speaker {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  bio\n" +
      "  title\n" +
      "  picture\n" +
      "  links {\n" +
      "    __typename\n" +
      "    ...linkFields\n" +
      "  }\n" +
      "}";

  /**
   * Shared read and write order: marshal and map address these entries by index 0 to 6, so
   * reordering or inserting one shifts every later index. The boolean marks nullability:
   * __typename, id and links are required, and the four text fields may be null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.emptyList()),
    ResponseField.forString("bio", "bio", null, true, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("picture", "picture", null, true, Collections.emptyList()),
    ResponseField.forObjectList("links", "links", null, false, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Speaker"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String name;

  @Nullable final String bio;

  @Nullable final String title;

  @Nullable final String picture;

  @Nonnull final List<Link> links;

  /**
   * Cached toString and hashCode results, volatile so a value computed on one thread is visible to
   * others; a race between threads at worst computes the value twice.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Kept as a separate flag because 0 is a legal hash code, so $hashCode alone cannot show that
   * nothing is cached yet.
   */
  private volatile boolean $hashCodeMemoized;

  public SpeakerFields(@Nonnull String __typename, @Nonnull String id, @Nullable String name,
      @Nullable String bio, @Nullable String title, @Nullable String picture,
      @Nonnull List<Link> links) {
    // __typename, id and links are checked here, so a null for them fails construction and their
    // getters never return null; the other four keep null as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = name;
    this.bio = bio;
    this.title = title;
    this.picture = picture;
    this.links = Utils.checkNotNull(links, "links == null");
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
  public String bio() {
    return this.bio;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @Nullable
  public String picture() {
    return this.picture;
  }

  @Nonnull
  public List<Link> links() {
    return this.links;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Returns a new marshaller on each call; it reads the fields when marshal runs and writes them
    // in $responseFields order.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], SpeakerFields.this.__typename);
        // id goes through writeCustom to match its forCustomType entry, not through writeString.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], SpeakerFields.this.id);
        writer.writeString($responseFields[2], SpeakerFields.this.name);
        writer.writeString($responseFields[3], SpeakerFields.this.bio);
        writer.writeString($responseFields[4], SpeakerFields.this.title);
        writer.writeString($responseFields[5], SpeakerFields.this.picture);
        // links is written as a list whose items are produced by each Link's own marshaller, in
        // list order.
        writer.writeList($responseFields[6], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Link $item : SpeakerFields.this.links) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SpeakerFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "bio=" + bio + ", "
        + "title=" + title + ", "
        + "picture=" + picture + ", "
        + "links=" + links
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpeakerFields) {
      SpeakerFields that = (SpeakerFields) o;
      // Compares all seven fields; the four nullable ones count as equal when both are null. links
      // uses List.equals, so the same Links in a different order are not equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.bio == null ? that.bio == null : this.bio.equals(that.bio))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.picture == null ? that.picture == null : this.picture.equals(that.picture))
       && this.links.equals(that.links);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR mix over all seven fields in the order equals checks them, with null
    // counted as 0. The first step gives h = 1 * 1000003 = 1000003 before __typename's hash is
    // XORed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (bio == null) ? 0 : bio.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (picture == null) ? 0 : picture.hashCode();
      h *= 1000003;
      h ^= links.hashCode();
      // The hash is stored before the flag is set; with both volatile, a thread that sees the flag
      // true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reusable reader for SpeakerFields; the single linkFieldMapper serves every item of links.
   */
  public static final class Mapper implements ResponseFieldMapper<SpeakerFields> {
    final Link.Mapper linkFieldMapper = new Link.Mapper();

    @Override
    public SpeakerFields map(ResponseReader reader) {
      // Reads in the same index order the marshaller writes; a null for __typename, id or links is
      // rejected by the constructor's checks at the end.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String bio = reader.readString($responseFields[3]);
      final String title = reader.readString($responseFields[4]);
      final String picture = reader.readString($responseFields[5]);
      // Each list item is an object; the inner reader covers just that item, and Link.Mapper turns
      // it into a Link.
      final List<Link> links = reader.readList($responseFields[6], new ResponseReader.ListReader<Link>() {
        @Override
        public Link read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Link>() {
            @Override
            public Link read(ResponseReader reader) {
              return linkFieldMapper.map(reader);
            }
          });
        }
      });
      return new SpeakerFields(__typename, id, name, bio, title, picture, links);
    }
  }

  public static class Link {
    /**
     * Both entries use the key __typename: the first reads the type string itself, the second is a
     * fragment entry limited to the type Link that drives the conditional read in Mapper.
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
          // Fragment fields go into the same writer as __typename, so they appear beside it in one
          // object, not nested under a key of their own.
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
        // readConditional hands the type string to the callback together with a reader on this
        // same object, so Fragments.Mapper can choose which fragments to read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Link(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull final LinkFields linkFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull LinkFields linkFields) {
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

      /**
       * Builds Fragments from a conditional read; the type string decides which fragment mappers
       * run.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final LinkFields.Mapper linkFieldsFieldMapper = new LinkFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          LinkFields linkFields = null;
          // Only types listed in LinkFields.POSSIBLE_TYPES are read as linkFields. For any other
          // type linkFields stays null and the checkNotNull below throws, so a Link of an
          // unexpected type fails the whole mapping instead of yielding an empty Fragments.
          if (LinkFields.POSSIBLE_TYPES.contains(conditionalType)) {
            linkFields = linkFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(linkFields, "linkFields == null"));
        }
      }
    }
  }
}
