/*
 * Represents a quiz as an immutable value: an ID, a required nested link, a done flag and a state
 * from the QuizState enum. QuizFields.Mapper reads the scalars by their $responseFields index and
 * reads link as a nested object through Link.Mapper. Link.Mapper delegates the linkFields fragment
 * to Link.Fragments.Mapper, and the Mapper turns the state string into the enum. marshaller()
 * walks the same shape back out, writing the link through its own marshaller chain and the enum as
 * its name. Every object-typed field is checked as required in the constructors, and string and
 * hash results are cached after the first call.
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
import me.quaritix.peploevents.type.QuizState;

/**
 * Immutable quiz selection. link is a nested object that carries the linkFields fragment, and
 * state is read into the QuizState enum.
 */
public class QuizFields implements GraphqlFragment  {
  public static final String FRAGMENT_DEFINITION = "fragment quizFields on Quiz {\n" +
      "  __typename\n" +
      "  id\n" +
      "  link {\n" +
      "    __typename\n" +
      "    ...linkFields\n" +
      "  }\n" +
      "  done\n" +
      "  state\n" +
      "}";

  /**
   * Index order is shared by marshaller() and Mapper.map(). Index 1 is cast to a custom-type
   * field, index 2 is read and written as an object, and index 4 carries the state as a plain
   * string.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forObject("link", "link", null, false, Collections.emptyList()),
    ResponseField.forBoolean("done", "done", null, false, Collections.emptyList()),
    ResponseField.forString("state", "state", null, false, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Quiz"));

  @Nonnull final String __typename;

  /**
   * The ID custom type is held as a String. The Mapper reads it through readCustomType on index 1,
   * and the marshaller writes it back with writeCustom.
   */
  @Nonnull final String id;

  /**
   * Required: a quiz whose link reads as null is rejected by the constructor.
   */
  @Nonnull final Link link;

  /**
   * Primitive, so done has no null case and needs no constructor check.
   */
  final boolean done;

  @Nonnull final QuizState state;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public QuizFields(@Nonnull String __typename, @Nonnull String id, @Nonnull Link link,
      boolean done, @Nonnull QuizState state) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.link = Utils.checkNotNull(link, "link == null");
    this.done = done;
    this.state = Utils.checkNotNull(state, "state == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nonnull
  public Link link() {
    return this.link;
  }

  public boolean done() {
    return this.done;
  }

  @Nonnull
  public QuizState state() {
    return this.state;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], QuizFields.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], QuizFields.this.id);
        // link is written as a nested object, and its marshaller writes its __typename and then
        // the linkFields fields inside it.
        writer.writeObject($responseFields[2], QuizFields.this.link.marshaller());
        writer.writeBoolean($responseFields[3], QuizFields.this.done);
        // The enum is written back as its name, as the server sends it.
        writer.writeString($responseFields[4], QuizFields.this.state.name());
      }
    };
  }

  @Override
  public String toString() {
    // Built once and cached. It embeds link's own cached string, so the nested value prints in
    // full.
    if ($toString == null) {
      $toString = "QuizFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "link=" + link + ", "
        + "done=" + done + ", "
        + "state=" + state
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QuizFields) {
      QuizFields that = (QuizFields) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.link.equals(that.link)
       && this.done == that.done
       && this.state.equals(that.state);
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
      h ^= link.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the done flag changes the
      // hash.
      h ^= Boolean.valueOf(done).hashCode();
      h *= 1000003;
      // Enum hashCode is identity-based, so this hash can differ between JVM runs, though equal
      // quizzes still hash equally within one run.
      h ^= state.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<QuizFields> {
    /**
     * Created once per Mapper and reused for each quiz that Mapper reads.
     */
    final Link.Mapper linkFieldMapper = new Link.Mapper();

    @Override
    public QuizFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // The ObjectReader receives the link object's own reader and hands it to Link.Mapper, so
      // link fields are read from inside that object.
      final Link link = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Link>() {
        @Override
        public Link read(ResponseReader reader) {
          return linkFieldMapper.map(reader);
        }
      });
      final boolean done = reader.readBoolean($responseFields[3]);
      // The enum arrives as its name. A value the QuizState enum does not know makes valueOf throw.
      final String stateStr = reader.readString($responseFields[4]);
      final QuizState state;
      if (stateStr != null) {
        state = QuizState.valueOf(stateStr);
      } else {
        // A null state string leaves state null here, and the constructor then rejects it with
        // "state == null". The result is an exception, not a quiz without a state.
        state = null;
      }
      return new QuizFields(__typename, id, link, done, state);
    }
  }

  /**
   * The quiz's link object: its type name plus a Fragments holder whose linkFields carries the
   * link data.
   */
  public static class Link {
    /**
     * Index 1 ties the fragment to __typename with the type condition Link.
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
          // The fragment's fields are written into the same writer as __typename, so they appear
          // at the same level of the link object.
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
        // The ConditionalTypeReader gets the link's type name and reader. Fragments.Mapper decides
        // from that name whether linkFields applies.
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
          // Equality of two holders is the equality of their LinkFields values.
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
          LinkFields linkFields = null;
          // Only a type name listed in LinkFields.POSSIBLE_TYPES maps linkFields; for any other
          // name it stays null.
          if (LinkFields.POSSIBLE_TYPES.contains(conditionalType)) {
            linkFields = linkFieldsFieldMapper.map(reader);
          }
          // An unmatched type name fails here with "linkFields == null", which aborts mapping of
          // the link and so of the whole quiz.
          return new Fragments(Utils.checkNotNull(linkFields, "linkFields == null"));
        }
      }
    }
  }
}
