/*
 * Describes the AddSNSEndpoint GraphQL mutation for the Apollo client: the text to send, its two
 * variables and how to read the single Boolean reply. The constructor or Builder.build checks arn
 * and platform for null and wraps them in Variables, whose valueMap and marshaller hand them to
 * the client under the names the text declares. For the reply, responseFieldMapper supplies
 * Data.Mapper, which reads addSNSEndpoint through the only entry of Data.$responseFields, and
 * Data.marshaller writes it back through that same entry. Data builds its toString and hashCode
 * once and reuses them afterwards.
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

import me.quaritix.peploevents.type.Platform;

/**
 * Registers a push endpoint ARN with the server. Data serves as both the raw and the wrapped result
 * type, so wrapData hands back its argument unchanged.
 */
public final class AddSNSEndpointMutation implements Mutation<AddSNSEndpointMutation.Data, AddSNSEndpointMutation.Data, AddSNSEndpointMutation.Variables> {
  public static final String OPERATION_DEFINITION = "mutation AddSNSEndpoint($arn: String!, $platform: Platform!) {\n"
      + "  addSNSEndpoint(arn: $arn, platform: $platform)\n"
      + "}";

  /**
   * The text contains no fragment spread, so nothing is appended to it, unlike the queries that
   * use fragments.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddSNSEndpoint";
    }
  };

  private final AddSNSEndpointMutation.Variables variables;

  /**
   * The checks repeat those in Builder.build, so calling the constructor directly rejects null in
   * the same way.
   */
  public AddSNSEndpointMutation(@Nonnull String arn, @Nonnull Platform platform) {
    Utils.checkNotNull(arn, "arn == null");
    Utils.checkNotNull(platform, "platform == null");
    variables = new AddSNSEndpointMutation.Variables(arn, platform);
  }

  @Override
  public String operationId() {
    // Returned as a fixed string; nothing here derives it from QUERY_DOCUMENT, so editing the text
    // leaves this value as it is.
    return "27d180e09623ca1739f52613f9e44e03d459a351d82c42528850aec27c9f9700";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddSNSEndpointMutation.Data wrapData(AddSNSEndpointMutation.Data data) {
    return data;
  }

  @Override
  public AddSNSEndpointMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddSNSEndpointMutation.Data> responseFieldMapper() {
    return new AddSNSEndpointMutation.Data.Mapper();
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
    private String arn;

    @Nonnull
    private Platform platform;

    Builder() {
    }

    public Builder arn(@Nonnull String arn) {
      this.arn = arn;
      return this;
    }

    public Builder platform(@Nonnull Platform platform) {
      this.platform = platform;
      return this;
    }

    /**
     * The setters store whatever they are given, so a missing or null arn or platform is caught
     * only here.
     */
    public AddSNSEndpointMutation build() {
      Utils.checkNotNull(arn, "arn == null");
      Utils.checkNotNull(platform, "platform == null");
      return new AddSNSEndpointMutation(arn, platform);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The keys must match the $arn and $platform variable names in OPERATION_DEFINITION.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String arn;

    @Nonnull
    private final Platform platform;

    /**
     * Package-private, so code outside this package gets Variables only from the mutation, which
     * has already rejected null; insertion order makes valueMap list arn before platform.
     */
    Variables(@Nonnull String arn, @Nonnull Platform platform) {
      this.arn = arn;
      this.platform = platform;
      this.valueMap.put("arn", arn);
      this.valueMap.put("platform", platform);
    }

    @Nonnull
    public String arn() {
      return arn;
    }

    @Nonnull
    public Platform platform() {
      return platform;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Collections.unmodifiableMap gives a read-only view; the map is filled only in the
      // constructor, so the view does not change afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("arn", arn);
          // The enum goes out as its GraphQL value name, which the Java constant keeps verbatim.
          writer.writeString("platform", platform.name());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Both arguments refer to variables, not literal values. The true flag makes the field
     * optional, so a null or missing result is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("addSNSEndpoint", "addSNSEndpoint", new UnmodifiableMapBuilder<String, Object>(2)
      .put("arn", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "arn")
        .build())
      .put("platform", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server sends null or leaves the field out, which the optional flag on the
     * response field permits.
     */
    @Nullable
    final Boolean addSNSEndpoint;

    /**
     * This field and the two hash fields are caches filled on first use; volatile makes a value
     * written by one thread visible to the others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean addSNSEndpoint) {
      this.addSNSEndpoint = addSNSEndpoint;
    }

    @Nullable
    public Boolean addSNSEndpoint() {
      return this.addSNSEndpoint;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], addSNSEndpoint);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addSNSEndpoint=" + addSNSEndpoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddSNSEndpointMutation.Data) {
        AddSNSEndpointMutation.Data that = (AddSNSEndpointMutation.Data) o;
        // Null-safe: two Data with null results are equal, and a null result never equals a
        // non-null one.
        return ((this.addSNSEndpoint == null) ? (that.addSNSEndpoint == null) : this.addSNSEndpoint.equals(that.addSNSEndpoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for true, h = 1 * 1000003 = 1000003, and XOR with Boolean.TRUE.hashCode() 1231
      // gives 1001100; for null the XOR adds 0 and the hash stays 1000003. Concurrent first calls
      // may each compute it, but they store the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addSNSEndpoint == null) ? 0 : addSNSEndpoint.hashCode();
        // The value is stored before the flag is raised, so a thread that sees $hashCodeMemoized
        // true also sees the finished $hashCode and not 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddSNSEndpointMutation.Data> {
      @Override
      public AddSNSEndpointMutation.Data map(ResponseReader reader) {
        // Reads through the same entry that marshaller writes with, so both sides follow any
        // change to that entry.
        final Boolean addSNSEndpoint = reader.readBoolean($responseFields[0]);
        return new AddSNSEndpointMutation.Data(addSNSEndpoint);
      }
    }
  }
}
