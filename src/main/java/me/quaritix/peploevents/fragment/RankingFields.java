/*
 * Models the rankingFields GraphQL selection as nested value objects and moves it between Apollo's
 * response reader and writer. Mapper.map reads __typename, the optional myScore object and the
 * required usersScore list in the order of $responseFields. It builds each entry through the
 * MyScore and UsersScore mappers, which hand the same reader on to their Fragments mappers to read
 * the userScoreFields data. marshaller() walks the same tree the other way, each level writing
 * into the writer it is given. equals, hashCode and toString cover the whole nested tree and cache
 * their results after the first call.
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
 * Immutable ranking selection. myScore may be null; usersScore is the full list. Both carry the
 * userScoreFields fragment.
 */
public class RankingFields implements GraphqlFragment  {
  /**
   * GraphQL text for the selection these classes mirror. The ...userScoreFields spreads name a
   * fragment defined elsewhere, and GraphQL requires that definition in the same document whenever
   * this text is sent.
   */
  public static final String FRAGMENT_DEFINITION = "fragment rankingFields on Ranking {\n" +
      "  __typename\n" +
      "  myScore {\n" +
      "    __typename\n" +
      "    ...userScoreFields\n" +
      "  }\n" +
      "  usersScore {\n" +
      "    __typename\n" +
      "    ...userScoreFields\n" +
      "  }\n" +
      "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObject("myScore", "myScore", null, true, Collections.emptyList()),
    ResponseField.forObjectList("usersScore", "usersScore", null, false, Collections.emptyList())
  };

  /**
   * Type names this fragment applies to, wrapped so callers cannot modify the list. A Fragments
   * mapper that holds this fragment tests an object's type name against such a list, as the nested
   * mappers below do with UserScoreFields.POSSIBLE_TYPES.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Ranking"));

  @Nonnull final String __typename;

  @Nullable final MyScore myScore;

  @Nonnull final List<UsersScore> usersScore;

  /**
   * These caches for toString and hashCode stay unset until first use, and volatile makes a value
   * written by one thread visible to others. hashCode needs the separate memoized flag because 0
   * is a legitimate hash, so $hashCode alone cannot signal that nothing has been computed yet.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * __typename and usersScore are null-checked and fail with a message naming the argument, while
   * myScore is stored as given. The list reference itself is kept, not a copy made here.
   */
  public RankingFields(@Nonnull String __typename, @Nullable MyScore myScore,
      @Nonnull List<UsersScore> usersScore) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.myScore = myScore;
    this.usersScore = Utils.checkNotNull(usersScore, "usersScore == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public MyScore myScore() {
    return this.myScore;
  }

  @Nonnull
  public List<UsersScore> usersScore() {
    return this.usersScore;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], RankingFields.this.__typename);
        // When myScore is absent, writeObject receives a null marshaller, which is how the missing
        // value reaches the writer.
        writer.writeObject($responseFields[1], RankingFields.this.myScore != null ? RankingFields.this.myScore.marshaller() : null);
        // Each UsersScore writes itself through its own marshaller, in list order, so an empty
        // list writes no items.
        writer.writeList($responseFields[2], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (UsersScore $item : RankingFields.this.usersScore) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once from the final fields and then reused, with nested values printed through their
    // own cached toString. Two threads calling it for the first time may each build the string,
    // but the results are equal.
    if ($toString == null) {
      $toString = "RankingFields{"
        + "__typename=" + __typename + ", "
        + "myScore=" + myScore + ", "
        + "usersScore=" + usersScore
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RankingFields) {
      RankingFields that = (RankingFields) o;
      // Two rankings without myScore are equal on that field. usersScore uses List.equals, which
      // compares the entries in order through UsersScore.equals.
      return this.__typename.equals(that.__typename)
       && (this.myScore == null ? that.myScore == null : this.myScore.equals(that.myScore))
       && this.usersScore.equals(that.usersScore);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // letting overflow wrap. With myScore null and t the __typename hash, h after the myScore step
    // is (1000003 ^ t) * 1000003. It is then multiplied once more, and an empty usersScore XORs in
    // 1, the hash List defines for an empty list.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (myScore == null) ? 0 : myScore.hashCode();
      h *= 1000003;
      h ^= usersScore.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The child mappers are created once per Mapper and reused for every object it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<RankingFields> {
    final MyScore.Mapper myScoreFieldMapper = new MyScore.Mapper();
    final UsersScore.Mapper usersScoreFieldMapper = new UsersScore.Mapper();

    @Override
    public RankingFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // When the response holds null here, myScore stays null, which the constructor accepts.
      final MyScore myScore = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MyScore>() {
        @Override
        public MyScore read(ResponseReader reader) {
          return myScoreFieldMapper.map(reader);
        }
      });
      // Each element is read as an object and mapped by the one shared usersScoreFieldMapper, so
      // the resulting list keeps response order.
      final List<UsersScore> usersScore = reader.readList($responseFields[2], new ResponseReader.ListReader<UsersScore>() {
        @Override
        public UsersScore read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<UsersScore>() {
            @Override
            public UsersScore read(ResponseReader reader) {
              return usersScoreFieldMapper.map(reader);
            }
          });
        }
      });
      // The constructor's checks reject a null __typename or usersScore read above.
      return new RankingFields(__typename, myScore, usersScore);
    }
  }

  /**
   * Wrapper for the caller's own score. It holds the object's __typename plus the userScoreFields
   * fragment.
   */
  public static class MyScore {
    /**
     * Both descriptors use the response name __typename. Index 0 reads it as a string, and index 1
     * is a fragment condition listing UserScore whose reader gets the same object plus that type
     * name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("UserScore"))
    };

    @Nonnull final String __typename;

    /**
     * MyScore declares only __typename itself, so the score data lives in this fragment holder.
     */
    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public MyScore(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], MyScore.this.__typename);
          // The fragment writes its fields into the same writer right after __typename, so the
          // score fields sit directly in the myScore object instead of under a nested key.
          MyScore.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MyScore{"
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
      if (o instanceof MyScore) {
        MyScore that = (MyScore) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-XOR scheme over two fields, giving ((1000003 ^ t) * 1000003) ^ f, where t is
      // the __typename hash and f is the Fragments hash. Fragments itself hashes to 1000003 ^
      // userScoreFields.hashCode().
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

    public static final class Mapper implements ResponseFieldMapper<MyScore> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public MyScore map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional supplies the object's type name as conditionalType, and the Fragments
        // mapper decides from it whether userScoreFields applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new MyScore(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull final UserScoreFields userScoreFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull UserScoreFields userScoreFields) {
        this.userScoreFields = Utils.checkNotNull(userScoreFields, "userScoreFields == null");
      }

      @Nonnull
      public UserScoreFields userScoreFields() {
        return this.userScoreFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final UserScoreFields $userScoreFields = userScoreFields;
            if ($userScoreFields != null) {
              $userScoreFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "userScoreFields=" + userScoreFields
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
          return this.userScoreFields.equals(that.userScoreFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= userScoreFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final UserScoreFields.Mapper userScoreFieldsFieldMapper = new UserScoreFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          UserScoreFields userScoreFields = null;
          // A type name missing from UserScoreFields.POSSIBLE_TYPES leaves userScoreFields null,
          // and checkNotNull on the next line then fails with "userScoreFields == null". A mapped
          // MyScore therefore never lacks the fragment.
          if (UserScoreFields.POSSIBLE_TYPES.contains(conditionalType)) {
            userScoreFields = userScoreFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(userScoreFields, "userScoreFields == null"));
        }
      }
    }
  }

  /**
   * Wrapper for one entry of the ranking list, with the same userScoreFields fragment as MyScore.
   */
  public static class UsersScore {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("UserScore"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UsersScore(@Nonnull String __typename, @Nonnull Fragments fragments) {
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

    /**
     * RankingFields calls this once per list item, so each item gets its type name first and then
     * the fragment's fields in the same item writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], UsersScore.this.__typename);
          UsersScore.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UsersScore{"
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
      if (o instanceof UsersScore) {
        UsersScore that = (UsersScore) o;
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

    /**
     * RankingFields.Mapper holds one instance of this and calls it once per element of the
     * usersScore array.
     */
    public static final class Mapper implements ResponseFieldMapper<UsersScore> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UsersScore map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new UsersScore(__typename, fragments);
      }
    }

    /**
     * Although its shape matches MyScore.Fragments, it is a separate class, so equals, which
     * checks instanceof its own class, never treats the two as equal.
     */
    public static class Fragments {
      @Nonnull final UserScoreFields userScoreFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull UserScoreFields userScoreFields) {
        this.userScoreFields = Utils.checkNotNull(userScoreFields, "userScoreFields == null");
      }

      @Nonnull
      public UserScoreFields userScoreFields() {
        return this.userScoreFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final UserScoreFields $userScoreFields = userScoreFields;
            if ($userScoreFields != null) {
              $userScoreFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "userScoreFields=" + userScoreFields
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
          return this.userScoreFields.equals(that.userScoreFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= userScoreFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final UserScoreFields.Mapper userScoreFieldsFieldMapper = new UserScoreFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          UserScoreFields userScoreFields = null;
          if (UserScoreFields.POSSIBLE_TYPES.contains(conditionalType)) {
            userScoreFields = userScoreFieldsFieldMapper.map(reader);
          }
          // The exception from a wrongly typed item is not caught anywhere in these mappers, so it
          // propagates out of RankingFields.Mapper instead of the item being skipped.
          return new Fragments(Utils.checkNotNull(userScoreFields, "userScoreFields == null"));
        }
      }
    }
  }
}
