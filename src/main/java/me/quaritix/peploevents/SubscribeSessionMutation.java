/*
 * Builds the GraphQL mutation that subscribes to one session by its id and reads back the server's
 * single Boolean answer. The constructor or the Builder checks the id, Variables keeps it, and its
 * marshaller writes it as the ID scalar when the request is sent. On the reply, Data.Mapper reads
 * the subscribeSession field into an immutable Data. Data computes its toString and hashCode on
 * first use and caches them.
 */
package me.quaritix.peploevents;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

public final class SubscribeSessionMutation implements Mutation<SubscribeSessionMutation.Data, SubscribeSessionMutation.Data, SubscribeSessionMutation.Variables> {
  /**
   * The document declares $sessionId as a non-null ID. Variables puts its value under the same
   * key, and $responseFields names that variable.
   */
  public static final String OPERATION_DEFINITION = "mutation SubscribeSession($sessionId: ID!) {\n"
      + "  subscribeSession(sessionId: $sessionId)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubscribeSession";
    }
  };

  private final SubscribeSessionMutation.Variables variables;

  /**
   * Fails at once on a null id, so every instance carries a non-null variable.
   */
  public SubscribeSessionMutation(@Nonnull String sessionId) {
    Utils.checkNotNull(sessionId, "sessionId == null");
    variables = new SubscribeSessionMutation.Variables(sessionId);
  }

  @Override
  public String operationId() {
    return "e9a2dd9dc116fec9e1bf92459aac9199bdc8045a89758d831f6f311d6d2a6019";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SubscribeSessionMutation.Data wrapData(SubscribeSessionMutation.Data data) {
    // The result type and the data type are the same here, so the data passes through unchanged.
    return data;
  }

  @Override
  public SubscribeSessionMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubscribeSessionMutation.Data> responseFieldMapper() {
    // The mapper holds no state, so a new one per call is enough.
    return new SubscribeSessionMutation.Data.Mapper();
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
    private String sessionId;

    Builder() {
    }

    public Builder sessionId(@Nonnull String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public SubscribeSessionMutation build() {
      // The builder's field starts null, so build() fails when sessionId() was never called.
      Utils.checkNotNull(sessionId, "sessionId == null");
      return new SubscribeSessionMutation(sessionId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds the same value as sessionId under its GraphQL name. valueMap() returns it as a
     * read-only view.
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through the ID custom scalar rather than as a plain string, to match ID! in
          // the document.
          writer.writeCustom("sessionId", CustomType.ID, sessionId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares a single field, read as a Boolean, whose response name equals its field name. Its
     * sessionId argument points to the variable of that name, and the true flag marks the field
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("subscribeSession", "subscribeSession", new UnmodifiableMapBuilder<String, Object>(1)
      .put("sessionId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "sessionId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean subscribeSession;

    /**
     * Each of these three caches is filled on first use. Because volatile, a filled value is seen
     * by other threads, and a race only computes the same value twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean subscribeSession) {
      this.subscribeSession = subscribeSession;
    }

    @Nullable
    public Boolean subscribeSession() {
      return this.subscribeSession;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], subscribeSession);
        }
      };
    }

    @Override
    public String toString() {
      // Data never changes after construction, so the string built once stays correct.
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeSession=" + subscribeSession
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeSessionMutation.Data) {
        SubscribeSessionMutation.Data that = (SubscribeSessionMutation.Data) o;
        // Two Data are equal when both values are null or when both hold equal Booleans.
        return ((this.subscribeSession == null) ? (that.subscribeSession == null) : this.subscribeSession.equals(that.subscribeSession));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because the default 0 of $hashCode cannot mark "not yet
      // computed". For example, a null value gives 1 * 1000003 ^ 0 = 1000003, and TRUE gives
      // 1000003 ^ 1231.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (subscribeSession == null) ? 0 : subscribeSession.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscribeSessionMutation.Data> {
      @Override
      public SubscribeSessionMutation.Data map(ResponseReader reader) {
        // Yields null when the server returns null, which the optional field allows.
        final Boolean subscribeSession = reader.readBoolean($responseFields[0]);
        return new SubscribeSessionMutation.Data(subscribeSession);
      }
    }
  }
}
