/*
 * Defines immutable protocol-buffer-lite messages for telemetry, each with a mutable Builder and a
 * static PARSER. Nesting runs from the leaf entries CustomParam and AnalyticsEvent2 up through
 * Event, the descriptive DeviceInfo, ProductInfo and AnalyticsInfo, and Record, to Envelope. A
 * Builder records each set field as a presence bit in its bitField0_, and buildPartial copies the
 * values and those bits into a new message. Parsing goes PARSER → private stream constructor,
 * which reads tags until input ends and skips unknown fields. Output goes writeTo →
 * getSerializedSize: both handle only fields whose presence bit is set (or non-empty lists), in
 * field-number order, and the size is cached after the first call. Each type keeps one shared
 * default instance, built in a static initializer, which mergeFrom and the nested-field setters
 * compare against by identity.
 */
package com.avast.android.batterysaver.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Telemetry messages: events are collected into records, records into an envelope that is
 * posted as bytes. Written in the form of protoc 2.5 lite output.
 */
public final class AnalyticsProto {
  /**
   * Holds nested types only; the private constructor keeps the outer class from being
   * instantiated.
   */
  private AnalyticsProto() {}

  /**
   * Platform the product runs on, set on ProductInfo.
   */
  public enum Platform
      implements Internal.EnumLite {
    /**
     * The only constant: the first argument is the ordinal index, which the constructor discards,
     * and the second is the wire number 1 that goes on the wire.
     */
    ANDROID(0, 1);

    public static final int ANDROID_VALUE = 1;

    /**
     * Wire number used by ProductInfo.writeTo and getSerializedSize through writeEnum and
     * computeEnumSize.
     */
    public final int getNumber() { return value; }

    /**
     * Maps a wire number back to a constant. Any number other than 1 gives null, and ProductInfo's
     * parser then drops the field instead of storing it.
     */
    public static Platform valueOf(int value) {
      switch (value) {
        case 1: return ANDROID;
        default: return null;
      }
    }

    /**
     * Lookup table the protobuf runtime can ask for constants by number; it delegates to valueOf,
     * so unknown numbers give null there as well.
     */
    public static Internal.EnumLiteMap<Platform>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static Internal.EnumLiteMap<Platform>
        internalValueMap =
          new Internal.EnumLiteMap<Platform>() {
            public Platform findValueByNumber(int number) {
              return Platform.valueOf(number);
            }
          };

    private final int value;

    /**
     * index is accepted but never stored; only the wire number survives.
     */
    private Platform(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Who stamped an AnalyticsInfo: the client stamps every record it sends.
   */
  public enum Source
      implements Internal.EnumLite {
    /**
     * The only constant, with wire number 1; it is also the default that AnalyticsInfo reports
     * when no source was set or parsed.
     */
    CLIENT(0, 1);

    public static final int CLIENT_VALUE = 1;

    public final int getNumber() { return value; }

    /**
     * Any number other than 1 gives null, so an AnalyticsInfo parsed from bytes with another
     * source number keeps CLIENT and leaves its presence bit clear.
     */
    public static Source valueOf(int value) {
      switch (value) {
        case 1: return CLIENT;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Number-to-constant table for the runtime; delegates to valueOf and so shares its
     * null-for-unknown rule.
     */
    private static Internal.EnumLiteMap<Source>
        internalValueMap =
          new Internal.EnumLiteMap<Source>() {
            public Source findValueByNumber(int number) {
              return Source.valueOf(number);
            }
          };

    private final int value;

    /**
     * Keeps only the wire number; the ordinal argument is discarded.
     */
    private Source(int index, int value) {
      this.value = value;
    }
  }

  /**
   * A named parameter of an event: a text value and a numeric extra.
   */
  public static final class CustomParam extends
      GeneratedMessageLite {
    // Use CustomParam.newBuilder() to construct.
    private CustomParam(GeneratedMessageLite.Builder builder) {
      // Used only by Builder.buildPartial, which fills in every field and the presence bits right
      // after this constructor returns.
      super(builder);
    }
    /**
     * Used only for the default instance; the static initializer calls initFields on it
     * afterwards, and its bitField0_ stays 0.
     */
    private CustomParam(boolean noInit) {}

    /**
     * Shared empty instance. Builder.mergeFrom compares against it by identity and returns at
     * once, so merging the default costs nothing.
     */
    private static final CustomParam defaultInstance;
    public static CustomParam getDefaultInstance() {
      return defaultInstance;
    }

    public CustomParam getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads one message from the stream. Each tag packs (field number << 3) | wire type, so 10 is
     * field 1 length-delimited, 18 is field 2 length-delimited and 24 is field 3 as a varint. The
     * loop ends on tag 0 (end of input) or when parseUnknownField returns false. A field that
     * appears twice keeps the later value, and its bit is simply set again.
     */
    private CustomParam(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets the defaults first, so fields missing from the input read as "" and 0 rather than
      // null.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 when the input is exhausted, which ends a top-level parse.
            case 0:
              done = true;
              break;
            // Case order in a switch does not matter. Any field number not listed below is handed
            // to parseUnknownField, so bytes from a schema with extra fields still parse.
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Bit 0x1 marks the name as present. The value is kept as a ByteString and decoded
              // only when getName is first called.
              bitField0_ |= 0x00000001;
              name_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              value_ = input.readBytes();
              break;
            }
            // readInt64 reads a signed varint; negative values arrive as 10-byte varints.
            case 24: {
              bitField0_ |= 0x00000004;
              extra_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream, ...) can still merge the fields read before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure from the stream is rethrown as InvalidProtocolBufferException,
        // with the partial message attached in the same way.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs in finally, so it applies to failed parses as well as successful ones.
        makeExtensionsImmutable();
      }
    }
    /**
     * Every parseFrom overload and every enclosing message reads CustomParam through this parser;
     * parsePartialFrom just runs the stream constructor.
     */
    public static Parser<CustomParam> PARSER =
        new AbstractParser<CustomParam>() {
      public CustomParam parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CustomParam(input, extensionRegistry);
      }
    };

    @Override
    public Parser<CustomParam> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 name, 0x2 value, 0x4 extra. A message with name and extra set holds 0x5,
     * and only those two fields are written.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes each swap it for the form
     * they return, so repeated calls do not convert again.
     */
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the bytes as UTF-8 on first use. The String is cached only if the bytes are valid
     * UTF-8; otherwise the bytes stay in place, so getNameBytes still returns them unchanged and
     * each getName call decodes again.
     */
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String once and keeps the ByteString. writeTo and getSerializedSize both
     * call this, so the encoding is done once per message, not twice.
     */
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private Object value_;
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy UTF-8 decoding as getName; invalid bytes are decoded again on every call and never
     * replace the stored ByteString.
     */
    public String getValue() {
      Object ref = value_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          value_ = s;
        }
        return s;
      }
    }
    /**
     * Returns the stored bytes, encoding a String once and caching the result.
     */
    public ByteString
        getValueBytes() {
      Object ref = value_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        value_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EXTRA_FIELD_NUMBER = 3;
    /**
     * Plain long, so no lazy conversion is needed; it reads 0 when absent, so check hasExtra to
     * tell 0 from unset.
     */
    private long extra_;
    public boolean hasExtra() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getExtra() {
      return extra_;
    }

    /**
     * Defaults for all three fields. It runs before parsing and on the default instance; it does
     * not touch bitField0_.
     */
    private void initFields() {
      name_ = "";
      value_ = "";
      extra_ = 0L;
    }
    /**
     * -1 means not yet computed. The message has no required fields, so isInitialized always
     * stores 1 and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Calls getSerializedSize first so the size is cached before bytes go out, then writes each
     * present field in field-number order. A field that holds its default but whose bit is set is
     * still written.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getValueBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, extra_);
      }
    }

    /**
     * -1 means not computed. Caching is possible because a built message does not change.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: only name "ab" set → computeBytesSize(1, 2 bytes) = 1 tag byte + 1 length byte +
      // 2 data bytes = 4.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getValueBytes());
      }
      // int64 is written as a plain varint: extra 300 costs 1 tag byte + 2 = 3 bytes, while any
      // negative extra costs 1 + 10 = 11.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(3, extra_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete message from the given bytes; malformed input throws
     * InvalidProtocolBufferException. isInitialized is always true, so an empty input yields a
     * message with no fields set.
     */
    public static CustomParam parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static CustomParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Starts an empty builder; all bits are clear and the fields hold the same defaults as
     * initFields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's present fields into a fresh builder; toBuilder uses this to
     * derive a changed copy.
     */
    public static Builder newBuilder(CustomParam prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of CustomParam; its fields mirror the message and use the same
     * presence-bit masks.
     */
    public static final class Builder
        extends
          GeneratedMessageLite.Builder<
            CustomParam, Builder> {
      // Construct using CustomParam.newBuilder()
      private Builder() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit, so a cleared builder builds a message
       * that writes zero bytes.
       */
      public Builder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        value_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        extra_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Snapshots the current state through buildPartial and merges it into a new builder; later
       * changes to either builder do not affect the other.
       */
      public Builder clone() {
        return Builder.create().mergeFrom(buildPartial());
      }

      public CustomParam getDefaultInstanceForType() {
        return CustomParam.getDefaultInstance();
      }

      /**
       * The isInitialized check never fails for this type, so build returns the same result as
       * buildPartial.
       */
      public CustomParam build() {
        CustomParam result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value, including unset ones that hold defaults, but only the presence bits
       * that were set. The builder stays usable afterwards, and its later setters do not change
       * the returned message.
       */
      public CustomParam buildPartial() {
        CustomParam result = new CustomParam(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.value_ = value_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.extra_ = extra_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Fields present in other overwrite this builder's; absent ones are left alone. name_ and
       * value_ are copied as raw objects (String or ByteString), so no UTF-8 work happens here.
       */
      public Builder mergeFrom(CustomParam other) {
        if (other == CustomParam.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
        }
        if (other.hasValue()) {
          bitField0_ |= 0x00000002;
          value_ = other.value_;
        }
        if (other.hasExtra()) {
          setExtra(other.getExtra());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message and merges it in. On a parse error the partial message carried by
       * the exception is merged in the finally block before the exception propagates, so the
       * builder keeps whatever fields were read.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CustomParam parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CustomParam) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same masks as the message: 0x1 name, 0x2 value, 0x4 extra.
       */
      private int bitField0_;

      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this one always replaces the stored bytes with the decoded
       * String, even when the bytes are not valid UTF-8.
       */
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null throws NullPointerException. An empty string is accepted and still sets the bit, so
       * it is written as a zero-length field (2 bytes).
       */
      public Builder setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }

      private Object value_ = "";
      public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getValue() {
        Object ref = value_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          value_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Same null rule as setName; the value is stored as a String until getValueBytes encodes it.
       */
      public Builder setValue(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }

      private long extra_ = 0L;
      public boolean hasExtra() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getExtra() {
        return extra_;
      }
      /**
       * Sets the bit even for 0, so an explicit 0 is still written: tag 24 plus a one-byte varint,
       * 2 bytes in all.
       */
      public Builder setExtra(long value) {
        extra_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CustomParam)
    }

    static {
      // Built through the noInit constructor and then given its defaults; no presence bits are
      // set, so it serializes to zero bytes.
      defaultInstance = new CustomParam(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CustomParam)
  }

  /**
   * A keyed entry of the analytics configuration (config version, partner id, A/B tests),
   * holding a number or a text.
   */
  public static final class AnalyticsEvent2 extends
      GeneratedMessageLite {
    // Use AnalyticsEvent2.newBuilder() to construct.
    private AnalyticsEvent2(GeneratedMessageLite.Builder builder) {
      // Used only by Builder.buildPartial, which copies the fields and presence bits in right
      // after.
      super(builder);
    }
    private AnalyticsEvent2(boolean noInit) {}

    /**
     * Shared empty instance that Builder.mergeFrom skips by identity.
     */
    private static final AnalyticsEvent2 defaultInstance;
    public static AnalyticsEvent2 getDefaultInstance() {
      return defaultInstance;
    }

    public AnalyticsEvent2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tags: 10 = key (field 1, length-delimited), 16 = number value (field 2, varint), 26 = string
     * value (field 3, length-delimited). Nothing here makes the two values exclusive, so both can
     * be present in one entry. Unknown fields are skipped, and the loop stops on tag 0 or when
     * parseUnknownField returns false.
     */
    private AnalyticsEvent2(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first, so a key-only entry reads number 0 and string "".
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              key_ = input.readBytes();
              break;
            }
            // The number is read as a signed 64-bit varint.
            case 16: {
              bitField0_ |= 0x00000002;
              numberValue_ = input.readInt64();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              stringValue_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial entry travels with the exception, so a builder-side merge keeps what was
        // read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser used by the parseFrom methods; it runs the stream constructor.
     */
    public static Parser<AnalyticsEvent2> PARSER =
        new AbstractParser<AnalyticsEvent2>() {
      public AnalyticsEvent2 parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AnalyticsEvent2(input, extensionRegistry);
      }
    };

    @Override
    public Parser<AnalyticsEvent2> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 key, 0x2 numberValue, 0x4 stringValue. An entry carrying a key and a text
     * value holds 0x5.
     */
    private int bitField0_;
    public static final int KEY_FIELD_NUMBER = 1;
    private Object key_;
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Lazy UTF-8 decoding; the decoded key replaces the bytes only when they are valid UTF-8.
     */
    public String getKey() {
      Object ref = key_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          key_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes the key once and keeps the bytes for writeTo and getSerializedSize.
     */
    public ByteString
        getKeyBytes() {
      Object ref = key_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        key_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NUMBER_VALUE_FIELD_NUMBER = 2;
    private long numberValue_;
    public boolean hasNumberValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Reads 0 when absent; use hasNumberValue to tell an explicit 0 from no value.
     */
    public long getNumberValue() {
      return numberValue_;
    }

    public static final int STRING_VALUE_FIELD_NUMBER = 3;
    private Object stringValue_;
    public boolean hasStringValue() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy decoding as getKey, applied to the text value.
     */
    public String getStringValue() {
      Object ref = stringValue_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          stringValue_ = s;
        }
        return s;
      }
    }
    public ByteString
        getStringValueBytes() {
      Object ref = stringValue_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        stringValue_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * All three fields start at their defaults; presence bits are not touched here.
     */
    private void initFields() {
      key_ = "";
      numberValue_ = 0L;
      stringValue_ = "";
    }
    /**
     * -1 means not computed; no field is required, so the answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes key, number and string in field order, only for set bits.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, numberValue_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getStringValueBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: key "cfg" and number 5 → (1 tag + 1 length + 3) + (1 tag + 1 varint) = 7 bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, numberValue_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getStringValueBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a full entry; malformed bytes throw InvalidProtocolBufferException.
     */
    public static AnalyticsEvent2 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AnalyticsEvent2 parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Empty builder with all bits clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder preloaded with the prototype's present fields.
     */
    public static Builder newBuilder(AnalyticsEvent2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder
        extends
          GeneratedMessageLite.Builder<
            AnalyticsEvent2, Builder> {
      // Construct using AnalyticsEvent2.newBuilder()
      private Builder() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Restores the defaults and clears all three bits.
       */
      public Builder clear() {
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        numberValue_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        stringValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Independent copy made by building a partial message and merging it into a fresh builder.
       */
      public Builder clone() {
        return Builder.create().mergeFrom(buildPartial());
      }

      public AnalyticsEvent2 getDefaultInstanceForType() {
        return AnalyticsEvent2.getDefaultInstance();
      }

      /**
       * Never throws for this type, since isInitialized is always true.
       */
      public AnalyticsEvent2 build() {
        AnalyticsEvent2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and only the set bits; strings are shared as they are, since both String and
       * ByteString are immutable.
       */
      public AnalyticsEvent2 buildPartial() {
        AnalyticsEvent2 result = new AnalyticsEvent2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.numberValue_ = numberValue_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.stringValue_ = stringValue_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * The number goes through setNumberValue; key and string are copied as raw objects with
       * their bits set by hand. Fields absent in other stay as they were.
       */
      public Builder mergeFrom(AnalyticsEvent2 other) {
        if (other == AnalyticsEvent2.getDefaultInstance()) return this;
        if (other.hasKey()) {
          bitField0_ |= 0x00000001;
          key_ = other.key_;
        }
        if (other.hasNumberValue()) {
          setNumberValue(other.getNumberValue());
        }
        if (other.hasStringValue()) {
          bitField0_ |= 0x00000004;
          stringValue_ = other.stringValue_;
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges a parsed entry; on error the partial entry is merged before the exception escapes.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AnalyticsEvent2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AnalyticsEvent2) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same three masks as the message.
       */
      private int bitField0_;

      private Object key_ = "";
      public boolean hasKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Always caches the decoded key, whether or not the bytes were valid UTF-8.
       */
      public String getKey() {
        Object ref = key_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          key_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null throws NullPointerException; "" is accepted and marks the key present.
       */
      public Builder setKey(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        key_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }

      private long numberValue_ = 0L;
      public boolean hasNumberValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getNumberValue() {
        return numberValue_;
      }
      /**
       * Sets the bit even for 0, so 0 is written explicitly (tag 16 plus one varint byte).
       */
      public Builder setNumberValue(long value) {
        numberValue_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }

      private Object stringValue_ = "";
      public boolean hasStringValue() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getStringValue() {
        Object ref = stringValue_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          stringValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; an empty text still counts as present and is written.
       */
      public Builder setStringValue(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        stringValue_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }

      // @@protoc_insertion_point(builder_scope:AnalyticsEvent2)
    }

    static {
      // Default entry with no bits set.
      defaultInstance = new AnalyticsEvent2(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:AnalyticsEvent2)
  }

  /**
   * One telemetry event: its type path (e.g. 17.2.1), time in seconds, time zone offset in
   * minutes, custom params and an optional blob whose format blob_type names.
   */
  public static final class Event extends
      GeneratedMessageLite {
    // Use Event.newBuilder() to construct.
    private Event(GeneratedMessageLite.Builder builder) {
      // Used only by the builder's buildPartial.
      super(builder);
    }
    private Event(boolean noInit) {}

    /**
     * Shared empty Event; mergeFrom returns early when handed this exact instance.
     */
    private static final Event defaultInstance;
    public static Event getDefaultInstance() {
      return defaultInstance;
    }

    public Event getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * mutable_bitField0_ is local to this parse and records which repeated lists were replaced by
     * fresh ArrayLists (0x1 type, 0x8 customParam); it is separate from the presence bits in
     * bitField0_. Tags: 8 and 10 type, 16 time, 24 time zone offset, 34 custom param, 42 blob, 48
     * blob type.
     */
    private Event(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Unpacked form of field 1: one varint per tag. The list is created on the first
            // element, because the default empty list cannot be added to.
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                type_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000001;
              }
              type_.add(input.readInt32());
              break;
            }
            // Packed form of field 1: a length, then varints back to back. pushLimit stops reads
            // at the end of the run and popLimit restores the outer limit. Example: bytes 0A 03 11
            // 02 01 → tag 10, length 3, values 17, 2, 1, giving the type path [17, 2, 1].
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // The list is created only for a non-empty run; an empty packed run leaves the
              // default empty list. Packed and unpacked entries append to the same list in the
              // order read.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                type_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                type_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 16 = field 2 as a varint: a signed 64-bit time.
            case 16: {
              bitField0_ |= 0x00000002;
              time_ = input.readInt64();
              break;
            }
            // Tag 24 = field 3 as a varint read as int32; negative offsets arrive as 10-byte
            // varints.
            case 24: {
              bitField0_ |= 0x00000004;
              timezoneOffset_ = input.readInt32();
              break;
            }
            // Tag 34 = field 4 length-delimited: each occurrence is parsed as a full CustomParam
            // through its parser and appended.
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                customParam_ = new ArrayList<CustomParam>();
                mutable_bitField0_ |= 0x00000008;
              }
              customParam_.add(input.readMessage(CustomParam.PARSER, extensionRegistry));
              break;
            }
            // Tag 42 = field 5: raw bytes, stored as they are with no decoding.
            case 42: {
              bitField0_ |= 0x00000010;
              blob_ = input.readBytes();
              break;
            }
            // Tag 48 = field 6 as an int32 varint.
            case 48: {
              bitField0_ |= 0x00000020;
              blobType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so even a partial Event exposes read-only lists; lists that were
        // never created are the immutable empty default.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          type_ = Collections.unmodifiableList(type_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          customParam_ = Collections.unmodifiableList(customParam_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by parseFrom and by Record's parser for each event.
     */
    public static Parser<Event> PARSER =
        new AbstractParser<Event>() {
      public Event parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Event(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Event> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x2 time, 0x4 time zone offset, 0x10 blob, 0x20 blob type. Repeated fields
     * have no presence bit; they are present when their list is non-empty.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private List<Integer> type_;
    /**
     * Returns the list itself, which is read-only after parsing or building.
     */
    public List<Integer> getTypeList() {
      return type_;
    }
    public int getTypeCount() {
      return type_.size();
    }
    /**
     * Unboxes the element; an index outside 0..count-1 throws IndexOutOfBoundsException.
     */
    public int getType(int index) {
      return type_.get(index);
    }

    public static final int TIME_FIELD_NUMBER = 2;
    private long time_;
    public boolean hasTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getTime() {
      return time_;
    }

    public static final int TIMEZONE_OFFSET_FIELD_NUMBER = 3;
    private int timezoneOffset_;
    public boolean hasTimezoneOffset() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Reads 0 when absent; hasTimezoneOffset tells an explicit 0 from no value.
     */
    public int getTimezoneOffset() {
      return timezoneOffset_;
    }

    public static final int CUSTOM_PARAM_FIELD_NUMBER = 4;
    private List<CustomParam> customParam_;
    /**
     * Read-only list of the params in the order they were added or parsed.
     */
    public List<CustomParam> getCustomParamList() {
      return customParam_;
    }
    public int getCustomParamCount() {
      return customParam_.size();
    }
    public CustomParam getCustomParam(int index) {
      return customParam_.get(index);
    }

    public static final int BLOB_FIELD_NUMBER = 5;
    private ByteString blob_;
    public boolean hasBlob() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * ByteString.EMPTY when absent; hasBlob separates an empty blob that was set from one that was
     * never set.
     */
    public ByteString getBlob() {
      return blob_;
    }

    public static final int BLOB_TYPE_FIELD_NUMBER = 6;
    private int blobType_;
    public boolean hasBlobType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Reads 0 when absent; check hasBlobType first.
     */
    public int getBlobType() {
      return blobType_;
    }

    /**
     * Repeated fields start as immutable empty lists, which the parser and builder replace before
     * adding anything.
     */
    private void initFields() {
      type_ = Collections.emptyList();
      time_ = 0L;
      timezoneOffset_ = 0;
      customParam_ = Collections.emptyList();
      blob_ = ByteString.EMPTY;
      blobType_ = 0;
    }
    /**
     * -1 means not computed; Event has no required fields, so this always ends up true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the type path unpacked, one tag-8 varint per element, even though the parser also
     * accepts the packed form. Lists are written in full; singular fields only when their bit is
     * set.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int i = 0; i < type_.size(); i++) {
        output.writeInt32(1, type_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, time_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, timezoneOffset_);
      }
      for (int i = 0; i < customParam_.size(); i++) {
        output.writeMessage(4, customParam_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, blob_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, blobType_);
      }
    }

    /**
     * -1 means not computed; the cached value is valid because a built Event never changes.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        // Sums the varint sizes of the type elements without tags.
        int dataSize = 0;
        for (int i = 0; i < type_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(type_.get(i));
        }
        size += dataSize;
        // Adds one tag byte per element, since field 1's tag 8 fits in one byte. Example: [17, 2,
        // 1] → 3 data bytes + 3 tag bytes = 6.
        size += 1 * type_.size();
      }
      // Example: a time between 2^28 and 2^35 takes 5 varint bytes plus 1 tag byte, 6 in all.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, time_);
      }
      // A negative offset costs 11 bytes: 1 tag byte plus a 10-byte sign-extended varint.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, timezoneOffset_);
      }
      // Each param costs its tag, its length prefix and its own size; computing this also caches
      // each param's size for writeTo.
      for (int i = 0; i < customParam_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, customParam_.get(i));
      }
      // Blob size is 1 tag byte + the length varint + the blob bytes: a 200-byte blob costs 1 + 2
      // + 200 = 203.
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, blob_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, blobType_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole Event; malformed input throws InvalidProtocolBufferException.
     */
    public static Event parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Event parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Always hands out an EventBuilder, the concrete subclass, so the fluent setters return that
     * type.
     */
    public static EventBuilder newBuilder() { return EventBuilder.create(); }
    public EventBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Builder preloaded with the prototype's lists and present fields.
     */
    public static EventBuilder newBuilder(Event prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public EventBuilder toBuilder() { return newBuilder(this); }

    /**
     * protoc's name for the builder; newBuilder() and toBuilder() hand out its one subclass, EventBuilder.
     */
    public static abstract class Builder
        extends
          GeneratedMessageLite.Builder<
            Event, EventBuilder> {
      // Construct using Event.newBuilder()
      Builder() {
      }

      /**
       * create() only ever makes EventBuilder, so this cast holds for every builder obtained
       * through newBuilder or toBuilder.
       */
      private EventBuilder self() {
        return (EventBuilder) this;
      }

      /**
       * In the builder, bits 0x1 and 0x8 mean "this list is a private mutable copy" rather than
       * presence; clearing them together with resetting to the empty list keeps that meaning
       * consistent.
       */
      public EventBuilder clear() {
        super.clear();
        type_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        time_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        timezoneOffset_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        customParam_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        blob_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        blobType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return self();
      }

      /**
       * Builds a partial Event and merges it into a fresh builder; the lists end up shared
       * read-only, so a later add on either builder copies first.
       */
      public EventBuilder clone() {
        return EventBuilder.create().mergeFrom(buildPartial());
      }

      public Event getDefaultInstanceForType() {
        return Event.getDefaultInstance();
      }

      /**
       * Never throws for this type; returns the same as buildPartial.
       */
      public Event build() {
        Event result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Lists are handed to the message, not copied. If the builder owns a mutable list (bit 0x1
       * or 0x8), it is wrapped read-only and the bit is cleared, so a later add on the builder
       * first copies through ensure...IsMutable instead of changing the built Event.
       */
      public Event buildPartial() {
        Event result = new Event(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          type_ = Collections.unmodifiableList(type_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.time_ = time_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timezoneOffset_ = timezoneOffset_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          customParam_ = Collections.unmodifiableList(customParam_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.customParam_ = customParam_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.blob_ = blob_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.blobType_ = blobType_;
        // Only the presence bits for time, offset, blob and blob type reach the message.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * If this builder's list is empty it adopts other's read-only list by reference and clears
       * its mutable bit; otherwise it copies into a mutable list and appends. Example: builder
       * type [17] merged with other [2, 1] gives [17, 2, 1]. Singular fields present in other
       * overwrite through their setters.
       */
      public EventBuilder mergeFrom(Event other) {
        if (other == Event.getDefaultInstance()) return self();
        if (!other.type_.isEmpty()) {
          if (type_.isEmpty()) {
            type_ = other.type_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureTypeIsMutable();
            type_.addAll(other.type_);
          }
        }
        if (other.hasTime()) {
          setTime(other.getTime());
        }
        if (other.hasTimezoneOffset()) {
          setTimezoneOffset(other.getTimezoneOffset());
        }
        if (!other.customParam_.isEmpty()) {
          if (customParam_.isEmpty()) {
            customParam_ = other.customParam_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureCustomParamIsMutable();
            customParam_.addAll(other.customParam_);
          }
        }
        if (other.hasBlob()) {
          setBlob(other.getBlob());
        }
        if (other.hasBlobType()) {
          setBlobType(other.getBlobType());
        }
        return self();
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses an Event and merges it; on error the partial Event from the exception is merged
       * before rethrowing.
       */
      public EventBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Event parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Event) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return self();
      }
      /**
       * Bits 0x2, 0x4, 0x10 and 0x20 mark presence as in the message; 0x1 and 0x8 mark that type_
       * and customParam_ are private mutable copies.
       */
      private int bitField0_;

      private List<Integer> type_ =
        Collections.emptyList();
      /**
       * Copy-on-write: replaces a shared or immutable list with a private ArrayList before any
       * change, so built messages and merged-in lists are never altered.
       */
      private void ensureTypeIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          type_ = new ArrayList<Integer>(type_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * Returns a read-only view of the builder's current list.
       */
      public List<Integer> getTypeList() {
        return Collections.unmodifiableList(type_);
      }
      public int getTypeCount() {
        return type_.size();
      }
      public int getType(int index) {
        return type_.get(index);
      }
      /**
       * Copies the list first if it is shared; index must already exist, or
       * IndexOutOfBoundsException is thrown.
       */
      public EventBuilder setType(
          int index, int value) {
        ensureTypeIsMutable();
        type_.set(index, value);
        return self();
      }
      /**
       * Appends one element to the type path, copying the list first if it is shared.
       */
      public EventBuilder addType(int value) {
        ensureTypeIsMutable();
        type_.add(value);
        return self();
      }
      /**
       * Makes the list private, then appends all values through the base-class helper.
       */
      public EventBuilder addAllType(
          Iterable<? extends Integer> values) {
        ensureTypeIsMutable();
        super.addAll(values, type_);
        return self();
      }
      /**
       * Drops the list by pointing back at the immutable empty list instead of clearing in place,
       * since the current list may be shared with a built Event.
       */
      public EventBuilder clearType() {
        type_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return self();
      }

      private long time_ = 0L;
      public boolean hasTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getTime() {
        return time_;
      }
      /**
       * Sets the bit even for 0, so time 0 is written explicitly.
       */
      public EventBuilder setTime(long value) {
        time_ = value;
        bitField0_ |= 0x00000002;
        return self();
      }

      private int timezoneOffset_ = 0;
      public boolean hasTimezoneOffset() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTimezoneOffset() {
        return timezoneOffset_;
      }
      /**
       * Sets the bit for any value, including 0 and negatives.
       */
      public EventBuilder setTimezoneOffset(int value) {
        timezoneOffset_ = value;
        bitField0_ |= 0x00000004;
        return self();
      }

      private List<CustomParam> customParam_ =
        Collections.emptyList();
      private void ensureCustomParamIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          customParam_ = new ArrayList<CustomParam>(customParam_);
          bitField0_ |= 0x00000008;
         }
      }
      public List<CustomParam> getCustomParamList() {
        return Collections.unmodifiableList(customParam_);
      }
      public int getCustomParamCount() {
        return customParam_.size();
      }
      public CustomParam getCustomParam(int index) {
        return customParam_.get(index);
      }
      /**
       * null throws NullPointerException; otherwise the list is made private and the slot
       * replaced, and the index must already exist.
       */
      public EventBuilder setCustomParam(
          int index, CustomParam value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCustomParamIsMutable();
        customParam_.set(index, value);
        return self();
      }
      /**
       * null throws NullPointerException before the list is copied, so a failed call leaves the
       * builder unchanged.
       */
      public EventBuilder addCustomParam(CustomParam value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCustomParamIsMutable();
        customParam_.add(value);
        return self();
      }
      /**
       * Makes the list private, then appends every param through the base-class helper.
       */
      public EventBuilder addAllCustomParam(
          Iterable<? extends CustomParam> values) {
        ensureCustomParamIsMutable();
        super.addAll(values, customParam_);
        return self();
      }
      /**
       * Resets to the immutable empty list and clears the mutable bit, leaving any shared list
       * untouched.
       */
      public EventBuilder clearCustomParam() {
        customParam_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        return self();
      }

      private ByteString blob_ = ByteString.EMPTY;
      public boolean hasBlob() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public ByteString getBlob() {
        return blob_;
      }
      /**
       * null throws NullPointerException; ByteString.EMPTY is accepted and still marks the blob
       * present.
       */
      public EventBuilder setBlob(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        blob_ = value;
        bitField0_ |= 0x00000010;
        return self();
      }

      private int blobType_ = 0;
      public boolean hasBlobType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getBlobType() {
        return blobType_;
      }
      /**
       * Any int is stored, and the bit is set even for 0.
       */
      public EventBuilder setBlobType(int value) {
        blobType_ = value;
        bitField0_ |= 0x00000020;
        return self();
      }

      // @@protoc_insertion_point(builder_scope:Event)
    }

    /**
     * Concrete builder that newBuilder hands out; its constructor is private, so only create()
     * makes one.
     */
    public static final class EventBuilder extends Builder {
      private EventBuilder() {
      }

      private static EventBuilder create() {
        return new EventBuilder();
      }
    }

    static {
      // Default Event with empty lists and no presence bits; it serializes to zero bytes.
      defaultInstance = new Event(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Event)
  }

  /**
   * Identity of the installation and the device a record comes from.
   */
  public static final class DeviceInfo extends
      GeneratedMessageLite {
    // Use DeviceInfo.newBuilder() to construct.
    private DeviceInfo(GeneratedMessageLite.Builder builder) {
      // Used only by the builder's buildPartial.
      super(builder);
    }
    private DeviceInfo(boolean noInit) {}

    /**
     * Shared empty instance; Record uses it as the value of an unset device-info field.
     */
    private static final DeviceInfo defaultInstance;
    public static DeviceInfo getDefaultInstance() {
      return defaultInstance;
    }

    public DeviceInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Twenty fields, all length-delimited strings except field 12, the SDK version, which is a
     * varint (tag 96). Tag values are (field << 3) | wire type, so fields 16 to 20 get tags 130 to
     * 162, which take two bytes on the wire. Unknown fields are skipped, and parsing ends on tag 0
     * or when parseUnknownField returns false.
     */
    private DeviceInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every string starts as "" and the SDK version as 0, so absent fields never read as null.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = field 1 as bytes; the bytes are decoded to text only when getGuid is
            // called.
            case 10: {
              bitField0_ |= 0x00000001;
              guid_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              hwid_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              auid_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              profileId_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              walletKey_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              containerId_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              machineId_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              vpnName_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              osName_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              osVersion_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              manufacturer_ = input.readBytes();
              break;
            }
            // Tag 96 = (12 << 3) | 0: the one varint field, read as int32.
            case 96: {
              bitField0_ |= 0x00000800;
              sdkVersion_ = input.readInt32();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              model_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x00002000;
              brand_ = input.readBytes();
              break;
            }
            case 122: {
              bitField0_ |= 0x00004000;
              device_ = input.readBytes();
              break;
            }
            // Tag 130 = (16 << 3) | 2, the first tag in this message that needs two bytes.
            case 130: {
              bitField0_ |= 0x00008000;
              language_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x00010000;
              country_ = input.readBytes();
              break;
            }
            case 146: {
              bitField0_ |= 0x00020000;
              carrier_ = input.readBytes();
              break;
            }
            case 154: {
              bitField0_ |= 0x00040000;
              timezone_ = input.readBytes();
              break;
            }
            // Tag 162 = (20 << 3) | 2, the highest field number here.
            case 162: {
              bitField0_ |= 0x00080000;
              hardware_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial DeviceInfo goes with the exception so a builder-side merge keeps what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by parseFrom and by Record's parser for field 2.
     */
    public static Parser<DeviceInfo> PARSER =
        new AbstractParser<DeviceInfo>() {
      public DeviceInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeviceInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<DeviceInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bit for field n is 1 << (n - 1): guid (1) is 0x1, sdkVersion (12) is 0x800,
     * hardware (20) is 0x80000.
     */
    private int bitField0_;
    public static final int GUID_FIELD_NUMBER = 1;
    private Object guid_;
    public boolean hasGuid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Lazy UTF-8 decoding; the String replaces the bytes only when they are valid UTF-8, otherwise
     * each call decodes again.
     */
    public String getGuid() {
      Object ref = guid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          guid_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and caches the bytes, so writeTo and getSerializedSize share one encoding.
     */
    public ByteString
        getGuidBytes() {
      Object ref = guid_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        guid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int HWID_FIELD_NUMBER = 2;
    private Object hwid_;
    public boolean hasHwid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decoding as getGuid, applied to field 2.
     */
    public String getHwid() {
      Object ref = hwid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          hwid_ = s;
        }
        return s;
      }
    }
    public ByteString
        getHwidBytes() {
      Object ref = hwid_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        hwid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int AUID_FIELD_NUMBER = 3;
    private Object auid_;
    public boolean hasAuid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same decoding rule: a valid UTF-8 value is cached as a String, an invalid one stays as
     * bytes.
     */
    public String getAuid() {
      Object ref = auid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          auid_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAuidBytes() {
      Object ref = auid_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        auid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PROFILE_ID_FIELD_NUMBER = 4;
    private Object profileId_;
    public boolean hasProfileId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Lazy decoding for field 4; reads "" when absent, so check hasProfileId.
     */
    public String getProfileId() {
      Object ref = profileId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          profileId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getProfileIdBytes() {
      Object ref = profileId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        profileId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int WALLET_KEY_FIELD_NUMBER = 5;
    private Object walletKey_;
    public boolean hasWalletKey() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Lazy decoding for field 5, with the same valid-UTF-8-only caching.
     */
    public String getWalletKey() {
      Object ref = walletKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          walletKey_ = s;
        }
        return s;
      }
    }
    public ByteString
        getWalletKeyBytes() {
      Object ref = walletKey_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        walletKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CONTAINER_ID_FIELD_NUMBER = 6;
    private Object containerId_;
    public boolean hasContainerId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Lazy decoding for field 6.
     */
    public String getContainerId() {
      Object ref = containerId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          containerId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getContainerIdBytes() {
      Object ref = containerId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        containerId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MACHINE_ID_FIELD_NUMBER = 7;
    private Object machineId_;
    public boolean hasMachineId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Lazy decoding for field 7.
     */
    public String getMachineId() {
      Object ref = machineId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          machineId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMachineIdBytes() {
      Object ref = machineId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        machineId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VPN_NAME_FIELD_NUMBER = 8;
    private Object vpnName_;
    public boolean hasVpnName() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * Lazy decoding for field 8; reads "" when absent.
     */
    public String getVpnName() {
      Object ref = vpnName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          vpnName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getVpnNameBytes() {
      Object ref = vpnName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        vpnName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OS_NAME_FIELD_NUMBER = 9;
    private Object osName_;
    public boolean hasOsName() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * Lazy decoding for field 9.
     */
    public String getOsName() {
      Object ref = osName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          osName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getOsNameBytes() {
      Object ref = osName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        osName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OS_VERSION_FIELD_NUMBER = 10;
    private Object osVersion_;
    public boolean hasOsVersion() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * Lazy decoding for field 10.
     */
    public String getOsVersion() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          osVersion_ = s;
        }
        return s;
      }
    }
    public ByteString
        getOsVersionBytes() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        osVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MANUFACTURER_FIELD_NUMBER = 11;
    private Object manufacturer_;
    public boolean hasManufacturer() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * Lazy decoding for field 11.
     */
    public String getManufacturer() {
      Object ref = manufacturer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          manufacturer_ = s;
        }
        return s;
      }
    }
    public ByteString
        getManufacturerBytes() {
      Object ref = manufacturer_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        manufacturer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SDK_VERSION_FIELD_NUMBER = 12;
    private int sdkVersion_;
    public boolean hasSdkVersion() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * Reads 0 when absent; hasSdkVersion separates an explicit 0 from no value.
     */
    public int getSdkVersion() {
      return sdkVersion_;
    }

    public static final int MODEL_FIELD_NUMBER = 13;
    private Object model_;
    public boolean hasModel() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * Lazy decoding for field 13.
     */
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          model_ = s;
        }
        return s;
      }
    }
    public ByteString
        getModelBytes() {
      Object ref = model_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BRAND_FIELD_NUMBER = 14;
    private Object brand_;
    public boolean hasBrand() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * Lazy decoding for field 14.
     */
    public String getBrand() {
      Object ref = brand_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          brand_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBrandBytes() {
      Object ref = brand_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        brand_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICE_FIELD_NUMBER = 15;
    private Object device_;
    public boolean hasDevice() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * Lazy decoding for field 15.
     */
    public String getDevice() {
      Object ref = device_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          device_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDeviceBytes() {
      Object ref = device_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        device_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LANGUAGE_FIELD_NUMBER = 16;
    private Object language_;
    public boolean hasLanguage() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * Lazy decoding for field 16, the first of the two-byte-tag fields.
     */
    public String getLanguage() {
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          language_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLanguageBytes() {
      Object ref = language_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        language_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int COUNTRY_FIELD_NUMBER = 17;
    private Object country_;
    public boolean hasCountry() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * Lazy decoding for field 17.
     */
    public String getCountry() {
      Object ref = country_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          country_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCountryBytes() {
      Object ref = country_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        country_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CARRIER_FIELD_NUMBER = 18;
    private Object carrier_;
    public boolean hasCarrier() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * Lazy decoding for field 18.
     */
    public String getCarrier() {
      Object ref = carrier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          carrier_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCarrierBytes() {
      Object ref = carrier_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        carrier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TIMEZONE_FIELD_NUMBER = 19;
    private Object timezone_;
    public boolean hasTimezone() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * Lazy decoding for field 19; this is a text value, separate from Event's numeric offset.
     */
    public String getTimezone() {
      Object ref = timezone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          timezone_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTimezoneBytes() {
      Object ref = timezone_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        timezone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int HARDWARE_FIELD_NUMBER = 20;
    private Object hardware_;
    public boolean hasHardware() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * Lazy decoding for field 20.
     */
    public String getHardware() {
      Object ref = hardware_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          hardware_ = s;
        }
        return s;
      }
    }
    public ByteString
        getHardwareBytes() {
      Object ref = hardware_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        hardware_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Nineteen strings default to "" and the SDK version to 0; presence bits are not changed here.
     */
    private void initFields() {
      guid_ = "";
      hwid_ = "";
      auid_ = "";
      profileId_ = "";
      walletKey_ = "";
      containerId_ = "";
      machineId_ = "";
      vpnName_ = "";
      osName_ = "";
      osVersion_ = "";
      manufacturer_ = "";
      sdkVersion_ = 0;
      model_ = "";
      brand_ = "";
      device_ = "";
      language_ = "";
      country_ = "";
      carrier_ = "";
      timezone_ = "";
      hardware_ = "";
    }
    /**
     * -1 means not computed; no field is required, so it is always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order; each of fields 16 to 20 costs two tag bytes
     * instead of one.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getGuidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getHwidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getAuidBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getProfileIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getWalletKeyBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getContainerIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getMachineIdBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getVpnNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getOsNameBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getOsVersionBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getManufacturerBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, sdkVersion_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getModelBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getBrandBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getDeviceBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getLanguageBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getCountryBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(18, getCarrierBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(19, getTimezoneBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(20, getHardwareBytes());
      }
    }

    /**
     * Cached after the first computation; Record's size calculation calls this for field 2.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: guid "abc" only → 1 tag + 1 length + 3 = 5 bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getGuidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getHwidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getAuidBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getProfileIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getWalletKeyBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getContainerIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getMachineIdBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getVpnNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getOsNameBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getOsVersionBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, getManufacturerBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        // SDK version as int32 varint: a value below 128 costs 1 tag byte + 1 = 2.
        size += CodedOutputStream
          .computeInt32Size(12, sdkVersion_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBytesSize(13, getModelBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeBytesSize(14, getBrandBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeBytesSize(15, getDeviceBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Two-byte tag: language "en" costs 2 tag bytes + 1 length + 2 data bytes = 5.
        size += CodedOutputStream
          .computeBytesSize(16, getLanguageBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeBytesSize(17, getCountryBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
          .computeBytesSize(18, getCarrierBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream
          .computeBytesSize(19, getTimezoneBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += CodedOutputStream
          .computeBytesSize(20, getHardwareBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete DeviceInfo; malformed input throws InvalidProtocolBufferException.
     */
    public static DeviceInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Always returns the concrete DeviceInfoBuilder.
     */
    public static DeviceInfoBuilder newBuilder() { return DeviceInfoBuilder.create(); }
    public DeviceInfoBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Builder preloaded with the prototype's present fields only.
     */
    public static DeviceInfoBuilder newBuilder(DeviceInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public DeviceInfoBuilder toBuilder() { return newBuilder(this); }

    /**
     * protoc's name for the builder; newBuilder() and toBuilder() hand out its one subclass, DeviceInfoBuilder.
     */
    public static abstract class Builder
        extends
          GeneratedMessageLite.Builder<
            DeviceInfo, DeviceInfoBuilder> {
      // Construct using DeviceInfo.newBuilder()
      Builder() {
      }

      /**
       * Valid because create() only ever makes DeviceInfoBuilder.
       */
      private DeviceInfoBuilder self() {
        return (DeviceInfoBuilder) this;
      }

      /**
       * Resets all twenty fields to their defaults and clears every presence bit.
       */
      public DeviceInfoBuilder clear() {
        super.clear();
        guid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        hwid_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        auid_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        profileId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        walletKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        containerId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        machineId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        vpnName_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        osName_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        osVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        manufacturer_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        sdkVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        model_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        brand_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        device_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        language_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        country_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        carrier_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        timezone_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        hardware_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        return self();
      }

      /**
       * Independent copy made through buildPartial and a merge into a fresh builder.
       */
      public DeviceInfoBuilder clone() {
        return DeviceInfoBuilder.create().mergeFrom(buildPartial());
      }

      public DeviceInfo getDefaultInstanceForType() {
        return DeviceInfo.getDefaultInstance();
      }

      /**
       * Never throws for this type, since nothing is required.
       */
      public DeviceInfo build() {
        DeviceInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value and only the set bits; strings are shared, since both String and
       * ByteString are immutable.
       */
      public DeviceInfo buildPartial() {
        DeviceInfo result = new DeviceInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.guid_ = guid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.hwid_ = hwid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.auid_ = auid_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.profileId_ = profileId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.walletKey_ = walletKey_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.containerId_ = containerId_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.machineId_ = machineId_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.vpnName_ = vpnName_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.osName_ = osName_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.osVersion_ = osVersion_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.manufacturer_ = manufacturer_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.sdkVersion_ = sdkVersion_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.model_ = model_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.brand_ = brand_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.device_ = device_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.language_ = language_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.country_ = country_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.carrier_ = carrier_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.timezone_ = timezone_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.hardware_ = hardware_;
        // Presence bits reach the message only for fields the builder set.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Present fields of other overwrite this builder's; strings are copied as raw objects with
       * their bits set by hand, and the SDK version goes through its setter.
       */
      public DeviceInfoBuilder mergeFrom(DeviceInfo other) {
        if (other == DeviceInfo.getDefaultInstance()) return self();
        if (other.hasGuid()) {
          bitField0_ |= 0x00000001;
          guid_ = other.guid_;
        }
        if (other.hasHwid()) {
          bitField0_ |= 0x00000002;
          hwid_ = other.hwid_;
        }
        if (other.hasAuid()) {
          bitField0_ |= 0x00000004;
          auid_ = other.auid_;
        }
        if (other.hasProfileId()) {
          bitField0_ |= 0x00000008;
          profileId_ = other.profileId_;
        }
        if (other.hasWalletKey()) {
          bitField0_ |= 0x00000010;
          walletKey_ = other.walletKey_;
        }
        if (other.hasContainerId()) {
          bitField0_ |= 0x00000020;
          containerId_ = other.containerId_;
        }
        if (other.hasMachineId()) {
          bitField0_ |= 0x00000040;
          machineId_ = other.machineId_;
        }
        if (other.hasVpnName()) {
          bitField0_ |= 0x00000080;
          vpnName_ = other.vpnName_;
        }
        if (other.hasOsName()) {
          bitField0_ |= 0x00000100;
          osName_ = other.osName_;
        }
        if (other.hasOsVersion()) {
          bitField0_ |= 0x00000200;
          osVersion_ = other.osVersion_;
        }
        if (other.hasManufacturer()) {
          bitField0_ |= 0x00000400;
          manufacturer_ = other.manufacturer_;
        }
        if (other.hasSdkVersion()) {
          setSdkVersion(other.getSdkVersion());
        }
        if (other.hasModel()) {
          bitField0_ |= 0x00001000;
          model_ = other.model_;
        }
        if (other.hasBrand()) {
          bitField0_ |= 0x00002000;
          brand_ = other.brand_;
        }
        if (other.hasDevice()) {
          bitField0_ |= 0x00004000;
          device_ = other.device_;
        }
        if (other.hasLanguage()) {
          bitField0_ |= 0x00008000;
          language_ = other.language_;
        }
        if (other.hasCountry()) {
          bitField0_ |= 0x00010000;
          country_ = other.country_;
        }
        if (other.hasCarrier()) {
          bitField0_ |= 0x00020000;
          carrier_ = other.carrier_;
        }
        if (other.hasTimezone()) {
          bitField0_ |= 0x00040000;
          timezone_ = other.timezone_;
        }
        if (other.hasHardware()) {
          bitField0_ |= 0x00080000;
          hardware_ = other.hardware_;
        }
        return self();
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges; on a parse error the partial DeviceInfo is merged before the exception
       * propagates.
       */
      public DeviceInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DeviceInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DeviceInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return self();
      }
      /**
       * Same bit layout as the message: 1 << (field - 1).
       */
      private int bitField0_;

      private Object guid_ = "";
      public boolean hasGuid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Always caches the decoded guid, even when the bytes were not valid UTF-8.
       */
      public String getGuid() {
        Object ref = guid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          guid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null throws NullPointerException; "" is accepted and still written as a present, empty
       * field.
       */
      public DeviceInfoBuilder setGuid(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        guid_ = value;
        bitField0_ |= 0x00000001;
        return self();
      }

      private Object hwid_ = "";
      public boolean hasHwid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getHwid() {
        Object ref = hwid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          hwid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Same null and empty rules as setGuid.
       */
      public DeviceInfoBuilder setHwid(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        hwid_ = value;
        bitField0_ |= 0x00000002;
        return self();
      }

      private Object auid_ = "";
      public boolean hasAuid() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getAuid() {
        Object ref = auid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          auid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; the value is kept as a String until encoded for output.
       */
      public DeviceInfoBuilder setAuid(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        auid_ = value;
        bitField0_ |= 0x00000004;
        return self();
      }

      private Object profileId_ = "";
      public boolean hasProfileId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getProfileId() {
        Object ref = profileId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          profileId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; an empty value still sets bit 0x8.
       */
      public DeviceInfoBuilder setProfileId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        profileId_ = value;
        bitField0_ |= 0x00000008;
        return self();
      }

      private Object walletKey_ = "";
      public boolean hasWalletKey() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getWalletKey() {
        Object ref = walletKey_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          walletKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x10.
       */
      public DeviceInfoBuilder setWalletKey(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        walletKey_ = value;
        bitField0_ |= 0x00000010;
        return self();
      }

      private Object containerId_ = "";
      public boolean hasContainerId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getContainerId() {
        Object ref = containerId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          containerId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x20.
       */
      public DeviceInfoBuilder setContainerId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        containerId_ = value;
        bitField0_ |= 0x00000020;
        return self();
      }

      private Object machineId_ = "";
      public boolean hasMachineId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getMachineId() {
        Object ref = machineId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          machineId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x40.
       */
      public DeviceInfoBuilder setMachineId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        machineId_ = value;
        bitField0_ |= 0x00000040;
        return self();
      }

      private Object vpnName_ = "";
      public boolean hasVpnName() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getVpnName() {
        Object ref = vpnName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          vpnName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x80.
       */
      public DeviceInfoBuilder setVpnName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        vpnName_ = value;
        bitField0_ |= 0x00000080;
        return self();
      }

      private Object osName_ = "";
      public boolean hasOsName() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getOsName() {
        Object ref = osName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          osName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x100.
       */
      public DeviceInfoBuilder setOsName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        osName_ = value;
        bitField0_ |= 0x00000100;
        return self();
      }

      private Object osVersion_ = "";
      public boolean hasOsVersion() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getOsVersion() {
        Object ref = osVersion_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          osVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x200.
       */
      public DeviceInfoBuilder setOsVersion(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        osVersion_ = value;
        bitField0_ |= 0x00000200;
        return self();
      }

      private Object manufacturer_ = "";
      public boolean hasManufacturer() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public String getManufacturer() {
        Object ref = manufacturer_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          manufacturer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x400.
       */
      public DeviceInfoBuilder setManufacturer(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        manufacturer_ = value;
        bitField0_ |= 0x00000400;
        return self();
      }

      private int sdkVersion_ = 0;
      public boolean hasSdkVersion() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public int getSdkVersion() {
        return sdkVersion_;
      }
      /**
       * Sets bit 0x800 even for 0, so 0 is written explicitly.
       */
      public DeviceInfoBuilder setSdkVersion(int value) {
        sdkVersion_ = value;
        bitField0_ |= 0x00000800;
        return self();
      }

      private Object model_ = "";
      public boolean hasModel() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          model_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x1000.
       */
      public DeviceInfoBuilder setModel(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        model_ = value;
        bitField0_ |= 0x00001000;
        return self();
      }

      private Object brand_ = "";
      public boolean hasBrand() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public String getBrand() {
        Object ref = brand_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          brand_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x2000.
       */
      public DeviceInfoBuilder setBrand(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        brand_ = value;
        bitField0_ |= 0x00002000;
        return self();
      }

      private Object device_ = "";
      public boolean hasDevice() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public String getDevice() {
        Object ref = device_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          device_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x4000.
       */
      public DeviceInfoBuilder setDevice(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        device_ = value;
        bitField0_ |= 0x00004000;
        return self();
      }

      private Object language_ = "";
      public boolean hasLanguage() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public String getLanguage() {
        Object ref = language_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          language_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x8000, the first field written with a two-byte tag.
       */
      public DeviceInfoBuilder setLanguage(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        language_ = value;
        bitField0_ |= 0x00008000;
        return self();
      }

      private Object country_ = "";
      public boolean hasCountry() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public String getCountry() {
        Object ref = country_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          country_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x10000.
       */
      public DeviceInfoBuilder setCountry(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        country_ = value;
        bitField0_ |= 0x00010000;
        return self();
      }

      private Object carrier_ = "";
      public boolean hasCarrier() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public String getCarrier() {
        Object ref = carrier_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          carrier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x20000.
       */
      public DeviceInfoBuilder setCarrier(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        carrier_ = value;
        bitField0_ |= 0x00020000;
        return self();
      }

      private Object timezone_ = "";
      public boolean hasTimezone() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public String getTimezone() {
        Object ref = timezone_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          timezone_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x40000.
       */
      public DeviceInfoBuilder setTimezone(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        timezone_ = value;
        bitField0_ |= 0x00040000;
        return self();
      }

      private Object hardware_ = "";
      public boolean hasHardware() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public String getHardware() {
        Object ref = hardware_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          hardware_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x80000, the highest bit in this message.
       */
      public DeviceInfoBuilder setHardware(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        hardware_ = value;
        bitField0_ |= 0x00080000;
        return self();
      }

      // @@protoc_insertion_point(builder_scope:DeviceInfo)
    }

    /**
     * Concrete builder; its private constructor means only create() makes one.
     */
    public static final class DeviceInfoBuilder extends Builder {
      private DeviceInfoBuilder() {
      }

      private static DeviceInfoBuilder create() {
        return new DeviceInfoBuilder();
      }
    }

    static {
      // Default DeviceInfo with no bits set; it serializes to zero bytes.
      defaultInstance = new DeviceInfo(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:DeviceInfo)
  }

  /**
   * The product a record comes from; version holds the UTF-8 bytes of the version name.
   */
  public static final class ProductInfo extends
      GeneratedMessageLite {
    // Use ProductInfo.newBuilder() to construct.
    private ProductInfo(GeneratedMessageLite.Builder builder) {
      // Used only by the builder's buildPartial.
      super(builder);
    }
    private ProductInfo(boolean noInit) {}

    /**
     * Shared empty instance; Record uses it when no product info is set.
     */
    private static final ProductInfo defaultInstance;
    public static ProductInfo getDefaultInstance() {
      return defaultInstance;
    }

    public ProductInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tags: 8 product code, 18 version bytes, 24 build variant, 32 variant, 40 platform enum, 50
     * platform version, 56 version code, 66 partner id, 74 internal version. Numeric fields are
     * int32 varints.
     */
    private ProductInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first; the platform starts as ANDROID, not null.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              productCode_ = input.readInt32();
              break;
            }
            // Kept as raw bytes: unlike the other text fields, version has no String getter.
            case 18: {
              bitField0_ |= 0x00000002;
              version_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              buildVariant_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              variant_ = input.readInt32();
              break;
            }
            // readEnum gives the raw number; a number Platform does not know makes valueOf return
            // null, so the field is dropped and the bit stays clear. getPlatform then still
            // returns ANDROID.
            case 40: {
              int rawValue = input.readEnum();
              Platform value = Platform.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000010;
                platform_ = value;
              }
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              platformVersion_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              versionCode_ = input.readInt32();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              partnerId_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              internalVersion_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial ProductInfo travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by parseFrom and by Record's parser for field 3.
     */
    public static Parser<ProductInfo> PARSER =
        new AbstractParser<ProductInfo>() {
      public ProductInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ProductInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ProductInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits 0x1 to 0x100 follow field numbers 1 to 9 in order.
     */
    private int bitField0_;
    public static final int PRODUCT_CODE_FIELD_NUMBER = 1;
    private int productCode_;
    public boolean hasProductCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getProductCode() {
      return productCode_;
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private ByteString version_;
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * ByteString.EMPTY when absent; callers decode the bytes themselves.
     */
    public ByteString getVersion() {
      return version_;
    }

    public static final int BUILD_VARIANT_FIELD_NUMBER = 3;
    private int buildVariant_;
    public boolean hasBuildVariant() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getBuildVariant() {
      return buildVariant_;
    }

    public static final int VARIANT_FIELD_NUMBER = 4;
    private int variant_;
    public boolean hasVariant() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getVariant() {
      return variant_;
    }

    public static final int PLATFORM_FIELD_NUMBER = 5;
    private Platform platform_;
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Never null: returns ANDROID even when absent, so hasPlatform is the only way to know whether
     * a platform was given.
     */
    public Platform getPlatform() {
      return platform_;
    }

    public static final int PLATFORM_VERSION_FIELD_NUMBER = 6;
    private Object platformVersion_;
    public boolean hasPlatformVersion() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Lazy UTF-8 decoding; valid text is cached as a String.
     */
    public String getPlatformVersion() {
      Object ref = platformVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          platformVersion_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPlatformVersionBytes() {
      Object ref = platformVersion_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        platformVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VERSION_CODE_FIELD_NUMBER = 7;
    private int versionCode_;
    public boolean hasVersionCode() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getVersionCode() {
      return versionCode_;
    }

    public static final int PARTNER_ID_FIELD_NUMBER = 8;
    private Object partnerId_;
    public boolean hasPartnerId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * Lazy decoding of the partner id, with the same valid-UTF-8-only caching.
     */
    public String getPartnerId() {
      Object ref = partnerId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          partnerId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPartnerIdBytes() {
      Object ref = partnerId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        partnerId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INTERNAL_VERSION_FIELD_NUMBER = 9;
    private Object internalVersion_;
    public boolean hasInternalVersion() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * Lazy decoding of the internal version.
     */
    public String getInternalVersion() {
      Object ref = internalVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          internalVersion_ = s;
        }
        return s;
      }
    }
    public ByteString
        getInternalVersionBytes() {
      Object ref = internalVersion_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        internalVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Numbers default to 0, version to empty bytes, the platform to ANDROID and the strings to "".
     */
    private void initFields() {
      productCode_ = 0;
      version_ = ByteString.EMPTY;
      buildVariant_ = 0;
      variant_ = 0;
      platform_ = Platform.ANDROID;
      platformVersion_ = "";
      versionCode_ = 0;
      partnerId_ = "";
      internalVersion_ = "";
    }
    /**
     * -1 means not computed; it is always true here.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in order; the platform goes out as its wire number, 1 for ANDROID.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, productCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, version_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, buildVariant_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, variant_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, platform_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPlatformVersionBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, versionCode_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getPartnerIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getInternalVersionBytes());
      }
    }

    /**
     * Cached once computed; Record's size calculation calls this for field 3.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: product code 5 → 1 tag + 1 varint = 2 bytes; a negative code would cost 11.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, productCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, version_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, buildVariant_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, variant_);
      }
      // ANDROID costs computeEnumSize(5, 1) = 1 tag + 1 value = 2 bytes.
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeEnumSize(5, platform_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getPlatformVersionBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, versionCode_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getPartnerIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getInternalVersionBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a full ProductInfo; malformed input throws InvalidProtocolBufferException.
     */
    public static ProductInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProductInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Returns the concrete ProductInfoBuilder.
     */
    public static ProductInfoBuilder newBuilder() { return ProductInfoBuilder.create(); }
    public ProductInfoBuilder newBuilderForType() { return newBuilder(); }
    public static ProductInfoBuilder newBuilder(ProductInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public ProductInfoBuilder toBuilder() { return newBuilder(this); }

    /**
     * protoc's name for the builder; newBuilder() and toBuilder() hand out its one subclass, ProductInfoBuilder.
     */
    public static abstract class Builder
        extends
          GeneratedMessageLite.Builder<
            ProductInfo, ProductInfoBuilder> {
      // Construct using ProductInfo.newBuilder()
      Builder() {
      }

      /**
       * Valid because create() only makes ProductInfoBuilder.
       */
      private ProductInfoBuilder self() {
        return (ProductInfoBuilder) this;
      }

      /**
       * Resets all nine fields, with the platform back to ANDROID, and clears every bit.
       */
      public ProductInfoBuilder clear() {
        super.clear();
        productCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        version_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        buildVariant_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        variant_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        platform_ = Platform.ANDROID;
        bitField0_ = (bitField0_ & ~0x00000010);
        platformVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        versionCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        partnerId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        internalVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return self();
      }

      public ProductInfoBuilder clone() {
        return ProductInfoBuilder.create().mergeFrom(buildPartial());
      }

      public ProductInfo getDefaultInstanceForType() {
        return ProductInfo.getDefaultInstance();
      }

      public ProductInfo build() {
        ProductInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and only the set bits; the enum and immutable strings are shared.
       */
      public ProductInfo buildPartial() {
        ProductInfo result = new ProductInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.productCode_ = productCode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.version_ = version_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.buildVariant_ = buildVariant_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.variant_ = variant_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.platform_ = platform_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.platformVersion_ = platformVersion_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.versionCode_ = versionCode_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.partnerId_ = partnerId_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.internalVersion_ = internalVersion_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Numeric fields, version and platform go through their setters; the three text fields are
       * copied raw with bits set by hand.
       */
      public ProductInfoBuilder mergeFrom(ProductInfo other) {
        if (other == ProductInfo.getDefaultInstance()) return self();
        if (other.hasProductCode()) {
          setProductCode(other.getProductCode());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasBuildVariant()) {
          setBuildVariant(other.getBuildVariant());
        }
        if (other.hasVariant()) {
          setVariant(other.getVariant());
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasPlatformVersion()) {
          bitField0_ |= 0x00000020;
          platformVersion_ = other.platformVersion_;
        }
        if (other.hasVersionCode()) {
          setVersionCode(other.getVersionCode());
        }
        if (other.hasPartnerId()) {
          bitField0_ |= 0x00000080;
          partnerId_ = other.partnerId_;
        }
        if (other.hasInternalVersion()) {
          bitField0_ |= 0x00000100;
          internalVersion_ = other.internalVersion_;
        }
        return self();
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges; the partial result is merged even when parsing fails.
       */
      public ProductInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ProductInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ProductInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return self();
      }
      /**
       * Same nine presence bits as the message.
       */
      private int bitField0_;

      private int productCode_ = 0;
      public boolean hasProductCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getProductCode() {
        return productCode_;
      }
      /**
       * Sets bit 0x1 for any value, including 0.
       */
      public ProductInfoBuilder setProductCode(int value) {
        productCode_ = value;
        bitField0_ |= 0x00000001;
        return self();
      }

      private ByteString version_ = ByteString.EMPTY;
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public ByteString getVersion() {
        return version_;
      }
      /**
       * Takes raw bytes only; null throws NullPointerException, and empty bytes still count as
       * present.
       */
      public ProductInfoBuilder setVersion(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        version_ = value;
        bitField0_ |= 0x00000002;
        return self();
      }

      private int buildVariant_ = 0;
      public boolean hasBuildVariant() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getBuildVariant() {
        return buildVariant_;
      }
      public ProductInfoBuilder setBuildVariant(int value) {
        buildVariant_ = value;
        bitField0_ |= 0x00000004;
        return self();
      }

      private int variant_ = 0;
      public boolean hasVariant() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getVariant() {
        return variant_;
      }
      public ProductInfoBuilder setVariant(int value) {
        variant_ = value;
        bitField0_ |= 0x00000008;
        return self();
      }

      private Platform platform_ = Platform.ANDROID;
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public Platform getPlatform() {
        return platform_;
      }
      /**
       * null throws NullPointerException, so the builder never holds a null platform.
       */
      public ProductInfoBuilder setPlatform(Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }
        platform_ = value;
        bitField0_ |= 0x00000010;
        return self();
      }

      private Object platformVersion_ = "";
      public boolean hasPlatformVersion() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getPlatformVersion() {
        Object ref = platformVersion_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          platformVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; the text stays a String until getPlatformVersionBytes encodes it.
       */
      public ProductInfoBuilder setPlatformVersion(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        platformVersion_ = value;
        bitField0_ |= 0x00000020;
        return self();
      }

      private int versionCode_ = 0;
      public boolean hasVersionCode() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getVersionCode() {
        return versionCode_;
      }
      /**
       * Sets bit 0x40 even for 0.
       */
      public ProductInfoBuilder setVersionCode(int value) {
        versionCode_ = value;
        bitField0_ |= 0x00000040;
        return self();
      }

      private Object partnerId_ = "";
      public boolean hasPartnerId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getPartnerId() {
        Object ref = partnerId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          partnerId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x80.
       */
      public ProductInfoBuilder setPartnerId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        partnerId_ = value;
        bitField0_ |= 0x00000080;
        return self();
      }

      private Object internalVersion_ = "";
      public boolean hasInternalVersion() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getInternalVersion() {
        Object ref = internalVersion_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          internalVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * null is rejected; sets bit 0x100.
       */
      public ProductInfoBuilder setInternalVersion(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        internalVersion_ = value;
        bitField0_ |= 0x00000100;
        return self();
      }

      // @@protoc_insertion_point(builder_scope:ProductInfo)
    }

    /**
     * Concrete builder; only create() can make one.
     */
    public static final class ProductInfoBuilder extends Builder {
      private ProductInfoBuilder() {
      }

      private static ProductInfoBuilder create() {
        return new ProductInfoBuilder();
      }
    }

    static {
      // Default ProductInfo: no bits set, platform ANDROID.
      defaultInstance = new ProductInfo(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:ProductInfo)
  }

  /**
   * Transport data of a record: the IPv4 address (4 bytes), a checksum of the analytics
   * configuration, who stamped it and the send time in seconds.
   */
  public static final class AnalyticsInfo extends
      GeneratedMessageLite {
    // Use AnalyticsInfo.newBuilder() to construct.
    private AnalyticsInfo(GeneratedMessageLite.Builder builder) {
      // Used only by the builder's buildPartial.
      super(builder);
    }
    private AnalyticsInfo(boolean noInit) {}

    /**
     * Shared empty instance; Record uses it when no analytics info is set.
     */
    private static final AnalyticsInfo defaultInstance;
    public static AnalyticsInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AnalyticsInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tags: 10 IP address bytes, 18 checksum bytes, 24 source enum, 32 timestamp as int64 varint.
     * Parsing ends on tag 0 or when parseUnknownField returns false.
     */
    private AnalyticsInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first; the source starts as CLIENT.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              ipAddress_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              checksum_ = input.readBytes();
              break;
            }
            // An unknown source number makes valueOf return null; the value is dropped, the bit
            // stays clear and getSource keeps returning CLIENT.
            case 24: {
              int rawValue = input.readEnum();
              Source value = Source.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000004;
                source_ = value;
              }
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              timestamp_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial AnalyticsInfo goes with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by parseFrom and by Record's parser for field 4.
     */
    public static Parser<AnalyticsInfo> PARSER =
        new AbstractParser<AnalyticsInfo>() {
      public AnalyticsInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AnalyticsInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<AnalyticsInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 IP address, 0x2 checksum, 0x4 source, 0x8 timestamp.
     */
    private int bitField0_;
    public static final int IP_ADDRESS_FIELD_NUMBER = 1;
    private ByteString ipAddress_;
    public boolean hasIpAddress() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Raw bytes, EMPTY when absent; the message itself places no limit on their length.
     */
    public ByteString getIpAddress() {
      return ipAddress_;
    }

    public static final int CHECKSUM_FIELD_NUMBER = 2;
    private ByteString checksum_;
    public boolean hasChecksum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Raw bytes, EMPTY when absent; hasChecksum separates empty-but-set from unset.
     */
    public ByteString getChecksum() {
      return checksum_;
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    private Source source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Never null: CLIENT when absent, so use hasSource to see whether it was given.
     */
    public Source getSource() {
      return source_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Reads 0 when absent.
     */
    public long getTimestamp() {
      return timestamp_;
    }

    /**
     * Bytes default to EMPTY, source to CLIENT and timestamp to 0.
     */
    private void initFields() {
      ipAddress_ = ByteString.EMPTY;
      checksum_ = ByteString.EMPTY;
      source_ = Source.CLIENT;
      timestamp_ = 0L;
    }
    /**
     * -1 means not computed; it is always true here.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in order, the source as its wire number 1.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, ipAddress_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, checksum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, source_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, timestamp_);
      }
    }

    /**
     * Cached once computed; Record's size calculation calls this for field 4.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // A 4-byte IP address costs 1 tag + 1 length + 4 = 6 bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, ipAddress_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, checksum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeEnumSize(3, source_.getNumber());
      }
      // A timestamp between 2^28 and 2^35 costs 5 varint bytes + 1 tag = 6.
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a full AnalyticsInfo; malformed input throws InvalidProtocolBufferException.
     */
    public static AnalyticsInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AnalyticsInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Returns the concrete AnalyticsInfoBuilder.
     */
    public static AnalyticsInfoBuilder newBuilder() { return AnalyticsInfoBuilder.create(); }
    public AnalyticsInfoBuilder newBuilderForType() { return newBuilder(); }
    public static AnalyticsInfoBuilder newBuilder(AnalyticsInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public AnalyticsInfoBuilder toBuilder() { return newBuilder(this); }

    /**
     * protoc's name for the builder; newBuilder() and toBuilder() hand out its one subclass, AnalyticsInfoBuilder.
     */
    public static abstract class Builder
        extends
          GeneratedMessageLite.Builder<
            AnalyticsInfo, AnalyticsInfoBuilder> {
      // Construct using AnalyticsInfo.newBuilder()
      Builder() {
      }

      /**
       * Valid because create() only makes AnalyticsInfoBuilder.
       */
      private AnalyticsInfoBuilder self() {
        return (AnalyticsInfoBuilder) this;
      }

      /**
       * Resets all four fields, with the source back to CLIENT, and clears the bits.
       */
      public AnalyticsInfoBuilder clear() {
        super.clear();
        ipAddress_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        checksum_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        source_ = Source.CLIENT;
        bitField0_ = (bitField0_ & ~0x00000004);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        return self();
      }

      public AnalyticsInfoBuilder clone() {
        return AnalyticsInfoBuilder.create().mergeFrom(buildPartial());
      }

      public AnalyticsInfo getDefaultInstanceForType() {
        return AnalyticsInfo.getDefaultInstance();
      }

      public AnalyticsInfo build() {
        AnalyticsInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and only the set bits; the ByteStrings are shared.
       */
      public AnalyticsInfo buildPartial() {
        AnalyticsInfo result = new AnalyticsInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ipAddress_ = ipAddress_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.checksum_ = checksum_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.timestamp_ = timestamp_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Every present field of other goes through its setter, which also sets the bit.
       */
      public AnalyticsInfoBuilder mergeFrom(AnalyticsInfo other) {
        if (other == AnalyticsInfo.getDefaultInstance()) return self();
        if (other.hasIpAddress()) {
          setIpAddress(other.getIpAddress());
        }
        if (other.hasChecksum()) {
          setChecksum(other.getChecksum());
        }
        if (other.hasSource()) {
          setSource(other.getSource());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        return self();
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges; the partial result is merged even on failure.
       */
      public AnalyticsInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AnalyticsInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AnalyticsInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return self();
      }
      /**
       * Same four bits as the message.
       */
      private int bitField0_;

      private ByteString ipAddress_ = ByteString.EMPTY;
      public boolean hasIpAddress() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public ByteString getIpAddress() {
        return ipAddress_;
      }
      /**
       * null throws NullPointerException; the bytes are stored as given.
       */
      public AnalyticsInfoBuilder setIpAddress(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ipAddress_ = value;
        bitField0_ |= 0x00000001;
        return self();
      }

      private ByteString checksum_ = ByteString.EMPTY;
      public boolean hasChecksum() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public ByteString getChecksum() {
        return checksum_;
      }
      /**
       * null is rejected; empty bytes still mark the checksum present.
       */
      public AnalyticsInfoBuilder setChecksum(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checksum_ = value;
        bitField0_ |= 0x00000002;
        return self();
      }

      private Source source_ = Source.CLIENT;
      public boolean hasSource() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Source getSource() {
        return source_;
      }
      /**
       * null is rejected, so the builder's source is never null.
       */
      public AnalyticsInfoBuilder setSource(Source value) {
        if (value == null) {
          throw new NullPointerException();
        }
        source_ = value;
        bitField0_ |= 0x00000004;
        return self();
      }

      private long timestamp_ = 0L;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * Sets bit 0x8 even for 0.
       */
      public AnalyticsInfoBuilder setTimestamp(long value) {
        timestamp_ = value;
        bitField0_ |= 0x00000008;
        return self();
      }

      // @@protoc_insertion_point(builder_scope:AnalyticsInfo)
    }

    /**
     * Concrete builder; only create() can make one.
     */
    public static final class AnalyticsInfoBuilder extends Builder {
      private AnalyticsInfoBuilder() {
      }

      private static AnalyticsInfoBuilder create() {
        return new AnalyticsInfoBuilder();
      }
    }

    static {
      // Default AnalyticsInfo: no bits set, source CLIENT.
      defaultInstance = new AnalyticsInfo(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:AnalyticsInfo)
  }

  /**
   * Events of one device and product, stored and sent together.
   */
  public static final class Record extends
      GeneratedMessageLite {
    // Use Record.newBuilder() to construct.
    private Record(GeneratedMessageLite.Builder builder) {
      // Used only by the builder's buildPartial.
      super(builder);
    }
    private Record(boolean noInit) {}

    /**
     * Shared empty Record; mergeFrom returns early on this exact instance.
     */
    private static final Record defaultInstance;
    public static Record getDefaultInstance() {
      return defaultInstance;
    }

    public Record getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tags: 8 record type (int32), 18 device info, 26 product info, 34 analytics info, 42 one
     * event. Nested messages are read with their own parsers, and events are appended in the order
     * read.
     */
    private Record(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Nested fields start as their types' default instances, so the getters never return null.
      initFields();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              type_ = input.readInt32();
              break;
            }
            case 18: {
              // A second field-2 occurrence is merged into the first, not substituted: toBuilder
              // on the earlier value, mergeFrom the new one, then buildPartial. Example: a
              // guid-only DeviceInfo followed by a model-only one gives a DeviceInfo with both.
              DeviceInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = deviceInfo_.toBuilder();
              }
              deviceInfo_ = input.readMessage(DeviceInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(deviceInfo_);
                deviceInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              // Same merge-on-repeat rule for product info.
              ProductInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = productInfo_.toBuilder();
              }
              productInfo_ = input.readMessage(ProductInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(productInfo_);
                productInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              // Same merge-on-repeat rule for analytics info.
              AnalyticsInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = analyticsInfo_.toBuilder();
              }
              analyticsInfo_ = input.readMessage(AnalyticsInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(analyticsInfo_);
                analyticsInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              // The event list is created on the first event, since the default empty list cannot
              // be added to; 0x10 in mutable_bitField0_ records that it exists.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                event_ = new ArrayList<Event>();
                mutable_bitField0_ |= 0x00000010;
              }
              event_.add(input.readMessage(Event.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial Record, with its events so far, goes with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so even a partial Record exposes a read-only event list.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          event_ = Collections.unmodifiableList(event_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by parseFrom and by Envelope's parser for each record.
     */
    public static Parser<Record> PARSER =
        new AbstractParser<Record>() {
      public Record parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Record(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Record> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 type, 0x2 device info, 0x4 product info, 0x8 analytics info; events have
     * no bit and are present when the list is non-empty.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Reads 0 when absent; check hasType.
     */
    public int getType() {
      return type_;
    }

    public static final int DEVICE_INFO_FIELD_NUMBER = 2;
    private DeviceInfo deviceInfo_;
    public boolean hasDeviceInfo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * The default DeviceInfo when absent, never null.
     */
    public DeviceInfo getDeviceInfo() {
      return deviceInfo_;
    }

    public static final int PRODUCT_INFO_FIELD_NUMBER = 3;
    private ProductInfo productInfo_;
    public boolean hasProductInfo() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * The default ProductInfo when absent, never null.
     */
    public ProductInfo getProductInfo() {
      return productInfo_;
    }

    public static final int ANALYTICS_INFO_FIELD_NUMBER = 4;
    private AnalyticsInfo analyticsInfo_;
    public boolean hasAnalyticsInfo() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * The default AnalyticsInfo when absent, never null.
     */
    public AnalyticsInfo getAnalyticsInfo() {
      return analyticsInfo_;
    }

    public static final int EVENT_FIELD_NUMBER = 5;
    private List<Event> event_;
    /**
     * Read-only list, in the order events were added or parsed.
     */
    public List<Event> getEventList() {
      return event_;
    }
    public int getEventCount() {
      return event_.size();
    }
    public Event getEvent(int index) {
      return event_.get(index);
    }

    /**
     * Type 0, the three default nested instances and an empty event list.
     */
    private void initFields() {
      type_ = 0;
      deviceInfo_ = DeviceInfo.getDefaultInstance();
      productInfo_ = ProductInfo.getDefaultInstance();
      analyticsInfo_ = AnalyticsInfo.getDefaultInstance();
      event_ = Collections.emptyList();
    }
    /**
     * -1 means not computed; no required fields exist at any level, so it is always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the type and the present nested messages, then every event; each nested message is
     * prefixed by its cached size.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, deviceInfo_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, productInfo_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, analyticsInfo_);
      }
      for (int i = 0; i < event_.size(); i++) {
        output.writeMessage(5, event_.get(i));
      }
    }

    /**
     * Cached once computed; Envelope's size calculation calls this for each record.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, type_);
      }
      // computeMessageSize adds the tag, the length varint and DeviceInfo's own size, caching the
      // latter for writeTo.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, deviceInfo_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, productInfo_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(4, analyticsInfo_);
      }
      // Each event costs 1 tag byte + its length varint + its size: a 100-byte event costs 1 + 1 +
      // 100 = 102.
      for (int i = 0; i < event_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, event_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a full Record; malformed input throws InvalidProtocolBufferException.
     */
    public static Record parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Record parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Returns the concrete RecordBuilder.
     */
    public static RecordBuilder newBuilder() { return RecordBuilder.create(); }
    public RecordBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Builder preloaded with the prototype's present fields and events.
     */
    public static RecordBuilder newBuilder(Record prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public RecordBuilder toBuilder() { return newBuilder(this); }

    /**
     * protoc's name for the builder; newBuilder() and toBuilder() hand out its one subclass, RecordBuilder.
     */
    public static abstract class Builder
        extends
          GeneratedMessageLite.Builder<
            Record, RecordBuilder> {
      // Construct using Record.newBuilder()
      Builder() {
      }

      /**
       * Valid because create() only makes RecordBuilder.
       */
      private RecordBuilder self() {
        return (RecordBuilder) this;
      }

      /**
       * Resets the type, puts back the default nested messages and the empty event list, and
       * clears all bits; in the builder, 0x10 marks a private mutable event list.
       */
      public RecordBuilder clear() {
        super.clear();
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        deviceInfo_ = DeviceInfo.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        productInfo_ = ProductInfo.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        analyticsInfo_ = AnalyticsInfo.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        event_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        return self();
      }

      /**
       * Snapshot via buildPartial merged into a fresh builder; the event list ends up shared
       * read-only between them.
       */
      public RecordBuilder clone() {
        return RecordBuilder.create().mergeFrom(buildPartial());
      }

      public Record getDefaultInstanceForType() {
        return Record.getDefaultInstance();
      }

      /**
       * Never throws, since isInitialized is always true.
       */
      public Record build() {
        Record result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Nested messages are shared, as they are immutable. A private event list is wrapped
       * read-only and bit 0x10 cleared, so the next builder change copies it instead of altering
       * the built Record.
       */
      public Record buildPartial() {
        Record result = new Record(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.deviceInfo_ = deviceInfo_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.productInfo_ = productInfo_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.analyticsInfo_ = analyticsInfo_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          event_ = Collections.unmodifiableList(event_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.event_ = event_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * The type overwrites; nested messages are merged field by field through merge*, not
       * replaced. Events are appended, or other's read-only list is adopted by reference when this
       * builder has none.
       */
      public RecordBuilder mergeFrom(Record other) {
        if (other == Record.getDefaultInstance()) return self();
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasDeviceInfo()) {
          mergeDeviceInfo(other.getDeviceInfo());
        }
        if (other.hasProductInfo()) {
          mergeProductInfo(other.getProductInfo());
        }
        if (other.hasAnalyticsInfo()) {
          mergeAnalyticsInfo(other.getAnalyticsInfo());
        }
        if (!other.event_.isEmpty()) {
          if (event_.isEmpty()) {
            event_ = other.event_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureEventIsMutable();
            event_.addAll(other.event_);
          }
        }
        return self();
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges; on error the partial Record is merged before the exception propagates.
       */
      public RecordBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Record parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Record) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return self();
      }
      /**
       * Bits 0x1 to 0x8 mark presence as in the message; 0x10 marks a private mutable event list.
       */
      private int bitField0_;

      private int type_ = 0;
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getType() {
        return type_;
      }
      /**
       * Sets bit 0x1 for any value, including 0.
       */
      public RecordBuilder setType(int value) {
        type_ = value;
        bitField0_ |= 0x00000001;
        return self();
      }

      private DeviceInfo deviceInfo_ = DeviceInfo.getDefaultInstance();
      public boolean hasDeviceInfo() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public DeviceInfo getDeviceInfo() {
        return deviceInfo_;
      }
      /**
       * Replaces any current device info outright; null throws NullPointerException.
       */
      public RecordBuilder setDeviceInfo(DeviceInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        deviceInfo_ = value;
        bitField0_ |= 0x00000002;
        return self();
      }
      /**
       * Calls build() on the given builder, which never throws for this type, and replaces the
       * current value.
       */
      public RecordBuilder setDeviceInfo(
          DeviceInfo.Builder builderForValue) {
        deviceInfo_ = builderForValue.build();
        bitField0_ |= 0x00000002;
        return self();
      }
      /**
       * If device info was never set, or is the default instance, the value is adopted as it is;
       * otherwise the value's present fields are laid over the current one. Either way bit 0x2
       * ends up set.
       */
      public RecordBuilder mergeDeviceInfo(DeviceInfo value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            deviceInfo_ != DeviceInfo.getDefaultInstance()) {
          deviceInfo_ =
            DeviceInfo.newBuilder(deviceInfo_).mergeFrom(value).buildPartial();
        } else {
          deviceInfo_ = value;
        }

        bitField0_ |= 0x00000002;
        return self();
      }

      private ProductInfo productInfo_ = ProductInfo.getDefaultInstance();
      public boolean hasProductInfo() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ProductInfo getProductInfo() {
        return productInfo_;
      }
      /**
       * Replaces any current product info; null throws NullPointerException.
       */
      public RecordBuilder setProductInfo(ProductInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        productInfo_ = value;
        bitField0_ |= 0x00000004;
        return self();
      }
      /**
       * Builds the given builder's message and replaces the current value.
       */
      public RecordBuilder setProductInfo(
          ProductInfo.Builder builderForValue) {
        productInfo_ = builderForValue.build();
        bitField0_ |= 0x00000004;
        return self();
      }
      /**
       * Adopts the value when nothing real is set yet, otherwise merges its present fields over
       * the current product info.
       */
      public RecordBuilder mergeProductInfo(ProductInfo value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            productInfo_ != ProductInfo.getDefaultInstance()) {
          productInfo_ =
            ProductInfo.newBuilder(productInfo_).mergeFrom(value).buildPartial();
        } else {
          productInfo_ = value;
        }

        bitField0_ |= 0x00000004;
        return self();
      }

      private AnalyticsInfo analyticsInfo_ = AnalyticsInfo.getDefaultInstance();
      public boolean hasAnalyticsInfo() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public AnalyticsInfo getAnalyticsInfo() {
        return analyticsInfo_;
      }
      /**
       * Replaces any current analytics info; null throws NullPointerException.
       */
      public RecordBuilder setAnalyticsInfo(AnalyticsInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        analyticsInfo_ = value;
        bitField0_ |= 0x00000008;
        return self();
      }
      /**
       * Builds the given builder's message and replaces the current value.
       */
      public RecordBuilder setAnalyticsInfo(
          AnalyticsInfo.Builder builderForValue) {
        analyticsInfo_ = builderForValue.build();
        bitField0_ |= 0x00000008;
        return self();
      }
      /**
       * Adopts the value when nothing real is set yet, otherwise merges its present fields over
       * the current analytics info.
       */
      public RecordBuilder mergeAnalyticsInfo(AnalyticsInfo value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            analyticsInfo_ != AnalyticsInfo.getDefaultInstance()) {
          analyticsInfo_ =
            AnalyticsInfo.newBuilder(analyticsInfo_).mergeFrom(value).buildPartial();
        } else {
          analyticsInfo_ = value;
        }

        bitField0_ |= 0x00000008;
        return self();
      }

      private List<Event> event_ =
        Collections.emptyList();
      /**
       * Copy-on-write: turns a shared or immutable list into a private ArrayList before any
       * change.
       */
      private void ensureEventIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          event_ = new ArrayList<Event>(event_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * Read-only view of the builder's current event list.
       */
      public List<Event> getEventList() {
        return Collections.unmodifiableList(event_);
      }
      public int getEventCount() {
        return event_.size();
      }
      public Event getEvent(int index) {
        return event_.get(index);
      }
      /**
       * index must already exist; null is rejected before the list is copied.
       */
      public RecordBuilder setEvent(
          int index, Event value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventIsMutable();
        event_.set(index, value);
        return self();
      }
      /**
       * null throws NullPointerException; otherwise the event is appended after making the list
       * private.
       */
      public RecordBuilder addEvent(Event value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventIsMutable();
        event_.add(value);
        return self();
      }
      /**
       * Makes the list private, then appends every event through the base-class helper.
       */
      public RecordBuilder addAllEvents(
          Iterable<? extends Event> values) {
        ensureEventIsMutable();
        super.addAll(values, event_);
        return self();
      }
      /**
       * Points back at the immutable empty list rather than clearing in place, since the current
       * list may be shared with a built Record.
       */
      public RecordBuilder clearEvents() {
        event_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        return self();
      }
      /**
       * Copies a shared list first, then removes; later events shift down one index, and an
       * out-of-range index throws IndexOutOfBoundsException.
       */
      public RecordBuilder removeEvent(int index) {
        ensureEventIsMutable();
        event_.remove(index);
        return self();
      }

      // @@protoc_insertion_point(builder_scope:Record)
    }

    /**
     * Concrete builder; only create() can make one.
     */
    public static final class RecordBuilder extends Builder {
      private RecordBuilder() {
      }

      private static RecordBuilder create() {
        return new RecordBuilder();
      }
    }

    static {
      // Default Record: empty events, default nested messages, no bits set.
      defaultInstance = new Record(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Record)
  }

  /**
   * What one send posts to the telemetry server: the queued records.
   */
  public static final class Envelope extends
      GeneratedMessageLite {
    // Use Envelope.newBuilder() to construct.
    private Envelope(GeneratedMessageLite.Builder builder) {
      // Used only by the builder's buildPartial.
      super(builder);
    }
    private Envelope(boolean noInit) {}

    /**
     * Shared empty Envelope; mergeFrom skips it by identity.
     */
    private static final Envelope defaultInstance;
    public static Envelope getDefaultInstance() {
      return defaultInstance;
    }

    public Envelope getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * The only known tag is 10, field 1 length-delimited: each occurrence is parsed as a full
     * Record and appended in order.
     */
    private Envelope(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The list is created lazily on the first record; mutable_bitField0_ bit 0x1 records
              // that.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                record_ = new ArrayList<Record>();
                mutable_bitField0_ |= 0x00000001;
              }
              record_.add(input.readMessage(Record.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial Envelope, with the records read so far, goes with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so the record list is always read-only once the constructor ends.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          record_ = Collections.unmodifiableList(record_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Entry point for the parseFrom methods.
     */
    public static Parser<Envelope> PARSER =
        new AbstractParser<Envelope>() {
      public Envelope parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Envelope(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Envelope> getParserForType() {
      return PARSER;
    }

    /**
     * With only a repeated field, the message keeps no presence bits; an envelope is empty when
     * the list is.
     */
    public static final int RECORD_FIELD_NUMBER = 1;
    private List<Record> record_;
    /**
     * The read-only record list itself, in the order added or parsed.
     */
    public List<Record> getRecordList() {
      return record_;
    }
    public int getRecordCount() {
      return record_.size();
    }
    public Record getRecord(int index) {
      return record_.get(index);
    }

    /**
     * Starts with the immutable empty list.
     */
    private void initFields() {
      record_ = Collections.emptyList();
    }
    /**
     * -1 means not computed; always true, as no message in the tree has required fields.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes every record as tag 10 plus its cached size and bytes; an empty envelope writes
     * nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int i = 0; i < record_.size(); i++) {
        output.writeMessage(1, record_.get(i));
      }
    }

    /**
     * Cached after the first computation.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each record costs 1 tag byte + its length varint + its size: a 200-byte record costs 1 + 2
      // + 200 = 203.
      size = 0;
      for (int i = 0; i < record_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, record_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole envelope; malformed input throws InvalidProtocolBufferException.
     */
    public static Envelope parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Envelope parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Returns the concrete EnvelopeBuilder.
     */
    public static EnvelopeBuilder newBuilder() { return EnvelopeBuilder.create(); }
    public EnvelopeBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Builder preloaded with the prototype's records.
     */
    public static EnvelopeBuilder newBuilder(Envelope prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public EnvelopeBuilder toBuilder() { return newBuilder(this); }

    /**
     * protoc's name for the builder; newBuilder() and toBuilder() hand out its one subclass, EnvelopeBuilder.
     */
    public static abstract class Builder
        extends
          GeneratedMessageLite.Builder<
            Envelope, EnvelopeBuilder> {
      // Construct using Envelope.newBuilder()
      Builder() {
      }

      /**
       * Valid because create() only makes EnvelopeBuilder.
       */
      private EnvelopeBuilder self() {
        return (EnvelopeBuilder) this;
      }

      /**
       * Resets to the immutable empty list and clears the mutable bit.
       */
      public EnvelopeBuilder clear() {
        super.clear();
        record_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return self();
      }

      /**
       * Snapshot via buildPartial merged into a fresh builder; both end up sharing one read-only
       * list.
       */
      public EnvelopeBuilder clone() {
        return EnvelopeBuilder.create().mergeFrom(buildPartial());
      }

      public Envelope getDefaultInstanceForType() {
        return Envelope.getDefaultInstance();
      }

      /**
       * Never throws, since isInitialized is always true.
       */
      public Envelope build() {
        Envelope result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the list to the Envelope without copying: a private list is wrapped read-only and
       * bit 0x1 cleared, so the next builder change copies it first.
       */
      public Envelope buildPartial() {
        Envelope result = new Envelope(this);
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          record_ = Collections.unmodifiableList(record_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.record_ = record_;
        return result;
      }

      /**
       * Adopts other's read-only list by reference when this builder has no records; otherwise
       * copies its own list into a mutable one and appends. Example: 2 records merged with 3 gives
       * 5, in that order.
       */
      public EnvelopeBuilder mergeFrom(Envelope other) {
        if (other == Envelope.getDefaultInstance()) return self();
        if (!other.record_.isEmpty()) {
          if (record_.isEmpty()) {
            record_ = other.record_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureRecordIsMutable();
            record_.addAll(other.record_);
          }
        }
        return self();
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses an envelope and merges its records; on error the records read so far are merged
       * before rethrowing.
       */
      public EnvelopeBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Envelope parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Envelope) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return self();
      }
      /**
       * Bit 0x1 means the builder owns a private mutable record list.
       */
      private int bitField0_;

      private List<Record> record_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard called before every change to the list.
       */
      private void ensureRecordIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          record_ = new ArrayList<Record>(record_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * Read-only view of the builder's current list.
       */
      public List<Record> getRecordList() {
        return Collections.unmodifiableList(record_);
      }
      public int getRecordCount() {
        return record_.size();
      }
      public Record getRecord(int index) {
        return record_.get(index);
      }
      /**
       * index must already exist; null throws NullPointerException before any copy.
       */
      public EnvelopeBuilder setRecord(
          int index, Record value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRecordIsMutable();
        record_.set(index, value);
        return self();
      }
      /**
       * null is rejected; otherwise the record is appended after making the list private.
       */
      public EnvelopeBuilder addRecord(Record value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRecordIsMutable();
        record_.add(value);
        return self();
      }
      /**
       * Makes the list private, then appends every record through the base-class helper.
       */
      public EnvelopeBuilder addAllRecords(
          Iterable<? extends Record> values) {
        ensureRecordIsMutable();
        super.addAll(values, record_);
        return self();
      }
      /**
       * Drops all records by pointing back at the immutable empty list, leaving any shared list
       * untouched.
       */
      public EnvelopeBuilder clearRecord() {
        record_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return self();
      }
      /**
       * Copies a shared list first, then removes the record; later records shift down one index.
       */
      public EnvelopeBuilder removeRecord(int index) {
        ensureRecordIsMutable();
        record_.remove(index);
        return self();
      }

      // @@protoc_insertion_point(builder_scope:Envelope)
    }

    /**
     * Concrete builder; only create() can make one.
     */
    public static final class EnvelopeBuilder extends Builder {
      private EnvelopeBuilder() {
      }

      private static EnvelopeBuilder create() {
        return new EnvelopeBuilder();
      }
    }

    static {
      // Default Envelope with an empty record list; it serializes to zero bytes.
      defaultInstance = new Envelope(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Envelope)
  }

  // @@protoc_insertion_point(outer_class_scope)
}
