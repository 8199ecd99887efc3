/*
 * Describes a GraphQL query that fetches one session by its ID, and converts the reply into
 * immutable Java objects and back. A caller supplies the session ID directly or through Builder,
 * and Variables holds it both as a map and as a writer of the ID scalar. The client sends
 * queryDocument with those variables, then hands the reply reader to responseFieldMapper.
 * Data.Mapper reads the session object, Session.Mapper reads its __typename, and Fragments.Mapper
 * uses that type name to read the sessionDetailFields fragment. Each result class caches its
 * toString and hashCode, which holds because every field they use is final.
 */
package me.quaritix.peploevents;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.fragment.AgendaSessionFields;
import me.quaritix.peploevents.fragment.AttachmentFields;
import me.quaritix.peploevents.fragment.LinkFields;
import me.quaritix.peploevents.fragment.RoomFields;
import me.quaritix.peploevents.fragment.SessionDetailFields;
import me.quaritix.peploevents.fragment.SpeakerFields;
import me.quaritix.peploevents.type.CustomType;

/**
 * One session with its speakers and attachments.
 */
public final class SessionByIdQuery implements Query<SessionByIdQuery.Data, SessionByIdQuery.Data, SessionByIdQuery.Variables> {
  /**
   * The session selection asks for __typename next to the fragment spread, so the reader has the
   * type name it needs to decide whether the fragment applies.
   */
  public static final String OPERATION_DEFINITION = "query SessionById($sessionId: ID!) {\n"
      + "  session(sessionId: $sessionId) {\n"
      + "    __typename\n"
      + "    ...sessionDetailFields\n"
      + "  }\n"
      + "}";

  /**
   * The operation text spreads sessionDetailFields without defining it, so the fragment
   * definitions are appended, one per line, to make a document the server can resolve on its own;
   * dropping a definition the document still uses would leave it referring to an undefined
   * fragment.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + SessionDetailFields.FRAGMENT_DEFINITION + "\n"
      + AgendaSessionFields.FRAGMENT_DEFINITION + "\n"
      + RoomFields.FRAGMENT_DEFINITION + "\n"
      + SpeakerFields.FRAGMENT_DEFINITION + "\n"
      + LinkFields.FRAGMENT_DEFINITION + "\n"
      + AttachmentFields.FRAGMENT_DEFINITION;

  /**
   * One shared instance is enough because the name is the same for every query built from this
   * class.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SessionById";
    }
  };

  private final SessionByIdQuery.Variables variables;

  /**
   * Variables does no null check of its own, so rejecting null here is what keeps it from holding
   * a null ID.
   */
  public SessionByIdQuery(@Nonnull String sessionId) {
    Utils.checkNotNull(sessionId, "sessionId == null");
    variables = new SessionByIdQuery.Variables(sessionId);
  }

  @Override
  public String operationId() {
    return "f56784462ec068b6b85282cfe46dc14194396de95bb243a83c31cc712dd4b817";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SessionByIdQuery.Data wrapData(SessionByIdQuery.Data data) {
    return data;
  }

  @Override
  public SessionByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SessionByIdQuery.Data> responseFieldMapper() {
    return new SessionByIdQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable helper whose sessionId starts out null; build repeats the null check, so a caller that
   * never sets the ID fails there instead of getting a query with no ID.
   */
  public static final class Builder {
    @Nonnull
    private String sessionId;

    Builder() {
    }

    public Builder sessionId(@Nonnull String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public SessionByIdQuery build() {
      Utils.checkNotNull(sessionId, "sessionId == null");
      return new SessionByIdQuery(sessionId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered with a single entry whose key must equal the $sessionId name in
     * OPERATION_DEFINITION; transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String sessionId;

    Variables(@Nonnull String sessionId) {
      this.sessionId = sessionId;
      this.valueMap.put("sessionId", sessionId);
    }

    @Nonnull
    public String sessionId() {
      return sessionId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or change the variables that get sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar to match the ID! type the operation declares for
          // $sessionId.
          writer.writeCustom("sessionId", CustomType.ID, sessionId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map points at the sessionId variable rather than a literal value, and the false
     * flag marks the field as non-optional, which matches the non-null session the constructor
     * demands.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("session", "session", new UnmodifiableMapBuilder<String, Object>(1)
      .put("sessionId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "sessionId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final Session session;

    /**
     * The lazy caches cannot go stale because the fields they derive from are final; volatile
     * makes a cached value visible across threads, and a race at worst computes it twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is itself a valid hash and cannot mean not yet computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull Session session) {
      // A reply whose session is null fails here, during mapping, instead of producing a Data with
      // no session.
      this.session = Utils.checkNotNull(session, "session == null");
    }

    @Nonnull
    public Session session() {
      return this.session;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], session != null ? session.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "session=" + session
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SessionByIdQuery.Data) {
        SessionByIdQuery.Data that = (SessionByIdQuery.Data) o;
        // No null guard is needed because the constructor never lets session be null.
        return this.session.equals(that.session);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash is 1 * 1000003 XOR the session hash; for a session hash of 5 that gives 1000003
        // ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= session.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SessionByIdQuery.Data> {
      final Session.Mapper sessionFieldMapper = new Session.Mapper();

      @Override
      public SessionByIdQuery.Data map(ResponseReader reader) {
        // readObject passes the callback a nested reader positioned on the session object, and the
        // result goes straight into the Data constructor.
        final Session session = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Session>() {
          @Override
          public Session read(ResponseReader reader) {
            return sessionFieldMapper.map(reader);
          }
        });
        return new SessionByIdQuery.Data(session);
      }
    }
  }

  public static class Session {
    /**
     * Both entries read the same __typename key: the first as a plain string, the second as a
     * fragment condition limited to the Session type, so one value both fills __typename and
     * chooses which fragment to parse.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Session"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Session(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Fragments is required as well, so a session is never built without its detail fragment.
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
          // __typename is written first, and then the fragment writes its own fields into the same
          // object, following the order in which Mapper reads them.
          writer.writeString($responseFields[0], Session.this.__typename);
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
        // Each field gets its own multiply-then-XOR round, so __typename and fragments both shape
        // the hash and their order matters.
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
        // readConditional gives the callback the type name it has already read, and
        // Fragments.Mapper uses that name to decide whether sessionDetailFields applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Session(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final SessionDetailFields sessionDetailFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull SessionDetailFields sessionDetailFields) {
        this.sessionDetailFields = Utils.checkNotNull(sessionDetailFields, "sessionDetailFields == null");
      }

      @Nonnull
      public SessionDetailFields sessionDetailFields() {
        return this.sessionDetailFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final SessionDetailFields $sessionDetailFields = sessionDetailFields;
            if ($sessionDetailFields != null) {
              $sessionDetailFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sessionDetailFields=" + sessionDetailFields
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
          return this.sessionDetailFields.equals(that.sessionDetailFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sessionDetailFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final SessionDetailFields.Mapper sessionDetailFieldsFieldMapper = new SessionDetailFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          SessionDetailFields sessionDetailFields = null;
          // The fragment is parsed only when the type name is one of the types it can apply to;
          // otherwise it stays null.
          if (SessionDetailFields.POSSIBLE_TYPES.contains(conditionalType)) {
            sessionDetailFields = sessionDetailFieldsFieldMapper.map(reader);
          }
          // For any other type name the value is still null here, so this check throws and such a
          // session cannot be mapped.
          return new Fragments(Utils.checkNotNull(sessionDetailFields, "sessionDetailFields == null"));
        }
      }
    }
  }
}
