/*
 * Holds one agenda slot from a GraphQL response and converts it in both directions. Mapper reads a
 * ResponseReader into an AgendaFields, and marshaller() writes the same fields back to a
 * ResponseWriter in the order of $responseFields. Each element of sessions is a Session whose
 * Fragments object carries an AgendaSessionFields read through a type-conditioned fragment, so
 * parsing descends AgendaFields.Mapper, Session.Mapper, Session.Fragments.Mapper and then
 * AgendaSessionFields.Mapper. Every class here caches its toString and hashCode on first use in
 * volatile fields. The indices into each $responseFields array are shared by the mapper and the
 * marshaller, so reordering an array means updating both.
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

/**
 * Immutable agenda selection: one start slot of a day and its sessions. startAt is kept as the
 * string the server sends.
 */
public class AgendaFields implements GraphqlFragment  {
  /**
   * The nested selection spreads agendaSessionFields, so this text is only complete together
   * with AgendaSessionFields.FRAGMENT_DEFINITION and the fragments that one spreads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment agendaFields on Agenda {\n" +
      "  __typename\n" +
      "  startAt\n" +
      "  displayStartAt\n" +
      "  sessions {\n" +
      "    __typename\n" +
      "    ...agendaSessionFields\n" +
      "  }\n" +
      "}";

  /**
   * Field descriptors at indices 0 to 3, used by both map and marshal. The boolean argument marks
   * whether the server may send null: __typename and sessions are required, and both start strings
   * are optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("startAt", "startAt", null, true, Collections.emptyList()),
    ResponseField.forString("displayStartAt", "displayStartAt", null, true, Collections.emptyList()),
    ResponseField.forObjectList("sessions", "sessions", null, false, Collections.emptyList())
  };

  /**
   * Lists the only schema type this fragment is read from, "Agenda".
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Agenda"));

  @Nonnull final String __typename;

  @Nullable final String startAt;

  @Nullable final String displayStartAt;

  @Nonnull final List<Session> sessions;

  /**
   * Cached result of toString, null until the first call.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Set only after $hashCode has been stored. Because the flag is volatile, a thread that reads
   * true also sees the stored hash, so swapping the two writes in hashCode would let a reader
   * return a stale 0.
   */
  private volatile boolean $hashCodeMemoized;

  public AgendaFields(@Nonnull String __typename, @Nullable String startAt,
      @Nullable String displayStartAt, @Nonnull List<Session> sessions) {
    // Utils.checkNotNull rejects a null typename or list with the given message. Both start
    // strings may be null, and the list reference is stored as passed.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.startAt = startAt;
    this.displayStartAt = displayStartAt;
    this.sessions = Utils.checkNotNull(sessions, "sessions == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String startAt() {
    return this.startAt;
  }

  @Nullable
  public String displayStartAt() {
    return this.displayStartAt;
  }

  @Nonnull
  public List<Session> sessions() {
    return this.sessions;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AgendaFields.this.__typename);
        writer.writeString($responseFields[1], AgendaFields.this.startAt);
        writer.writeString($responseFields[2], AgendaFields.this.displayStartAt);
        // sessions is required, so a list writer is always supplied. Each Session writes its
        // typename and then its fragment's keys into its own item object.
        writer.writeList($responseFields[3], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Session $item : AgendaFields.this.sessions) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once and then reused. Two threads that call at the same time may both build it, and
    // either one's string is kept.
    if ($toString == null) {
      $toString = "AgendaFields{"
        + "__typename=" + __typename + ", "
        + "startAt=" + startAt + ", "
        + "displayStartAt=" + displayStartAt + ", "
        + "sessions=" + sessions
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AgendaFields) {
      AgendaFields that = (AgendaFields) o;
      // The nullable start strings compare equal when both are null. sessions uses List.equals, so
      // order matters and each Session is compared with its own equals.
      return this.__typename.equals(that.__typename)
       && (this.startAt == null ? that.startAt == null : this.startAt.equals(that.startAt))
       && (this.displayStartAt == null ? that.displayStartAt == null : this.displayStartAt.equals(that.displayStartAt))
       && this.sessions.equals(that.sessions);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping
    // silently. A null field contributes 0; for example, with startAt null, the second round
    // leaves h equal to its product alone.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (startAt == null) ? 0 : startAt.hashCode();
      h *= 1000003;
      h ^= (displayStartAt == null) ? 0 : displayStartAt.hashCode();
      h *= 1000003;
      h ^= sessions.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AgendaFields> {
    /**
     * One Session.Mapper is created per AgendaFields.Mapper and reused for every list item.
     */
    final Session.Mapper sessionFieldMapper = new Session.Mapper();

    @Override
    public AgendaFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String startAt = reader.readString($responseFields[1]);
      final String displayStartAt = reader.readString($responseFields[2]);
      // Each list item is read as an object and handed to sessionFieldMapper, so the items arrive
      // in response order. A null list would be rejected by the constructor's check on sessions.
      final List<Session> sessions = reader.readList($responseFields[3], new ResponseReader.ListReader<Session>() {
        @Override
        public Session read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Session>() {
            @Override
            public Session read(ResponseReader reader) {
              return sessionFieldMapper.map(reader);
            }
          });
        }
      });
      return new AgendaFields(__typename, startAt, displayStartAt, sessions);
    }
  }

  /**
   * One element of sessions: its typename plus the agendaSessionFields fragment spread on it.
   */
  public static class Session {
    /**
     * Index 1 reuses the __typename key as a fragment field with the type condition Session. map
     * reads it with readConditional to reach the fragment's fields on the same object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Session"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Session(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Session.this.__typename);
          // The fragment's keys are written into this same writer, so they sit beside __typename
          // in one flat object rather than under a nested key.
          Session.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Session{"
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
      if (o instanceof Session) {
        Session that = (Session) o;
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

    public static final class Mapper implements ResponseFieldMapper<Session> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Session map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives the typename as conditionalType together with the same reader, so
        // the fragment reads its fields from the current object.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Session(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread on a Session. Here that is only agendaSessionFields, and it is
     * required.
     */
    public static class Fragments {
      @Nonnull final AgendaSessionFields agendaSessionFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull AgendaSessionFields agendaSessionFields) {
        this.agendaSessionFields = Utils.checkNotNull(agendaSessionFields, "agendaSessionFields == null");
      }

      @Nonnull
      public AgendaSessionFields agendaSessionFields() {
        return this.agendaSessionFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes no keys of its own and delegates every key to the fragment's marshaller.
            final AgendaSessionFields $agendaSessionFields = agendaSessionFields;
            if ($agendaSessionFields != null) {
              $agendaSessionFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "agendaSessionFields=" + agendaSessionFields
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
          return this.agendaSessionFields.equals(that.agendaSessionFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field the result is 1000003 ^ agendaSessionFields.hashCode(); an inner
        // hash of 0, for example, gives 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= agendaSessionFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final AgendaSessionFields.Mapper agendaSessionFieldsFieldMapper = new AgendaSessionFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          AgendaSessionFields agendaSessionFields = null;
          // The fragment is parsed only when the typename appears in
          // AgendaSessionFields.POSSIBLE_TYPES, which holds just "Session". Any other typename
          // leaves the value null, and the checkNotNull below then throws with
          // "agendaSessionFields == null".
          if (AgendaSessionFields.POSSIBLE_TYPES.contains(conditionalType)) {
            agendaSessionFields = agendaSessionFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(agendaSessionFields, "agendaSessionFields == null"));
        }
      }
    }
  }
}
