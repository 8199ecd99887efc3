/*
 * Defines a GraphQL query that fetches the ranking of one event and parses the reply into
 * immutable objects. Unlike a list query, the ranking field here is a single object. A query is
 * made from a non-null event id, directly or through Builder, and Variables carries that id as the
 * only variable. On parsing, Data.Mapper reads the ranking object, Ranking.Mapper reads its
 * __typename, and Fragments.Mapper hands the rest to RankingFields. The marshallers write the same
 * structure back in that order, and Data, Ranking and Fragments each cache their toString and
 * hashCode after the first call.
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

import me.quaritix.peploevents.fragment.RankingFields;
import me.quaritix.peploevents.fragment.UserScoreFields;
import me.quaritix.peploevents.type.CustomType;

/**
 * The event's ranking: the user's own score and everyone's.
 */
public final class RankingByEventIdQuery implements Query<RankingByEventIdQuery.Data, RankingByEventIdQuery.Data, RankingByEventIdQuery.Variables> {
  /**
   * A non-null $eventId is passed to the ranking field, whose fields other than __typename come
   * from the rankingFields spread.
   */
  public static final String OPERATION_DEFINITION = "query RankingByEventId($eventId: ID!) {\n"
      + "  ranking(eventId: $eventId) {\n"
      + "    __typename\n"
      + "    ...rankingFields\n"
      + "  }\n"
      + "}";

  /**
   * The operation text is followed by the rankingFields and userScoreFields fragment definitions,
   * separated by newlines, and is sent as one document.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + RankingFields.FRAGMENT_DEFINITION + "\n"
      + UserScoreFields.FRAGMENT_DEFINITION;

  /**
   * Shared by all instances; the name equals the one after "query" in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RankingByEventId";
    }
  };

  private final RankingByEventIdQuery.Variables variables;

  public RankingByEventIdQuery(@Nonnull String eventId) {
    // Checked before Variables is created, so the variable is never null.
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new RankingByEventIdQuery.Variables(eventId);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this operation, the same for every event id.
    return "8426e9f9c945eadcddcc14f83d30ecaedcb0c5d584d52c53718fba62b956adca";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RankingByEventIdQuery.Data wrapData(RankingByEventIdQuery.Data data) {
    // Data serves as both the raw and the wrapped type, so it is returned unchanged.
    return data;
  }

  @Override
  public RankingByEventIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RankingByEventIdQuery.Data> responseFieldMapper() {
    // A new mapper each call, which creates its own Ranking and Fragments mappers.
    return new RankingByEventIdQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nonnull
    private String eventId;

    Builder() {
    }

    /**
     * Returns the builder for chaining; a second call replaces the first id.
     */
    public Builder eventId(@Nonnull String eventId) {
      this.eventId = eventId;
      return this;
    }

    /**
     * Same null check as the constructor, so a builder never given an id fails here.
     */
    public RankingByEventIdQuery build() {
      Utils.checkNotNull(eventId, "eventId == null");
      return new RankingByEventIdQuery(eventId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Contains only the "eventId" entry put in by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String eventId;

    Variables(@Nonnull String eventId) {
      this.eventId = eventId;
      this.valueMap.put("eventId", eventId);
    }

    @Nonnull
    public String eventId() {
      return eventId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view that keeps callers from changing the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under the name $eventId uses in the operation, typed as the ID custom scalar
          // rather than a plain string.
          writer.writeCustom("eventId", CustomType.ID, eventId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Uses forObject rather than a list: "ranking" is read as one nested object. Its eventId
     * argument is bound to the $eventId variable, the false marks it as not optional, and it has
     * no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("ranking", "ranking", new UnmodifiableMapBuilder<String, Object>(1)
      .put("eventId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final Ranking ranking;

    /**
     * Cached toString text, null before the first call.
     */
    private volatile String $toString;

    /**
     * The hash value is written before $hashCodeMemoized is set. Both are volatile, so a reader
     * that sees the flag true also sees the value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull Ranking ranking) {
      this.ranking = Utils.checkNotNull(ranking, "ranking == null");
    }

    @Nonnull
    public Ranking ranking() {
      return this.ranking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ranking is written as a single nested object through its own marshaller.
          writer.writeObject($responseFields[0], ranking != null ? ranking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and reused; the text reflects the ranking's toString at the first call.
        $toString = "Data{"
          + "ranking=" + ranking
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RankingByEventIdQuery.Data) {
        RankingByEventIdQuery.Data that = (RankingByEventIdQuery.Data) o;
        // Two Data objects are equal when their rankings are equal, which relies on
        // Ranking.equals.
        return this.ranking.equals(that.ranking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: if ranking.hashCode() were 0, h would be 1 * 1000003 ^ 0 = 1000003, and that
      // value would be stored and returned from then on.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= ranking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RankingByEventIdQuery.Data> {
      /**
       * Created once per Data.Mapper and used for the single ranking object.
       */
      final Ranking.Mapper rankingFieldMapper = new Ranking.Mapper();

      @Override
      public RankingByEventIdQuery.Data map(ResponseReader reader) {
        // Opens the ranking object and passes its reader to the Ranking mapper. The Data
        // constructor then rejects a null result.
        final Ranking ranking = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Ranking>() {
          @Override
          public Ranking read(ResponseReader reader) {
            return rankingFieldMapper.map(reader);
          }
        });
        return new RankingByEventIdQuery.Data(ranking);
      }
    }
  }

  public static class Ranking {
    /**
     * [0] reads __typename as a string. [1] is a fragment pseudo-field on the same key whose type
     * list names Ranking, and readConditional uses it to choose fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Ranking"))
    };

    @Nonnull
    final String __typename;

    /**
     * The rankingFields data, read from the same JSON object as __typename.
     */
    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Ranking(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // __typename is written first, then the fragment's fields go into the same writer,
          // giving one flat ranking object.
          writer.writeString($responseFields[0], Ranking.this.__typename);
          Ranking.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ranking{"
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
      if (o instanceof Ranking) {
        Ranking that = (Ranking) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in __typename and then fragments by multiplying by 1000003 and XOR-ing in each hash.
      // Int overflow wraps: 1000003 * 1000003 already becomes -721379959.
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

    public static final class Mapper implements ResponseFieldMapper<Ranking> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Ranking map(ResponseReader reader) {
        // Read on its own; readConditional reads __typename again via $responseFields[1] and hands
        // that value to the callback as conditionalType.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // The type name lets Fragments.Mapper decide whether rankingFields applies.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Ranking(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final RankingFields rankingFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull RankingFields rankingFields) {
        this.rankingFields = Utils.checkNotNull(rankingFields, "rankingFields == null");
      }

      @Nonnull
      public RankingFields rankingFields() {
        return this.rankingFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final RankingFields $rankingFields = rankingFields;
            if ($rankingFields != null) {
              // RankingFields adds its fields to the writer Ranking already used for __typename.
              $rankingFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "rankingFields=" + rankingFields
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
          // Equality depends solely on RankingFields.equals.
          return this.rankingFields.equals(that.rankingFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= rankingFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final RankingFields.Mapper rankingFieldsFieldMapper = new RankingFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // Assigned only when conditionalType is in RankingFields.POSSIBLE_TYPES. For any other
          // type it stays null, and the check below throws with "rankingFields == null", so no
          // Fragments is built.
          RankingFields rankingFields = null;
          if (RankingFields.POSSIBLE_TYPES.contains(conditionalType)) {
            rankingFields = rankingFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(rankingFields, "rankingFields == null"));
        }
      }
    }
  }
}
